/*
 * Holds one sample of time, RAM share, battery share and temperature, and converts it to and from
 * a JSON object with the keys time, ram_percent, battery_percent and temperature. The add,
 * subtract, divide and multiply methods apply the same operation to all four fields and return a
 * new instance, leaving this one unchanged. RecordManagerImpl.fillGaps chains them to interpolate
 * between two samples.
 */
package app.monitor.record;

import app.stats.DateUtils2;
import app.stats.JsonUtils;

import org.json.JSONObject;

/**
 * RecordInfo 是记录信息的实现类
 */
public class RecordInfo implements RecordPoint {
    /**
     * 记录时间
     */
    public long timeMillis;
    /**
     * 记录内存占用百分比
     */
    public float ramPercent = 0;
    /**
     * 记录电池百分比
     */
    public float batteryPercent = 0;
    /**
     * 记录手机温度
     */
    public float temperature = 0;

    /**
     * 创建 RecordInfo 实例。
     *
     * @param timeMillis      记录时间
     * @param ramPercent      内存占用百分比
     * @param batteryPercent  电池百分比
     * @param temperature     手机温度
     */
    public RecordInfo(long timeMillis, float ramPercent, float batteryPercent, float temperature) {
        // Values are stored as given, with no range check.
        this.timeMillis = timeMillis;
        this.ramPercent = ramPercent;
        this.batteryPercent = batteryPercent;
        this.temperature = temperature;
    }

    /**
     * 将两个记录信息实例相减，得到一个新的记录信息实例。
     *
     * @param pointInfo 要相减的记录信息实例
     * @return 相减结果
     */
    public RecordInfo subtract(RecordPoint pointInfo) {
        // Gives the per-field difference, this minus pointInfo; for two samples 30 minutes apart
        // the time field becomes 1800000.
        long mTimeMillis = timeMillis - pointInfo.getTime();
        float mRamPercent = ramPercent - pointInfo.getRamPercent();
        float mBatteryPercent = batteryPercent - pointInfo.getBatteryPercent();
        float mTemperature = temperature - pointInfo.getTemperature();
        return new RecordInfo(mTimeMillis, mRamPercent, mBatteryPercent, mTemperature);
    }

    /**
     * 将两个记录信息实例相加，得到一个新的记录信息实例。
     *
     * @param pointInfo 要相加的记录信息实例
     * @return 相加结果
     */
    public RecordInfo add(RecordPoint pointInfo) {
        // Per-field sum; in fillGaps the time field adds a step offset to the earlier sample's
        // timestamp.
        long mTimeMillis = timeMillis + pointInfo.getTime();
        float mRamPercent = ramPercent + pointInfo.getRamPercent();
        float mBatteryPercent = batteryPercent + pointInfo.getBatteryPercent();
        float mTemperature = temperature + pointInfo.getTemperature();
        return new RecordInfo(mTimeMillis, mRamPercent, mBatteryPercent, mTemperature);
    }

    /**
     * 将记录信息实例的字段值除以一个整数，得到一个新的记录信息实例。
     *
     * @param divisor 相除的整数
     * @return RecordInfo
     */
    public RecordInfo divide(int divisor) {
        // Time uses integer division and drops any remainder, so 1800005 / 3 gives 600001, while
        // the float fields divide exactly. A divisor of 0 throws ArithmeticException from the long
        // division before the floats are reached.
        long mTimeMillis = timeMillis / divisor;
        float mRamPercent = ramPercent / divisor;
        float mBatteryPercent = batteryPercent / divisor;
        float mTemperature = temperature / divisor;
        return new RecordInfo(mTimeMillis, mRamPercent, mBatteryPercent, mTemperature);
    }

