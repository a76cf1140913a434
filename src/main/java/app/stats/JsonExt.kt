package app.stats

import org.json.JSONObject

/** Puts value under key; a null value removes the key. */
fun JSONObject.json(key: String, value: Any?) = JsonUtils.put(this, key, value)

/** Puts list under key as a JSON array, written as [JsonUtils.putList] writes it. */
fun JSONObject.jsonList(key: String, list: List<*>) = JsonUtils.putList(this, key, list)
