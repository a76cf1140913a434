package cm.base.base.im;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CMObserverTest {
    interface Listener { void onValue(String v); }
    static class Source extends CMObserver<Listener> {
        /**
         * Delivery is asynchronous, so send idles the main looper to make each value arrive before
         * the next step.
         */
        void send(String v) { notifyAsync(l -> l.onValue(v)); shadowOf(Looper.getMainLooper()).idle(); }
    }

    @Test
    public void deliversUntilTheListenerIsRemoved() {
        Source source = new Source();
        List<String> got = new ArrayList<>();
        Listener l = got::add;
        source.addListener(l);
        source.send("a");
        source.removeListener(l);
        source.send("b");
        assertEquals(List.of("a"), got);
    }

    @Test
    public void stopsWhenItsLifecycleOwnerIsDestroyed() {
        Source source = new Source();
        List<String> got = new ArrayList<>();
        // A one-element array lets the owner lambda return a registry that is built after it,
        // since the registry needs the owner.
        LifecycleRegistry[] reg = new LifecycleRegistry[1];
        LifecycleOwner owner = () -> reg[0];
        reg[0] = new LifecycleRegistry(owner);
        reg[0].setCurrentState(Lifecycle.State.RESUMED);
        source.addListener(got::add, owner);
        source.send("a");
        // Reaching DESTROYED drops the listener without any call to removeListener.
        reg[0].setCurrentState(Lifecycle.State.DESTROYED);
        source.send("b");
        assertEquals(List.of("a"), got);
    }
}
