/*
 * Wraps an inflated in-app redirect item, a ConstraintLayout with two TMRows, so callers reach the
 * cta row and the title row by field. Instances come from bind or the constructor. bind resolves
 * the cta row before the title row and stops at the first one absent.
 */
package com.instacart.telvaren.databinding;

import androidx.viewbinding.ViewBindings;
import com.instacart.telvaren.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.trailmix.TMRow;

public final class ItemInAppRedirectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TMRow inAppRedirectCta;

  @NonNull
  public final TMRow inAppRedirectTitle;

  public ItemInAppRedirectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TMRow inAppRedirectCta, @NonNull TMRow inAppRedirectTitle) {
    this.rootView = rootView;
    this.inAppRedirectCta = inAppRedirectCta;
    this.inAppRedirectTitle = inAppRedirectTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ItemInAppRedirectBinding bind(View rootView) {
        int id = 0;
        // If in_app_redirect_cta is missing, in_app_redirect_title is not looked up, and the
        // exception names the cta id.
        missingId: {
            id = R.id.in_app_redirect_cta;
            TMRow inAppRedirectCta = ViewBindings.findChildViewById(rootView, id);
            if (inAppRedirectCta == null) {
                break missingId;
            }
            id = R.id.in_app_redirect_title;
            TMRow inAppRedirectTitle = ViewBindings.findChildViewById(rootView, id);
            if (inAppRedirectTitle == null) {
                break missingId;
            }
            // Both rows were found by this point. A root of another type fails the cast with
            // ClassCastException instead of the NullPointerException below.
            return new ItemInAppRedirectBinding((ConstraintLayout) rootView, inAppRedirectCta, inAppRedirectTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
