/*
 * Binds the empty state's views to typed fields for an EmptyStateView that inflates its own
 * content. Because the layout is a merge, inflate adds its children straight into the given parent
 * and then binds that parent. The parent must therefore already be the EmptyStateView, and it
 * becomes the root. bind then finds the title, description, action and image by id and passes them
 * to the constructor.
 */
package com.instacart.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.instacart.design.R;
import com.instacart.design.organisms.EmptyStateView;
import com.instacart.design.view.DesignTextView;

/**
 * The views of an empty state: image, title, description and action; the EmptyStateView it is inflated into is the root.
 */
public final class DsInternalEmptyStateBinding implements ViewBinding {
  @NonNull
  public final EmptyStateView rootView;

  @NonNull
  public final DesignTextView titleView;

  @NonNull
  public final DesignTextView descriptionView;

  @NonNull
  public final DesignTextView actionView;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Public, so a caller that already holds the views can build a binding without the id lookups.
   */
  public DsInternalEmptyStateBinding(@NonNull EmptyStateView rootView, @NonNull DesignTextView titleView, @NonNull DesignTextView descriptionView, @NonNull DesignTextView actionView, @NonNull AppCompatImageView imageView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.descriptionView = descriptionView;
    this.actionView = actionView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public EmptyStateView getRoot() {
    return rootView;
  }

  /**
   * The layout is a merge: its views are inflated straight into parent, which becomes the root.
   */
  @NonNull
  public static DsInternalEmptyStateBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time, so this names the argument instead of letting the call
    // fail later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ds_internal_empty_state, parent);
    return bind(parent);
  }

  /**
   * Looks up each child by id; the first one missing is named in the NullPointerException.
   */
  @NonNull
  public static DsInternalEmptyStateBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the view that was not found. With title_view missing, for example, the
    // message carries the resource name of R.id.title_view.
    missingId: {
      id = R.id.title_view;
      DesignTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.description_view;
      DesignTextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }
      id = R.id.action_view;
      DesignTextView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }
      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      // The cast fails with ClassCastException unless the root is an EmptyStateView.
      return new DsInternalEmptyStateBinding((EmptyStateView) rootView, titleView, descriptionView, actionView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
