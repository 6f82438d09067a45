/*
 * Binds the three views of the edit profile field layout under a ConstraintLayout root: an action
 * button, a toolbar and a recycler view. The inflate overloads lead to bind, which throws a
 * NullPointerException naming the first view it cannot find.
 */
package com.instacart.shopper.profile.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.profile.impl.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

public final class ActivityEditProfileFieldBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button editProfileAction;

  @NonNull
  public final SingleContextPoolEpoxyRecyclerView editProfileContent;

  @NonNull
  public final TopNavigationLayout toolbar;

  /**
   * The parameters put toolbar before editProfileContent, unlike the field order, so callers
   * passing arguments by position must follow this signature, as bind does.
   */
  public ActivityEditProfileFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button editProfileAction,
      @NonNull TopNavigationLayout toolbar,
      @NonNull SingleContextPoolEpoxyRecyclerView editProfileContent) {
    this.rootView = rootView;
    this.editProfileAction = editProfileAction;
    this.editProfileContent = editProfileContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned root this layout's own view. The following addView attaches
    // it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_profile_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileFieldBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so a failed lookup breaks here carrying the missing view's id.
    // For example, with toolbar absent the break follows the second lookup and the message names
    // toolbar.
    missingId: {
      id = R.id.edit_profile_action;
      Button editProfileAction = ViewBindings.findChildViewById(rootView, id);
      if (editProfileAction == null) {
        break missingId;
      }
      id = R.id.toolbar;
      TopNavigationLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.edit_profile_content;
      SingleContextPoolEpoxyRecyclerView editProfileContent = ViewBindings.findChildViewById(rootView, id);
      if (editProfileContent == null) {
        break missingId;
      }
      // Reached only when all three lookups succeeded; the root is cast to ConstraintLayout only
      // here.
      return new ActivityEditProfileFieldBinding((ConstraintLayout) rootView, editProfileAction, toolbar, editProfileContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
