/*
 * Switches the sticker grid between categories from a second item list: each tap hides the
 * category list and details panel, shows the tools panel and sets the editing flags, then a switch
 * on the row loads the matching sticker array and records selectedCategory. It uses the same 0 to
 * 8 numbering as CategoryClickListener, but leaves backListButton untouched and has no back row.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import digi.photoeditor.Funnyeditor.Activity.EditActivity;

public class CategorySwitchClickListener implements AdapterView.OnItemClickListener {

    public final EditActivity activity;

    public CategorySwitchClickListener(EditActivity act) {
        activity = act;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        // This common state is set before the switch, even for a position outside 0..8. Such a
        // position leaves the adapter and selectedCategory unchanged.
        activity.isMainView = false;
        activity.isSecondaryView = false;
        activity.isAdjusting = true;
        activity.bottomListLayout.setVisibility(View.GONE);
        activity.bottomDetailsLayout.setVisibility(View.GONE);
        activity.bottomToolsLayout.setVisibility(View.VISIBLE);
        // The case numbers must match the switch in StickerAddClickListener, since the
        // selectedCategory written here picks the array that its tap position indexes.
        switch (i) {

            // Each case builds a new adapter over the whole array of its category.
            case 0: {
                activity.detailsImageList.setAdapter(new ImageListAdapter(activity.getApplicationContext(), activity.animalStickers));
                activity.selectedCategory = 0;
                break;
            }

            case 1: {
                activity.detailsImageList.setAdapter(new ImageListAdapter(activity.getApplicationContext(), activity.dogFaceStickers));
                activity.selectedCategory = 1;
                break;
            }

            case 2: {
                activity.detailsImageList.setAdapter(new ImageListAdapter(activity.getApplicationContext(), activity.emojiStickers));
                activity.selectedCategory = 2;
                break;
            }

            case 3: {
                activity.detailsImageList.setAdapter(new ImageListAdapter(activity.getApplicationContext(), activity.glassesStickers));
                activity.selectedCategory = 3;
                break;
            }

            // Example: tapping row 4 loads girlStickers and stores 4; a later sticker tap at
            // position 2 then adds girlStickers[2].
            case 4: {
                activity.detailsImageList.setAdapter(new ImageListAdapter(activity.getApplicationContext(), activity.girlStickers));
                activity.selectedCategory = 4;
                break;
            }

            case 5: {
                activity.detailsImageList.setAdapter(new ImageListAdapter(activity.getApplicationContext(), activity.heartStickers));
                activity.selectedCategory = 5;
                break;
            }

            case 6: {
                activity.detailsImageList.setAdapter(new ImageListAdapter(activity.getApplicationContext(), activity.sunglassesStickers));
                activity.selectedCategory = 6;
                break;
            }

            case 7: {
                activity.detailsImageList.setAdapter(new ImageListAdapter(activity.getApplicationContext(), activity.extraStickers));
                activity.selectedCategory = 7;
                break;
            }

            // Case 8 is the highest row handled; a row beyond it leaves the switch with no case
            // taken.
            case 8: {
                activity.detailsImageList.setAdapter(new ImageListAdapter(activity.getApplicationContext(), activity.tattooStickers));
                activity.selectedCategory = 8;
                break;
            }
        }

    }
}
