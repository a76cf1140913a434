package app.state;

import app.services2.BaseCallback;
import app.services2.BaseResult;

/**
 * @Desc 标记接口
 */
public interface StateHolder extends BaseCallback, BaseResult {
}
