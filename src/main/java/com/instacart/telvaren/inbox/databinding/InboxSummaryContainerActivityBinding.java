/*
 * Binds the inbox summary container screen, whose root is a TopNavigationLayout holding another
 * TopNavigationLayout with id inbox_message_summaries_topbar. inflate loads
 * inbox_summary_container_activity and hands the root to bind. bind checks that single child, then
 * stores the root and the child.
 */
package com.instacart.telvaren.inbox.databinding;

import com.instacart.telvaren.inbox.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.TopNavigationLayout;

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

  @NonNull
  public static InboxSummaryContainerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InboxSummaryContainerActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached so this call returns it rather than parent. Attaching is
    // left to the branch below.
    View root = inflater.inflate(R.layout.inbox_summary_container_activity, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InboxSummaryContainerActivityBinding bind(@NonNull View rootView) {
    int id;
    // The single lookup sets id first, so the exception below can name it.
    missingId: {
      id = R.id.inbox_message_summaries_topbar;
      TopNavigationLayout inboxMessageSummariesTopbar = ViewBindings.findChildViewById(rootView, id);
      if (inboxMessageSummariesTopbar == null) {
        break missingId;
      }
      // The cast requires the inflated root to be a TopNavigationLayout; otherwise it throws
      // ClassCastException.
      return new InboxSummaryContainerActivityBinding((TopNavigationLayout) rootView, inboxMessageSummariesTopbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
