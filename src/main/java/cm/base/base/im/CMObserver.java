package cm.base.base.im;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.services2.BaseResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class for observer
 * @param <T> instance
 */
public abstract class CMObserver<T> implements BaseResult<T> {
    /**
     * Guarded by synchronizing on the list itself; every read or write must hold that lock.
     */
    public List<T> items = new ArrayList<T>();
    /**
     * Bound to the main looper, so notifyAsync callbacks always run on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    private void notifyNow(final BaseResult.Callback<T> notifyCallback) {
        dispatch(notifyCallback);
    }

    /**
     * Posts the dispatch instead of running it, so listeners are visited later on the main thread,
     * after the caller returns.
     */
    public void notifyAsync(final BaseResult.Callback<T> notifyCallback) {
        handler.post(new Runnable() {
			@Override
			public void run() {
				notifyNow(notifyCallback);
			}
		});
    }

    @Override
    public void addListener(T object) {
        // Null listeners are ignored, and the contains check keeps each listener at most once.
        if (object == null) return;
        synchronized (items) {
            if (!items.contains(object)) items.add(object);
        }
    }

    @Override
    public void addWithLifecycle(final T object, final LifecycleOwner lifecycleOwner) {
        addListener(object);
        // With no owner the listener stays until removeListener is called explicitly.
        if (lifecycleOwner == null) return;
        final Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        lifecycle.addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                // A finishing Activity is released at pause rather than waiting for destroy, which
                // may arrive much later.
                if (Lifecycle.Event.ON_PAUSE.equals(event) && lifecycleOwner instanceof Activity && ((Activity) lifecycleOwner).isFinishing()) {
                    removeListener(object);
                    // The observer unregisters itself so it fires at most one removal.
                    lifecycle.removeObserver(this);
                    return;
                }
                if (Lifecycle.Event.ON_DESTROY.equals(event)) {
                    removeListener(object);
                    lifecycle.removeObserver(this);
                }
            }
        });
    }

    @Override
    public void removeListener(T object) {
        if (object == null) return;
        synchronized (items) {
            if (items.contains(object)) items.remove(object);
        }
    }

    /**
     * Snapshot taken under the lock so dispatch can iterate while listeners add or remove
     * themselves.
     */
    public List<T> copyItems() {
        synchronized (items) {
            return new ArrayList<T>(items);
        }
    }

    public void dispatch(BaseResult.Callback<T> notifyCallback) {
        if (notifyCallback == null) return;
        // Iterates the copy, so a listener removed during dispatch may still get this
        // notification.
        List<T> objects = copyItems();
        for (T object : objects) {
            notifyCallback.onNotify(object);
        }
    }
}
