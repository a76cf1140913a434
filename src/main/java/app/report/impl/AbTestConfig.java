/*
 * Holds one A/B test entry parsed by setJson, which keeps key, index and content only when the
 * entry's app_version equals the running app's version code; getName then joins them, e.g. key
 * home, version 12, index 3 gives home_12_3, or null while no key is set.
 */
package app.report.impl;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.locator.ServiceLocator;
import app.task.NetTask;
import app.stats.AppUtils;
import app.stats.JsonUtils;

public class AbTestConfig implements NetTask {

	public String key = null;
	public int appVersion = -1;
	public int index = -1;

	public JSONObject content = null;

	public AbTestConfig() {
		init();
	}

	public final void init() {
	}

	@Override
	public String getName() {
		if (!TextUtils.isEmpty(key)) return key + "_" + appVersion + "_" + index;

		return null;
	}

	@Override
	public void setJson(JSONObject body) {
		if (body == null) return;

		try {
			appVersion = -1;
			// On a mismatch appVersion still keeps the parsed value, but key, index and content
			// are left as they were.
			if ((appVersion = JsonUtils.getValue(body, "app_version", -1)) != AppUtils.getCurrentVersionCode(ServiceLocator.getContext())) {
				return;
			}

			key = JsonUtils.getValue(body, "key", "");
			index = JsonUtils.getValue(body, "index", index);

			if (body.has("content")) {
				content = body.getJSONObject("content");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public JSONObject getJson() {
		return null;
	}

	public int getAppVersion() {
		return appVersion;
	}

	public String getKey() {
		return key;
	}
}
