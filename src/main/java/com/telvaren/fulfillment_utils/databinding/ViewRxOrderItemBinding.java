package com.telvaren.fulfillment_utils.databinding;

import com.telvaren.fulfillment_utils.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.shopper.picking.view.ISStatusLabelLayout;
import com.instacart.trailmix.TMRow;

/**
 * Binding for the Rx order item view: a ConstraintLayout root holding a status label layout and a
 * TMRow.
 */
public final class ViewRxOrderItemBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ISStatusLabelLayout orderItemStatusLayout;

    public final TMRow rxItemRow;

    public ViewRxOrderItemBinding(ConstraintLayout rootView, ISStatusLabelLayout orderItemStatusLayout, TMRow rxItemRow) {
        this.rootView = rootView;
        this.orderItemStatusLayout = orderItemStatusLayout;
        this.rxItemRow = rxItemRow;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static ViewRxOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRxOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_rx_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRxOrderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.order_item_status_layout;
      ISStatusLabelLayout orderItemStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderItemStatusLayout == null) {
        break missingId;
      }
      id = R.id.rx_item_row;
      TMRow rxItemRow = ViewBindings.findChildViewById(rootView, id);
      if (rxItemRow == null) {
        break missingId;
      }
      return new ViewRxOrderItemBinding((ConstraintLayout) rootView, orderItemStatusLayout, rxItemRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
