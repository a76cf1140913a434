package cm.logic.component;

import android.os.Bundle;

import androidx.annotation.Nullable;

import cm.base.component.CMSessionFragment;

/**
 * Base fragment class.
 */
public abstract class CMFragment extends CMSessionFragment {
    /**
     * Only forwards to the session base; session timing comes from CMSessionFragment.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
