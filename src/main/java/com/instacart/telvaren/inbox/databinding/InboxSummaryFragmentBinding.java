package com.instacart.telvaren.inbox.databinding;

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
}
