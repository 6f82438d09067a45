package com.instacart.telvaren.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.view.DesignTextView;

/**
 * Final references to a section header's state image and label under a FrameLayout root. Arguments
 * are stored without null checks.
 */
public final class CellBatchSectionheaderBinding implements ViewBinding {
    public final ImageView batchStateImg;
    public final DesignTextView batchStateLabel;
    public final FrameLayout rootView;

    public CellBatchSectionheaderBinding(FrameLayout rootView, ImageView batchStateImg, DesignTextView batchStateLabel) {
        this.rootView = rootView;
        this.batchStateImg = batchStateImg;
        this.batchStateLabel = batchStateLabel;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
