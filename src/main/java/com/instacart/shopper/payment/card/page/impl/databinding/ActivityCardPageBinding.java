/*
 * Binds the single card page screen. Its root is a top navigation layout holding a loading
 * indicator, a recycler view for page content, and a second top navigation view. inflate builds
 * the layout and hands the root to bind. bind looks up the loader, the page content and the top
 * bar in that order, and throws at the first one it cannot find.
 */
package com.instacart.shopper.payment.card.page.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.payment.card.page.impl.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.design.organisms.loading.GenericLoading;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

public final class ActivityCardPageBinding implements ViewBinding {
  @NonNull
  public final TopNavigationLayout rootView;

  @NonNull
  public final GenericLoading loader;

  @NonNull
  public final SingleContextPoolEpoxyRecyclerView pageContent;

  @NonNull
  public final TopNavigationLayout paymentCardPageTopBar;

  public ActivityCardPageBinding(@NonNull TopNavigationLayout rootView,
      @NonNull GenericLoading loader, @NonNull SingleContextPoolEpoxyRecyclerView pageContent,
      @NonNull TopNavigationLayout paymentCardPageTopBar) {
    this.rootView = rootView;
    this.loader = loader;
    this.pageContent = pageContent;
    this.paymentCardPageTopBar = paymentCardPageTopBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    public static ActivityCardPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCardPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached; the root is attached only when asked, so parent
        // must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_card_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityCardPageBinding bind(View rootView) {
        // Every lookup stores its id here first, so the thrown message names the earliest absent
        // view. For example, if the loader is present but page_content is not, the message names
        // page_content.
        int id = 0;
        missingId: {
            id = R.id.loader;
            GenericLoading loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }
            id = R.id.page_content;
            SingleContextPoolEpoxyRecyclerView pageContent = ViewBindings.findChildViewById(rootView, id);
            if (pageContent == null) {
                break missingId;
            }
            id = R.id.payment_card_page_topBar;
            TopNavigationLayout paymentCardPageTopBar = ViewBindings.findChildViewById(rootView, id);
            if (paymentCardPageTopBar == null) {
                break missingId;
            }
            // The cast requires the layout's top element to be a TopNavigationLayout.
            // paymentCardPageTopBar is found among its descendants as a separate view.
            return new ActivityCardPageBinding((TopNavigationLayout) rootView, loader, pageContent, paymentCardPageTopBar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
