package com.instacart.shopper.achievement.program.details.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

/**
 * Binds the details screen root to its top navigation and its list.
 */
public final class ActivityAchievementProgramDetailsBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final SingleContextPoolEpoxyRecyclerView achievementProgramDetailsList;

	@NonNull
	public final TopNavigationLayout achievementProgramDetailsNav;

	/**
	 * The parameters take the nav before the list, the reverse of the field order, so keep callers
	 * in this order.
	 */
	public ActivityAchievementProgramDetailsBinding(@NonNull ConstraintLayout rootView,
			@NonNull TopNavigationLayout achievementProgramDetailsNav,
			@NonNull SingleContextPoolEpoxyRecyclerView achievementProgramDetailsList) {
		this.rootView = rootView;
		this.achievementProgramDetailsList = achievementProgramDetailsList;
		this.achievementProgramDetailsNav = achievementProgramDetailsNav;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}
}
