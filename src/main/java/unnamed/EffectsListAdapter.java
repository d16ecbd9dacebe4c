/*
 * Adapter pairing icons[i] with titles[i] in effects_list_item rows. The count comes from icons,
 * so titles must be at least as long or getView throws ArrayIndexOutOfBoundsException. context
 * must be an Activity, because the inflater is taken from it.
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

public class EffectsListAdapter extends BaseAdapter {

	public Context context;
	public Integer[] icons;
	public String[] titles;

	public EffectsListAdapter(Context context, Integer[] icons, String[] titles) {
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
		// Returns the position itself rather than the icon or title at that index.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// The cast fails with ClassCastException if the adapter was built with a non-Activity
		// context.
		LayoutInflater inflater = ((Activity) context).getLayoutInflater();

		// A fresh row is inflated on every call and convertView is ignored, so no state carries
		// over between positions.
		View row = inflater.inflate(R.layout.effects_list_item, parent,
				false);

		// The holder is never stored in a tag; it only groups the two lookups for this one row.
		EffectsListViewHolder holder = new EffectsListViewHolder();

		holder.icon = (ImageView) row.findViewById(R.id.iv_effects_img);
		holder.label = (TextView) row.findViewById(R.id.tv_effects_txt);

		holder.icon.setImageResource(icons[position]);
		holder.label.setText(titles[position]);

		return row;
	}

	static class EffectsListViewHolder {
		public ImageView icon;
		public TextView label;

	}

}
