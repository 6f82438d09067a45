/*
 * Binds the direct deposit fragment layout, rooted at a ConstraintLayout, to sixteen typed child
 * views. The children include eleven Input fields in Us, Ca and Aus groups, error, loading and
 * retry views, a scroll container, an image, a save Button inside a Footer, and a terms text.
 * There are no inflate overloads, so callers must already hold an inflated root and pass it to
 * bind. bind looks up seventeen ids in a fixed order, including a Barrier that no field keeps. It
 * builds the binding only if every lookup succeeds, and otherwise throws naming the first missing
 * id.
 */
package com.instacart.shopper.earnings.add.direct.deposit.impl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.instacart.design.inputs.Input;
import com.instacart.design.molecules.Button;
import com.instacart.design.organisms.Footer;
import com.instacart.design.view.DesignTextView;
import com.instacart.shopper.earnings.add.direct.deposit.impl.R;

public final class FragmentDirectDepositBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The Aus inputs form one group, alongside the Ca and Us groups further down; the binding holds
   * all of them at once whichever group is used.
   */
  @NonNull
  public final Input isDirectDepositAusAccNumberEt;

  @NonNull
  public final Input isDirectDepositAusBsbNumberEt;

  /**
   * The three Ca inputs, all required by bind like every other field.
   */
  @NonNull
  public final Input isDirectDepositCaAccNumberEt;

  @NonNull
  public final Input isDirectDepositCaFiEt;

  @NonNull
  public final Input isDirectDepositCaTransitNumberEt;

  /**
   * A NestedScrollView, found by id like the other children.
   */
  @NonNull
  public final NestedScrollView isDirectDepositContent;

  @NonNull
  public final DesignTextView isDirectDepositError;

  /**
   * A ConstraintLayout Group that applies its visibility to the views it references, letting
   * several error views be shown or hidden together.
   */
  @NonNull
  public final Group isDirectDepositErrorGroup;

  @NonNull
  public final ImageView isDirectDepositImage;

  @NonNull
  public final ProgressBar isDirectDepositLoader;

  @NonNull
  public final MaterialButton isDirectDepositRetry;

  @NonNull
  public final Button isDirectDepositSave;

  /**
   * A Footer, held separately from the save Button that lives under its own id.
   */
  @NonNull
  public final Footer isDirectDepositSaveContainer;

  @NonNull
  public final DesignTextView isDirectDepositStripeTos;

  /**
   * The two Us inputs, the last lookups in bind.
   */
  @NonNull
  public final Input isDirectDepositUsAccNumberEt;

  @NonNull
  public final Input isDirectDepositUsRoutingNumberEt;

  /**
   * Takes the root plus sixteen child views; no Barrier parameter exists, so the barrier checked
   * in bind is not kept.
   */
  public FragmentDirectDepositBinding(@NonNull ConstraintLayout rootView,
      @NonNull Input isDirectDepositAusAccNumberEt, @NonNull Input isDirectDepositAusBsbNumberEt,
      @NonNull Input isDirectDepositCaAccNumberEt, @NonNull Input isDirectDepositCaFiEt,
      @NonNull Input isDirectDepositCaTransitNumberEt,
      @NonNull NestedScrollView isDirectDepositContent,
      @NonNull DesignTextView isDirectDepositError, @NonNull Group isDirectDepositErrorGroup,
      @NonNull ImageView isDirectDepositImage, @NonNull ProgressBar isDirectDepositLoader,
      @NonNull MaterialButton isDirectDepositRetry, @NonNull Button isDirectDepositSave,
      @NonNull Footer isDirectDepositSaveContainer,
      @NonNull DesignTextView isDirectDepositStripeTos,
      @NonNull Input isDirectDepositUsAccNumberEt,
      @NonNull Input isDirectDepositUsRoutingNumberEt) {
    this.rootView = rootView;
    this.isDirectDepositAusAccNumberEt = isDirectDepositAusAccNumberEt;
    this.isDirectDepositAusBsbNumberEt = isDirectDepositAusBsbNumberEt;
    this.isDirectDepositCaAccNumberEt = isDirectDepositCaAccNumberEt;
    this.isDirectDepositCaFiEt = isDirectDepositCaFiEt;
    this.isDirectDepositCaTransitNumberEt = isDirectDepositCaTransitNumberEt;
    this.isDirectDepositContent = isDirectDepositContent;
    this.isDirectDepositError = isDirectDepositError;
    this.isDirectDepositErrorGroup = isDirectDepositErrorGroup;
    this.isDirectDepositImage = isDirectDepositImage;
    this.isDirectDepositLoader = isDirectDepositLoader;
    this.isDirectDepositRetry = isDirectDepositRetry;
    this.isDirectDepositSave = isDirectDepositSave;
    this.isDirectDepositSaveContainer = isDirectDepositSaveContainer;
    this.isDirectDepositStripeTos = isDirectDepositStripeTos;
    this.isDirectDepositUsAccNumberEt = isDirectDepositUsAccNumberEt;
    this.isDirectDepositUsRoutingNumberEt = isDirectDepositUsRoutingNumberEt;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The only factory in this class, so the fragment must inflate the layout elsewhere and hand its
   * root here.
   */
  @NonNull
  public static FragmentDirectDepositBinding bind(@NonNull View rootView) {
    // Looks up every required child; the id of the first missing one is reported.
    int id;
    missingId: {
      // The barrier is checked first and bind fails if it is absent, even though only its presence
      // matters here.
      id = R.id.is_direct_deposit_acc_barrier;
      Barrier isDirectDepositAccBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (isDirectDepositAccBarrier == null) {
        break missingId;
      }

      // Each later lookup runs only if all earlier ones succeeded; with is_direct_deposit_content
      // and is_direct_deposit_save both missing, the error names is_direct_deposit_content,
      // because it comes first.
      id = R.id.is_direct_deposit_aus_acc_number_et;
      Input isDirectDepositAusAccNumberEt = (Input) ViewBindings.findChildViewById(rootView, id);
      if (isDirectDepositAusAccNumberEt == null) {
        break missingId;
      }

      id = R.id.is_direct_deposit_aus_bsb_number_et;
      Input isDirectDepositAusBsbNumberEt = (Input) ViewBindings.findChildViewById(rootView, id);
      if (isDirectDepositAusBsbNumberEt == null) {
        break missingId;
      }

      id = R.id.is_direct_deposit_ca_acc_number_et;
      Input isDirectDepositCaAccNumberEt = (Input) ViewBindings.findChildViewById(rootView, id);
      if (isDirectDepositCaAccNumberEt == null) {
        break missingId;
      }

      id = R.id.is_direct_deposit_ca_fi_et;
      Input isDirectDepositCaFiEt = (Input) ViewBindings.findChildViewById(rootView, id);
      if (isDirectDepositCaFiEt == null) {
        break missingId;
      }

      id = R.id.is_direct_deposit_ca_transit_number_et;
      Input isDirectDepositCaTransitNumberEt = (Input) ViewBindings.findChildViewById(rootView, id);
      if (isDirectDepositCaTransitNumberEt == null) {
        break missingId;
      }

      id = R.id.is_direct_deposit_content;
      NestedScrollView isDirectDepositContent = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (isDirectDepositContent == null) {
        break missingId;
      }

      id = R.id.is_direct_deposit_error;
      DesignTextView isDirectDepositError = (DesignTextView) ViewBindings.findChildViewById(rootView, id);
      if (isDirectDepositError == null) {
        break missingId;
      }

      id = R.id.is_direct_deposit_error_group;
      Group isDirectDepositErrorGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (isDirectDepositErrorGroup == null) {
        break missingId;
      }

      id = R.id.is_direct_deposit_image;
      ImageView isDirectDepositImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (isDirectDepositImage == null) {
        break missingId;
      }

      id = R.id.is_direct_deposit_loader;
      ProgressBar isDirectDepositLoader = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (isDirectDepositLoader == null) {
        break missingId;
      }

      id = R.id.is_direct_deposit_retry;
      MaterialButton isDirectDepositRetry = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (isDirectDepositRetry == null) {
        break missingId;
      }

      id = R.id.is_direct_deposit_save;
      Button isDirectDepositSave = (Button) ViewBindings.findChildViewById(rootView, id);
      if (isDirectDepositSave == null) {
        break missingId;
      }

      id = R.id.is_direct_deposit_save_container;
      Footer isDirectDepositSaveContainer = (Footer) ViewBindings.findChildViewById(rootView, id);
      if (isDirectDepositSaveContainer == null) {
        break missingId;
      }

      id = R.id.is_direct_deposit_stripe_tos;
      DesignTextView isDirectDepositStripeTos = (DesignTextView) ViewBindings.findChildViewById(rootView, id);
      if (isDirectDepositStripeTos == null) {
        break missingId;
      }

      id = R.id.is_direct_deposit_us_acc_number_et;
      Input isDirectDepositUsAccNumberEt = (Input) ViewBindings.findChildViewById(rootView, id);
      if (isDirectDepositUsAccNumberEt == null) {
        break missingId;
      }

      id = R.id.is_direct_deposit_us_routing_number_et;
      Input isDirectDepositUsRoutingNumberEt = (Input) ViewBindings.findChildViewById(rootView, id);
      if (isDirectDepositUsRoutingNumberEt == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null; the root must itself be a
      // ConstraintLayout or this cast throws ClassCastException.
      return new FragmentDirectDepositBinding((ConstraintLayout) rootView,
          isDirectDepositAusAccNumberEt, isDirectDepositAusBsbNumberEt,
          isDirectDepositCaAccNumberEt, isDirectDepositCaFiEt, isDirectDepositCaTransitNumberEt,
          isDirectDepositContent, isDirectDepositError, isDirectDepositErrorGroup,
          isDirectDepositImage, isDirectDepositLoader, isDirectDepositRetry, isDirectDepositSave,
          isDirectDepositSaveContainer, isDirectDepositStripeTos, isDirectDepositUsAccNumberEt,
          isDirectDepositUsRoutingNumberEt);
    }
    // id still holds the id of the lookup that failed, and getResourceName turns it into its
    // package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
