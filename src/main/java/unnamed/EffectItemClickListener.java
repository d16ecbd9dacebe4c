/*
 * Click handler for the adjustment list that turns the chosen row into an editing mode on the
 * activity. It sets which slider rows are visible, sets the matching mode flag and clears the
 * other five, then refreshes the toolbar and asks selectedSticker to redraw. Because every handled
 * branch writes all six flags, at most one mode is true after a handled click.
 */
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

        // Logged before the branch, so positions outside the handled range are still recorded.
        Log.d("EditActivity", "position of selected effect is = " + position);

        // Every position shows the red layout and the seek bar, and sets exactly one of six flags:
        // 0 brightness, 1 contrast, 2 blur, 3 gamma, 4 RGB, 5 opacity. Positions above 5 change
        // nothing.
        if (position == 0) {
            // Single-slider modes keep layoutRed but hide its value text and the green and blue
            // layouts, leaving one row visible.
            activity.layoutRed.setVisibility(View.VISIBLE);
            activity.redValueText.setVisibility(View.GONE);
            activity.layoutGreen.setVisibility(View.GONE);
            activity.layoutBlue.setVisibility(View.GONE);
            activity.seekBarLayout.setVisibility(View.VISIBLE);

            // All six flags are written here, not just the new one, so whichever mode was chosen
            // earlier is cleared.
            activity.isBrightnessChanged = true;
            activity.isContrastChanged = false;
            activity.isBlurChanged = false;
            activity.isGammaChanged = false;
            activity.isRgbChanged = false;
            activity.isOpacityChanged = false;

            // Called only after the flags are written, so anything it reads from them reflects
            // this click.
            activity.updateToolbarVisibility();
            // selectedSticker must be set before any click reaches here, or this call throws
            // NullPointerException.
            activity.selectedSticker.invalidate();
        } else if (position == 1) {

            activity.layoutRed.setVisibility(View.VISIBLE);
            activity.redValueText.setVisibility(View.GONE);
            activity.layoutGreen.setVisibility(View.GONE);
            activity.layoutBlue.setVisibility(View.GONE);
            activity.seekBarLayout.setVisibility(View.VISIBLE);

            activity.isBrightnessChanged = false;
            activity.isContrastChanged = true;
            activity.isBlurChanged = false;
            activity.isGammaChanged = false;
            activity.isRgbChanged = false;
            activity.isOpacityChanged = false;

            activity.updateToolbarVisibility();
            activity.selectedSticker.invalidate();

        } else if (position == 2) {
            // Blur uses the same panel as brightness and contrast; only the flag that is set to
            // true differs.
            activity.layoutRed.setVisibility(View.VISIBLE);
            activity.redValueText.setVisibility(View.GONE);
            activity.layoutGreen.setVisibility(View.GONE);
            activity.layoutBlue.setVisibility(View.GONE);
            activity.seekBarLayout.setVisibility(View.VISIBLE);

            activity.isBrightnessChanged = false;
            activity.isContrastChanged = false;
            activity.isBlurChanged = true;
            activity.isGammaChanged = false;
            activity.isRgbChanged = false;
            activity.isOpacityChanged = false;


            activity.updateToolbarVisibility();
            activity.selectedSticker.invalidate();


        } else if (position == 3) {
            activity.layoutRed.setVisibility(View.VISIBLE);
            activity.redValueText.setVisibility(View.GONE);
            activity.layoutGreen.setVisibility(View.GONE);
            activity.layoutBlue.setVisibility(View.GONE);

            activity.seekBarLayout.setVisibility(View.VISIBLE);

            activity.isBrightnessChanged = false;
            activity.isContrastChanged = false;
            activity.isBlurChanged = false;
            activity.isGammaChanged = true;
            activity.isRgbChanged = false;
            activity.isOpacityChanged = false;

            activity.updateToolbarVisibility();
            activity.selectedSticker.invalidate();

        } else if (position == 4) {
            // RGB is the only mode that shows redValueText along with the green and blue layouts,
            // giving three visible rows instead of one.
            activity.layoutRed.setVisibility(View.VISIBLE);
            activity.redValueText.setVisibility(View.VISIBLE);
            activity.layoutGreen.setVisibility(View.VISIBLE);
            activity.layoutBlue.setVisibility(View.VISIBLE);

            activity.seekBarLayout.setVisibility(View.VISIBLE);

            activity.isBrightnessChanged = false;
            activity.isContrastChanged = false;
            activity.isBlurChanged = false;
            activity.isGammaChanged = false;
            activity.isRgbChanged = true;
            activity.isOpacityChanged = false;

            activity.updateToolbarVisibility();
            activity.selectedSticker.invalidate();

        } else if (position == 5) {
            // Opacity reuses the single-row panel of brightness, contrast, blur and gamma; only
            // its flag differs.
            activity.layoutRed.setVisibility(View.VISIBLE);
            activity.redValueText.setVisibility(View.GONE);
            activity.layoutGreen.setVisibility(View.GONE);
            activity.layoutBlue.setVisibility(View.GONE);

            activity.seekBarLayout.setVisibility(View.VISIBLE);

            activity.isBrightnessChanged = false;
            activity.isContrastChanged = false;
            activity.isBlurChanged = false;
            activity.isGammaChanged = false;
            activity.isRgbChanged = false;
            activity.isOpacityChanged = true;

            activity.updateToolbarVisibility();
            activity.selectedSticker.invalidate();

        }
    }
}
