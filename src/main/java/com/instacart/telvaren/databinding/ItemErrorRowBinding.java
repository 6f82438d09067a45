/*
 * Binds an already inflated error row, a ConstraintLayout holding a TMRow of error text and a
 * retry Button, into typed fields. There is no inflate here, so bind is the only factory that
 * works from a view. It checks the text row first, then the button.
 */
package com.instacart.telvaren.databinding;

import androidx.viewbinding.ViewBindings;
import com.instacart.telvaren.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.trailmix.TMRow;

public final class ItemErrorRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TMRow errorText;

  @NonNull
  public final Button retryBtn;

  public ItemErrorRowBinding(@NonNull ConstraintLayout rootView, @NonNull TMRow errorText,
      @NonNull Button retryBtn) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.retryBtn = retryBtn;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ItemErrorRowBinding bind(View rootView) {
        int id = 0;
        // If error_text is missing, the lookup stops there: retry_btn is never checked, and only
        // error_text's name appears in the exception.
        missingId: {
            id = R.id.error_text;
            TMRow errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }
            id = R.id.retry_btn;
            Button retryBtn = ViewBindings.findChildViewById(rootView, id);
            if (retryBtn == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemErrorRowBinding((ConstraintLayout) rootView, errorText, retryBtn);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
