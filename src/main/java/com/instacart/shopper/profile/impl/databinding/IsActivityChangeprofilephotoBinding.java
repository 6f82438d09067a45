/*
 * Binds the change profile photo layout, whose toolbar comes from an included layout with its own
 * binding. bind finds three widgets directly, then finds the include's root by id and hands it to
 * IsChangeprofilephotoToolbarBinding.bind. This binding therefore holds a nested binding rather
 * than a bare view. If any required view is missing in either layout, the result is a
 * NullPointerException naming it.
 */
package com.instacart.shopper.profile.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.profile.impl.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.view.DesignTextView;

public final class IsActivityChangeprofilephotoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button isChangeProfilePhotoChooseLibrary;

  @NonNull
  public final DesignTextView isChangeProfilePhotoExample;

  @NonNull
  public final Button isChangeProfilePhotoTakePhoto;

  /**
   * A complete binding of the included toolbar layout; the toolbar views are reached through this
   * object's own fields.
   */
  @NonNull
  public final IsChangeprofilephotoToolbarBinding isChangeProfilePhotoToolbarLayout;

  public IsActivityChangeprofilephotoBinding(@NonNull LinearLayout rootView,
      @NonNull Button isChangeProfilePhotoChooseLibrary,
      @NonNull DesignTextView isChangeProfilePhotoExample,
      @NonNull Button isChangeProfilePhotoTakePhoto,
      @NonNull IsChangeprofilephotoToolbarBinding isChangeProfilePhotoToolbarLayout) {
    this.rootView = rootView;
    this.isChangeProfilePhotoChooseLibrary = isChangeProfilePhotoChooseLibrary;
    this.isChangeProfilePhotoExample = isChangeProfilePhotoExample;
    this.isChangeProfilePhotoTakePhoto = isChangeProfilePhotoTakePhoto;
    this.isChangeProfilePhotoToolbarLayout = isChangeProfilePhotoToolbarLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static IsActivityChangeprofilephotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IsActivityChangeprofilephotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached and added by hand, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.is_activity_changeprofilephoto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IsActivityChangeprofilephotoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, so when several views are missing the reported id is the
    // earliest one in this order.
    missingId: {
      id = R.id.is_changeProfilePhoto_chooseLibrary;
      Button isChangeProfilePhotoChooseLibrary = ViewBindings.findChildViewById(rootView, id);
      if (isChangeProfilePhotoChooseLibrary == null) {
        break missingId;
      }
      id = R.id.is_changeProfilePhoto_example;
      DesignTextView isChangeProfilePhotoExample = ViewBindings.findChildViewById(rootView, id);
      if (isChangeProfilePhotoExample == null) {
        break missingId;
      }
      id = R.id.is_changeProfilePhoto_takePhoto;
      Button isChangeProfilePhotoTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (isChangeProfilePhotoTakePhoto == null) {
        break missingId;
      }
      id = R.id.is_changeProfilePhoto_toolbar_layout;
      // Looked up as a plain View because only its id matters here; its children are resolved by
      // the nested bind.
      View isChangeProfilePhotoToolbarLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (isChangeProfilePhotoToolbarLayoutRoot == null) {
        break missingId;
      }
      // The nested bind runs its own missing-id check, and its NullPointerException passes
      // straight through this method. It also casts the found view to Toolbar.
      IsChangeprofilephotoToolbarBinding isChangeProfilePhotoToolbarLayout = IsChangeprofilephotoToolbarBinding.bind(isChangeProfilePhotoToolbarLayoutRoot);
      // The root is cast to LinearLayout only after every lookup, including the nested one, has
      // succeeded.
      return new IsActivityChangeprofilephotoBinding((LinearLayout) rootView, isChangeProfilePhotoChooseLibrary, isChangeProfilePhotoExample, isChangeProfilePhotoTakePhoto, isChangeProfilePhotoToolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
