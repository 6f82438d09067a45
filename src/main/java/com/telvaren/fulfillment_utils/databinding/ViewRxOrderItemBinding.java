package com.telvaren.fulfillment_utils.databinding;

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
}
