package app.monitor.record;

import app.services2.BaseCallback;
import app.services2.BaseResult;
import app.cleaner.type.CleanCategory;

import java.util.List;

/**
 * RecordManager 是记录管理器的接口
 */
public interface RecordManager extends BaseCallback, BaseResult<RecordListener> {
    /**
     * 获取顶部应用列表。
     *
     * @return AppUsage 列表
     */
    List<AppUsage> getTopApps();

    /**
     * 获取记录列表。
     *
     * @param isRead 如果为 true，则用当前数据替换最后一条记录
     * @return RecordPoint 列表
     */
    List<RecordPoint> getRecords(boolean isRead);

    /**
     * 初始化记录管理器。
     */
    void init();

    /**
     * 计算使用情况。
     *
     * @param cleanCategory 应用类型
     */
    void computeUsage(CleanCategory cleanCategory);
}
