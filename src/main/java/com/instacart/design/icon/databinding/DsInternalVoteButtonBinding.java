package com.instacart.design.icon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.selectors.VoteButton;
import com.instacart.design.view.DesignTextView;

/**
 * Binds a VoteButton root to its single DesignTextView label; getRoot returns the VoteButton.
 */
public final class DsInternalVoteButtonBinding implements ViewBinding {
  @NonNull
  public final VoteButton rootView;

  @NonNull
  public final DesignTextView label;

  public DsInternalVoteButtonBinding(@NonNull VoteButton rootView,
      @NonNull DesignTextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
