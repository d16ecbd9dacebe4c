/*
 * Adapter that fills list_main_hlist_item rows with icons[i] and titles[i]. The row count is
 * icons.length, so a shorter titles array makes getView throw ArrayIndexOutOfBoundsException.
 * context must be an Activity, since its layout inflater is used.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import digi.photoeditor.Funnyeditor.R;

public class HorizontalListAdapter extends BaseAdapter {

	public Context context;
	public Integer[] icons;
	public String[] titles;

	public HorizontalListAdapter(Context context, Integer[] icons,
			String[] titles) {
		this.context = context;

		this.icons = icons;
		this.titles = titles;

	}

	@Override
	public int getCount() {
		return icons.length;
	}

	@Override
	public Object getItem(int position) {
		// Gives back the index, not the icon or title, so callers must look values up in the
		// arrays themselves.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = ((Activity) context).getLayoutInflater();

		// Inflated anew for every position while convertView is ignored, so each bind costs a full
		// inflation but never shows stale data.
		View row = inflater.inflate(R.layout.list_main_hlist_item,
				parent, false);

		// Not attached to the row, so it does not speed up later binds.
		HorizontalItemViewHolder holder = new HorizontalItemViewHolder();

		holder.icon = (ImageView) row.findViewById(R.id.iv_tr_img);
		holder.label = (TextView) row.findViewById(R.id.tv_tr_titles);

		holder.icon.setImageResource(icons[position]);
		holder.label.setText(titles[position]);

		return row;
	}

	static class HorizontalItemViewHolder {
		public ImageView icon;
		public TextView label;

	}

}
