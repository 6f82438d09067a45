/*
 * Binds an inbox summary fragment view: a LinearLayout whose one required child is a
 * ShopperComposeView with id inbox_message_compose. There is no inflate here, so callers inflate
 * the layout themselves and pass its root to bind. bind checks that child before the constructor
 * stores both views.
 */
package com.instacart.telvaren.inbox.databinding;

import androidx.viewbinding.ViewBindings;
import com.instacart.telvaren.inbox.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.shopper.ids.compose.ShopperComposeView;

public final class InboxSummaryFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShopperComposeView inboxMessageCompose;

  public InboxSummaryFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ShopperComposeView inboxMessageCompose) {
    this.rootView = rootView;
    this.inboxMessageCompose = inboxMessageCompose;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static InboxSummaryFragmentBinding bind(View rootView) {
        int id = 0;
        missingId: {
            // With only one lookup, a missing child always yields an exception naming
            // inbox_message_compose.
            id = R.id.inbox_message_compose;
            ShopperComposeView inboxMessageCompose = ViewBindings.findChildViewById(rootView, id);
            if (inboxMessageCompose == null) {
                break missingId;
            }
            // The compose view was found. The root must be a LinearLayout, or the cast throws
            // ClassCastException.
            return new InboxSummaryFragmentBinding((LinearLayout) rootView, inboxMessageCompose);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
