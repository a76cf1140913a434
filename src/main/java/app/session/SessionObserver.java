/*
 * Session state service. The AppBootstrap receiver calls updateState(false) on user-present and
 * connectivity broadcasts.
 */
package app.session;

import org.json.JSONObject;

import app.services2.BaseCallback;
import app.services2.BaseResult;

public interface SessionObserver
    extends BaseCallback, BaseResult<StateListener> {

  JSONObject getStatus();

  boolean isOnline();

  boolean isReady();

  boolean hasPending();

  boolean updateState(boolean enable);
}
