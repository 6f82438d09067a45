/*
 * Binds a header row: a LinearLayout root holding an image and a text view, each looked up by id.
 * Unlike the other bindings here, both ids come from R classes of other modules, so the layout
 * must give its children those exact ids for bind to succeed.
 */
package com.instacart.shopper.earnings.batchsummary.impl.databinding;

import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.earnings.batchsummary.impl.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.view.DesignTextView;

public final class ChangedOrderHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final DesignTextView textView;

  public ChangedOrderHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull DesignTextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ChangedOrderHeaderBinding bind(View rootView) {
        int id = 0;
        missingId: {
            // The image view is checked first; if it is missing, the text view is never looked up
            // and the error names this id.
            id = com.belritra.datacapture.core.R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = com.instacart.shopper.performance.impl.R.id.textView;
            DesignTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }
            // The root is cast to LinearLayout without being looked up, so a different root type
            // throws ClassCastException.
            return new ChangedOrderHeaderBinding((LinearLayout) rootView, imageView, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
