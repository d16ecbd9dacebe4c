/*
 * Start screen that begins loading an interstitial ad when it opens and routes the Start and My
 * Creation buttons through onStartClicked, which looks at mode to open either the photo picker or
 * the creation list. If the ad has loaded by the time of the tap, a non-cancelable dialog with an
 * animated image is shown first, and an ad listener plus a task posted 2 seconds later take over
 * the hand-off. A picked photo comes back in onActivityResult, is decoded into the static bitmap,
 * and EditActivity is opened.
 */
package digi.photoeditor.Funnyeditor.Activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import java.io.InputStream;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import digi.photoeditor.Funnyeditor.R;
import lal.adhish.gifprogressbar.GifView;
import unnamed.SplashAdLoadListener;
import unnamed.SplashDismissRunnable;
import unnamed.SplashDismissTask;
import unnamed.SplashMode2ClickListener;
import unnamed.SplashMode3ClickListener;
import unnamed.SplashRateClickListener;
import unnamed.SplashToCreationListener;

/**
 * Start screen: Start picks a photo for the editor, My Creation lists the saved pictures, Rate
 * opens the app's store page.
 */
public class Splash extends AppCompatActivity {

    /**
     * The picked photo, shown by EditActivity when it opens.
     */
    public static Bitmap bitmap;
    /**
     * 2 for Start, 3 for My Creation; set by the button listeners before onStartClicked.
     */
    public int mode;
    /**
     * Created only when an ad is loaded at tap time; kept here so code holding this Splash can
     * reach the dialog later.
     */
    public Dialog dialog;
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        // Loading starts in onCreate so the ad may be ready by the time a button is tapped.
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        this.interstitialAd.loadAd(new AdRequest.Builder().build());
        findViewById(R.id.btn_start).setOnClickListener(new SplashMode2ClickListener(this));
        findViewById(R.id.btn_my_creation).setOnClickListener(new SplashMode3ClickListener(this));
        findViewById(R.id.btn_rate).setOnClickListener(new SplashRateClickListener(this));
    }

    // With an ad ready, shows the ad dialog and goes on once the ad closes; else goes on at once.
    public static void onStartClicked(Splash splash) {
        // isLoaded is checked at tap time; an ad still loading is skipped and the screen goes on
        // without the dialog.
        if (splash.interstitialAd.isLoaded()) {
            splash.dialog = new Dialog(splash);
            splash.dialog.setContentView(R.layout.dialog_ad);
            // Not cancelable, so Back cannot close the dialog while the 2-second delay runs.
            splash.dialog.setCancelable(false);
            GifView gifView = splash.dialog.findViewById(R.id.gifView);
            gifView.setImageResource(R.mipmap.ad);
            splash.dialog.show();
            if (splash.mode == 2) {
                splash.interstitialAd.setAdListener(new SplashAdLoadListener(splash));
                // The task runs on the main thread 2000 ms after the dialog is shown.
                new Handler().postDelayed(new SplashDismissTask(splash), 2000L);
            } else {
                splash.interstitialAd.setAdListener(new SplashToCreationListener(splash));
                new Handler().postDelayed(new SplashDismissRunnable(splash), 2000L);
            }
        } else if (splash.mode == 2) {
            // Without a loaded ad, mode 2 opens the picker at once; any other mode is treated as
            // My Creation, here and in the branch above.
            onGalleryClicked(splash);
        } else {
            splash.startActivity(new Intent(splash, MyCreationActivity.class));
        }
    }

    public static void onGalleryClicked(Splash splash) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // Request code 1 is the one onActivityResult checks.
        splash.startActivityForResult(intent, 1);
    }

    public static void onRateClicked(Splash splash) {
        String packageName = splash.getPackageName();
        try {
            splash.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            // Falls back to the web page when no app handles the market: scheme.
            splash.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Acts only on a successful result for request 1 that carries a uri; a cancelled pick does
        // nothing.
        if (requestCode == 1 && resultCode == RESULT_OK && intent != null && intent.getData() != null) {
            try {
                InputStream inputStream = getContentResolver().openInputStream(intent.getData());
                // decodeStream gives null for data it cannot decode, and EditActivity is still
                // opened then.
                bitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
                startActivity(new Intent(this, EditActivity.class));
            } catch (Exception e) {
                // Any failure to open or read the uri is logged, and the user stays on this
                // screen.
                Log.e("Splash", "picked image unreadable", e);
            }
        }
    }
}
