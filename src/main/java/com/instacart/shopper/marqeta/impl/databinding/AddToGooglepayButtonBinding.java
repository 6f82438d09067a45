/*
 * Wraps a single RelativeLayout root with no child lookups; other bindings create it through bind
 * when they find the included add-to-Google-Pay button.
 */
package com.instacart.shopper.marqeta.impl.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class AddToGooglepayButtonBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public AddToGooglepayButtonBinding(RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * A null view throws NullPointerException with message rootView; a view that is not a
   * RelativeLayout throws ClassCastException.
   */
  public static AddToGooglepayButtonBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new AddToGooglepayButtonBinding((RelativeLayout) rootView);
  }
}
