/*
 * Binds the customer note content layout, whose root is a RelativeLayout holding an avatar, a
 * title, an expandable note text and a toggle label. Only bind is offered: it takes an already
 * inflated tree, resolves the four children by id in a fixed order and stops at the first one that
 * is absent. The root passed in must be a RelativeLayout, since bind casts it before building the
 * binding.
 */
package com.instacart.shopper.picking.view.databinding;

import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.picking.view.R;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.view.DesignTextView;
import com.instacart.shopper.picking.view.legacy.ISCircularImageView;
import com.telvaren.coreui.views.ExpandableTextView;

public final class IsCustomerNoteContentBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final ISCircularImageView isCustomerNoteAvatar;

  public final ExpandableTextView isCustomerNoteText;

  public final DesignTextView isCustomerNoteTitle;

  public final DesignTextView isCustomerNoteToggle;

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

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static IsCustomerNoteContentBinding bind(View rootView) {
        // id always holds the last id tried, so when the labeled block is left by break, the
        // exception below names exactly the view that was not found; the zero start is overwritten
        // before any lookup.
        int id = 0;
        missingId: {
            id = R.id.is_customerNote_avatar;
            ISCircularImageView isCustomerNoteAvatar = ViewBindings.findChildViewById(rootView, id);
            if (isCustomerNoteAvatar == null) {
                break missingId;
            }
            id = R.id.is_customerNote_text;
            ExpandableTextView isCustomerNoteText = ViewBindings.findChildViewById(rootView, id);
            if (isCustomerNoteText == null) {
                break missingId;
            }
            id = R.id.is_customerNote_title;
            DesignTextView isCustomerNoteTitle = ViewBindings.findChildViewById(rootView, id);
            if (isCustomerNoteTitle == null) {
                break missingId;
            }
            id = R.id.is_customerNote_toggle;
            DesignTextView isCustomerNoteToggle = ViewBindings.findChildViewById(rootView, id);
            if (isCustomerNoteToggle == null) {
                break missingId;
            }
            return new IsCustomerNoteContentBinding((RelativeLayout) rootView, isCustomerNoteAvatar, isCustomerNoteText, isCustomerNoteTitle, isCustomerNoteToggle);
        }
        // Reached only through a break; a successful pass returns from inside the block, so this
        // throw does not run once all four views resolve.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
