/*
 * Makes a touched sticker the selected one: hides the effect and brightness panels, takes the
 * previous sticker out of edit mode, caches the touched sticker's bitmap and shows the effects
 * list.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public class StickerTouchListener implements View.OnTouchListener {

    public final StickerAddClickListener owner;

    public StickerTouchListener(StickerAddClickListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        owner.activity.effectLayout.setVisibility(View.GONE);
        owner.activity.brightnessLayout.setVisibility(View.GONE);
        // The previous selection leaves edit mode; the touched sticker enters it below.
        if (owner.activity.selectedSticker != null) {
            owner.activity.selectedSticker.setInEdit(false);
        }


        // cachedBitmap now holds this sticker's bitmap, which ToolSetupTask passes to the effects.
        owner.activity.cachedBitmap = ((StickerImageView) view).getBitmap();
        owner.activity.selectedSticker = (StickerImageView) view;
        ((StickerImageView) view).setInEdit(true);
        owner.activity.effectsList.setVisibility(View.VISIBLE);
        owner.activity.seekBarLayout.setVisibility(View.GONE);
        // Returning false leaves the touch unconsumed, so it can go on to the sticker view's own
        // handling.
        return false;
    }
}
