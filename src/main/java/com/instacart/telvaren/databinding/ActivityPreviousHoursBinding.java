package com.instacart.telvaren.databinding;

import com.instacart.telvaren.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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

  @NonNull
  public static ActivityPreviousHoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviousHoursBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_previous_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviousHoursBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.is_hours_list;
      RecyclerView isHoursList = ViewBindings.findChildViewById(rootView, id);
      if (isHoursList == null) {
        break missingId;
      }
      id = R.id.is_hours_spinnerPagination;
      ProgressBar isHoursSpinnerPagination = ViewBindings.findChildViewById(rootView, id);
      if (isHoursSpinnerPagination == null) {
        break missingId;
      }
      return new ActivityPreviousHoursBinding((FrameLayout) rootView, isHoursList, isHoursSpinnerPagination);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
