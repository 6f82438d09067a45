/*
 * Holds typed references to seven child views of one layout whose root is a ConstraintLayout, so
 * callers reach them through fields instead of repeated id lookups. The static bind method takes a
 * root the caller has already inflated, looks up each child under it, and passes them with the
 * cast root to the constructor. getRoot hands that same root back for use as the screen content.
 * Nothing here inflates the layout, so the caller must do that before calling bind.
 */
package com.instacart.shopper.training.impl.databinding;

import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.training.impl.R;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.organisms.loading.GenericLoading;
import com.instacart.trailmix.TMRow;

public final class ActivityFoodSafetyIntroBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button foodSafetyIntroActions;

  @NonNull
  public final TMRow foodSafetyIntroContent;

  @NonNull
  public final ImageView foodSafetyIntroImage;

  @NonNull
  public final TMRow foodSafetyIntroTitle;

  @NonNull
  public final Toolbar foodSafetyIntroToolbar;

  @NonNull
  public final GenericLoading foodSafetyLoading;

  @NonNull
  public final Group foodSafetyNonLoadingComponents;

  /**
   * Stores the views as given, with no checks of its own. Only bind guarantees that each one was
   * actually found.
   */
  public ActivityFoodSafetyIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button foodSafetyIntroActions, @NonNull TMRow foodSafetyIntroContent,
      @NonNull ImageView foodSafetyIntroImage, @NonNull TMRow foodSafetyIntroTitle,
      @NonNull Toolbar foodSafetyIntroToolbar, @NonNull GenericLoading foodSafetyLoading,
      @NonNull Group foodSafetyNonLoadingComponents) {
    this.rootView = rootView;
    this.foodSafetyIntroActions = foodSafetyIntroActions;
    this.foodSafetyIntroContent = foodSafetyIntroContent;
    this.foodSafetyIntroImage = foodSafetyIntroImage;
    this.foodSafetyIntroTitle = foodSafetyIntroTitle;
    this.foodSafetyIntroToolbar = foodSafetyIntroToolbar;
    this.foodSafetyLoading = foodSafetyLoading;
    this.foodSafetyNonLoadingComponents = foodSafetyNonLoadingComponents;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityFoodSafetyIntroBinding bind(View rootView) {
        // id is set before each lookup, so after a break it holds the id of the view that was not
        // found.
        int id = 0;
        // On a null lookup, the code breaks out of this labelled block to the throw below and
        // skips every remaining lookup. Only a pass that finds all seven views reaches the return.
        missingId: {
            // Lookups run in field order. For example, if the actions and content views are found
            // but the image is not, id stays at R.id.food_safety_intro_image and the exception
            // names that id.
            id = R.id.food_safety_intro_actions;
            Button foodSafetyIntroActions = ViewBindings.findChildViewById(rootView, id);
            if (foodSafetyIntroActions == null) {
                break missingId;
            }
            id = R.id.food_safety_intro_content;
            TMRow foodSafetyIntroContent = ViewBindings.findChildViewById(rootView, id);
            if (foodSafetyIntroContent == null) {
                break missingId;
            }
            id = R.id.food_safety_intro_image;
            ImageView foodSafetyIntroImage = ViewBindings.findChildViewById(rootView, id);
            if (foodSafetyIntroImage == null) {
                break missingId;
            }
            id = R.id.food_safety_intro_title;
            TMRow foodSafetyIntroTitle = ViewBindings.findChildViewById(rootView, id);
            if (foodSafetyIntroTitle == null) {
                break missingId;
            }
            id = R.id.food_safety_intro_toolbar;
            Toolbar foodSafetyIntroToolbar = ViewBindings.findChildViewById(rootView, id);
            if (foodSafetyIntroToolbar == null) {
                break missingId;
            }
            id = R.id.food_safety_loading;
            GenericLoading foodSafetyLoading = ViewBindings.findChildViewById(rootView, id);
            if (foodSafetyLoading == null) {
                break missingId;
            }
            id = R.id.food_safety_non_loading_components;
            Group foodSafetyNonLoadingComponents = ViewBindings.findChildViewById(rootView, id);
            if (foodSafetyNonLoadingComponents == null) {
                break missingId;
            }
            // The root is cast only after every child is found, so a missing child is reported
            // before a wrong root type would be.
            return new ActivityFoodSafetyIntroBinding((ConstraintLayout) rootView, foodSafetyIntroActions, foodSafetyIntroContent, foodSafetyIntroImage, foodSafetyIntroTitle, foodSafetyIntroToolbar, foodSafetyLoading, foodSafetyNonLoadingComponents);
        }
        // This line is reached only through a break. getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
