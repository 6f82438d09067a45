/*
 * Holds typed references to the views of the activity_share_photo layout so that callers need not
 * look each one up again. A caller uses inflate, which loads the layout and hands its root to
 * bind. bind finds each required child by id, wraps the three image slots in
 * ItemPhotoPreviewBinding, and builds the binding, or throws if any child is absent. getRoot
 * returns the ConstraintLayout that is the layout root.
 */
package com.instacart.shopper.picking.item.replace.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.picking.item.replace.impl.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.inputs.Input;
import com.instacart.design.molecules.Button;
import com.instacart.design.molecules.SectionView;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.design.row.RowView;

/**
 * Every field is final and is set once in the constructor. The three image fields are nested
 * bindings rather than views, so their photo and trashCan views are reached through them.
 */
public final class ActivitySharePhotoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RowView addPhotos;

  @NonNull
  public final ItemPhotoPreviewBinding firstImage;

  @NonNull
  public final SectionView header;

  @NonNull
  public final Input input;

  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final ItemPhotoPreviewBinding secondImage;

  @NonNull
  public final Button send;

  @NonNull
  public final Button skip;

  @NonNull
  public final ItemPhotoPreviewBinding thirdImage;

  @NonNull
  public final TopNavigationLayout topNav;

  /**
   * Stores the given views as they are; bind is the usual caller, and it passes no null.
   */
  public ActivitySharePhotoBinding(@NonNull ConstraintLayout rootView, @NonNull RowView addPhotos,
      @NonNull ItemPhotoPreviewBinding firstImage, @NonNull SectionView header,
      @NonNull Input input, @NonNull FrameLayout loading, @NonNull ItemPhotoPreviewBinding secondImage,
      @NonNull Button send, @NonNull Button skip, @NonNull ItemPhotoPreviewBinding thirdImage,
      @NonNull TopNavigationLayout topNav) {
    this.rootView = rootView;
    this.addPhotos = addPhotos;
    this.firstImage = firstImage;
    this.header = header;
    this.input = input;
    this.loading = loading;
    this.secondImage = secondImage;
    this.send = send;
    this.skip = skip;
    this.thirdImage = thirdImage;
    this.topNav = topNav;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

    /**
     * Inflates with no parent, so the root is left detached and gets no layout params from a
     * container.
     */
    public static ActivitySharePhotoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySharePhotoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached and then added by hand, so bind receives the
        // layout's own root rather than the parent. attachToParent true needs a non-null parent,
        // because parent.addView is called on it.
        View root = inflater.inflate(R.layout.activity_share_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivitySharePhotoBinding bind(View rootView) {
        // id holds the id of the most recent lookup, so when the block below is left early it
        // names the view that was missing.
        int id = 0;
        // Any break missingId skips the return and falls through to the throw. The constructor is
        // reached only when all ten children are found.
        missingId: {
            id = R.id.add_photos;
            RowView addPhotos = ViewBindings.findChildViewById(rootView, id);
            if (addPhotos == null) {
                break missingId;
            }
            id = R.id.first_image;
            View firstImageView = ViewBindings.findChildViewById(rootView, id);
            if (firstImageView == null) {
                break missingId;
            }
            // Each image slot is an included layout, so the found view becomes a nested binding.
            // ItemPhotoPreviewBinding.bind throws if its own photo or trashCan child is absent.
            ItemPhotoPreviewBinding firstImage = ItemPhotoPreviewBinding.bind(firstImageView);
            id = R.id.header;
            SectionView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            id = R.id.input;
            Input input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }
            id = R.id.loading;
            FrameLayout loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }
            id = R.id.second_image;
            View secondImageView = ViewBindings.findChildViewById(rootView, id);
            if (secondImageView == null) {
                break missingId;
            }
            ItemPhotoPreviewBinding secondImage = ItemPhotoPreviewBinding.bind(secondImageView);
            id = R.id.send;
            Button send = ViewBindings.findChildViewById(rootView, id);
            if (send == null) {
                break missingId;
            }
            id = R.id.skip;
            Button skip = ViewBindings.findChildViewById(rootView, id);
            if (skip == null) {
                break missingId;
            }
            id = R.id.third_image;
            View thirdImageView = ViewBindings.findChildViewById(rootView, id);
            if (thirdImageView == null) {
                break missingId;
            }
            ItemPhotoPreviewBinding thirdImage = ItemPhotoPreviewBinding.bind(thirdImageView);
            id = R.id.top_nav;
            TopNavigationLayout topNav = ViewBindings.findChildViewById(rootView, id);
            if (topNav == null) {
                break missingId;
            }
            // The cast assumes that the layout root is a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new ActivitySharePhotoBinding((ConstraintLayout) rootView, addPhotos, firstImage, header, input, loading, secondImage, send, skip, thirdImage, topNav);
        }
        // getResourceName turns the numeric id into its full resource name. For example, a missing
        // skip button gives a message ending in a name of the form package:id/skip.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
