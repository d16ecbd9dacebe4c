package unnamed;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import digi.photoeditor.Funnyeditor.Activity.Splash;

 // 广告关闭后重新加载广告并继续的监听器
public class SplashAdLoadListener extends AdListener {
    public final Splash splash;

    public SplashAdLoadListener(Splash splash) {
        this.splash = splash;
    }

    /**
     * After the ad closes, calls loadAd on interstitialAd, then continues into
     * onGalleryClicked.
     */
    @Override
    public void onAdClosed() {
        super.onAdClosed();
        splash.interstitialAd.loadAd(new AdRequest.Builder().build());
        Splash.onGalleryClicked(splash);

    }
}
