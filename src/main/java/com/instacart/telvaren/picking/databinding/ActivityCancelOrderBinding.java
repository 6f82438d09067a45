/*
 * Turns the cancel-order layout into typed view references. inflate builds the view tree from
 * R.layout.activity_cancel_order and passes its root to bind. bind looks up six child views by id
 * and wraps them, with the root, in a holder whose fields never change. Callers reach the root
 * through getRoot and the children through the public fields.
 */
package com.instacart.telvaren.picking.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.telvaren.picking.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.trailmix.TMRow;

public final class ActivityCancelOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button cancelOrderBackButton;

  @NonNull
  public final TMRow cancelOrderCallCustomer;

  @NonNull
  public final Button cancelOrderCancelButton;

  @NonNull
  public final TMRow cancelOrderHeader;

  @NonNull
  public final TMRow cancelOrderTextCustomer;

  @NonNull
  public final ComposeView sheetCompose;

  public ActivityCancelOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelOrderBackButton, @NonNull TMRow cancelOrderCallCustomer,
      @NonNull Button cancelOrderCancelButton, @NonNull TMRow cancelOrderHeader,
      @NonNull TMRow cancelOrderTextCustomer, @NonNull ComposeView sheetCompose) {
    // Only stores the given references and checks nothing, so the non-null guarantee holds only
    // for instances built by bind.
    this.rootView = rootView;
    this.cancelOrderBackButton = cancelOrderBackButton;
    this.cancelOrderCallCustomer = cancelOrderCallCustomer;
    this.cancelOrderCancelButton = cancelOrderCancelButton;
    this.cancelOrderHeader = cancelOrderHeader;
    this.cancelOrderTextCustomer = cancelOrderTextCustomer;
    this.sheetCompose = sheetCompose;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The root is the ConstraintLayout itself, which bind casts from the inflated view.
    return rootView;
  }

    public static ActivityCancelOrderBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root is left detached and the null parent is never
        // touched.
        return inflate(inflater, null, false);
    }

    public static ActivityCancelOrderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; attaching happens by hand below, so the returned root is
        // the inflated view rather than the parent. parent must be non-null when attachToParent is
        // true, or addView throws.
        View root = inflater.inflate(R.layout.activity_cancel_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityCancelOrderBinding bind(View rootView) {
        // Holds the id last tried, so after a break it names the view that was not found.
        int id = 0;
        // Each failed lookup breaks out of this labeled block to the single throw; the return
        // inside runs only when all six views were found.
        missingId: {
            id = R.id.cancel_order_back_button;
            Button cancelOrderBackButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelOrderBackButton == null) {
                break missingId;
            }
            id = R.id.cancel_order_call_customer;
            TMRow cancelOrderCallCustomer = ViewBindings.findChildViewById(rootView, id);
            if (cancelOrderCallCustomer == null) {
                break missingId;
            }
            id = R.id.cancel_order_cancel_button;
            Button cancelOrderCancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelOrderCancelButton == null) {
                break missingId;
            }
            id = R.id.cancel_order_header;
            TMRow cancelOrderHeader = ViewBindings.findChildViewById(rootView, id);
            if (cancelOrderHeader == null) {
                break missingId;
            }
            id = R.id.cancel_order_text_customer;
            TMRow cancelOrderTextCustomer = ViewBindings.findChildViewById(rootView, id);
            if (cancelOrderTextCustomer == null) {
                break missingId;
            }
            id = R.id.sheet_compose;
            ComposeView sheetCompose = ViewBindings.findChildViewById(rootView, id);
            if (sheetCompose == null) {
                break missingId;
            }
            // rootView must be a ConstraintLayout, otherwise this cast throws ClassCastException
            // even though every child was found.
            return new ActivityCancelOrderBinding((ConstraintLayout) rootView, cancelOrderBackButton, cancelOrderCallCustomer, cancelOrderCancelButton, cancelOrderHeader, cancelOrderTextCustomer, sheetCompose);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
