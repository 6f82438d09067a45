package com.telvaren.onboarding.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.molecules.SectionView;
import com.instacart.design.row.RowView;
import com.instacart.design.view.DesignTextView;

/**
 * Role-selection item with two content LinearLayouts, one for the Fss rows and one for the Iss
 * rows, plus a shared image, title, message and button.
 */
public final class ItemRoleSelectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RowView isFssBeYourOwnBoss;

  @NonNull
  public final RowView isFssCarRequirements;

  @NonNull
  public final RowView isFssEarnTips;

  @NonNull
  public final RowView isFssGetPaid;

  @NonNull
  public final LinearLayout isFssRoleSelectionContent;

  @NonNull
  public final RowView isFssShopAndDeliver;

  @NonNull
  public final RowView isFssStartEarning;

  @NonNull
  public final RowView isIssBePartOfTeam;

  @NonNull
  public final RowView isIssPaidByHour;

  @NonNull
  public final LinearLayout isIssRoleSelectionContent;

  @NonNull
  public final RowView isIssRoleSelectionPerksContent;

  @NonNull
  public final RowView isIssRoleSelectionRequirements;

  @NonNull
  public final RowView isIssShopOnly;

  @NonNull
  public final Button isRoleSelectionButton;

  @NonNull
  public final ImageView isRoleSelectionImage;

  @NonNull
  public final DesignTextView isRoleSelectionMessage;

  @NonNull
  public final SectionView isRoleSelectionTitle;

  /**
   * The eighteen arguments follow the alphabetical field order, so each content LinearLayout sits
   * between its group's rows rather than first. Most are RowView, and two of them passed in
   * swapped positions still compile.
   */
  public ItemRoleSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RowView isFssBeYourOwnBoss, @NonNull RowView isFssCarRequirements,
      @NonNull RowView isFssEarnTips, @NonNull RowView isFssGetPaid,
      @NonNull LinearLayout isFssRoleSelectionContent, @NonNull RowView isFssShopAndDeliver,
      @NonNull RowView isFssStartEarning, @NonNull RowView isIssBePartOfTeam,
      @NonNull RowView isIssPaidByHour, @NonNull LinearLayout isIssRoleSelectionContent,
      @NonNull RowView isIssRoleSelectionPerksContent,
      @NonNull RowView isIssRoleSelectionRequirements, @NonNull RowView isIssShopOnly,
      @NonNull Button isRoleSelectionButton, @NonNull ImageView isRoleSelectionImage,
      @NonNull DesignTextView isRoleSelectionMessage, @NonNull SectionView isRoleSelectionTitle) {
    this.rootView = rootView;
    this.isFssBeYourOwnBoss = isFssBeYourOwnBoss;
    this.isFssCarRequirements = isFssCarRequirements;
    this.isFssEarnTips = isFssEarnTips;
    this.isFssGetPaid = isFssGetPaid;
    this.isFssRoleSelectionContent = isFssRoleSelectionContent;
    this.isFssShopAndDeliver = isFssShopAndDeliver;
    this.isFssStartEarning = isFssStartEarning;
    this.isIssBePartOfTeam = isIssBePartOfTeam;
    this.isIssPaidByHour = isIssPaidByHour;
    this.isIssRoleSelectionContent = isIssRoleSelectionContent;
    this.isIssRoleSelectionPerksContent = isIssRoleSelectionPerksContent;
    this.isIssRoleSelectionRequirements = isIssRoleSelectionRequirements;
    this.isIssShopOnly = isIssShopOnly;
    this.isRoleSelectionButton = isRoleSelectionButton;
    this.isRoleSelectionImage = isRoleSelectionImage;
    this.isRoleSelectionMessage = isRoleSelectionMessage;
    this.isRoleSelectionTitle = isRoleSelectionTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
