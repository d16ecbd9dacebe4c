/*
 * Drives the sticker category panel: a tap on rows 0 to 8 swaps the category list for the tools
 * panel, loads that category's sticker array into detailsImageList and records selectedCategory,
 * while row 9 goes back to the category list. StickerAddClickListener later reads selectedCategory
 * to decide which array a sticker tap indexes. The flags isMainView, isSecondaryView and
 * isAdjusting are written together on each handled row, so they leave as one of two combinations.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import digi.photoeditor.Funnyeditor.Activity.EditActivity;

/**
 * Handle clicks events inside this class
 */
public class CategoryClickListener implements AdapterView.OnItemClickListener {

    /**
     * Activity whose flags, panels, sticker arrays and selectedCategory this listener reads and
     * writes.
     */
    public final EditActivity activity;

    public CategoryClickListener(EditActivity act) {
        activity = act;
    }

    /**
     * The row position chooses a sticker category. selectedCategory must keep the same 0..8
     * numbering as the switch in StickerAddClickListener, which indexes the matching array.
     * Positions above 9 change nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (i == 0) {   //animals
            activity.isMainView = false;
            activity.isSecondaryView = false;
            // Rows 0 to 8 set the flags to false, false, true; row 9 sets them to true, false,
            // false.
            activity.isAdjusting = true;
            // The back button is shown here and hidden again by row 9.
            activity.backListButton.setVisibility(View.VISIBLE);
            // Positions 0 to 8 hide the category list and details panel, so only the tools panel
            // shows.
            activity.bottomListLayout.setVisibility(View.GONE);
            activity.bottomDetailsLayout.setVisibility(View.GONE);
            activity.bottomToolsLayout.setVisibility(View.VISIBLE);
            // A new ImageListAdapter is built on each tap, so the grid shows the whole array of
            // the chosen category in place of whatever was listed before.
            activity.detailsImageList.setAdapter(new ImageListAdapter(activity.getApplicationContext(), activity.animalStickers));
            activity.selectedCategory = 0;
        } else if (i == 1) { //doggy
            activity.isMainView = false;
            activity.isSecondaryView = false;
            activity.isAdjusting = true;
            activity.backListButton.setVisibility(View.VISIBLE);
            activity.bottomListLayout.setVisibility(View.GONE);
            activity.bottomDetailsLayout.setVisibility(View.GONE);
            activity.bottomToolsLayout.setVisibility(View.VISIBLE);
            activity.detailsImageList.setAdapter(new ImageListAdapter(activity.getApplicationContext(), activity.dogFaceStickers));
            activity.selectedCategory = 1;
        } else if (i == 2) { //emoji
            activity.isMainView = false;
            activity.isSecondaryView = false;
            activity.isAdjusting = true;
            activity.backListButton.setVisibility(View.VISIBLE);
            activity.bottomListLayout.setVisibility(View.GONE);
            activity.bottomDetailsLayout.setVisibility(View.GONE);
            activity.bottomToolsLayout.setVisibility(View.VISIBLE);
            activity.detailsImageList.setAdapter(new ImageListAdapter(activity.getApplicationContext(), activity.emojiStickers));
            activity.selectedCategory = 2;
        } else if (i == 3) {
            activity.isMainView = false;
            activity.isSecondaryView = false;
            activity.isAdjusting = true;
            activity.backListButton.setVisibility(View.VISIBLE);
            activity.bottomListLayout.setVisibility(View.GONE);
            activity.bottomDetailsLayout.setVisibility(View.GONE);
            activity.bottomToolsLayout.setVisibility(View.VISIBLE);
            activity.detailsImageList.setAdapter(new ImageListAdapter(activity.getApplicationContext(), activity.glassesStickers));
            activity.selectedCategory = 3;
        } else if (i == 4) {
            activity.isMainView = false;
            activity.isSecondaryView = false;
            activity.isAdjusting = true;
            activity.backListButton.setVisibility(View.VISIBLE);
            activity.bottomListLayout.setVisibility(View.GONE);
            activity.bottomDetailsLayout.setVisibility(View.GONE);
            activity.bottomToolsLayout.setVisibility(View.VISIBLE);
            activity.detailsImageList.setAdapter(new ImageListAdapter(activity.getApplicationContext(), activity.girlStickers));
            activity.selectedCategory = 4;
        } else if (i == 5) {
            activity.isMainView = false;
            activity.isSecondaryView = false;
            activity.isAdjusting = true;
            activity.backListButton.setVisibility(View.VISIBLE);
            activity.bottomListLayout.setVisibility(View.GONE);
            activity.bottomDetailsLayout.setVisibility(View.GONE);
            activity.bottomToolsLayout.setVisibility(View.VISIBLE);
            activity.detailsImageList.setAdapter(new ImageListAdapter(activity.getApplicationContext(), activity.heartStickers));
            activity.selectedCategory = 5;
        } else if (i == 6) {
            activity.isMainView = false;
            activity.isSecondaryView = false;
            activity.isAdjusting = true;
            activity.backListButton.setVisibility(View.VISIBLE);
            activity.bottomListLayout.setVisibility(View.GONE);
            activity.bottomDetailsLayout.setVisibility(View.GONE);
            activity.bottomToolsLayout.setVisibility(View.VISIBLE);
            activity.detailsImageList.setAdapter(new ImageListAdapter(activity.getApplicationContext(), activity.sunglassesStickers));
            activity.selectedCategory = 6;
        } else if (i == 7) {
            activity.isMainView = false;
            activity.isSecondaryView = false;
            activity.isAdjusting = true;
            activity.backListButton.setVisibility(View.VISIBLE);
            activity.bottomListLayout.setVisibility(View.GONE);
            activity.bottomDetailsLayout.setVisibility(View.GONE);
            activity.bottomToolsLayout.setVisibility(View.VISIBLE);
            activity.detailsImageList.setAdapter(new ImageListAdapter(activity.getApplicationContext(), activity.extraStickers));
            activity.selectedCategory = 7;
        } else if (i == 8) { //tattoo

            activity.isMainView = false;
            activity.isSecondaryView = false;
            activity.isAdjusting = true;
            activity.backListButton.setVisibility(View.VISIBLE);
            activity.bottomListLayout.setVisibility(View.GONE);
            activity.bottomDetailsLayout.setVisibility(View.GONE);
            activity.bottomToolsLayout.setVisibility(View.VISIBLE);
            activity.detailsImageList.setAdapter(new ImageListAdapter(activity.getApplicationContext(), activity.tattooStickers));
            activity.selectedCategory = 8;
        } else if (i == 9) { //back


            // The adapter and selectedCategory stay as they were, so after tapping row 4 then row
            // 9, detailsImageList still holds girlStickers and selectedCategory is still 4.
            activity.bottomListLayout.setVisibility(View.VISIBLE);
            activity.bottomDetailsLayout.setVisibility(View.GONE);
            activity.bottomToolsLayout.setVisibility(View.GONE);
            activity.backListButton.setVisibility(View.GONE);
            // Among the handled rows, only this one sets isMainView back to true.
            activity.isMainView = true;
            activity.isSecondaryView = false;
            activity.isAdjusting = false;

        }
    }
}
