package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import digi.photoeditor.Funnyeditor.Activity.EditActivity;

public class StickerAddClickListener implements AdapterView.OnItemClickListener {

    public final EditActivity activity;

    public StickerAddClickListener(EditActivity act) {
        activity = act;
    }

    /**
     * Adds a new sticker from the category chosen earlier.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        final StickerImageView stickerView = new StickerImageView(activity);

        // The tapped position i indexes the array picked by selectedCategory. An i beyond that array
        // throws. A selectedCategory outside 0..8 leaves the new sticker without an image.
        switch (activity.selectedCategory) {

            case 0: {
                stickerView.setImageResource(activity.animalStickers[i]);
                Log.d("Data", "Position_hair=" + i);
                break;
            }
            case 1: {
                stickerView.setImageResource(activity.dogFaceStickers[i]);
                break;
            }
            case 2: {
                stickerView.setImageResource(activity.emojiStickers[i]);
                break;
            }
            case 3: {
                stickerView.setImageResource(activity.glassesStickers[i]);
                break;
            }
            case 4: {
                stickerView.setImageResource(activity.girlStickers[i]);
                break;
            }
            case 5: {
                stickerView.setImageResource(activity.heartStickers[i]);
                break;
            }
            case 6: {
                stickerView.setImageResource(activity.sunglassesStickers[i]);
                break;
            }
            case 7: {
                stickerView.setImageResource(activity.extraStickers[i]);
                break;
            }
            case 8: {
                stickerView.setImageResource(activity.tattooStickers[i]);
                break;
            }

        }


        // The previous selection leaves edit mode before the new sticker replaces it.
        if (activity.selectedSticker != null) {
            activity.selectedSticker.setInEdit(false);
        }
        activity.frameLayout.addView(stickerView);
        activity.selectedSticker = stickerView;
        // Read after the image is set, so the cached bitmap belongs to the new sticker.
        activity.cachedBitmap = stickerView.getBitmap();
        //Here status effects list view and color seek bar gets closed
        activity.effectsList.setVisibility(View.INVISIBLE);
        activity.seekBarLayout.setVisibility(View.GONE);
        Log.d("EditActivity", "selected bitmap new....");

        stickerView.setOnTouchListener(new StickerTouchListener(this));
        activity.initialized = false;
        // Adding the sticker to imageStickers lets a canvas tap clear its edit mode later.
        activity.imageStickers.add(stickerView);
    }
}
