package unnamed;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import digi.photoeditor.Funnyeditor.Activity.MyCreationActivity;
import digi.photoeditor.Funnyeditor.Activity.Splash;

// 前往我的创作的监听器！
public class SplashToCreationListener extends AdListener {

    public final Splash splash;

    public SplashToCreationListener(Splash splash) {
        this.splash = splash;
    }

    /**
     * After the ad closes, calls loadAd on interstitialAd, then opens MyCreationActivity
     * built from the application context.
     */
    @Override
    public void onAdClosed() {
        super.onAdClosed();
        splash.interstitialAd.loadAd(new AdRequest.Builder().build());
        splash.startActivity(new Intent(splash.getApplicationContext(), MyCreationActivity.class));
    }
}
