/*
 * Sets the Splash mode to 2 and then calls onStartClicked. The order lets that method see the new
 * mode.
 */
package unnamed;

import android.view.View;

import digi.photoeditor.Funnyeditor.Activity.Splash;

// 选择模式2的点击监听器
public class SplashMode2ClickListener implements View.OnClickListener {
    public final Splash splash;

    public SplashMode2ClickListener(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onClick(View view) {
        splash.mode = 2;
        Splash.onStartClicked(splash);
    }
}
