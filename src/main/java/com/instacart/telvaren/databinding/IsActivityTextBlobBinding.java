/*
 * Holds typed references to the views of the is_activity_text_blob layout: a TopNavigationLayout
 * root, a text view and a second TopNavigationLayout. The inflate overloads inflate that layout
 * and pass the root to bind. bind looks up the two children in a fixed order, then either builds
 * the holder or throws. Callers use getRoot as the view to display.
 */
package com.instacart.telvaren.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.telvaren.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.design.view.DesignTextView;

public final class IsActivityTextBlobBinding implements ViewBinding {
  @NonNull
  public final TopNavigationLayout rootView;

  @NonNull
  public final DesignTextView isTextBlobText;

  @NonNull
  public final TopNavigationLayout isTextBlobTopNav;

  public IsActivityTextBlobBinding(@NonNull TopNavigationLayout rootView,
      @NonNull DesignTextView isTextBlobText, @NonNull TopNavigationLayout isTextBlobTopNav) {
    this.rootView = rootView;
    this.isTextBlobText = isTextBlobText;
    this.isTextBlobTopNav = isTextBlobTopNav;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    public static IsActivityTextBlobBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IsActivityTextBlobBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from
        // parent. The call still returns the inflated root rather than parent, and attaching is
        // done by hand below.
        View root = inflater.inflate(R.layout.is_activity_text_blob, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and then parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static IsActivityTextBlobBinding bind(View rootView) {
        int id = 0;
        // id is set before each lookup, so a break leaves it naming the first missing view. If
        // both views are missing, only is_textBlob_text is reported.
        missingId: {
            id = R.id.is_textBlob_text;
            DesignTextView isTextBlobText = ViewBindings.findChildViewById(rootView, id);
            if (isTextBlobText == null) {
                break missingId;
            }
            id = R.id.is_textBlob_topNav;
            TopNavigationLayout isTextBlobTopNav = ViewBindings.findChildViewById(rootView, id);
            if (isTextBlobTopNav == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a TopNavigationLayout.
            return new IsActivityTextBlobBinding((TopNavigationLayout) rootView, isTextBlobText, isTextBlobTopNav);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
