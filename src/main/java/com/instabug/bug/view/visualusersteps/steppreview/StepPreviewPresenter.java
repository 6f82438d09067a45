package com.instabug.bug.view.visualusersteps.steppreview;

import com.instabug.library.core.ui.BaseContract;
import com.instabug.library.core.ui.BasePresenter;

import io.reactivexport.disposables.Disposable;
import io.reactivexport.functions.a;

import java.lang.ref.WeakReference;

/**
 * Presenter for the step preview screen.
 */
public final class StepPreviewPresenter extends BasePresenter {
    /**
     * Stays null until assigned.
     */
    public Disposable disposable;

    public StepPreviewPresenter(BaseContract.View view) {
        super(view);
    }

    /**
     * The preview screen this presenter serves; the reference is cleared with the screen.
     */
    @SuppressWarnings("unchecked")
    public WeakReference<StepPreviewView> getView() {
        return (WeakReference<StepPreviewView>) (WeakReference<?>) view;
    }

    /**
     * Runs when the bitmap load is cancelled: the screen stops showing its loading state.
     */
    public static final class StepPreviewDisposeAction implements a {
        private final StepPreviewView view;

        public StepPreviewDisposeAction(StepPreviewView view) {
            this.view = view;
        }

        @Override
        public void run() {
            view.setLoading(false);
        }
    }
}
