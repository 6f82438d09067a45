package com.instacart.telvaren.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class IsActivityBatchmapBinding implements ViewBinding {
    public final Button isBatchMapBtnCopy;
    public final Button isBatchMapBtnMap;
    /**
     * A constraint Group has no bounds of its own. Changing its visibility changes the views it
     * references.
     */
    public final Group isBatchMapFooter;
    public final ConstraintLayout isBatchMapLayout;
    public final ConstraintLayout rootView;

    /**
     * rootView and isBatchMapLayout are both ConstraintLayouts. Keep the root first, because
     * swapping them compiles.
     */
    public IsActivityBatchmapBinding(ConstraintLayout rootView, Button isBatchMapBtnCopy, Button isBatchMapBtnMap, Group isBatchMapFooter, ConstraintLayout isBatchMapLayout) {
        this.rootView = rootView;
        this.isBatchMapBtnCopy = isBatchMapBtnCopy;
        this.isBatchMapBtnMap = isBatchMapBtnMap;
        this.isBatchMapFooter = isBatchMapFooter;
        this.isBatchMapLayout = isBatchMapLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
