package com.instacart.shopper.picking.view.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.view.DesignTextView;
import com.instacart.shopper.picking.view.legacy.ISCircularImageView;
import com.telvaren.coreui.views.ExpandableTextView;

/**
 * Holds the customer note views under a RelativeLayout root. The fields are final and set only by
 * the constructor.
 */
public final class IsCustomerNoteContentBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final ISCircularImageView isCustomerNoteAvatar;

  public final ExpandableTextView isCustomerNoteText;

  public final DesignTextView isCustomerNoteTitle;

  public final DesignTextView isCustomerNoteToggle;

  /**
   * Stores the given views as they are. No lookup, null check or cast happens here.
   */
  public IsCustomerNoteContentBinding(RelativeLayout rootView,
      ISCircularImageView isCustomerNoteAvatar, ExpandableTextView isCustomerNoteText,
      DesignTextView isCustomerNoteTitle, DesignTextView isCustomerNoteToggle) {
    this.rootView = rootView;
    this.isCustomerNoteAvatar = isCustomerNoteAvatar;
    this.isCustomerNoteText = isCustomerNoteText;
    this.isCustomerNoteTitle = isCustomerNoteTitle;
    this.isCustomerNoteToggle = isCustomerNoteToggle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
