/*
 * Adapter for the effect thumbnail strip. Each row first shows the icon_filter drawable, then
 * EffectFilters applies the filter tied to that row's position, so thumbnails differ only by the
 * filter applied. items supplies only the row count. selectedPosition chooses which card is tinted
 * with the primary color. A change shows only when getView runs again, for example after
 * notifyDataSetChanged.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import digi.photoeditor.Funnyeditor.R;

import java.util.ArrayList;

public class EffectAdapter extends BaseAdapter {

    public int screenWidth;
    public Activity activity;
    /**
     * Static, so it is shared by every instance and replaced by each constructor. getView uses
     * LayoutInflater.from instead.
     */
    public static LayoutInflater inflater = null;
    public ArrayList<Integer> items = new ArrayList<Integer>();
    /**
     * Defaults to 0, so the first card is highlighted until a caller sets another position.
     */
    public int selectedPosition;

    /**
     * Returns the same value it stores, so a caller can set and use it in one expression.
     */
    public int setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;

        return selectedPosition;
    }

    public EffectAdapter(Activity a, ArrayList<Integer> items) {
        activity = a;
        this.items = items;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the Integer held in items.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        EffectViewHolder holder;
        // Read on every bind, so screenWidth always reflects the current display metrics, such as
        // after a rotation.
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        this.screenWidth = dm.widthPixels;
        // A recycled row carries its holder in its tag. findViewById therefore runs only when a
        // row is first inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(
                    R.layout.item_effect, parent, false);
            holder = new EffectViewHolder();
            holder.thumb = (ImageView) convertView.findViewById(R.id.effect_thumb);
            holder.card = (CardView) convertView.findViewById(R.id.card1);

            convertView.setTag(holder);
        } else {
            holder = (EffectViewHolder) convertView.getTag();
        }

        // Both the image and the card color are set on every bind. A recycled row would otherwise
        // keep what it showed for an earlier position, such as a stale highlight.
        holder.thumb.setImageResource(R.drawable.icon_filter);

        if(selectedPosition == position) {
            holder.card.setCardBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
        }else{
            holder.card.setCardBackgroundColor(Color.WHITE);
        }

        // Positions 0 through 18 each map to one EffectFilters method. Position 19 or higher gets
        // no filter and shows plain icon_filter, so rows past the nineteenth appear unfiltered.
        if (position == 0) {
            EffectFilters.applyFirstEffect(holder.thumb);
        } else if (position == 1) {
            EffectFilters.applySecondEffect(holder.thumb);
        } else if (position == 2) {
            EffectFilters.applyThirdEffect(holder.thumb);
        } else if (position == 3) {
            EffectFilters.applyFourthEffect(holder.thumb);
        } else if (position == 4) {
            EffectFilters.applyFifthEffect(holder.thumb);
        } else if (position == 5) {
            EffectFilters.applySixthEffect(holder.thumb);
        } else if (position == 6) {
            EffectFilters.applySeventhEffect(holder.thumb);
        } else if (position == 7) {
            EffectFilters.applyEighthEffect(holder.thumb);
        } else if (position == 8) {
            EffectFilters.applyNinthEffect(holder.thumb);
        } else if (position == 9) {
            EffectFilters.applyTenthEffect(holder.thumb);
        } else if (position == 10) {
            EffectFilters.applyEleventhEffect(holder.thumb);
        } else if (position == 11) {
            EffectFilters.applyTwelfthEffect(holder.thumb);
        } else if (position == 12) {
            EffectFilters.applyThirteenthEffect(holder.thumb);
        } else if (position == 13) {
            EffectFilters.applyFourteenthEffect(holder.thumb);
        } else if (position == 14) {
            EffectFilters.applyFifteenthEffect(holder.thumb);
        } else if (position == 15) {
            EffectFilters.applySixteenthEffect(holder.thumb);
        } else if (position == 16) {
            EffectFilters.applySeventeenthEffect(holder.thumb);
        } else if (position == 17) {
            EffectFilters.applyEighteenthEffect(holder.thumb);
        } else if (position == 18) {
            EffectFilters.applyNineteenthEffect(holder.thumb);
        }

        // A garbage collection is requested on every bind, which means once per row that comes
        // into view while scrolling.
        System.gc();
        return convertView;
    }

    /**
     * Caches the thumbnail and card views of one row so they can be reused through the tag.
     */
    static class EffectViewHolder {
        public ImageView thumb;
        public CardView card;

    }

}
