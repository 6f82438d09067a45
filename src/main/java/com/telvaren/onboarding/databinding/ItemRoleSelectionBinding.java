/*
 * Binds the role-selection item: a ConstraintLayout root with a title, message, image and button,
 * plus two LinearLayout content groups and eleven RowView entries prefixed isFss and isIss.
 * inflate loads the layout and passes its root to bind, which fetches all seventeen children in
 * order of their id names. It builds the binding only if every one exists. The first absent child
 * ends the lookups with a NullPointerException carrying its resource name, so a layout lacking any
 * row cannot be bound.
 */
package com.telvaren.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.telvaren.onboarding.R;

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

public final class ItemRoleSelectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The six isFss rows and the five isIss rows are grouped by name prefix only; each is a separate
   * field, and the binding keeps no link between them and the content groups.
   */
  @NonNull
  public final RowView isFssBeYourOwnBoss;

  @NonNull
  public final RowView isFssCarRequirements;

  @NonNull
  public final RowView isFssEarnTips;

  @NonNull
  public final RowView isFssGetPaid;

  /**
   * isFssRoleSelectionContent and isIssRoleSelectionContent are the two LinearLayout fields; bind
   * finds them with the same child lookup used for the rows.
   */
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
   * Eighteen parameters: the root, then the seventeen children in the same order bind uses. Many
   * adjacent ones share the RowView type, so a swapped pair compiles and stores the wrong row in a
   * field.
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
    // Returns the ConstraintLayout root, not one of the content groups.
    return rootView;
  }

  @NonNull
  public static ItemRoleSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoleSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false makes inflate return the item root that bind needs; parent, when non-null, supplies
    // layout params only.
    View root = inflater.inflate(R.layout.item_role_selection, parent, false);
    // attachToParent true requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoleSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Seventeen checks in a row, each assigning id first so a break reports the view that was
    // missing; the remaining lookups are skipped once one fails.
    missingId: {
      id = R.id.is_fss_be_your_own_boss;
      RowView isFssBeYourOwnBoss = ViewBindings.findChildViewById(rootView, id);
      if (isFssBeYourOwnBoss == null) {
        break missingId;
      }
      id = R.id.is_fss_car_requirements;
      RowView isFssCarRequirements = ViewBindings.findChildViewById(rootView, id);
      if (isFssCarRequirements == null) {
        break missingId;
      }
      id = R.id.is_fss_earn_tips;
      RowView isFssEarnTips = ViewBindings.findChildViewById(rootView, id);
      if (isFssEarnTips == null) {
        break missingId;
      }
      id = R.id.is_fss_get_paid;
      RowView isFssGetPaid = ViewBindings.findChildViewById(rootView, id);
      if (isFssGetPaid == null) {
        break missingId;
      }
      // The first of the two LinearLayout lookups; it sits between rows because the lookups follow
      // alphabetical id names.
      id = R.id.is_fss_role_selection_content;
      LinearLayout isFssRoleSelectionContent = ViewBindings.findChildViewById(rootView, id);
      if (isFssRoleSelectionContent == null) {
        break missingId;
      }
      id = R.id.is_fss_shop_and_deliver;
      RowView isFssShopAndDeliver = ViewBindings.findChildViewById(rootView, id);
      if (isFssShopAndDeliver == null) {
        break missingId;
      }
      id = R.id.is_fss_start_earning;
      RowView isFssStartEarning = ViewBindings.findChildViewById(rootView, id);
      if (isFssStartEarning == null) {
        break missingId;
      }
      id = R.id.is_iss_be_part_of_team;
      RowView isIssBePartOfTeam = ViewBindings.findChildViewById(rootView, id);
      if (isIssBePartOfTeam == null) {
        break missingId;
      }
      id = R.id.is_iss_paid_by_hour;
      RowView isIssPaidByHour = ViewBindings.findChildViewById(rootView, id);
      if (isIssPaidByHour == null) {
        break missingId;
      }
      id = R.id.is_iss_role_selection_content;
      LinearLayout isIssRoleSelectionContent = ViewBindings.findChildViewById(rootView, id);
      if (isIssRoleSelectionContent == null) {
        break missingId;
      }
      id = R.id.is_iss_role_selection_perks_content;
      RowView isIssRoleSelectionPerksContent = ViewBindings.findChildViewById(rootView, id);
      if (isIssRoleSelectionPerksContent == null) {
        break missingId;
      }
      id = R.id.is_iss_role_selection_requirements;
      RowView isIssRoleSelectionRequirements = ViewBindings.findChildViewById(rootView, id);
      if (isIssRoleSelectionRequirements == null) {
        break missingId;
      }
      id = R.id.is_iss_shop_only;
      RowView isIssShopOnly = ViewBindings.findChildViewById(rootView, id);
      if (isIssShopOnly == null) {
        break missingId;
      }
      // After the eleven rows and two groups come the four remaining views: button, image, message
      // and title.
      id = R.id.is_role_selection_button;
      Button isRoleSelectionButton = ViewBindings.findChildViewById(rootView, id);
      if (isRoleSelectionButton == null) {
        break missingId;
      }
      id = R.id.is_role_selection_image;
      ImageView isRoleSelectionImage = ViewBindings.findChildViewById(rootView, id);
      if (isRoleSelectionImage == null) {
        break missingId;
      }
      id = R.id.is_role_selection_message;
      DesignTextView isRoleSelectionMessage = ViewBindings.findChildViewById(rootView, id);
      if (isRoleSelectionMessage == null) {
        break missingId;
      }
      id = R.id.is_role_selection_title;
      SectionView isRoleSelectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (isRoleSelectionTitle == null) {
        break missingId;
      }
      // Reached only when all seventeen are non-null; the root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new ItemRoleSelectionBinding((ConstraintLayout) rootView, isFssBeYourOwnBoss, isFssCarRequirements, isFssEarnTips, isFssGetPaid, isFssRoleSelectionContent, isFssShopAndDeliver, isFssStartEarning, isIssBePartOfTeam, isIssPaidByHour, isIssRoleSelectionContent, isIssRoleSelectionPerksContent, isIssRoleSelectionRequirements, isIssShopOnly, isRoleSelectionButton, isRoleSelectionImage, isRoleSelectionMessage, isRoleSelectionTitle);
    }
    // E.g. a layout without is_iss_shop_only fails after twelve successful lookups, and the
    // message names is_iss_shop_only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
