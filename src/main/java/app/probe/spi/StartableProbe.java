/*
 * A launchable task that is also a CacheItem; start returns true when its launch went through.
 */
package app.probe.spi;

import app.clean.model.CacheItem;
import app.services2.BaseComponent;

public interface StartableProbe extends BaseComponent, CacheItem {
    public boolean start();
}
