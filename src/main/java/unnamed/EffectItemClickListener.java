package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import digi.photoeditor.Funnyeditor.Activity.EditActivity;

public class EffectItemClickListener implements AdapterView.OnItemClickListener{
    public final EditActivity activity;

    public EffectItemClickListener (EditActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Log.d("EditActivity", "position of selected effect is = " + position);

        // Every position shows the red layout and the seek bar, and sets exactly one of six flags:
        // 0 brightness, 1 cropping, 2 effect, 3 font, 4 ad, 5 sticker. Positions above 5 change
        // nothing.
        if (position == 0) {
            activity.layoutRed.setVisibility(View.VISIBLE);
            activity.redValueText.setVisibility(View.GONE);
            activity.layoutGreen.setVisibility(View.GONE);
            activity.layoutBlue.setVisibility(View.GONE);
            activity.seekBarLayout.setVisibility(View.VISIBLE);

            activity.isBrightnessChanged = true;
            activity.isCropping = false;
            activity.isEffectApplied = false;
            activity.isFontLoading = false;
            activity.isAdShowing = false;
            activity.isStickerSelected = false;

            // selectedSticker is used without a null check in every branch, so it must exist
            // before any item is clicked.
            EditActivity.refreshToolbar(activity);
            activity.selectedSticker.invalidate();
        } else if (position == 1) {

            activity.layoutRed.setVisibility(View.VISIBLE);
            activity.redValueText.setVisibility(View.GONE);
            activity.layoutGreen.setVisibility(View.GONE);
            activity.layoutBlue.setVisibility(View.GONE);
            activity.seekBarLayout.setVisibility(View.VISIBLE);

            activity.isBrightnessChanged = false;
            activity.isCropping = true;
            activity.isEffectApplied = false;
            activity.isFontLoading = false;
            activity.isAdShowing = false;
            activity.isStickerSelected = false;

            EditActivity.refreshToolbar(activity);
            activity.selectedSticker.invalidate();

        } else if (position == 2) {
            activity.layoutRed.setVisibility(View.VISIBLE);
            activity.redValueText.setVisibility(View.GONE);
            activity.layoutGreen.setVisibility(View.GONE);
            activity.layoutBlue.setVisibility(View.GONE);
            activity.seekBarLayout.setVisibility(View.VISIBLE);

            activity.isBrightnessChanged = false;
            activity.isCropping = false;
            activity.isEffectApplied = true;
            activity.isFontLoading = false;
            activity.isAdShowing = false;
            activity.isStickerSelected = false;


            EditActivity.refreshToolbar(activity);
            activity.selectedSticker.invalidate();


        } else if (position == 3) {
            activity.layoutRed.setVisibility(View.VISIBLE);
            activity.redValueText.setVisibility(View.GONE);
            activity.layoutGreen.setVisibility(View.GONE);
            activity.layoutBlue.setVisibility(View.GONE);

            activity.seekBarLayout.setVisibility(View.VISIBLE);

            activity.isBrightnessChanged = false;
            activity.isCropping = false;
            activity.isEffectApplied = false;
            activity.isFontLoading = true;
            activity.isAdShowing = false;
            activity.isStickerSelected = false;

            EditActivity.refreshToolbar(activity);
            activity.selectedSticker.invalidate();

        } else if (position == 4) {
            // Only position 4 shows the red value text and the green and blue layouts; every other
            // position hides them.
            activity.layoutRed.setVisibility(View.VISIBLE);
            activity.redValueText.setVisibility(View.VISIBLE);
            activity.layoutGreen.setVisibility(View.VISIBLE);
            activity.layoutBlue.setVisibility(View.VISIBLE);

            activity.seekBarLayout.setVisibility(View.VISIBLE);

            activity.isBrightnessChanged = false;
            activity.isCropping = false;
            activity.isEffectApplied = false;
            activity.isFontLoading = false;
            activity.isAdShowing = true;
            activity.isStickerSelected = false;

            EditActivity.refreshToolbar(activity);
            activity.selectedSticker.invalidate();

        } else if (position == 5) {
            activity.layoutRed.setVisibility(View.VISIBLE);
            activity.redValueText.setVisibility(View.GONE);
            activity.layoutGreen.setVisibility(View.GONE);
            activity.layoutBlue.setVisibility(View.GONE);

            activity.seekBarLayout.setVisibility(View.VISIBLE);

            activity.isBrightnessChanged = false;
            activity.isCropping = false;
            activity.isEffectApplied = false;
            activity.isFontLoading = false;
            activity.isAdShowing = false;
            activity.isStickerSelected = true;

            EditActivity.refreshToolbar(activity);
            activity.selectedSticker.invalidate();

        }
    }
}
