/*
 * Attribution contract: begin attribution, start tracking with a context and report completion,
 * plus inherited callback, result-listener and JSON payload roles.
 */
package conversion.callback;

import android.content.Context;

import app.services2.BaseCallback;
import app.services2.BaseResult;
import app.task.JsonPayload;

public interface ConversionController extends BaseCallback, BaseResult<ConversionUpdateListener>, JsonPayload {

    //通知开始归因
    boolean begin();

    //启动AppsFlyer SDK
    boolean startTracking(Context context);

    //归因是否已完成
    boolean isConversionComplete();

}
