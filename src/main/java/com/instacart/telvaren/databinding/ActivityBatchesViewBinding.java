package com.instacart.telvaren.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Final view references for one layout. The constructor stores them without null checks.
 */
public final class ActivityBatchesViewBinding implements ViewBinding {
    public final EditText batchesFilter;
    public final RecyclerView batchesRv;
    public final ConstraintLayout rootView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public ActivityBatchesViewBinding(ConstraintLayout rootView, EditText batchesFilter, RecyclerView batchesRv, SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.batchesFilter = batchesFilter;
        this.batchesRv = batchesRv;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * Returns the ConstraintLayout root as a plain View, the outermost view of the layout.
     */
    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
