package com.instacart.telvaren.inbox.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.molecules.SectionView;
import com.instacart.design.organisms.TopNavigationLayout;

/**
 * Binds, under a ConstraintLayout root, a WebView body, a call-to-action button, that button's
 * container, a section header and a top bar.
 */
public final class InboxMessageDetailActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WebView inboxMessageDetailBody;

  @NonNull
  public final Button inboxMessageDetailCtaButton;

  /**
   * The container has its own reference apart from inboxMessageDetailCtaButton, so code can change
   * its visibility or layout separately from the button's.
   */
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
}
