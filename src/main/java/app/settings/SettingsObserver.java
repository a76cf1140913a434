/*
 * Settings service contract of state flags and key application. BaseApplication calls isFlagOn
 * through AppContext after bootstrap, in the main process.
 */
package app.settings;

import java.util.Set;

import app.services2.BaseCallback;
import app.services2.BaseResult;

public interface SettingsObserver
    extends BaseCallback, BaseResult<SettingsListener> {

  boolean isFlagOn();

  boolean isLocked();
  
  boolean isVisible();

  boolean isDirty();

  boolean isPending();

  boolean applyKeys(Set<String> keys);
}
