/*
 * Holds typed references to the inbox message detail screen: a ConstraintLayout root with a
 * WebView body, a cta Button, a FrameLayout with id inbox_message_detail_cta_button_container, a
 * SectionView header and a TopNavigationLayout top bar. The two inflate overloads inflate
 * inbox_message_detail_activity and then call bind, which resolves the five children in declared
 * order. Only when all five are found does bind call the constructor; otherwise it throws a
 * NullPointerException naming the first missing id. The one-argument inflate returns an unattached
 * tree that the caller places itself.
 */
package com.instacart.telvaren.inbox.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.telvaren.inbox.R;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.molecules.SectionView;
import com.instacart.design.organisms.TopNavigationLayout;

public final class InboxMessageDetailActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WebView inboxMessageDetailBody;

  @NonNull
  public final Button inboxMessageDetailCtaButton;

  @NonNull
  public final FrameLayout inboxMessageDetailCtaButtonContainer;

  @NonNull
  public final SectionView inboxMessageDetailSectionHeader;

  @NonNull
  public final TopNavigationLayout inboxMessageDetailTopbar;

  public InboxMessageDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView inboxMessageDetailBody, @NonNull Button inboxMessageDetailCtaButton,
      @NonNull FrameLayout inboxMessageDetailCtaButtonContainer,
      @NonNull SectionView inboxMessageDetailSectionHeader,
      @NonNull TopNavigationLayout inboxMessageDetailTopbar) {
    this.rootView = rootView;
    this.inboxMessageDetailBody = inboxMessageDetailBody;
    this.inboxMessageDetailCtaButton = inboxMessageDetailCtaButton;
    this.inboxMessageDetailCtaButtonContainer = inboxMessageDetailCtaButtonContainer;
    this.inboxMessageDetailSectionHeader = inboxMessageDetailSectionHeader;
    this.inboxMessageDetailTopbar = inboxMessageDetailTopbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    public static InboxMessageDetailActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InboxMessageDetailActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself. Passing parent still
        // lets the inflater build layout params suited to it before the root is added below.
        View root = inflater.inflate(R.layout.inbox_message_detail_activity, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static InboxMessageDetailActivityBinding bind(View rootView) {
        int id = 0;
        // Lookups go body, cta button, cta container, section header, top bar. The id assigned
        // just before the failing lookup is the one reported. For example, if body, button and
        // container are found but the header is not, the message names
        // inbox_message_detail_section_header.
        missingId: {
            id = R.id.inbox_message_detail_body;
            WebView inboxMessageDetailBody = ViewBindings.findChildViewById(rootView, id);
            if (inboxMessageDetailBody == null) {
                break missingId;
            }
            id = R.id.inbox_message_detail_cta_button;
            Button inboxMessageDetailCtaButton = ViewBindings.findChildViewById(rootView, id);
            if (inboxMessageDetailCtaButton == null) {
                break missingId;
            }
            id = R.id.inbox_message_detail_cta_button_container;
            FrameLayout inboxMessageDetailCtaButtonContainer = ViewBindings.findChildViewById(rootView, id);
            if (inboxMessageDetailCtaButtonContainer == null) {
                break missingId;
            }
            id = R.id.inbox_message_detail_section_header;
            SectionView inboxMessageDetailSectionHeader = ViewBindings.findChildViewById(rootView, id);
            if (inboxMessageDetailSectionHeader == null) {
                break missingId;
            }
            id = R.id.inbox_message_detail_topbar;
            TopNavigationLayout inboxMessageDetailTopbar = ViewBindings.findChildViewById(rootView, id);
            if (inboxMessageDetailTopbar == null) {
                break missingId;
            }
            // All five children are non-null here. A root that is not a ConstraintLayout fails the
            // cast with ClassCastException.
            return new InboxMessageDetailActivityBinding((ConstraintLayout) rootView, inboxMessageDetailBody, inboxMessageDetailCtaButton, inboxMessageDetailCtaButtonContainer, inboxMessageDetailSectionHeader, inboxMessageDetailTopbar);
        }
        // Reached only through a break, so id always holds the id of a view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
