/*
 * Callbacks for a settings change, carrying restart and visibility flags, and for finished
 * loading.
 */
package app.settings;

public interface SettingsListener {

  void onSettingsChanged(boolean restart, boolean visible);

  void onSettingsLoaded();
}
