// Stand-in for the Google Mobile Ads InterstitialAd.
package unnamed;

import android.content.Context;

public class InterstitialAdManager {
    public final Context context;
    public String adUnitId;
    public AdCallback listener;
    public boolean loaded;

    public InterstitialAdManager(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    // Loading always succeeds: the ad is ready at once.
    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    // Showing uses the ad up; closing is reported straight away.
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    public void setAdListener(AdCallback listener) {
        this.listener = listener;
    }
}
