/*
 * When the interstitial ad shown during image saving is closed, loads a fresh ad into the edit
 * activity's interstitial and then opens ShareActivity.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import digi.photoeditor.Funnyeditor.Activity.EditActivity;
import digi.photoeditor.Funnyeditor.Activity.ShareActivity;

public class ShareLauncher extends AdListener {

    public final EditActivity.SaveImageTask owner;

    public ShareLauncher(EditActivity.SaveImageTask owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();

        // Request the next ad before moving on to the share screen.
        owner.editActivity.interstitialAd.loadAd(new AdRequest.Builder().build());
        Intent in = new Intent(owner.editActivity, ShareActivity.class);

        // Started for a result with request code 1, so the edit activity gets a result callback
        // when the share screen returns.
        owner.editActivity.startActivityForResult(in, 1);
    }
}
