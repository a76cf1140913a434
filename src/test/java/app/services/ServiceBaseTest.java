package app.services;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.services2.BaseComponent;

import org.junit.Test;

public class ServiceBaseTest {
    public interface Clock extends BaseComponent {}
    public static class WallClock implements Clock {}
    public static class TestClock implements Clock {}

    static class Registry extends ServiceBase {
        Registry() {
            // Two implementations in order, with no prebuilt instances. Index 0, WallClock, is the
            // one resolve and createNew give.
            services.put(Clock.class, new Registration(new Class[]{WallClock.class, TestClock.class}, new BaseComponent[]{null, null}));
        }
    }

    @Test
    public void resolveSharesOneInstanceAndCreateMakesANewOne() {
        Registry r = new Registry();
        assertSame(r.resolve(Clock.class), r.resolve(Clock.class));
        assertTrue(r.createNew(Clock.class) instanceof WallClock);
        assertNotSame(r.createNew(Clock.class), r.createNew(Clock.class));
        // resolve caches its instance; createNew never hands that instance back.
        assertNotSame(r.resolve(Clock.class), r.createNew(Clock.class));
    }

    @Test
    public void picksTheImplementationByIndexOrClass() {
        Registry r = new Registry();
        assertTrue(r.resolveAt(Clock.class, 1) instanceof TestClock);
        // A lookup by index and a lookup by class share one cached instance per implementation.
        assertSame(r.resolveAt(Clock.class, 1), r.resolveImplementation(Clock.class, TestClock.class));
        assertTrue(r.resolveAt(Clock.class, 0) instanceof WallClock);
    }
}
