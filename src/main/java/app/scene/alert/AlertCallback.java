/*
 * Adapts a one-argument function callback so that whatever value it receives is handed to the
 * wrapped alert activity's result handler.
 */
package app.scene.alert;

import cm.scene.ui.base.CMAlertBaseActivity;

import kotlin.jvm.functions.Function1;

public final class AlertCallback implements Function1 {
    public final CMAlertBaseActivity activity;

    public AlertCallback(CMAlertBaseActivity cMAlertBaseActivity) {
        this.activity = cMAlertBaseActivity;
    }

    @Override
    public final Object invoke(Object obj){
        // The function's return value is ignored by this adapter; the result only flows into the
        // activity, and null is returned.
        this.activity.onCallbackResult(obj);
        return null;
    }
}
