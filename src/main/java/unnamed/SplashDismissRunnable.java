package unnamed;

import digi.photoeditor.Funnyeditor.Activity.Splash;

// 关闭对话框并展示广告的任务
public class SplashDismissRunnable implements Runnable {
    public final Splash splash;

    public SplashDismissRunnable(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        // Same order as SplashDismissTask: the dialog is dismissed first, then the interstitial is shown.
        splash.dialog.dismiss();
        splash.interstitialAd.show();
    }
}
