package com.telvaren.onboarding.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;

/**
 * Store selector screen with a RecyclerView and one call-to-action button under the root layout.
 */
public final class IsFragmentOnboardingIssStoreSelectorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button storeSelectorCta;

  @NonNull
  public final RecyclerView storeSelectorRv;

  /**
   * The list comes before the button here, the reverse of the field order; callers must keep this
   * order.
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
}
