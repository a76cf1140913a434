package app.state;

import app.base.BaseCallback;
import app.base.BaseResult;

/**
 * @Desc 标记接口
 */
public interface StateHolder extends BaseCallback, BaseResult {
}
