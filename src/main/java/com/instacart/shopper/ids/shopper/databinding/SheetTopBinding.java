/*
 * Binds the sheet_top layout, whose root is a SheetTopView holding a single required
 * ShopperComposeView child. inflate creates the tree and optionally attaches it to a parent, then
 * bind looks the child up and builds the holder. A missing child ends in a NullPointerException
 * naming its resource id.
 */
package com.instacart.shopper.ids.shopper.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.shopper.ids.compose.ShopperComposeView;
import com.instacart.shopper.ids.shopper.sheet.expanding.SheetTopView;

public final class SheetTopBinding implements ViewBinding {
  @NonNull
  public final SheetTopView rootView;

  @NonNull
  public final ShopperComposeView sheetTopComposeView;

  public SheetTopBinding(@NonNull SheetTopView rootView,
      @NonNull ShopperComposeView sheetTopComposeView) {
    this.rootView = rootView;
    this.sheetTopComposeView = sheetTopComposeView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false here keeps the returned view as the inflated root instead of the parent, so
    // bind sees the SheetTopView. Attaching is then done by hand, which needs a non-null parent.
    View root = inflater.inflate(com.instacart.shopper.ids.shopper.R.layout.sheet_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing is named in the NullPointerException.
   */
  @NonNull
  public static SheetTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.instacart.shopper.ids.shopper.R.id.sheet_top_compose_view;
      ShopperComposeView sheetTopComposeView = ViewBindings.findChildViewById(rootView, id);
      if (sheetTopComposeView == null) {
        break missingId;
      }

      // The root itself must be a SheetTopView, or the cast throws ClassCastException.
      return new SheetTopBinding((SheetTopView) rootView, sheetTopComposeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
