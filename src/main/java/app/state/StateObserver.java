/*
 * Joins CMObserver with StateHolder and adds two flags, both initially false.
 */
package app.state;

import cm.base.base.im.CMObserver;

/**
 * @Desc 默认实现观察者
 */
public class StateObserver extends CMObserver implements StateHolder {
    public boolean started = false;
    public boolean finished = false;
}
