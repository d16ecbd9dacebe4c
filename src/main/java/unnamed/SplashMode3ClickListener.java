/*
 * Stores mode 3 on the Splash before calling onStartClicked, so the start path runs with this mode
 * already in place.
 */
package unnamed;

import android.view.View;

import digi.photoeditor.Funnyeditor.Activity.Splash;

// 选择模式3的点击监听器
public class SplashMode3ClickListener implements View.OnClickListener {
    public final Splash splash;

    public SplashMode3ClickListener(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onClick(View view) {
        splash.mode = 3;
        Splash.onStartClicked(splash);
    }

}
