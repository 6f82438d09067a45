package com.instacart.shopper.picking.item.replace.impl.databinding;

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
 * Holds the views of the share photo screen. The three preview slots are nested
 * ItemPhotoPreviewBinding objects, so at most three photo previews are reachable from this
 * binding.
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

  /**
   * Every argument is declared non-null. Each field is final, so it is set once here and never
   * changes.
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
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
