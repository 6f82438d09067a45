/*
 * Gives typed access to the activity_fullscreen_takeover layout: a ConstraintLayout root with a
 * toolbar, an illustration, title and body TMRow views, a LinearLayout buttons container, and
 * primary and secondary FooterButtons. Both inflate overloads build the layout and hand its root
 * to bind, which resolves seven child ids one after another and calls the constructor only when
 * every lookup succeeds. getRoot returns that root view.
 */
package com.instacart.shopper.fullscreen.takeover.impl.databinding;

import com.instacart.shopper.fullscreen.takeover.impl.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.FooterButton;
import com.instacart.trailmix.TMRow;

public final class ActivityFullscreenTakeoverBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FooterButton buttonPrimary;

  @NonNull
  public final FooterButton buttonSecondary;

  @NonNull
  public final TMRow takeoverBody;

  @NonNull
  public final LinearLayout takeoverButtonsContainer;

  @NonNull
  public final ImageView takeoverIllustration;

  @NonNull
  public final TMRow takeoverTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Plain assignment with no checks; bind only calls this after finding all seven views.
   */
  public ActivityFullscreenTakeoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull FooterButton buttonPrimary, @NonNull FooterButton buttonSecondary,
      @NonNull TMRow takeoverBody, @NonNull LinearLayout takeoverButtonsContainer,
      @NonNull ImageView takeoverIllustration, @NonNull TMRow takeoverTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
    this.takeoverBody = takeoverBody;
    this.takeoverButtonsContainer = takeoverButtonsContainer;
    this.takeoverIllustration = takeoverIllustration;
    this.takeoverTitle = takeoverTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullscreenTakeoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullscreenTakeoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attaching here keeps the inflated layout root as the return value, which bind needs
    // instead of the parent.
    View root = inflater.inflate(R.layout.activity_fullscreen_takeover, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullscreenTakeoverBinding bind(@NonNull View rootView) {
    // The first required child that is absent ends the search, and its id names the error.
    int id;
    // Each found view stays a local of this block and reaches the constructor only if all later
    // lookups also succeed.
    missingId: {
      id = R.id.button_primary;
      FooterButton buttonPrimary = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrimary == null) {
        break missingId;
      }

      id = R.id.button_secondary;
      FooterButton buttonSecondary = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondary == null) {
        break missingId;
      }

      id = R.id.takeover_body;
      // findChildViewById searches below rootView and returns the view typed to the variable, so a
      // view of a different class under this id would throw ClassCastException rather than break.
      TMRow takeoverBody = ViewBindings.findChildViewById(rootView, id);
      if (takeoverBody == null) {
        break missingId;
      }

      id = R.id.takeover_buttons_container;
      LinearLayout takeoverButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (takeoverButtonsContainer == null) {
        break missingId;
      }

      id = R.id.takeover_illustration;
      ImageView takeoverIllustration = ViewBindings.findChildViewById(rootView, id);
      if (takeoverIllustration == null) {
        break missingId;
      }

      id = R.id.takeover_title;
      TMRow takeoverTitle = ViewBindings.findChildViewById(rootView, id);
      if (takeoverTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Example: if every id through takeover_title resolves but the toolbar is missing, id is
      // R.id.toolbar when the break runs and the message names toolbar.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Requires the layout's top element to be a ConstraintLayout.
      return new ActivityFullscreenTakeoverBinding((ConstraintLayout) rootView, buttonPrimary, buttonSecondary, takeoverBody, takeoverButtonsContainer, takeoverIllustration, takeoverTitle, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
