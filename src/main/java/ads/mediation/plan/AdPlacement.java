/*
 * Pairs an ad plan (AdInfo) with a slot position (ads.callback.AdPlacement) and exposes the
 * position's min height and width. AdPlanConfig reads these as the row and column of its
 * waterfall. bind sets both parts, and setIndexes rewrites the bound position in place. Equality
 * and hashing combine the two parts.
 */
package ads.mediation.plan;

import ads.callback.AdInfo;
import ads.callback.AdWrapper;

public class AdPlacement implements AdWrapper {
    public AdInfo adPlan = null;
    public ads.callback.AdPlacement position = null;

    public AdPlacement() {
        init();
    }

    @Override
    public boolean equals(Object obj) {
        // Both parts must be bound. An unbound instance returns false before the identity check is
        // reached, even when compared with itself.
        if (obj == null || AdPlacement.class != obj.getClass()) {
            return false;
        }
        AdInfo adInfo = this.adPlan;
        if (adInfo == null || this.position == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        AdWrapper adWrapper = (AdWrapper) obj;
        if (!adInfo.equals(adWrapper.getInfo()) || !this.position.equals(adWrapper.getSlot())) {
            return false;
        }
        return true;
    }

    @Override
    public AdInfo getInfo() {
        return this.adPlan;
    }

    @Override
    public int getMinHeight() {
        // Reports 0 while no position is bound, and the same holds for getMinWidth below.
        ads.callback.AdPlacement point = this.position;
        if (point == null) {
            return 0;
        }
        return point.getMinHeight();
    }

    @Override
    public int getMinWidth() {
        ads.callback.AdPlacement point = this.position;
        if (point == null) {
            return 0;
        }
        return point.getMinWidth();
    }

    @Override
    public ads.callback.AdPlacement getSlot() {
        return this.position;
    }

    /**
     * The sum of both hash codes, or 0 when either part is unset, which matches the unbound case
     * in equals.
     */
    @Override
    public int hashCode() {
        AdInfo adInfo = this.adPlan;
        if (adInfo == null || this.position == null) {
            return 0;
        }
        return adInfo.hashCode() + this.position.hashCode();
    }

    public final void init() {
    }

    public void bind(AdInfo adInfo, ads.callback.AdPlacement position) {
        this.adPlan = adInfo;
        this.position = position;
    }

    /**
     * Negative values and an unbound position are ignored. A bound position must be a Point, or
     * the cast throws ClassCastException.
     */
    public void setIndexes(int x, int y) {
        if (x >= 0 && y >= 0) {
            ads.callback.AdPlacement point = this.position;
            if (point != null) {
                ((Point) point).setValues(x, y);
            }
        }
    }
}
