/*
 * Enumerates the pull scene kinds. Each kind carries a string key and ten resource ids for its
 * normal and active looks. fromKey turns a stored or received key back into a constant without
 * regard to case, falling back to UNKNOWN. toString returns the key, so the two round-trip.
 */
package pull.scene;

import cm.scene.R;

public enum PullType {
    /**
     * Arguments follow the constructor order: key, icon, pressed icon, title, description, then
     * the five active-state ids. In every constant, activeDescRes and activeSubRes equal descRes,
     * and activeTextRes equals activeTitleRes.
     */
    PULL_BOOST(
            "pull_boost",
            R.drawable.e,
            R.drawable.f,
            R.string.f,
            R.string.e,
            R.drawable.g,
            R.string.g,
            R.string.e,
            R.drawable.h,
            R.string.g,
            R.string.e
    ),
    PULL_BATTERY(
            "pull_battery",
            R.drawable.a,
            R.drawable.b,
            R.string.c,
            R.string.b,
            R.drawable.c,
            R.string.d,
            R.string.b,
            R.drawable.d,
            R.string.d,
            R.string.b
    ),
    PULL_COOL(
            "pull_cool",
            R.drawable.q,
            R.drawable.r,
            R.string.o,
            R.string.n,
            R.drawable.s,
            R.string.p,
            R.string.n,
            R.drawable.t,
            R.string.p,
            R.string.n
    ),
    PULL_CLEAN(
            "pull_clean",
            R.drawable.m,
            R.drawable.n,
            R.string.l,
            R.string.k,
            R.drawable.o,
            R.string.m,
            R.string.k,
            R.drawable.p,
            R.string.m,
            R.string.k
    ),
    /**
     * PULL_WIFI and PULL_MOBILE share the same four drawables and differ only in their strings.
     * PULL_SECURITY/PULL_INSTALL and PULL_CLEAN/PULL_UNINSTALL pair up the same way.
     */
    PULL_WIFI(
            "pull_wifi",
            R.drawable.u,
            R.drawable.v,
            R.string.D,
            R.string.C,
            R.drawable.w,
            R.string.E,
            R.string.C,
            R.drawable.x,
            R.string.E,
            R.string.C
    ),
    PULL_MOBILE(
            "pull_mobile",
            R.drawable.u,
            R.drawable.v,
            R.string.u,
            R.string.t,
            R.drawable.w,
            R.string.v,
            R.string.t,
            R.drawable.x,
            R.string.v,
            R.string.t
    ),
    PULL_SECURITY(
            "pull_security",
            R.drawable.A,
            R.drawable.B,
            R.string.x,
            R.string.w,
            R.drawable.C,
            R.string.y,
            R.string.w,
            R.drawable.D,
            R.string.y,
            R.string.w
    ),
    PULL_INSTALL(
            "pull_install",
            R.drawable.A,
            R.drawable.B,
            R.string.r,
            R.string.q,
            R.drawable.C,
            R.string.s,
            R.string.q,
            R.drawable.D,
            R.string.s,
            R.string.q
    ),
    PULL_UNINSTALL(
            "pull_uninstall",
            R.drawable.m,
            R.drawable.n,
            R.string.A,
            R.string.z,
            R.drawable.o,
            R.string.B,
            R.string.z,
            R.drawable.p,
            R.string.B,
            R.string.z
    ),
    PULL_CHARGE(
            "pull_charge",
            R.drawable.i,
            R.drawable.j,
            R.string.i,
            R.string.h,
            R.drawable.k,
            R.string.j,
            R.string.h,
            R.drawable.l,
            R.string.j,
            R.string.h
    ),
    /**
     * Uses exactly the resources of PULL_BATTERY, so an unrecognised key displays as the battery
     * scene.
     */
    UNKNOWN(
            "unknown",
            R.drawable.a,
            R.drawable.b,
            R.string.c,
            R.string.b,
            R.drawable.c,
            R.string.d,
            R.string.b,
            R.drawable.d,
            R.string.d,
            R.string.b
    );

    /**
     * The value matched by fromKey and returned by toString, so changing it changes which stored
     * keys resolve to this constant.
     */
    public final String key;
    public final int iconRes;
    public final int pressedIconRes;
    public final int titleRes;
    public final int descRes;
    public final int activeIconRes;
    public final int activeTitleRes;
    public final int activeDescRes;
    public final int activePressedIconRes;
    public final int activeTextRes;
    public final int activeSubRes;

    PullType(String key, int iconRes, int pressedIconRes, int titleRes, int descRes, int activeIconRes, int activeTitleRes, int activeDescRes, int activePressedIconRes, int activeTextRes, int activeSubRes) {
        this.key = key;
        this.iconRes = iconRes;
        this.pressedIconRes = pressedIconRes;
        this.titleRes = titleRes;
        this.descRes = descRes;
        this.activeIconRes = activeIconRes;
        this.activeTitleRes = activeTitleRes;
        this.activeDescRes = activeDescRes;
        this.activePressedIconRes = activePressedIconRes;
        this.activeTextRes = activeTextRes;
        this.activeSubRes = activeSubRes;
    }

    /**
     * Checks constants in declaration order and returns the first match, ignoring case. A null or
     * unmatched key falls through to UNKNOWN; for example, "Pull_Wifi" gives PULL_WIFI and
     * "pull_x" gives UNKNOWN.
     */
    public static PullType fromKey(String key) {
        for (PullType type : values()) {
            if (type.key.equalsIgnoreCase(key)) {
                return type;
            }
        }
        return UNKNOWN;
    }

    /**
     * Returns the key rather than the constant name, so PULL_WIFI prints as "pull_wifi".
     */
    @Override
    public String toString() {
        return key;
    }
}
