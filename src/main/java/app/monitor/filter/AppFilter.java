package app.monitor.filter;

import app.services2.BaseCallback;
import app.services2.BaseResult;
import app.cleaner.type.CleanCategory;

import java.util.List;

/**
 * 表示应用过滤的接口
 */
public interface AppFilter extends BaseCallback, BaseResult {
    /**
     * 对当前应用进行保护
     *
     * @param cleanCategory 应用类型
     */
    void markProtected(CleanCategory cleanCategory);

    /**
     * 获取可见应用列表
     *
     * @return 可见应用列表
     */
    List<CleanCategory> getVisibleApps();

    /**
     * 判断当前应用是否处于保护状态
     *
     * @param cleanCategory 应用类型
     * @return 返回当前应用是否处于保护状态
     */
    boolean isProtected(CleanCategory cleanCategory);
}
