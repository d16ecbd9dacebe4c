/*
 * Runnable that, given a save task, dismisses that task's activity's adDialog and then shows its
 * interstitialAd, in that order.
 */
package unnamed;

import digi.photoeditor.Funnyeditor.Activity.EditActivity;

public class DismissTask implements Runnable{
    public final EditActivity.SaveImageTask host;

    public DismissTask (EditActivity.SaveImageTask host){
        this.host = host;
    }

    @Override
    public void run() {
        host.editActivity.adDialog.dismiss();
        host.editActivity.interstitialAd.show();
    }
}
