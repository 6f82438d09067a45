package com.instacart.telvaren.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;

/**
 * Final view references for one layout.
 */
public final class ActivityOrientationFullscreenBinding implements ViewBinding {
    public final Button orientationFullScreenBtn;
    /**
     * A ViewStub leaves the hierarchy once inflated, so this field keeps pointing at the stub and
     * not at the inflated content.
     */
    public final ViewStub orientationFullScreenContentStub;
    public final LinearLayout rootView;

    public ActivityOrientationFullscreenBinding(LinearLayout rootView, Button orientationFullScreenBtn, ViewStub orientationFullScreenContentStub) {
        this.rootView = rootView;
        this.orientationFullScreenBtn = orientationFullScreenBtn;
        this.orientationFullScreenContentStub = orientationFullScreenContentStub;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
