/*
 * Binds the views of an inventory removal screen inside a ConstraintLayout root: a remove button,
 * a RecyclerView, a full-screen loading view and a top navigation bar. The inflate overloads
 * inflate activity_inventory_remove and pass the root to bind. bind finds the four children by id
 * and returns a new binding only when each lookup succeeds; otherwise it throws before any binding
 * exists.
 */
package com.instacart.shopper.automate.cyclecounts.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.automate.cyclecounts.impl.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.PrimaryInsetButton;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.ids.shopper.loading.legacy.FullScreenLoading;

public final class ActivityInventoryRemoveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PrimaryInsetButton inventoryRemoveButton;

  @NonNull
  public final RecyclerView removeInventoryList;

  @NonNull
  public final FullScreenLoading removeInventoryLoading;

  @NonNull
  public final TopNavigationLayout topNavBar;

  public ActivityInventoryRemoveBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrimaryInsetButton inventoryRemoveButton,
      @NonNull RecyclerView removeInventoryList,
      @NonNull FullScreenLoading removeInventoryLoading,
      @NonNull TopNavigationLayout topNavBar) {
    this.rootView = rootView;
    this.inventoryRemoveButton = inventoryRemoveButton;
    this.removeInventoryList = removeInventoryList;
    this.removeInventoryLoading = removeInventoryLoading;
    this.topNavBar = topNavBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

    /**
     * Delegates with a null parent and attachToParent false, so nothing is added to any view
     * group.
     */
    public static ActivityInventoryRemoveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityInventoryRemoveBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflation, so passing true for attachToParent with a
        // null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_inventory_remove, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityInventoryRemoveBinding bind(View rootView) {
        // Updated before each lookup so the exception below reports the id that came back null,
        // such as R.id.remove_inventory_list when only the button was found.
        int id = 0;
        missingId: {
            id = R.id.inventory_remove_button;
            PrimaryInsetButton inventoryRemoveButton = ViewBindings.findChildViewById(rootView, id);
            if (inventoryRemoveButton == null) {
                break missingId;
            }
            id = R.id.remove_inventory_list;
            RecyclerView removeInventoryList = ViewBindings.findChildViewById(rootView, id);
            if (removeInventoryList == null) {
                break missingId;
            }
            id = R.id.remove_inventory_loading;
            FullScreenLoading removeInventoryLoading = ViewBindings.findChildViewById(rootView, id);
            if (removeInventoryLoading == null) {
                break missingId;
            }
            id = R.id.top_nav_bar;
            TopNavigationLayout topNavBar = ViewBindings.findChildViewById(rootView, id);
            if (topNavBar == null) {
                break missingId;
            }
            // Every lookup succeeded at this point; the root is cast to ConstraintLayout, which
            // throws ClassCastException for any other root type.
            return new ActivityInventoryRemoveBinding((ConstraintLayout) rootView, inventoryRemoveButton, removeInventoryList, removeInventoryLoading, topNavBar);
        }
        // Reached only via break, so id never holds its initial 0 here.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
