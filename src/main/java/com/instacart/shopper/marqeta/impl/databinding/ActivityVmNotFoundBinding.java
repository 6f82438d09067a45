/*
 * Holds typed references to the screen shown when the virtual card is not found: just a
 * call-to-action button and an appcompat Toolbar under a ConstraintLayout root. Callers inflate
 * the layout or bind an existing root. bind checks the two ids in order and throws
 * NullPointerException naming the first one missing.
 */
package com.instacart.shopper.marqeta.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.marqeta.impl.R;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;

public final class ActivityVmNotFoundBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * The only button on this screen; click handling is attached through this field.
   */
  public final Button vmNotFoundCta;

  public final Toolbar vmNotFoundToolbar;

  public ActivityVmNotFoundBinding(ConstraintLayout rootView, Button vmNotFoundCta,
      Toolbar vmNotFoundToolbar) {
    this.rootView = rootView;
    this.vmNotFoundCta = vmNotFoundCta;
    this.vmNotFoundToolbar = vmNotFoundToolbar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

    public static ActivityVmNotFoundBinding inflate(LayoutInflater inflater) {
        // Inflates detached, with no parent.
        return inflate(inflater, null, false);
    }

    public static ActivityVmNotFoundBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand below; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_vm_not_found, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityVmNotFoundBinding bind(View rootView) {
        // Holds the id being checked, so the throw can name whichever of the two was absent.
        int id = 0;
        missingId: {
            id = R.id.vm_not_found_cta;
            Button vmNotFoundCta = ViewBindings.findChildViewById(rootView, id);
            if (vmNotFoundCta == null) {
                break missingId;
            }
            id = R.id.vm_not_found_toolbar;
            Toolbar vmNotFoundToolbar = ViewBindings.findChildViewById(rootView, id);
            if (vmNotFoundToolbar == null) {
                break missingId;
            }
            // Reached only when both views exist; a root that is not a ConstraintLayout throws
            // ClassCastException.
            return new ActivityVmNotFoundBinding((ConstraintLayout) rootView, vmNotFoundCta, vmNotFoundToolbar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
