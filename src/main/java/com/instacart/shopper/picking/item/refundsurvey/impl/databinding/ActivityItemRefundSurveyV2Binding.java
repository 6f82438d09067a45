/*
 * Holds typed references to the views of the refund survey layout: a footer refund button, a
 * recycler and a top navigation layout inside a ConstraintLayout root. The two inflate overloads
 * inflate the layout and pass its root to bind, which can also bind a view inflated elsewhere.
 * Bind resolves the three children before calling the constructor, so a returned binding never has
 * an unset field.
 */
package com.instacart.shopper.picking.item.refundsurvey.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.picking.item.refundsurvey.impl.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.FooterButton;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.epoxy.EpoxyWorkaroundRecyclerView;

public final class ActivityItemRefundSurveyV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FooterButton btnRefund;

  @NonNull
  public final EpoxyWorkaroundRecyclerView epoxyRecyclerview;

  @NonNull
  public final TopNavigationLayout navigationLayout;

  public ActivityItemRefundSurveyV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FooterButton btnRefund,
      @NonNull EpoxyWorkaroundRecyclerView epoxyRecyclerview,
      @NonNull TopNavigationLayout navigationLayout) {
    this.rootView = rootView;
    this.btnRefund = btnRefund;
    this.epoxyRecyclerview = epoxyRecyclerview;
    this.navigationLayout = navigationLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    /**
     * No parent is given, so the root is inflated without parent layout params and is not
     * attached.
     */
    public static ActivityItemRefundSurveyV2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityItemRefundSurveyV2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is always false in the inflater call, with the parent used only for layout
        // params; when attachToParent is true, the root is added afterwards by addView, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_item_refund_survey_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityItemRefundSurveyV2Binding bind(View rootView) {
        // Keeps the id being looked up, in the order btnRefund, epoxy_recyclerview,
        // navigationLayout; if for example the recycler is absent, the break leaves
        // epoxy_recyclerview here for the error message.
        int id = 0;
        missingId: {
            id = R.id.btnRefund;
            FooterButton btnRefund = ViewBindings.findChildViewById(rootView, id);
            if (btnRefund == null) {
                break missingId;
            }
            id = R.id.epoxy_recyclerview;
            EpoxyWorkaroundRecyclerView epoxyRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (epoxyRecyclerview == null) {
                break missingId;
            }
            id = R.id.navigationLayout;
            TopNavigationLayout navigationLayout = ViewBindings.findChildViewById(rootView, id);
            if (navigationLayout == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException
            // after all three lookups have passed.
            return new ActivityItemRefundSurveyV2Binding((ConstraintLayout) rootView, btnRefund, epoxyRecyclerview, navigationLayout);
        }
        // Only a break leads here; getResourceName converts the tracked id to its
        // package:type/entry form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
