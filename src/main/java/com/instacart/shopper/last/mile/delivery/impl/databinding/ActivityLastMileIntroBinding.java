/*
 * Holds typed references to the views of the activity_last_mile_intro layout: a ConstraintLayout
 * root, a card, a button, a top navigation bar and an Epoxy recycler view. Both inflate overloads
 * end in bind, which looks up each child by id and either builds the binding or throws, naming the
 * first id it could not find. The fields are final and set once in the constructor, so a binding
 * keeps the views it was built with.
 */
package com.instacart.shopper.last.mile.delivery.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.last.mile.delivery.impl.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.instacart.design.molecules.Button;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

public final class ActivityLastMileIntroBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView buttonHolder;

  @NonNull
  public final Button isLmdIntroButton;

  @NonNull
  public final SingleContextPoolEpoxyRecyclerView isLmdIntroRv;

  @NonNull
  public final TopNavigationLayout isLmdIntroTopNav;

  /**
   * Parameter order differs from field order: the top navigation comes fourth and the recycler
   * view fifth, which is the order bind passes them.
   */
  public ActivityLastMileIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView buttonHolder, @NonNull Button isLmdIntroButton,
      @NonNull TopNavigationLayout isLmdIntroTopNav,
      @NonNull SingleContextPoolEpoxyRecyclerView isLmdIntroRv) {
    this.rootView = rootView;
    this.buttonHolder = buttonHolder;
    this.isLmdIntroButton = isLmdIntroButton;
    this.isLmdIntroRv = isLmdIntroRv;
    this.isLmdIntroTopNav = isLmdIntroTopNav;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

    public static ActivityLastMileIntroBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater only so the root gets layout params from it. Attaching is
     * done here by addView, so attachToParent true needs a non-null parent.
     */
    public static ActivityLastMileIntroBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_last_mile_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityLastMileIntroBinding bind(View rootView) {
        // id always holds the id being looked up, so when a lookup fails and breaks out of the
        // block, the exception below reports that id.
        int id = 0;
        missingId: {
            id = R.id.button_holder;
            MaterialCardView buttonHolder = ViewBindings.findChildViewById(rootView, id);
            if (buttonHolder == null) {
                break missingId;
            }
            id = R.id.is_lmdIntro_button;
            Button isLmdIntroButton = ViewBindings.findChildViewById(rootView, id);
            if (isLmdIntroButton == null) {
                break missingId;
            }
            id = R.id.is_lmdIntro_topNav;
            TopNavigationLayout isLmdIntroTopNav = ViewBindings.findChildViewById(rootView, id);
            if (isLmdIntroTopNav == null) {
                break missingId;
            }
            id = R.id.is_lmdIntro_rv;
            SingleContextPoolEpoxyRecyclerView isLmdIntroRv = ViewBindings.findChildViewById(rootView, id);
            if (isLmdIntroRv == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
            return new ActivityLastMileIntroBinding((ConstraintLayout) rootView, buttonHolder, isLmdIntroButton, isLmdIntroTopNav, isLmdIntroRv);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
