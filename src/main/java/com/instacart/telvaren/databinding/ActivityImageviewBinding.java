package com.instacart.telvaren.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;

/**
 * Final references to one layout's close button and image, under a ConstraintLayout root.
 */
public final class ActivityImageviewBinding implements ViewBinding {
    public final Button isImageViewActivityClose;
    public final ImageView isImageViewActivityImg;
    public final ConstraintLayout rootView;

    /**
     * Arguments are stored as given, and null is not rejected.
     */
    public ActivityImageviewBinding(ConstraintLayout rootView, Button isImageViewActivityClose, ImageView isImageViewActivityImg) {
        this.rootView = rootView;
        this.isImageViewActivityClose = isImageViewActivityClose;
        this.isImageViewActivityImg = isImageViewActivityImg;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
