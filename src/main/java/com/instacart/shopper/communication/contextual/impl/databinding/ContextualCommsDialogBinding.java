/*
 * Holds typed references to the views of the contextual comms dialog layout, so callers skip
 * repeated id lookups. Either inflate overload builds the layout and passes its root to bind,
 * which finds the five child views in a fixed order and stores them with the root in one object of
 * final fields. bind casts the root to ConstraintLayout, so the layout's top view must be one.
 */
package com.instacart.shopper.communication.contextual.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.communication.contextual.impl.R;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.row.RowView;
import com.instacart.shopper.communication.contextual.OrderItemComplianceView;

public final class ContextualCommsDialogBinding implements ViewBinding {
  /**
   * Top view of the layout, handed out by getRoot.
   */
  public final ConstraintLayout rootView;

  public final RowView contextualCommsBannerRow;

  public final ImageButton contextualCommsButton;

  public final EditText contextualCommsEdit;

  public final RecyclerView contextualCommsRecycler;

  public final OrderItemComplianceView contextualCommsReplacement;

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

  @Override
  public final View getRoot() {
    return rootView;
  }

    /**
     * Inflates with no parent, so nothing is attached and no parent layout params apply.
     */
    public static ContextualCommsDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the root is added after inflation, so parent must then be
     * non-null.
     */
    public static ContextualCommsDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so inflate returns the layout root rather than the parent,
        // which is what bind needs.
        View root = inflater.inflate(R.layout.contextual_comms_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ContextualCommsDialogBinding bind(View rootView) {
        // Holds the id of the current lookup, so the throw below can name the view that was
        // missing.
        int id = 0;
        // A failed lookup breaks out of this labeled block to the throw; only when all five views
        // are found does control reach the return.
        missingId: {
            id = R.id.contextualComms_banner_row;
            RowView contextualCommsBannerRow = ViewBindings.findChildViewById(rootView, id);
            if (contextualCommsBannerRow == null) {
                break missingId;
            }
            id = R.id.contextualComms_button;
            ImageButton contextualCommsButton = ViewBindings.findChildViewById(rootView, id);
            if (contextualCommsButton == null) {
                break missingId;
            }
            id = R.id.contextualComms_edit;
            EditText contextualCommsEdit = ViewBindings.findChildViewById(rootView, id);
            if (contextualCommsEdit == null) {
                break missingId;
            }
            id = R.id.contextualComms_recycler;
            RecyclerView contextualCommsRecycler = ViewBindings.findChildViewById(rootView, id);
            if (contextualCommsRecycler == null) {
                break missingId;
            }
            id = R.id.contextualComms_replacement;
            OrderItemComplianceView contextualCommsReplacement = ViewBindings.findChildViewById(rootView, id);
            if (contextualCommsReplacement == null) {
                break missingId;
            }
            // A root that is not a ConstraintLayout throws ClassCastException here.
            return new ContextualCommsDialogBinding((ConstraintLayout) rootView, contextualCommsBannerRow, contextualCommsButton, contextualCommsEdit, contextualCommsRecycler, contextualCommsReplacement);
        }
        // The first missing view ends the search, so only its resource name appears in the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
