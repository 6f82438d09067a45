package com.instacart.design.icon.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.IconButton;
import com.instacart.design.molecules.SectionView;

/**
 * Binds a SectionView: title, subtitle with icon, trailing text, and an action offered both as
 * text and as an IconButton.
 */
public final class DsInternalSectionBinding implements ViewBinding {
  @NonNull
  public final SectionView rootView;

  @NonNull
  public final TextView dsSectionAction;

  @NonNull
  public final IconButton dsSectionActionIconButton;

  @NonNull
  public final TextView dsSectionSubtitle;

  @NonNull
  public final ImageView dsSectionSubtitleIcon;

  @NonNull
  public final TextView dsSectionTitle;

  @NonNull
  public final TextView dsSectionTrailing;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * Guidelines arrive bottom before top, the reverse of the field order; both are Guideline, so a
   * swapped call still compiles.
   */
  public DsInternalSectionBinding(@NonNull SectionView rootView,
      @NonNull TextView dsSectionAction, @NonNull IconButton dsSectionActionIconButton,
      @NonNull TextView dsSectionSubtitle, @NonNull ImageView dsSectionSubtitleIcon,
      @NonNull TextView dsSectionTitle, @NonNull TextView dsSectionTrailing,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineTop) {
    this.rootView = rootView;
    this.dsSectionAction = dsSectionAction;
    this.dsSectionActionIconButton = dsSectionActionIconButton;
    this.dsSectionSubtitle = dsSectionSubtitle;
    this.dsSectionSubtitleIcon = dsSectionSubtitleIcon;
    this.dsSectionTitle = dsSectionTitle;
    this.dsSectionTrailing = dsSectionTrailing;
    this.guidelineBottom = guidelineBottom;
    this.guidelineTop = guidelineTop;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
