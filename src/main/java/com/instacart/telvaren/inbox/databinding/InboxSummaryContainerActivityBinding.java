package com.instacart.telvaren.inbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.TopNavigationLayout;

/**
 * rootView and inboxMessageSummariesTopbar are both TopNavigationLayout; getRoot returns rootView,
 * the field to use where the whole layout is needed.
 */
public final class InboxSummaryContainerActivityBinding implements ViewBinding {
  @NonNull
  public final TopNavigationLayout rootView;

  @NonNull
  public final TopNavigationLayout inboxMessageSummariesTopbar;

  public InboxSummaryContainerActivityBinding(@NonNull TopNavigationLayout rootView,
      @NonNull TopNavigationLayout inboxMessageSummariesTopbar) {
    this.rootView = rootView;
    this.inboxMessageSummariesTopbar = inboxMessageSummariesTopbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
