package app.support;

/**
 * Single-method callback for back presses that returns a boolean result to the caller.
 */
public interface OnBackPressListener {

    boolean onBackPressed();
}
