// Stand-in for the Google Mobile Ads AdRequest and its builder.
package unnamed;

public class AdRequest {

    public static class AdRequestBuilder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
