/*
 * Holds typed references to the views of the referrals screen layout, so callers reach them as
 * fields instead of looking them up by id. Both inflate forms expand the layout resource and pass
 * the detached result to bind. bind looks up the eight required children in a fixed order and
 * builds the binding only when every one is found. Otherwise it throws for the first missing id.
 * The root is cast to ConstraintLayout, so a layout with another top-level type fails with
 * ClassCastException.
 */
package com.instacart.shopper.referrals.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.referrals.impl.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.design.view.DesignTextView;

public final class ActivityReferralsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DesignTextView referralsArticleLink;

  @NonNull
  public final DesignTextView referralsBody;

  @NonNull
  public final DesignTextView referralsCode;

  @NonNull
  public final AppCompatButton referralsCopyButton;

  @NonNull
  public final Button referralsPrimaryButton;

  @NonNull
  public final Button referralsSecondaryButton;

  @NonNull
  public final DesignTextView referralsTitle;

  @NonNull
  public final TopNavigationLayout referralsTopbar;

  public ActivityReferralsBinding(@NonNull ConstraintLayout rootView,
      @NonNull DesignTextView referralsArticleLink, @NonNull DesignTextView referralsBody,
      @NonNull DesignTextView referralsCode, @NonNull AppCompatButton referralsCopyButton,
      @NonNull Button referralsPrimaryButton, @NonNull Button referralsSecondaryButton,
      @NonNull DesignTextView referralsTitle, @NonNull TopNavigationLayout referralsTopbar) {
    this.rootView = rootView;
    this.referralsArticleLink = referralsArticleLink;
    this.referralsBody = referralsBody;
    this.referralsCode = referralsCode;
    this.referralsCopyButton = referralsCopyButton;
    this.referralsPrimaryButton = referralsPrimaryButton;
    this.referralsSecondaryButton = referralsSecondaryButton;
    this.referralsTitle = referralsTitle;
    this.referralsTopbar = referralsTopbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same ConstraintLayout given to the constructor, typed as View as ViewBinding
    // requires.
    return rootView;
  }

    public static ActivityReferralsBinding inflate(LayoutInflater inflater) {
        // With a null parent, LayoutInflater ignores the layout params declared on the root
        // element, and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static ActivityReferralsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached, even when attaching is requested, so bind runs on the bare
        // root; the root is attached by hand afterward. If attachToParent is true, parent must be
        // non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_referrals, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityReferralsBinding bind(View rootView) {
        // Holds the id of the lookup in progress, so the throw below can name the view that was
        // not found.
        int id = 0;
        // Any failed lookup breaks out of this block to the throw; only a root with all eight
        // views reaches the return.
        missingId: {
            id = R.id.referrals_article_link;
            DesignTextView referralsArticleLink = ViewBindings.findChildViewById(rootView, id);
            if (referralsArticleLink == null) {
                break missingId;
            }
            id = R.id.referrals_body;
            DesignTextView referralsBody = ViewBindings.findChildViewById(rootView, id);
            if (referralsBody == null) {
                break missingId;
            }
            id = R.id.referrals_code;
            DesignTextView referralsCode = ViewBindings.findChildViewById(rootView, id);
            if (referralsCode == null) {
                break missingId;
            }
            id = R.id.referrals_copy_button;
            AppCompatButton referralsCopyButton = ViewBindings.findChildViewById(rootView, id);
            if (referralsCopyButton == null) {
                break missingId;
            }
            id = R.id.referrals_primary_button;
            Button referralsPrimaryButton = ViewBindings.findChildViewById(rootView, id);
            if (referralsPrimaryButton == null) {
                break missingId;
            }
            id = R.id.referrals_secondary_button;
            Button referralsSecondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (referralsSecondaryButton == null) {
                break missingId;
            }
            id = R.id.referrals_title;
            DesignTextView referralsTitle = ViewBindings.findChildViewById(rootView, id);
            if (referralsTitle == null) {
                break missingId;
            }
            id = R.id.referrals_topbar;
            TopNavigationLayout referralsTopbar = ViewBindings.findChildViewById(rootView, id);
            if (referralsTopbar == null) {
                break missingId;
            }
            // The cast requires the inflated root itself to be a ConstraintLayout.
            return new ActivityReferralsBinding((ConstraintLayout) rootView, referralsArticleLink, referralsBody, referralsCode, referralsCopyButton, referralsPrimaryButton, referralsSecondaryButton, referralsTitle, referralsTopbar);
        }
        // getResourceName turns the numeric id into its resource name for the message; a missing
        // view is reported as NullPointerException, not a custom exception.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
