/*
 * Ties the update-email layout to typed fields: inflate builds the view tree, and bind looks up
 * the save button, top navigation and content list by id. The constructor then stores them with
 * the root. A binding is returned only when all three children exist; otherwise bind throws,
 * naming the first missing id.
 */
package com.telvaren.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.telvaren.onboarding.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

public final class ActivityUpdateEmailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TopNavigationLayout toolbar;

  @NonNull
  public final SingleContextPoolEpoxyRecyclerView updateEmailContent;

  @NonNull
  public final Button updateEmailSave;

  /**
   * Parameter order differs from field order: the save button comes second, before toolbar and
   * content, and bind passes its arguments in this order.
   */
  public ActivityUpdateEmailBinding(@NonNull ConstraintLayout rootView, @NonNull Button updateEmailSave,
      @NonNull TopNavigationLayout toolbar,
      @NonNull SingleContextPoolEpoxyRecyclerView updateEmailContent) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.updateEmailContent = updateEmailContent;
    this.updateEmailSave = updateEmailSave;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view on the layout's own root rather than on parent; parent
    // still supplies layout params, and attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.activity_update_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateEmailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.update_email_save;
      Button updateEmailSave = ViewBindings.findChildViewById(rootView, id);
      if (updateEmailSave == null) {
        break missingId;
      }
      id = R.id.toolbar;
      TopNavigationLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.update_email_content;
      SingleContextPoolEpoxyRecyclerView updateEmailContent = ViewBindings.findChildViewById(rootView, id);
      if (updateEmailContent == null) {
        break missingId;
      }
      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityUpdateEmailBinding((ConstraintLayout) rootView, updateEmailSave, toolbar, updateEmailContent);
    }
    // id still holds the id whose lookup returned null, e.g. update_email_content if the first two
    // were found, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