    /**
     * 将记录信息实例的字段值乘以一个整数，得到一个新的记录信息实例。
     *
     * @param value 要相乘的整数
     * @return 相乘结果
     */
    public RecordInfo multiply(int value) {
        // Scales every field by value; fillGaps uses this to turn one divided step into the j-th
        // interpolation offset.
        long mTimeMillis = timeMillis * value;
        float mRamPercent = ramPercent * value;
        float mBatteryPercent = batteryPercent * value;
        float mTemperature = temperature * value;
        return new RecordInfo(mTimeMillis, mRamPercent, mBatteryPercent, mTemperature);
    }

    /**
     * 创建 RecordInfo 实例。
     */
    public RecordInfo() {
    }

    /**
     * 获取记录时间。
     *
     * @return 记录时间
     */
    @Override
    public long getTime() {
        return timeMillis;
    }

    /**
     * 设置记录时间。
     *
     * @param timeMillis 记录时间
     */
    public void setTime(long timeMillis) {
        // createRecord sets this to the start of the current 10-minute slot.
        this.timeMillis = timeMillis;
    }

    /**
     * 将该记录信息实例转换为 JSON 格式。
     *
     * @return JSON格式的记录信息
     */
    @Override
    public JSONObject getJson() {
        // These keys must match the ones read in setJson, or stored records lose fields when they
        // are reloaded.
        JSONObject json = new JSONObject();
        JsonUtils.putNumber(json, "time", timeMillis);
        JsonUtils.putNumber(json, "ram_percent", ramPercent);
        JsonUtils.putNumber(json, "battery_percent", batteryPercent);
        JsonUtils.putNumber(json, "temperature", temperature);
        return json;
    }

    /**
     * 从 JSON 格式中读取记录信息实例的字段值。
     *
     * @param json JSON格式的记录信息
     */
    @Override
    public void setJson(JSONObject json) {
        // Each read passes the field's current value as the default argument, and longValue or
        // floatValue then narrows the returned Number.
        timeMillis = JsonUtils.getNumber(json, "time", timeMillis).longValue();
        ramPercent = JsonUtils.getNumber(json, "ram_percent", ramPercent).floatValue();
        batteryPercent = JsonUtils.getNumber(json, "battery_percent", batteryPercent).floatValue();
        temperature = JsonUtils.getNumber(json, "temperature", temperature).floatValue();
    }

    /**
     * 获取记录内存占用百分比。
     *
     * @return 内存占用百分比
     */
    @Override
    public float getRamPercent() {
        return ramPercent;
    }

    /**
     * 设置记录内存占用百分比。
     *
     * @param ramPercent 内存占用百分比
     */
    public void setRamPercent(float ramPercent) {
        // createRecord stores used memory divided by total memory here, a fraction such as 0.75
        // rather than 75.
        this.ramPercent = ramPercent;
    }

    /**
     * 获取记录电池百分比。
     *
     * @return 电池百分比
     */
    @Override
    public float getBatteryPercent() {
        return batteryPercent;
    }

    /**
     * 设置记录电池百分比。
     *
     * @param batteryPercent 电池百分比
     */
    public void setBatteryPercent(float batteryPercent) {
        // createRecord stores battery level divided by scale here; for example, 50 / 100 gives
        // 0.5.
        this.batteryPercent = batteryPercent;
    }

    /**
     * 获取记录手机温度。
     *
     * @return 手机温度
     */
    @Override
    public float getTemperature() {
        return temperature;
    }

    /**
     * 设置记录手机温度。
     *
     * @param temperature 手机温度
     */
    public void setTemperature(float temperature) {
        // createRecord stores the reading after applying the Celsius-to-Fahrenheit formula, so 30
        // becomes 86.
        this.temperature = temperature;
    }

    /**
     * 返回字符串格式的记录信息实例。
     *
     * @return 字符串格式的记录信息
     */
    @Override
    public String toString() {
        // The time is rendered as a formatted date; the labels keep an m prefix that the field
        // names lack.
        return "RecordInfo{" +
                "mTimeMillis=" + DateUtils2.formatDateTime(timeMillis) +
                ", mRamPercent=" + ramPercent +
                ", mBatteryPercent=" + batteryPercent +
                ", mTemperature=" + temperature +
                '}';
    }
}
