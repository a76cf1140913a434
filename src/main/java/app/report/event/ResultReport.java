/*
 * Logs result screen events under the "result" category. Most methods log every time they are
 * called. reportShow is gated by the enabled flag: enableResultReport sets it and reportShow
 * clears it, so only one show is logged each time the flag is set.
 */
package app.report.event;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.card.CardBean;
import app.cleaner.type.CleanCategory;
import app.stats.Analytics;
import app.stats.JsonUtils;

/**
 * 结果页面
 */
public class ResultReport {
    /**
     * One-shot gate. It is static, so it is shared by every caller in the process.
     */
    public static boolean enabled;

    /**
     * 在result页面点击返回
     */
    public static void reportBack() {
        Analytics.log("result", "back", null);
    }

    public static void reportJunkClean() {
        Analytics.log("result", "junk_clean", null);
    }

    /**
     * 在result页面点击任意模块
     *
     * @param type 模块
     */
    public static void reportClick(String type) {
        Analytics.log("result", type, null);
    }

    /**
     * 开启结果统计
     */
    public static void enableResultReport() {
        enabled = true;
    }

    public static void reportHome() {
        Analytics.log("result", "home", null);
    }

    public static void reportNetwork() {
        Analytics.log("result", "network", null);
    }

    public static void reportNotificationClean() {
        Analytics.log("result", "notification_clean", null);
    }

    /**
     * result界面展示，开启统计后只上报一次
     *
     * @param list 卡片列表
     * @param type 清理类型
     * @param from 来源
     */
    public static void reportShow(List<CardBean> list, CleanCategory type, String from) {
        // Example: after one enableResultReport call, two reportShow calls log only once, because
        // the second returns here. The flag is cleared before any logging, so it stays off even if
        // a later step throws.
        if (!enabled) {
            return;
        }
        enabled = false;
        JSONObject object = new JSONObject();
        JSONArray array = new JSONArray();
        // Null cards are skipped, so the array holds one label for each non-null card, in list
        // order. Both list and type must be non-null.
        for (CardBean cardBean : list) {
            if (cardBean == null) {
                continue;
            }
            array.put(cardBean.getType().getLabel());
        }
        try {
            object.put("card", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonUtils.put(object, "type", type.getLabel());
        JsonUtils.put(object, "from", from);
        Analytics.log("result", "show", object);
    }
}
