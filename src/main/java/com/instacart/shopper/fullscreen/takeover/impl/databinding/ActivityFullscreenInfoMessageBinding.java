/*
 * Gives typed access to the activity_fullscreen_info_message layout: a ConstraintLayout root with
 * a top bar, an illustration, a title section, body text, and primary and secondary buttons. The
 * inflate overloads create the layout and pass its root to bind, which looks up six children by id
 * in a fixed order and constructs the binding only once all of them are found. getRoot exposes the
 * root view.
 */
package com.instacart.shopper.fullscreen.takeover.impl.databinding;

import com.instacart.shopper.fullscreen.takeover.impl.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.molecules.SectionView;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.design.view.DesignTextView;

public final class ActivityFullscreenInfoMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DesignTextView infoMessageBody;

  @NonNull
  public final ImageView infoMessageIllustration;

  @NonNull
  public final Button infoMessagePrimaryButton;

  @NonNull
  public final Button infoMessageSecondaryButton;

  @NonNull
  public final SectionView infoMessageTitle;

  @NonNull
  public final TopNavigationLayout infoMessageTopbar;

  /**
   * Takes already-found views and checks nothing; bind is the path that guarantees none is null.
   */
  public ActivityFullscreenInfoMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull DesignTextView infoMessageBody, @NonNull ImageView infoMessageIllustration,
      @NonNull Button infoMessagePrimaryButton, @NonNull Button infoMessageSecondaryButton,
      @NonNull SectionView infoMessageTitle, @NonNull TopNavigationLayout infoMessageTopbar) {
    this.rootView = rootView;
    this.infoMessageBody = infoMessageBody;
    this.infoMessageIllustration = infoMessageIllustration;
    this.infoMessagePrimaryButton = infoMessagePrimaryButton;
    this.infoMessageSecondaryButton = infoMessageSecondaryButton;
    this.infoMessageTitle = infoMessageTitle;
    this.infoMessageTopbar = infoMessageTopbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullscreenInfoMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullscreenInfoMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the returned view as the layout root even when a parent is given; the parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.activity_fullscreen_info_message, parent, false);
    if (attachToParent) {
      // Adding the view by hand after inflation means bind receives the same root whether or not
      // it was attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullscreenInfoMessageBinding bind(@NonNull View rootView) {
    // The first required child that is absent ends the search, and its id names the error.
    int id;
    // Lookups follow the constructor's parameter order, so the reported id is always the earliest
    // missing one in that list.
    missingId: {
      id = R.id.info_message_body;
      DesignTextView infoMessageBody = ViewBindings.findChildViewById(rootView, id);
      if (infoMessageBody == null) {
        break missingId;
      }

      id = R.id.info_message_illustration;
      ImageView infoMessageIllustration = ViewBindings.findChildViewById(rootView, id);
      if (infoMessageIllustration == null) {
        break missingId;
      }

      id = R.id.info_message_primary_button;
      Button infoMessagePrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (infoMessagePrimaryButton == null) {
        break missingId;
      }

      id = R.id.info_message_secondary_button;
      Button infoMessageSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (infoMessageSecondaryButton == null) {
        break missingId;
      }

      id = R.id.info_message_title;
      // Trace: with the body, illustration and both buttons present but info_message_title absent,
      // the break leaves id at R.id.info_message_title and the topbar is never looked up.
      SectionView infoMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoMessageTitle == null) {
        break missingId;
      }

      id = R.id.info_message_topbar;
      TopNavigationLayout infoMessageTopbar = ViewBindings.findChildViewById(rootView, id);
      if (infoMessageTopbar == null) {
        break missingId;
      }

      // Casting rootView here requires the layout's top element to be a ConstraintLayout.
      return new ActivityFullscreenInfoMessageBinding((ConstraintLayout) rootView, infoMessageBody, infoMessageIllustration, infoMessagePrimaryButton, infoMessageSecondaryButton, infoMessageTitle, infoMessageTopbar);
    }
    // getResourceName returns the qualified package:type/entry name, so the message shows the id's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
