/*
 * Report callback contract: onError for failures, onReport with file name, mode and JSON, and
 * onFinish.
 */
package app.task;

import app.services2.BaseCallback;

import org.json.JSONObject;

public interface ReportListener extends BaseCallback {

    void onError(Throwable ex);

    void onReport(String fileName, String reportMode, JSONObject jsonObject);

    void onFinish();
}
