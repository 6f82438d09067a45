package com.instacart.design.icon.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.QuickActionView;
import com.instacart.design.molecules.button.LoadingView;

/**
 * Binds a QuickActionView: icon, label, badge text and a LoadingView. All four children are
 * non-null fields, so the layout must always contain them.
 */
public final class DsInternalQuickActionBinding implements ViewBinding {
  @NonNull
  public final QuickActionView rootView;

  @NonNull
  public final TextView badge;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final LoadingView loading;

  public DsInternalQuickActionBinding(@NonNull QuickActionView rootView,
      @NonNull TextView badge, @NonNull ImageView icon, @NonNull TextView label,
      @NonNull LoadingView loading) {
    this.rootView = rootView;
    this.badge = badge;
    this.icon = icon;
    this.label = label;
    this.loading = loading;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
