/*
 * Forwards any click to the static Splash.onRateClicked, passing the Splash instance this listener
 * was built with.
 */
package unnamed;

import android.view.View;

import digi.photoeditor.Funnyeditor.Activity.Splash;

// Splash 页面按钮的点击监听器
public class SplashRateClickListener implements View.OnClickListener {
    public final Splash splash;

    public SplashRateClickListener(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onClick(View view) {
        Splash.onRateClicked(splash);
    }
}
