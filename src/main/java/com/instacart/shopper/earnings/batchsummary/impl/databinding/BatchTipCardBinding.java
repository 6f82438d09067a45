/*
 * Holds the tip card's CardView root together with its thanks button and title, found by id in
 * bind. The thanks button is checked before the title, so when both are missing only the button's
 * id is reported.
 */
package com.instacart.shopper.earnings.batchsummary.impl.databinding;

import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.earnings.batchsummary.impl.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.view.DesignTextView;

public final class BatchTipCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final Button batchTipCardThanksButton;

  @NonNull
  public final DesignTextView batchTipCardTitle;

  public BatchTipCardBinding(@NonNull CardView rootView,
      @NonNull Button batchTipCardThanksButton, @NonNull DesignTextView batchTipCardTitle) {
    this.rootView = rootView;
    this.batchTipCardThanksButton = batchTipCardThanksButton;
    this.batchTipCardTitle = batchTipCardTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static BatchTipCardBinding bind(View rootView) {
        int id = 0;
        // A failed lookup breaks out of this block to the throw, with id still set to the value
        // that failed.
        missingId: {
            id = R.id.batch_tip_card_thanks_button;
            Button batchTipCardThanksButton = ViewBindings.findChildViewById(rootView, id);
            if (batchTipCardThanksButton == null) {
                break missingId;
            }
            id = R.id.batch_tip_card_title;
            DesignTextView batchTipCardTitle = ViewBindings.findChildViewById(rootView, id);
            if (batchTipCardTitle == null) {
                break missingId;
            }
            // Reached only when both views were found; the root must be a CardView or the cast
            // throws ClassCastException.
            return new BatchTipCardBinding((CardView) rootView, batchTipCardThanksButton, batchTipCardTitle);
        }
        // The message is built from the resource name of the failing id, not its number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
