/*
 * Keeps typed references to the views of the add-virtual-card screen so callers reach them without
 * repeated id lookups. Both inflate methods end in bind, and bind can also be called directly on a
 * root view that is already inflated. bind looks up each child by id in a fixed order and builds
 * the instance only when every lookup succeeds. The root is cast to TopNavigationLayout, so the
 * layout's top element must have that type or bind throws ClassCastException. All fields are final
 * and are set once, in the constructor.
 */
package com.instacart.shopper.marqeta.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.marqeta.impl.R;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.trailmix.TMRow;

public final class ActivityAddVirtualMarqetaBinding implements ViewBinding {
  /**
   * The view passed to bind; getRoot returns it, and it is the view the caller adds to a window or
   * container.
   */
  public final TopNavigationLayout rootView;

  public final Group isAddDirectDepositErrorGroup;

  public final TMRow isAddVirtualMarqetaError;

  public final ProgressBar isAddVirtualMarqetaLoader;

  public final Button isAddVirtualMarqetaRetry;

  /**
   * Found under rootView by an id taken from the profile module's R class, not this module's, so
   * that id must exist in the merged resources.
   */
  public final TopNavigationLayout rootLayout;

  public ActivityAddVirtualMarqetaBinding(TopNavigationLayout rootView,
      Group isAddDirectDepositErrorGroup, TMRow isAddVirtualMarqetaError,
      ProgressBar isAddVirtualMarqetaLoader, Button isAddVirtualMarqetaRetry,
      TopNavigationLayout rootLayout) {
    this.rootView = rootView;
    this.isAddDirectDepositErrorGroup = isAddDirectDepositErrorGroup;
    this.isAddVirtualMarqetaError = isAddVirtualMarqetaError;
    this.isAddVirtualMarqetaLoader = isAddVirtualMarqetaLoader;
    this.isAddVirtualMarqetaRetry = isAddVirtualMarqetaRetry;
    this.rootLayout = rootLayout;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

    public static ActivityAddVirtualMarqetaBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is left
        // detached.
        return inflate(inflater, null, false);
    }

    public static ActivityAddVirtualMarqetaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater gets false so it uses parent only to build layout params; attaching is done
        // by hand below. If attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_add_virtual_marqeta, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityAddVirtualMarqetaBinding bind(View rootView) {
        // id always holds the id tried last, so the throw after the block names the first view
        // that was missing; the starting 0 is never reported, because every break sets id first.
        int id = 0;
        missingId: {
            id = R.id.is_add_direct_deposit_error_group;
            Group isAddDirectDepositErrorGroup = ViewBindings.findChildViewById(rootView, id);
            if (isAddDirectDepositErrorGroup == null) {
                break missingId;
            }
            id = R.id.is_add_virtual_marqeta_error;
            TMRow isAddVirtualMarqetaError = ViewBindings.findChildViewById(rootView, id);
            if (isAddVirtualMarqetaError == null) {
                break missingId;
            }
            id = R.id.is_add_virtual_marqeta_loader;
            ProgressBar isAddVirtualMarqetaLoader = ViewBindings.findChildViewById(rootView, id);
            if (isAddVirtualMarqetaLoader == null) {
                break missingId;
            }
            id = R.id.is_add_virtual_marqeta_retry;
            Button isAddVirtualMarqetaRetry = ViewBindings.findChildViewById(rootView, id);
            if (isAddVirtualMarqetaRetry == null) {
                break missingId;
            }
            id = com.instacart.shopper.profile.impl.R.id.rootLayout;
            TopNavigationLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }
            // Reached only when all five lookups returned non-null.
            return new ActivityAddVirtualMarqetaBinding((TopNavigationLayout) rootView, isAddDirectDepositErrorGroup, isAddVirtualMarqetaError, isAddVirtualMarqetaLoader, isAddVirtualMarqetaRetry, rootLayout);
        }
        // getResourceName turns the int id into its readable package:type/name form for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
