/*
 * Binds the included toolbar layout, whose root is a Toolbar containing another Toolbar with its
 * own id. bind requires that inner Toolbar and throws a NullPointerException naming it when it is
 * absent. IsActivityChangeprofilephotoBinding calls bind with the view it finds for the include.
 */
package com.instacart.shopper.profile.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.profile.impl.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

public final class IsChangeprofilephotoToolbarBinding implements ViewBinding {
  @NonNull
  public final Toolbar rootView;

  /**
   * Found below the root by id, so it is a different object from rootView even though both are
   * Toolbars.
   */
  @NonNull
  public final Toolbar isChangeProfilePhotoToolbar;

  public IsChangeprofilephotoToolbarBinding(@NonNull Toolbar rootView,
      @NonNull Toolbar isChangeProfilePhotoToolbar) {
    this.rootView = rootView;
    this.isChangeProfilePhotoToolbar = isChangeProfilePhotoToolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static IsChangeprofilephotoToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IsChangeprofilephotoToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and added by hand only on request, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.is_changeprofilephoto_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IsChangeprofilephotoToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.is_changeProfilePhoto_toolbar;
      Toolbar isChangeProfilePhotoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (isChangeProfilePhotoToolbar == null) {
        break missingId;
      }
      // Casts the given root to Toolbar, so the view handed in by the including binding must
      // itself be a Toolbar.
      return new IsChangeprofilephotoToolbarBinding((Toolbar) rootView, isChangeProfilePhotoToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
