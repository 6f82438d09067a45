/*
 * Creates or wraps the batch summary screen's view tree: a FrameLayout root holding an Epoxy
 * recycler list, a progress bar and a Lottie animation. Both inflate overloads inflate the layout
 * and end in bind, which finds the three views by id and throws naming the first one absent. bind
 * can also be called on a tree inflated elsewhere.
 */
package com.instacart.shopper.earnings.batchsummary.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.earnings.batchsummary.impl.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

public final class EarningsBatchSummaryActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SingleContextPoolEpoxyRecyclerView epoxyRecyclerView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final LottieAnimationView tipAnimation;

  public EarningsBatchSummaryActivityBinding(@NonNull FrameLayout rootView,
      @NonNull SingleContextPoolEpoxyRecyclerView epoxyRecyclerView, @NonNull ProgressBar loading,
      @NonNull LottieAnimationView tipAnimation) {
    this.rootView = rootView;
    this.epoxyRecyclerView = epoxyRecyclerView;
    this.loading = loading;
    this.tipAnimation = tipAnimation;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

    public static EarningsBatchSummaryActivityBinding inflate(LayoutInflater inflater) {
        // With a null parent the root is inflated standalone and nothing is attached, so the
        // caller must add getRoot() to a view hierarchy itself.
        return inflate(inflater, null, false);
    }

    public static EarningsBatchSummaryActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the returned view is the layout
        // root itself rather than the parent; a non-null parent still supplies layout params for
        // the root.
        View root = inflater.inflate(R.layout.earnings_batch_summary_activity, parent, false);
        if (attachToParent) {
            // Attaching is done by hand after inflation; parent must be non-null whenever
            // attachToParent is true, or this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static EarningsBatchSummaryActivityBinding bind(View rootView) {
        int id = 0;
        missingId: {
            id = R.id.epoxy_recycler_view;
            SingleContextPoolEpoxyRecyclerView epoxyRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (epoxyRecyclerView == null) {
                break missingId;
            }
            id = R.id.loading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }
            id = R.id.tip_animation;
            LottieAnimationView tipAnimation = ViewBindings.findChildViewById(rootView, id);
            if (tipAnimation == null) {
                break missingId;
            }
            return new EarningsBatchSummaryActivityBinding((FrameLayout) rootView, epoxyRecyclerView, loading, tipAnimation);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
