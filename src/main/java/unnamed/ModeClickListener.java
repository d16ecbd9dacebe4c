/*
 * Click handler that returns the bottom bar to its list state. It hides the back button, the
 * effects list and the seek bar, shows bottomListLayout, hides the detail and tool layouts, and
 * sets isMainView true with the other two flags false. The three branches differ only in the log
 * tag, chosen by which flag was true on entry, so the end state is the same whatever the starting
 * view.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import digi.photoeditor.Funnyeditor.Activity.EditActivity;

public class ModeClickListener implements View.OnClickListener{
    public final EditActivity activity;

    public ModeClickListener(EditActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.isMainView) {
            Log.d("Data","One");
            activity.backListButton.setVisibility(View.GONE);
            // INVISIBLE keeps the effects list's space in the layout, while the back button and
            // seek bar use GONE and give up theirs.
            activity.effectsList.setVisibility(View.INVISIBLE);
            activity.seekBarLayout.setVisibility(View.GONE);

            activity.isMainView = true;
            activity.isSecondaryView = false;
            activity.isAdjusting = false;
            activity.bottomListLayout.setVisibility(View.VISIBLE);
            activity.bottomDetailsLayout.setVisibility(View.GONE);
            activity.bottomToolsLayout.setVisibility(View.GONE);

        }else if (activity.isSecondaryView) {
            Log.d("Data","Two");
            activity.backListButton.setVisibility(View.GONE);
            activity.effectsList.setVisibility(View.INVISIBLE);
            activity.seekBarLayout.setVisibility(View.GONE);

            activity.isMainView = true;
            activity.isSecondaryView = false;
            activity.isAdjusting = false;
            activity.bottomListLayout.setVisibility(View.VISIBLE);
            activity.bottomDetailsLayout.setVisibility(View.GONE);
            activity.bottomToolsLayout.setVisibility(View.GONE);
        }else {
            Log.d("Data","Three");
            activity.backListButton.setVisibility(View.GONE);
            activity.effectsList.setVisibility(View.INVISIBLE);
            activity.seekBarLayout.setVisibility(View.GONE);
            activity.isMainView = true;
            activity.isSecondaryView = false;
            activity.isAdjusting = false;

            activity.bottomListLayout.setVisibility(View.VISIBLE);
            activity.bottomDetailsLayout.setVisibility(View.GONE);
            activity.bottomToolsLayout.setVisibility(View.GONE);
        }
    }
}
