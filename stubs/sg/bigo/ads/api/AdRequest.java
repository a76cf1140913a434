// Stand-in for the Bigo Ads SDK (sg.bigo.ads), not served by the registries here: what every ad request has: the slot.
package sg.bigo.ads.api;

abstract class AdRequest {
    final String slotId;

    AdRequest(String slotId) {
        this.slotId = slotId;
    }
}
