/*
 * Binds six child views under a LinearLayout root: a top navigation bar, two buttons, a row, an
 * image and a section title. inflate creates the layout without attaching it, optionally adds it
 * to a given parent, and then delegates to bind. bind resolves the children by id in a fixed order
 * and builds the binding only when all six are present. Otherwise it throws, naming the first id
 * it could not find.
 */
package com.instacart.shopper.training.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.training.impl.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.molecules.SectionView;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.design.row.RowView;

public final class ActivityTrainingInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TopNavigationLayout toolbar;

  @NonNull
  public final Button trainingInfoActionsNegative;

  @NonNull
  public final Button trainingInfoActionsPositive;

  @NonNull
  public final RowView trainingInfoContent;

  @NonNull
  public final ImageView trainingInfoImage;

  @NonNull
  public final SectionView trainingInfoTitle;

  /**
   * Keeps the references exactly as passed. Only bind checks that each was found.
   */
  public ActivityTrainingInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TopNavigationLayout toolbar, @NonNull Button trainingInfoActionsNegative,
      @NonNull Button trainingInfoActionsPositive, @NonNull RowView trainingInfoContent,
      @NonNull ImageView trainingInfoImage, @NonNull SectionView trainingInfoTitle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.trainingInfoActionsNegative = trainingInfoActionsNegative;
    this.trainingInfoActionsPositive = trainingInfoActionsPositive;
    this.trainingInfoContent = trainingInfoContent;
    this.trainingInfoImage = trainingInfoImage;
    this.trainingInfoTitle = trainingInfoTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    public static ActivityTrainingInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTrainingInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is still passed so the inflater can build the root's layout params from it. With
        // attachToRoot false, the returned view is the layout root and not parent.
        View root = inflater.inflate(R.layout.activity_training_info, parent, false);
        if (attachToParent) {
            // Attaching after inflation means bind always receives the inflated root, whether or
            // not it was added to parent. A true flag with a null parent fails on this call.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityTrainingInfoBinding bind(View rootView) {
        // The initial 0 is replaced before the first lookup can fail, so the message never uses
        // it.
        int id = 0;
        missingId: {
            // Lookup order decides only which id is reported. For example, if both buttons are
            // absent, the message names training_info_actions_negative because its lookup runs
            // first.
            id = R.id.toolbar;
            TopNavigationLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.training_info_actions_negative;
            Button trainingInfoActionsNegative = ViewBindings.findChildViewById(rootView, id);
            if (trainingInfoActionsNegative == null) {
                break missingId;
            }
            id = R.id.training_info_actions_positive;
            Button trainingInfoActionsPositive = ViewBindings.findChildViewById(rootView, id);
            if (trainingInfoActionsPositive == null) {
                break missingId;
            }
            id = R.id.training_info_content;
            RowView trainingInfoContent = ViewBindings.findChildViewById(rootView, id);
            if (trainingInfoContent == null) {
                break missingId;
            }
            id = R.id.training_info_image;
            ImageView trainingInfoImage = ViewBindings.findChildViewById(rootView, id);
            if (trainingInfoImage == null) {
                break missingId;
            }
            id = R.id.training_info_title;
            SectionView trainingInfoTitle = ViewBindings.findChildViewById(rootView, id);
            if (trainingInfoTitle == null) {
                break missingId;
            }
            // Reached only when all six lookups returned non-null views.
            return new ActivityTrainingInfoBinding((LinearLayout) rootView, toolbar, trainingInfoActionsNegative, trainingInfoActionsPositive, trainingInfoContent, trainingInfoImage, trainingInfoTitle);
        }
        // Reached only through a break. It converts the last assigned id to its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
