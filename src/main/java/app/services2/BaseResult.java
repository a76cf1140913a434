package app.services2;

import androidx.lifecycle.LifecycleOwner;

/**
 * A base result.
 *
 * @param <T> result type
 */
public interface BaseResult<T> {

	void addListener(T res);

	/**
	 * Unlike addListener(T) and removeListener, this also takes a LifecycleOwner: the listener is
	 * removed when the owner is destroyed.
	 */
	void addWithLifecycle(T res, LifecycleOwner owner);

	default void addListener(T res, LifecycleOwner owner) {
		addWithLifecycle(res, owner);
	}

	void removeListener(T res);

	/**
	 * A notify callback
	 * 
	 * @param <T> result type
	 */
	interface Callback<T> {
		void onNotify(T res);
	}
}
