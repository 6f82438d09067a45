package com.instacart.telvaren.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Final references to a list and a pagination spinner under a FrameLayout root. They are stored
 * without null checks.
 */
public final class ActivityPreviousHoursBinding implements ViewBinding {
    public final RecyclerView isHoursList;
    public final ProgressBar isHoursSpinnerPagination;
    public final FrameLayout rootView;

    public ActivityPreviousHoursBinding(FrameLayout rootView, RecyclerView isHoursList, ProgressBar isHoursSpinnerPagination) {
        this.rootView = rootView;
        this.isHoursList = isHoursList;
        this.isHoursSpinnerPagination = isHoursSpinnerPagination;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
