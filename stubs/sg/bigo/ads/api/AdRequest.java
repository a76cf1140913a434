// Stand-in for the Bigo Ads SDK (sg.bigo.ads), not served by the registries here: what every ad request has: the slot, and a
// builder that takes it.
package sg.bigo.ads.api;

abstract class AdRequest {
    final String slotId;

    AdRequest(String slotId) {
        this.slotId = slotId;
    }

    abstract static class Builder<B, R> {
        String slotId;

        @SuppressWarnings("unchecked")
        public B withSlotId(String slotId) {
            this.slotId = slotId;
            return (B) this;
        }

        public abstract R build();
    }
}
