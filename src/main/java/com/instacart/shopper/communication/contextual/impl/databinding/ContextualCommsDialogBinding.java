package com.instacart.shopper.communication.contextual.impl.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.row.RowView;
import com.instacart.shopper.communication.contextual.OrderItemComplianceView;

/**
 * Holds direct references to the views of the contextual communication dialog. Every field is
 * final, so a binding always points at the same views.
 */
public final class ContextualCommsDialogBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RowView contextualCommsBannerRow;

  public final ImageButton contextualCommsButton;

  public final EditText contextualCommsEdit;

  public final RecyclerView contextualCommsRecycler;

  public final OrderItemComplianceView contextualCommsReplacement;

  /**
   * Stores each view exactly as given. Nothing is checked for null here, so the caller must pass
   * views that belong to the same inflated layout.
   */
  public ContextualCommsDialogBinding(ConstraintLayout rootView,
      RowView contextualCommsBannerRow, ImageButton contextualCommsButton,
      EditText contextualCommsEdit, RecyclerView contextualCommsRecycler,
      OrderItemComplianceView contextualCommsReplacement) {
    this.rootView = rootView;
    this.contextualCommsBannerRow = contextualCommsBannerRow;
    this.contextualCommsButton = contextualCommsButton;
    this.contextualCommsEdit = contextualCommsEdit;
    this.contextualCommsRecycler = contextualCommsRecycler;
    this.contextualCommsReplacement = contextualCommsReplacement;
  }

  /**
   * Returns the ConstraintLayout passed in as rootView. That view is the one a caller attaches or
   * shows.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }
}
