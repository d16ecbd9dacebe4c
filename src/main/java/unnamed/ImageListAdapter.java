/*
 * Adapter that shows one drawable per row from images and reuses recycled rows. The inflater is a
 * static field that each constructor replaces, so every instance inflates with the inflater from
 * the most recently built adapter's context.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import digi.photoeditor.Funnyeditor.R;

public class ImageListAdapter extends BaseAdapter {

	public Context context;

	public static LayoutInflater inflater = null;

	public Integer[] images;

	public ImageListAdapter(Context context, Integer[] images) {

		this.context = context;
		this.images = images;

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	@Override
	public int getCount() {
		return images.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the drawable id.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// If convertView is null, then we need to inflate it.
		// Otherwise we reuse the existing View.

		ImageViewHolder holder;

		if (convertView == null) {

			// Inflating with a null parent means the root layout parameters declared in
			// list_images are not applied to the row.
			convertView = inflater.inflate(R.layout.list_images, null);

			holder = new ImageViewHolder();

			convertView.setTag(holder);

		} else
			holder = (ImageViewHolder) convertView.getTag();

		// Runs on every bind, reused rows included. The holder is stored empty in the tag and only
		// gets its imageView filled here.
		holder.imageView = (ImageView) convertView.findViewById(R.id.iv_imgg);

		holder.imageView.setImageResource(images[position]);

		return convertView;
	}

	public static class ImageViewHolder {
		public ImageView imageView;

	}

}
