package app.services2;

import androidx.lifecycle.LifecycleOwner;

/**
 * A base result.
 *
 * @param <T> result type
 */
public interface BaseResult<T> {

	@Deprecated
	void deliver(T res);

	/**
	 * Unlike deliver and dispatch, this also takes a LifecycleOwner.
	 */
	void observe(T res, LifecycleOwner owner);

	void dispatch(T res);

	/**
	 * A accept callback
	 * 
	 * @param <T> result type
	 */
	interface Callback<T> {
		void accept(T res);
	}
}
