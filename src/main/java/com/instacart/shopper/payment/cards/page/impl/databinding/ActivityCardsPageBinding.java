/*
 * Binds the cards list screen. Its root is a top navigation layout holding a loading indicator, a
 * recycler view for page content, and a second top navigation view. inflate builds the layout and
 * hands the root to bind. bind looks up the loader, the page content and the top bar in that
 * order, and throws at the first one it cannot find.
 */
package com.instacart.shopper.payment.cards.page.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.payment.cards.page.impl.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.design.organisms.loading.GenericLoading;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

public final class ActivityCardsPageBinding implements ViewBinding {
  @NonNull
  public final TopNavigationLayout rootView;

  @NonNull
  public final GenericLoading loader;

  @NonNull
  public final SingleContextPoolEpoxyRecyclerView pageContent;

  @NonNull
  public final TopNavigationLayout paymentCardsPageTopBar;

  public ActivityCardsPageBinding(@NonNull TopNavigationLayout rootView,
      @NonNull GenericLoading loader, @NonNull SingleContextPoolEpoxyRecyclerView pageContent,
      @NonNull TopNavigationLayout paymentCardsPageTopBar) {
    this.rootView = rootView;
    this.loader = loader;
    this.pageContent = pageContent;
    this.paymentCardsPageTopBar = paymentCardsPageTopBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    public static ActivityCardsPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCardsPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the root itself; it is added afterwards only when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_cards_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityCardsPageBinding bind(View rootView) {
        // Each lookup records its id here before testing the result, so the exception names the
        // first absent view. For example, if only payment_cards_page_topBar is absent, the message
        // names payment_cards_page_topBar.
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
            id = R.id.payment_cards_page_topBar;
            TopNavigationLayout paymentCardsPageTopBar = ViewBindings.findChildViewById(rootView, id);
            if (paymentCardsPageTopBar == null) {
                break missingId;
            }
            // The cast needs the layout's top element to be a TopNavigationLayout.
            // paymentCardsPageTopBar is a distinct view found beneath it.
            return new ActivityCardsPageBinding((TopNavigationLayout) rootView, loader, pageContent, paymentCardsPageTopBar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
