/*
 * Binds the select-role item whose root is a NestedScrollView holding a RecyclerView, an image and
 * a ServiceMessageView. inflate loads the layout and passes its root to bind, which looks up the
 * three children in order. It builds the binding only if all three are present; a missing one ends
 * in a NullPointerException with its resource name.
 */
package com.telvaren.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.instacart.design.organisms.ServiceMessageView;
import com.telvaren.onboarding.R;

public final class ItemOnboardingSelectRoleBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RecyclerView selectRoleContentRecyclerView;

  @NonNull
  public final ImageView selectRoleImage;

  @NonNull
  public final ServiceMessageView waitlistMessage;

  /**
   * Stores the scroll root and three children in bind's argument order.
   */
  public ItemOnboardingSelectRoleBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView selectRoleContentRecyclerView, @NonNull ImageView selectRoleImage,
      @NonNull ServiceMessageView waitlistMessage) {
    this.rootView = rootView;
    this.selectRoleContentRecyclerView = selectRoleContentRecyclerView;
    this.selectRoleImage = selectRoleImage;
    this.waitlistMessage = waitlistMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Accepts any view but casts it to NestedScrollView once the children are found, so other root
   * types throw ClassCastException.
   */
  @NonNull
  public static ItemOnboardingSelectRoleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error names the missing one.
    int id;
    // Each failed check jumps past the return to the shared throw after this block.
    missingId: {
      id = R.id.select_role_content_recyclerView;
      RecyclerView selectRoleContentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selectRoleContentRecyclerView == null) {
        break missingId;
      }

      id = R.id.select_role_image;
      ImageView selectRoleImage = ViewBindings.findChildViewById(rootView, id);
      if (selectRoleImage == null) {
        break missingId;
      }

      id = R.id.waitlist_message;
      ServiceMessageView waitlistMessage = ViewBindings.findChildViewById(rootView, id);
      if (waitlistMessage == null) {
        break missingId;
      }

      return new ItemOnboardingSelectRoleBinding((NestedScrollView) rootView,
          selectRoleContentRecyclerView, selectRoleImage, waitlistMessage);
    }
    // E.g. if only waitlist_message is absent, that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemOnboardingSelectRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnboardingSelectRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the returned view on the new root so bind gets it; attaching is the separate
    // addView.
    View root = inflater.inflate(R.layout.item_onboarding_select_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

}
