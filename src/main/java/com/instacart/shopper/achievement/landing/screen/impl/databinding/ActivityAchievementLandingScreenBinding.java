/*
 * Wraps the inflated achievement landing screen layout, keeping its root frame, content recycler
 * view, loading view and top navigation so callers reach them without repeated id lookups. The
 * inflate overloads turn the layout resource into a view tree and pass it to bind. bind finds each
 * required child and builds the binding, and getRoot exposes the root frame to whatever hosts the
 * screen.
 */
package com.instacart.shopper.achievement.landing.screen.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.achievement.landing.screen.impl.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.design.organisms.loading.GenericLoading;
import com.instacart.design.view.insets.RootFrameLayout;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

public final class ActivityAchievementLandingScreenBinding implements ViewBinding {
	@NonNull
	public final RootFrameLayout rootView;

	@NonNull
	public final SingleContextPoolEpoxyRecyclerView achievementContent;

	@NonNull
	public final GenericLoading loading;

	@NonNull
	public final TopNavigationLayout topNav;

	public ActivityAchievementLandingScreenBinding(@NonNull RootFrameLayout rootView,
			@NonNull SingleContextPoolEpoxyRecyclerView achievementContent,
			@NonNull GenericLoading loading, @NonNull TopNavigationLayout topNav) {
		this.rootView = rootView;
		this.achievementContent = achievementContent;
		this.loading = loading;
		this.topNav = topNav;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}

    /**
     * Inflates with no parent, so root layout attributes that depend on parent layout params are
     * dropped, and nothing is attached.
     */
    public static ActivityAchievementLandingScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAchievementLandingScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false still lets the inflater build layout params from
        // parent, and the view is then added explicitly. A null parent with attachToParent true
        // fails at addView.
        View root = inflater.inflate(R.layout.activity_achievement_landing_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityAchievementLandingScreenBinding bind(View rootView) {
        // id is reassigned before each lookup, so a failed lookup leaves the throw naming exactly
        // that view. Lookups stop at the first gap in this order.
        int id = 0;
        missingId: {
            id = R.id.achievement_content;
            SingleContextPoolEpoxyRecyclerView achievementContent = ViewBindings.findChildViewById(rootView, id);
            if (achievementContent == null) {
                break missingId;
            }
            id = R.id.loading;
            GenericLoading loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }
            id = com.instacart.shopper.checkout.publix.impl.R.id.topNav;
            TopNavigationLayout topNav = ViewBindings.findChildViewById(rootView, id);
            if (topNav == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a RootFrameLayout, because no
            // type check comes before it.
            return new ActivityAchievementLandingScreenBinding((RootFrameLayout) rootView, achievementContent, loading, topNav);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
