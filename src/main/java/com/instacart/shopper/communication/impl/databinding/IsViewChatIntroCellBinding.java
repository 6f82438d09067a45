/*
 * Holds the views of a chat intro cell whose root is itself a Button; rootView and
 * isChatIntroCellButton are separate fields, both set once by the constructor and never changed.
 */
package com.instacart.shopper.communication.impl.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class IsViewChatIntroCellBinding implements ViewBinding {
  @NonNull
  public final Button rootView;

  @NonNull
  public final Button isChatIntroCellButton;

  public IsViewChatIntroCellBinding(@NonNull Button rootView,
      @NonNull Button isChatIntroCellButton) {
    this.rootView = rootView;
    this.isChatIntroCellButton = isChatIntroCellButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
