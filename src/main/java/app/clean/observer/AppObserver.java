/*
 * Observer holder that adds nothing to CMObserver beyond implementing ObserverApi.
 */
package app.clean.observer;

import cm.base.base.im.CMObserver;

public class AppObserver extends CMObserver implements ObserverApi  {
}
