package app.event;

import android.content.Context;
import android.os.Bundle;

import app.services2.BaseCallback;
import app.task.JsonPayload;
import pull.scene.PullType;

/**
 * 回调接口，以 String/Bundle 形式传递事件。
 */
public interface EventHandler extends BaseCallback, JsonPayload {
    /** 绑定 Context 与任务。 */
    void onAttach(Context context, Job job);

    /**
     * Delivers an action together with its Bundle; onAction carries the action string alone.
     */
    void onActionData(String action, Bundle data);

    void onAction(String action);

    void onFinish();

    /** The app was opened from this scene (the splash's intent_extra_scene). */
    void updateScene(PullType scene);
}
