/*
 * Inflates or wraps the VM provisioning layout and finds its three required child views once, so
 * callers use fields instead of repeated lookups. inflate builds the tree and hands it to bind.
 * bind can also be called alone on a tree that already exists. Both factories construct the
 * binding only after all three views are found.
 */
package com.telvaren.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.instacart.design.molecules.Button;
import com.instacart.design.row.RowView;
import com.telvaren.onboarding.R;

/**
 * Holds the VM provisioning screen's message row and its primary and secondary buttons.
 */
public final class FragmentVmProvisioningBinding implements ViewBinding {
  /**
   * The exact view given to bind; getRoot returns it unchanged, and the three view fields were all
   * found beneath it.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final RowView vmProvisionMessage;

  @NonNull
  public final Button vmProvisionActionPrimary;

  @NonNull
  public final Button vmProvisionActionSecondary;

  public FragmentVmProvisioningBinding(@NonNull View rootView, @NonNull RowView vmProvisionMessage,
      @NonNull Button vmProvisionActionPrimary, @NonNull Button vmProvisionActionSecondary) {
    this.rootView = rootView;
    this.vmProvisionMessage = vmProvisionMessage;
    this.vmProvisionActionPrimary = vmProvisionActionPrimary;
    this.vmProvisionActionSecondary = vmProvisionActionSecondary;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVmProvisioningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but attachToRoot false, so the parent only supplies layout
    // params and attaching happens by hand below; a true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.fragment_vm_provisioning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVmProvisioningBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the ID of the view not found. The
    // checks run message, primary, secondary, so the first absent view is the one reported.
    missingId: {
      id = R.id.vm_provision_message;
      RowView vmProvisionMessage = ViewBindings.findChildViewById(rootView, id);
      if (vmProvisionMessage == null) {
        break missingId;
      }
      id = R.id.vm_provision_action_primary;
      Button vmProvisionActionPrimary = ViewBindings.findChildViewById(rootView, id);
      if (vmProvisionActionPrimary == null) {
        break missingId;
      }
      id = R.id.vm_provision_action_secondary;
      Button vmProvisionActionSecondary = ViewBindings.findChildViewById(rootView, id);
      if (vmProvisionActionSecondary == null) {
        break missingId;
      }
      return new FragmentVmProvisioningBinding(rootView, vmProvisionMessage, vmProvisionActionPrimary,
          vmProvisionActionSecondary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
