package com.instacart.shopper.achievement.landing.screen.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.design.organisms.loading.GenericLoading;
import com.instacart.design.view.insets.RootFrameLayout;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

/**
 * Holds the screen root and three child views, so callers need no ID lookups. Every field is final
 * and is set once.
 */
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

	/**
	 * Returns the RootFrameLayout typed as a plain View, as ViewBinding requires.
	 */
	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}
}
