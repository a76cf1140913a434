// Stand-in for the Bigo Ads SDK (sg.bigo.ads), not served by the registries here: banner sizes.
package sg.bigo.ads.api;

public class AdSize {
    public static final AdSize BANNER = new AdSize();
    public static final AdSize MEDIUM_RECTANGLE = new AdSize();
}
