/*
 * Wraps the views of one inflated screen layout as typed, non-null fields. Either inflate overload
 * inflates the layout and hands the root to bind. bind finds each required child by id and only
 * then calls the constructor, and getRoot returns the root view. A layout lacking any of the four
 * ids fails in bind instead of leaving a null field.
 */
package com.instacart.shopper.safety.alert.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.safety.alert.impl.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.organisms.Footer;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

public final class ActivitySafetyAlertBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts it to ConstraintLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button safetyAlertAction;

  @NonNull
  public final Footer safetyAlertActionContainer;

  @NonNull
  public final SingleContextPoolEpoxyRecyclerView safetyAlertContent;

  @NonNull
  public final TopNavigationLayout safetyAlertLayout;

  public ActivitySafetyAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button safetyAlertAction, @NonNull Footer safetyAlertActionContainer,
      @NonNull SingleContextPoolEpoxyRecyclerView safetyAlertContent,
      @NonNull TopNavigationLayout safetyAlertLayout) {
    this.rootView = rootView;
    this.safetyAlertAction = safetyAlertAction;
    this.safetyAlertActionContainer = safetyAlertActionContainer;
    this.safetyAlertContent = safetyAlertContent;
    this.safetyAlertLayout = safetyAlertLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    /**
     * Passing a null parent means no layout params are generated from a parent and nothing is
     * attached.
     */
    public static ActivitySafetyAlertBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySafetyAlertBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching, so a non-null parent only supplies layout params; the
        // explicit addView below does the attaching.
        View root = inflater.inflate(R.layout.activity_safety_alert, parent, false);
        // With attachToParent true the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivitySafetyAlertBinding bind(View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the missing view in
        // the exception message.
        int id = 0;
        // Breaking out of this labeled block skips the return and falls through to the throw, so
        // lookups stop at the first missing view.
        missingId: {
            id = R.id.safety_alert_action;
            Button safetyAlertAction = ViewBindings.findChildViewById(rootView, id);
            if (safetyAlertAction == null) {
                break missingId;
            }
            id = R.id.safety_alert_action_container;
            Footer safetyAlertActionContainer = ViewBindings.findChildViewById(rootView, id);
            if (safetyAlertActionContainer == null) {
                break missingId;
            }
            id = R.id.safety_alert_content;
            SingleContextPoolEpoxyRecyclerView safetyAlertContent = ViewBindings.findChildViewById(rootView, id);
            if (safetyAlertContent == null) {
                break missingId;
            }
            id = R.id.safety_alert_layout;
            TopNavigationLayout safetyAlertLayout = ViewBindings.findChildViewById(rootView, id);
            if (safetyAlertLayout == null) {
                break missingId;
            }
            return new ActivitySafetyAlertBinding((ConstraintLayout) rootView, safetyAlertAction, safetyAlertActionContainer, safetyAlertContent, safetyAlertLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
