package com.instacart.shopper.dashboard.impl.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.row.RowView;
import com.instacart.shopper.dashboard.view.IssuesCardCell;

/**
 * Issues card: title and viewAll rows plus issues, a plain LinearLayout rather than a recycler, so
 * it has no adapter.
 */
public final class CellIssuesCardBinding implements ViewBinding {
  @NonNull
  public final IssuesCardCell rootView;

  @NonNull
  public final LinearLayout issues;

  @NonNull
  public final RowView title;

  @NonNull
  public final RowView viewAll;

  public CellIssuesCardBinding(@NonNull IssuesCardCell rootView, @NonNull LinearLayout issues,
      @NonNull RowView title, @NonNull RowView viewAll) {
    this.rootView = rootView;
    this.issues = issues;
    this.title = title;
    this.viewAll = viewAll;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
