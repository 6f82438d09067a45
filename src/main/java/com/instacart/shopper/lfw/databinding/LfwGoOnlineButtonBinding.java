package com.instacart.shopper.lfw.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;

public final class LfwGoOnlineButtonBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button lfwGoOnlineButton;

  public LfwGoOnlineButtonBinding(@NonNull FrameLayout rootView,
      @NonNull Button lfwGoOnlineButton) {
    this.rootView = rootView;
    this.lfwGoOnlineButton = lfwGoOnlineButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
