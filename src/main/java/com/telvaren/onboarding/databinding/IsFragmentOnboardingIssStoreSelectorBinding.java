/*
 * Binds the store-selector layout: a RecyclerView and a call-to-action button under a
 * ConstraintLayout root. inflate passes the new root to bind, which looks up the list and then the
 * button. It throws a NullPointerException naming whichever one is missing first.
 */
package com.telvaren.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.telvaren.onboarding.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;

public final class IsFragmentOnboardingIssStoreSelectorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button storeSelectorCta;

  @NonNull
  public final RecyclerView storeSelectorRv;

  /**
   * The list comes before the button here, the reverse of the field declarations; bind passes them
   * in this order.
   */
  public IsFragmentOnboardingIssStoreSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView storeSelectorRv, @NonNull Button storeSelectorCta) {
    this.rootView = rootView;
    this.storeSelectorCta = storeSelectorCta;
    this.storeSelectorRv = storeSelectorRv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IsFragmentOnboardingIssStoreSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IsFragmentOnboardingIssStoreSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the returned view on the layout root; the manual addView handles attaching.
    View root = inflater.inflate(R.layout.is_fragment_onboarding_iss_store_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IsFragmentOnboardingIssStoreSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is list then button, so a layout missing both reports store_selector_rv.
    missingId: {
      id = R.id.store_selector_rv;
      RecyclerView storeSelectorRv = ViewBindings.findChildViewById(rootView, id);
      if (storeSelectorRv == null) {
        break missingId;
      }
      id = R.id.store_selector_cta;
      Button storeSelectorCta = ViewBindings.findChildViewById(rootView, id);
      if (storeSelectorCta == null) {
        break missingId;
      }
      // The root cast assumes a ConstraintLayout; any other root type throws ClassCastException.
      return new IsFragmentOnboardingIssStoreSelectorBinding((ConstraintLayout) rootView, storeSelectorRv, storeSelectorCta);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
