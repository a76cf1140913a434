/*
 * Read side of the cleaner configuration plus parseConfig, which loads it from JSON. The interface
 * is typed on ConfigListener through BaseResult, and CleanConfig implements it.
 */
package app.config.api;

import app.services2.BaseCallback;
import app.services2.BaseResult;

import app.cleaner.type.CleanCategory;

import java.util.List;

import org.json.JSONObject;

/**
 * 清理配置提供者接口
 */
public interface CleanConfigProvider extends BaseCallback, BaseResult<ConfigListener> {

    /**
     * 获取指定分类的保护时间
     */
    long getProtectTime(CleanCategory category);
    
    /**
     * 检查清理类型是否启用
     */
    boolean isTypeEnabled(CleanCategory cleanType);
    
    /**
     * 获取扫描类型
     */
    List<CleanCategory> getScanTypes();
    
    /**
     * 是否启用系统缓存清理
     */
    boolean isSystemCacheEnabled();
    
    /**
     * 是否启用综合扫描
     */
    boolean isAntivirusComprehensiveScanEnabled();

    /**
     * In CleanConfig, an empty or unknown place gives 0, except "icon", which defaults to 1.0.
     */
    double getSplashStartRate(String adPlace);
    
    /**
     * 是否启用应用缓存清理
     */
    boolean isAppCacheEnabled();

    /**
     * 解析配置数据
     */
    void parseConfig(JSONObject result);
}
