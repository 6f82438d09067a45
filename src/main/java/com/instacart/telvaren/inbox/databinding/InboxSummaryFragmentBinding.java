package com.instacart.telvaren.inbox.databinding;

import com.instacart.telvaren.inbox.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.shopper.ids.compose.ShopperComposeView;

/**
 * Only the ShopperComposeView is bound besides the LinearLayout root; any other children have no
 * reference here.
 */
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

  @NonNull
  public static InboxSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InboxSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.inbox_summary_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InboxSummaryFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.inbox_message_compose;
      ShopperComposeView inboxMessageCompose = ViewBindings.findChildViewById(rootView, id);
      if (inboxMessageCompose == null) {
        break missingId;
      }
      return new InboxSummaryFragmentBinding((LinearLayout) rootView, inboxMessageCompose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
