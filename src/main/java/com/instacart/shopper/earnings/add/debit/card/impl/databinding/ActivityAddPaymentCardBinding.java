/*
 * Binds the add-payment-card activity layout, rooted at a ConstraintLayout, to eight typed child
 * views: three EditText inputs, three DesignTextViews, a nested ConstraintLayout and a save
 * Button. The inflate overloads create the view tree and pass its root to bind. bind resolves
 * every child by id in a fixed order and constructs the binding only if every lookup succeeds. The
 * fields are final, so one instance always refers to the views of a single inflated tree.
 */
package com.instacart.shopper.earnings.add.debit.card.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.earnings.add.debit.card.impl.R;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.view.DesignTextView;

public final class ActivityAddPaymentCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText cardCvv;

  @NonNull
  public final DesignTextView cardError;

  @NonNull
  public final EditText cardExpiration;

  @NonNull
  public final EditText cardNumber;

  /**
   * A child ConstraintLayout found by id, distinct from rootView even though both have the same
   * type.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final DesignTextView header;

  @NonNull
  public final DesignTextView loadingContainer;

  @NonNull
  public final Button saveButton;

  public ActivityAddPaymentCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText cardCvv, @NonNull DesignTextView cardError, @NonNull EditText cardExpiration,
      @NonNull EditText cardNumber, @NonNull ConstraintLayout container,
      @NonNull DesignTextView header, @NonNull DesignTextView loadingContainer,
      @NonNull Button saveButton) {
    this.rootView = rootView;
    this.cardCvv = cardCvv;
    this.cardError = cardError;
    this.cardExpiration = cardExpiration;
    this.cardNumber = cardNumber;
    this.container = container;
    this.header = header;
    this.loadingContainer = loadingContainer;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

    /**
     * Shorthand for inflating with no parent and no attachment.
     */
    public static ActivityAddPaymentCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAddPaymentCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment is never left to the inflater, so bind gets the layout root rather than the
        // parent, which the ConstraintLayout cast in bind relies on.
        View root = inflater.inflate(R.layout.activity_add_payment_card, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityAddPaymentCardBinding bind(View rootView) {
        // The initial 0 is never reported, because each break happens only after id has been set
        // to the view just looked up.
        int id = 0;
        missingId: {
            // Lookups run in this order, so when several views are missing the message names the
            // earliest; with card_number and save_button both absent, the error cites card_number.
            id = R.id.card_cvv;
            EditText cardCvv = ViewBindings.findChildViewById(rootView, id);
            if (cardCvv == null) {
                break missingId;
            }
            id = R.id.card_error;
            DesignTextView cardError = ViewBindings.findChildViewById(rootView, id);
            if (cardError == null) {
                break missingId;
            }
            id = R.id.card_expiration;
            EditText cardExpiration = ViewBindings.findChildViewById(rootView, id);
            if (cardExpiration == null) {
                break missingId;
            }
            id = R.id.card_number;
            EditText cardNumber = ViewBindings.findChildViewById(rootView, id);
            if (cardNumber == null) {
                break missingId;
            }
            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.header;
            DesignTextView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            id = R.id.loading_container;
            DesignTextView loadingContainer = ViewBindings.findChildViewById(rootView, id);
            if (loadingContainer == null) {
                break missingId;
            }
            id = R.id.save_button;
            Button saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }
            // Reached only when all eight lookups returned non-null; the root must itself be a
            // ConstraintLayout or the cast throws ClassCastException.
            return new ActivityAddPaymentCardBinding((ConstraintLayout) rootView, cardCvv, cardError, cardExpiration, cardNumber, container, header, loadingContainer, saveButton);
        }
        // getResourceName converts the int id into its resource name string, so the message shows
        // a readable id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
