package app.task;

import org.json.JSONObject;

/**
 * Read and write access to a JSON object body.
 */
public interface JsonPayload {

    /**
     * 获取Json数据
     * @return
     */
    JSONObject getJson();


    /**
     * 设置Json数据
     * @param object
     */
    void setJson(JSONObject object);
}
