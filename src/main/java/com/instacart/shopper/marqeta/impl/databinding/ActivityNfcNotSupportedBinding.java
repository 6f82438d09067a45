/*
 * Holds typed references to the NFC-not-supported screen: a message row, a title text view and an
 * appcompat Toolbar. Callers inflate the layout or pass an existing root to bind. bind looks up
 * each child by id and returns an instance only when all three are found. Otherwise it throws
 * NullPointerException naming the first missing id.
 */
package com.instacart.shopper.marqeta.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.marqeta.impl.R;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.row.RowView;
import com.instacart.design.view.DesignTextView;

public final class ActivityNfcNotSupportedBinding implements ViewBinding {
  /**
   * The ConstraintLayout root passed to bind and returned by getRoot.
   */
  public final ConstraintLayout rootView;

  public final RowView nfcNotSupportedMessage;

  public final DesignTextView nfcNotSupportedTitle;

  /**
   * An androidx appcompat Toolbar, not the TopNavigationLayout used by several sibling screens, so
   * it takes Toolbar APIs such as setNavigationOnClickListener.
   */
  public final Toolbar nfcNotSupportedToolbar;

  public ActivityNfcNotSupportedBinding(ConstraintLayout rootView, RowView nfcNotSupportedMessage,
      DesignTextView nfcNotSupportedTitle, Toolbar nfcNotSupportedToolbar) {
    this.rootView = rootView;
    this.nfcNotSupportedMessage = nfcNotSupportedMessage;
    this.nfcNotSupportedTitle = nfcNotSupportedTitle;
    this.nfcNotSupportedToolbar = nfcNotSupportedToolbar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

    public static ActivityNfcNotSupportedBinding inflate(LayoutInflater inflater) {
        // No parent: the root stays detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    public static ActivityNfcNotSupportedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment is done by the addView below, and only when attachToParent is true; parent
        // must then be non-null.
        View root = inflater.inflate(R.layout.activity_nfc_not_supported, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityNfcNotSupportedBinding bind(View rootView) {
        // Set before each lookup so the message after the block can name the missing view.
        int id = 0;
        missingId: {
            id = R.id.nfc_not_supported_message;
            RowView nfcNotSupportedMessage = ViewBindings.findChildViewById(rootView, id);
            if (nfcNotSupportedMessage == null) {
                break missingId;
            }
            id = R.id.nfc_not_supported_title;
            DesignTextView nfcNotSupportedTitle = ViewBindings.findChildViewById(rootView, id);
            if (nfcNotSupportedTitle == null) {
                break missingId;
            }
            id = R.id.nfc_not_supported_toolbar;
            Toolbar nfcNotSupportedToolbar = ViewBindings.findChildViewById(rootView, id);
            if (nfcNotSupportedToolbar == null) {
                break missingId;
            }
            // Casting the root requires the layout's top element to be a ConstraintLayout, or
            // ClassCastException is thrown.
            return new ActivityNfcNotSupportedBinding((ConstraintLayout) rootView, nfcNotSupportedMessage, nfcNotSupportedTitle, nfcNotSupportedToolbar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
