/*
 * Holds the root LinearLayout of the status layout together with its icon ImageView and label
 * DesignTextView. Instances come only from the constructor here, which stores the three references
 * as given without checking them.
 */
package com.instacart.shopper.picking.view.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.view.DesignTextView;

public final class ViewStatusLayoutBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView statusLayoutImageview;

  public final DesignTextView statusLayoutTextview;

  public ViewStatusLayoutBinding(LinearLayout rootView,
      ImageView statusLayoutImageview, DesignTextView statusLayoutTextview) {
    this.rootView = rootView;
    this.statusLayoutImageview = statusLayoutImageview;
    this.statusLayoutTextview = statusLayoutTextview;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
