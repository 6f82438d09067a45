package com.instacart.shopper.dashboard.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.view.DesignTextView;
import com.instacart.shopper.dashboard.view.AuditEntryCardCell;

/**
 * Binding for the audit-entry card: the root cell plus one button and one title. All references
 * are final and required non-null.
 */
public final class CellButtonWithBrowserCardBinding implements ViewBinding {
  @NonNull
  public final AuditEntryCardCell rootView;

  @NonNull
  public final Button auditEntryCardButton;

  @NonNull
  public final DesignTextView auditEntryCardTitle;

  public CellButtonWithBrowserCardBinding(@NonNull AuditEntryCardCell rootView,
      @NonNull Button auditEntryCardButton, @NonNull DesignTextView auditEntryCardTitle) {
    this.rootView = rootView;
    this.auditEntryCardButton = auditEntryCardButton;
    this.auditEntryCardTitle = auditEntryCardTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
