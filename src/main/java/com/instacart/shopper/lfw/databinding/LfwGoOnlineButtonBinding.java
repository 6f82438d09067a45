/*
 * Binds an already inflated view whose root is a FrameLayout containing the go-online Button. No
 * inflate method is offered, so callers inflate the layout themselves and pass its root to bind.
 */
package com.instacart.shopper.lfw.databinding;

import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.lfw.R;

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

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static LfwGoOnlineButtonBinding bind(View rootView) {
        // id tracks the lookup in progress, so the thrown message names the missing view's
        // resource.
        int id = 0;
        missingId: {
            id = R.id.lfw_go_online_button;
            Button lfwGoOnlineButton = ViewBindings.findChildViewById(rootView, id);
            if (lfwGoOnlineButton == null) {
                break missingId;
            }
            // The root must be a FrameLayout, or the cast throws ClassCastException.
            return new LfwGoOnlineButtonBinding((FrameLayout) rootView, lfwGoOnlineButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
