// Stand-in for the Bigo Ads SDK (sg.bigo.ads), not served by the registries here: what every ad has.
package sg.bigo.ads.api;

abstract class Ad {
    final String slotId;
    AdInteractionListener listener;

    Ad(String slotId) {
        this.slotId = slotId;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Never expires here, unlike Bigo ads.
     */
    public boolean isExpired() {
        return false;
    }

    public void destroy() {
    }
}
