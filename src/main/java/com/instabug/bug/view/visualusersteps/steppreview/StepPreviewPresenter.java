package com.instabug.bug.view.visualusersteps.steppreview;

import com.instabug.library.core.ui.BaseContract;
import com.instabug.library.core.ui.BasePresenter;

import io.reactivexport.internal.observers.p;

/**
 * Presenter for the step preview screen.
 */
public final class StepPreviewPresenter extends BasePresenter {
    /**
     * Stays null until assigned.
     */
    public p observer;

    public StepPreviewPresenter(BaseContract.View view) {
        super(view);
    }
}
