// Stand-in for the Google Mobile Ads AdListener.
package unnamed;

public abstract class AdCallback {
    public void onAdClosed() {
    }
}
