/*
 * Binds the bypass action-required screen: a FrameLayout root holding a button, a progress bar and
 * a RecyclerView. Both inflate overloads build the tree from the layout resource and route it
 * through bind, which locates the three children and fills the final fields. getRoot hands back
 * the FrameLayout for setContentView or for a parent.
 */
package com.instacart.shopper.checkout.bypass.failure.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.checkout.bypass.failure.impl.R;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class IsActivityBypassActionrequiredBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final Button isBypassActionRequiredButton;

  public final ProgressBar isBypassActionRequiredProgress;

  public final RecyclerView isBypassActionRequiredRecycler;

  public IsActivityBypassActionrequiredBinding(FrameLayout rootView,
      Button isBypassActionRequiredButton,
      ProgressBar isBypassActionRequiredProgress,
      RecyclerView isBypassActionRequiredRecycler) {
    this.rootView = rootView;
    this.isBypassActionRequiredButton = isBypassActionRequiredButton;
    this.isBypassActionRequiredProgress = isBypassActionRequiredProgress;
    this.isBypassActionRequiredRecycler = isBypassActionRequiredRecycler;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

    /**
     * Shorthand for a detached view: no parent, nothing attached.
     */
    public static IsActivityBypassActionrequiredBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IsActivityBypassActionrequiredBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // False here keeps the returned view as the layout root so bind can search it; with
        // attachToParent true the root is added afterwards, which requires a non-null parent.
        View root = inflater.inflate(R.layout.is_activity_bypass_actionrequired, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static IsActivityBypassActionrequiredBinding bind(View rootView) {
        int id = 0;
        // id starts at 0, but every path to the throw sets it first, so the message always names
        // the lookup that failed; button, progress bar and recycler are tried in that order, and
        // the first null stops the search.
        missingId: {
            id = R.id.is_bypassActionRequired_button;
            Button isBypassActionRequiredButton = ViewBindings.findChildViewById(rootView, id);
            if (isBypassActionRequiredButton == null) {
                break missingId;
            }
            id = R.id.is_bypassActionRequired_progress;
            ProgressBar isBypassActionRequiredProgress = ViewBindings.findChildViewById(rootView, id);
            if (isBypassActionRequiredProgress == null) {
                break missingId;
            }
            id = R.id.is_bypassActionRequired_recycler;
            RecyclerView isBypassActionRequiredRecycler = ViewBindings.findChildViewById(rootView, id);
            if (isBypassActionRequiredRecycler == null) {
                break missingId;
            }
            // Throws ClassCastException if the layout's root is not a FrameLayout.
            return new IsActivityBypassActionrequiredBinding((FrameLayout) rootView, isBypassActionRequiredButton, isBypassActionRequiredProgress, isBypassActionRequiredRecycler);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
