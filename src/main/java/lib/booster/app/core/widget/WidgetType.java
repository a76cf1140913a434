package lib.booster.app.core.widget;

/**
 * The home-screen widgets; the ordinal is the index of the type's controller in CoreFactory.
 */
public enum WidgetType {
    /**
     * Order matters: CoreFactory lists the controller classes in this same order, so a change here
     * needs the same change there.
     */
    PHONE_STATE,
    BOOST,
    CLEAN,
    COOL,
    BATTERY
}
