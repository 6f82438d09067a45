package com.instacart.telvaren.databinding;

import com.instacart.telvaren.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.trailmix.TMRow;

public final class ItemErrorRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TMRow errorText;

  /**
   * retryBtn is the design-library Button, not android.widget.Button, so code using this field
   * gets that type's API.
   */
  @NonNull
  public final Button retryBtn;

  public ItemErrorRowBinding(@NonNull ConstraintLayout rootView, @NonNull TMRow errorText,
      @NonNull Button retryBtn) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.retryBtn = retryBtn;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemErrorRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemErrorRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_error_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemErrorRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.error_text;
      TMRow errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }
      id = R.id.retry_btn;
      Button retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }
      return new ItemErrorRowBinding((ConstraintLayout) rootView, errorText, retryBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
