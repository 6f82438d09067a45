/*
 * Binds the virtual card orientation screen, whose root and single bound child are both
 * Orientations components. inflate builds the layout and passes its root to bind. bind looks the
 * child up by id and throws NullPointerException naming that id if the child is not found.
 */
package com.instacart.shopper.payment.card.interstitial.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.payment.card.interstitial.impl.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.orientations.Orientations;

public final class ActivityVirtualCardOrientationBinding implements ViewBinding {
  @NonNull
  public final Orientations rootView;

  @NonNull
  public final Orientations virtualCardOrientation;

  public ActivityVirtualCardOrientationBinding(@NonNull Orientations rootView,
      @NonNull Orientations virtualCardOrientation) {
    this.rootView = rootView;
    this.virtualCardOrientation = virtualCardOrientation;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    public static ActivityVirtualCardOrientationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityVirtualCardOrientationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, and the root is added here. parent may be null
        // only when attachToParent is false.
        View root = inflater.inflate(R.layout.activity_virtual_card_orientation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityVirtualCardOrientationBinding bind(View rootView) {
        int id = 0;
        missingId: {
            // The id is set before the lookup, so a failed lookup reports this view's name rather
            // than 0.
            id = R.id.virtual_card_orientation;
            Orientations virtualCardOrientation = ViewBindings.findChildViewById(rootView, id);
            if (virtualCardOrientation == null) {
                break missingId;
            }
            // The cast needs the layout's top element to be an Orientations. The child found above
            // is stored as a field separate from rootView.
            return new ActivityVirtualCardOrientationBinding((Orientations) rootView, virtualCardOrientation);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
