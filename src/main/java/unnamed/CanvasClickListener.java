/*
 * Handles a tap on the canvas by hiding the seek bar and effects panels, then taking image
 * stickers and stickerList entries out of edit mode.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import digi.photoeditor.Funnyeditor.Activity.EditActivity;

public class CanvasClickListener implements View.OnClickListener {

    public final EditActivity activity;

    public CanvasClickListener(EditActivity act){
        activity = act;
    }

    @Override
    public void onClick(View v) {
        Log.d("Data", "Canvas Clicked");
        // seekBarLayout becomes GONE and frees its space, while effectsList below becomes
        // INVISIBLE and keeps its space.
        activity.seekBarLayout.setVisibility(View.GONE);

        activity.effectsList.setVisibility(View.INVISIBLE);


        // If clearing imageStickers throws, the method returns early and stickerList is left as it
        // was.
        try {
            for (int i = 0; i < activity.imageStickers.size(); i++) {
                activity.imageStickers.get(i).setInEdit(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }


        // Entries are cleared in list order; an empty list does nothing.
        for (int i = 0; i < activity.stickerList.size(); i++) {
            activity.stickerList.get(i).setEditing(false);
        }
    }
}
