// Stand-in for the bug-reporting SDK's step-preview view contract: the screen that shows one repro
// step's screenshot, with a loading state, the image, and closing.
package com.instabug.bug.view.visualusersteps.steppreview;

import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;

import com.instabug.library.core.ui.BaseContract;

public interface StepPreviewView extends BaseContract.View<Fragment> {
    void setLoading(boolean shouldLoad);

    void showImage(Bitmap bitmap);

    void close();
}
