/*
 * Callback that CleanConfig.parseConfig fires asynchronously after each parse.
 */
package app.config.api;

/**
 * @Desc 配置更新回调
 */
public interface ConfigListener {
    void onConfigUpdated();
}
