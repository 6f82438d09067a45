/*
 * Binds the reimbursement list layout's footer button, list view and top navigation to typed
 * fields. The inflate overloads expand the layout unattached and pass it to bind. bind looks up
 * the three required children by id and builds the binding, or throws NullPointerException naming
 * the first one not found. The constructor takes the navigation view before the list view, unlike
 * the field order, so positional callers must follow the parameter list.
 */
package com.instacart.shopper.reimbursement.list.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.instacart.design.organisms.FooterButton;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;
import com.instacart.shopper.reimbursement.list.impl.R;

public final class ActivityReimbursementListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FooterButton reimbursementCta;

  @NonNull
  public final SingleContextPoolEpoxyRecyclerView reimbursementList;

  @NonNull
  public final TopNavigationLayout reimbursementNav;

  public ActivityReimbursementListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FooterButton reimbursementCta,
      @NonNull TopNavigationLayout reimbursementNav,
      @NonNull SingleContextPoolEpoxyRecyclerView reimbursementList) {
    // Assigns by name, so the parameter order that differs from the field order still lands each
    // view in its matching field.
    this.rootView = rootView;
    this.reimbursementCta = reimbursementCta;
    this.reimbursementList = reimbursementList;
    this.reimbursementNav = reimbursementNav;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReimbursementListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout params are not applied and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReimbursementListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind runs before any attaching; attachToParent true with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_reimbursement_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
   */
  @NonNull
  public static ActivityReimbursementListBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that failed.
    int id;
    missingId: {
      id = R.id.reimbursement_cta;
      FooterButton reimbursementCta = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementCta == null) {
        break missingId;
      }
      id = R.id.reimbursement_list;
      SingleContextPoolEpoxyRecyclerView reimbursementList = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementList == null) {
        break missingId;
      }
      id = R.id.reimbursement_nav;
      TopNavigationLayout reimbursementNav = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementNav == null) {
        break missingId;
      }
      // Arguments follow the constructor's order, with navigation before the list; the root is
      // cast and must be a ConstraintLayout.
      return new ActivityReimbursementListBinding((ConstraintLayout) rootView, reimbursementCta,
          reimbursementNav, reimbursementList);
    }
    // Resolves the failing id to its resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
