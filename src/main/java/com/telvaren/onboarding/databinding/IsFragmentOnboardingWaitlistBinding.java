/*
 * Wraps the waitlist layout's root and its four required child views so screen code can fill them
 * without its own lookups. Callers either inflate, which creates the tree and then binds it, or
 * bind a tree that already exists. In both cases a missing child throws instead of leaving a null
 * field.
 */
package com.telvaren.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.instacart.design.row.RowView;
import com.telvaren.onboarding.R;

/**
 * Waitlist screen: the card title, body and button rows and the image, looked up under the root
 * returned by getRoot.
 */
public final class IsFragmentOnboardingWaitlistBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RowView isWaitlistBody;

  @NonNull
  public final RowView isWaitlistButton;

  @NonNull
  public final RowView isWaitlistCardTitle;

  @NonNull
  public final ImageView isWaitlistImage;

  public IsFragmentOnboardingWaitlistBinding(@NonNull View rootView, @NonNull RowView isWaitlistBody,
      @NonNull RowView isWaitlistButton, @NonNull RowView isWaitlistCardTitle,
      @NonNull ImageView isWaitlistImage) {
    this.rootView = rootView;
    this.isWaitlistBody = isWaitlistBody;
    this.isWaitlistButton = isWaitlistButton;
    this.isWaitlistCardTitle = isWaitlistCardTitle;
    this.isWaitlistImage = isWaitlistImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IsFragmentOnboardingWaitlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the layout's root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IsFragmentOnboardingWaitlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params here. Attaching happens in the next
    // step, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.is_fragment_onboarding_waitlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IsFragmentOnboardingWaitlistBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run body, button, card title, then image. id is updated before each one, so a break
    // leaves the ID of the first view not found for the message below.
    missingId: {
      id = R.id.is_waitlist_body;
      RowView isWaitlistBody = ViewBindings.findChildViewById(rootView, id);
      if (isWaitlistBody == null) {
        break missingId;
      }
      id = R.id.is_waitlist_button;
      RowView isWaitlistButton = ViewBindings.findChildViewById(rootView, id);
      if (isWaitlistButton == null) {
        break missingId;
      }
      id = R.id.is_waitlist_card_title;
      RowView isWaitlistCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (isWaitlistCardTitle == null) {
        break missingId;
      }
      id = R.id.is_waitlist_image;
      ImageView isWaitlistImage = ViewBindings.findChildViewById(rootView, id);
      if (isWaitlistImage == null) {
        break missingId;
      }
      return new IsFragmentOnboardingWaitlistBinding(rootView, isWaitlistBody, isWaitlistButton,
          isWaitlistCardTitle, isWaitlistImage);
    }
    // getResourceName turns the numeric ID into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
