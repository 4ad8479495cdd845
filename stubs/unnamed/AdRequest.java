// Stand-in for the ad service's request, which cannot be had here: it carries nothing.
package unnamed;

public class AdRequest {
    public static class AdRequestBuilder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
