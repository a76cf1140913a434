package app.monitor.record;

import app.services2.BaseComponent;
import app.task.JsonPayload;

/**
 * RecordPoint 是手机使用历史记录点的接口
 */
public interface RecordPoint extends BaseComponent, JsonPayload {

    /**
     * 获取电池百分比。
     *
     * @return 电池百分比
     */
    float getBatteryPercent();

    /**
     * 获取内存使用百分比。
     *
     * @return 内存使用百分比
     */
    float getRamPercent();

    /**
     * 获取记录时间。
     *
     * @return 记录时间
     */
    long getTime();

    /**
     * 获取手机温度。
     *
     * @return 手机温度
     */
    float getTemperature();
}
