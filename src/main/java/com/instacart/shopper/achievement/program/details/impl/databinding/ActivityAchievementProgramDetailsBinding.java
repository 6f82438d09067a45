/*
 * Binds the achievement program details screen, a root ConstraintLayout holding a top navigation
 * bar and a recycler view list. bind finds both children under an already-inflated root and builds
 * the binding. getRoot hands that root back to whoever hosts the layout.
 */
package com.instacart.shopper.achievement.program.details.impl.databinding;

import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.achievement.program.details.impl.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

public final class ActivityAchievementProgramDetailsBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final SingleContextPoolEpoxyRecyclerView achievementProgramDetailsList;

	@NonNull
	public final TopNavigationLayout achievementProgramDetailsNav;

	/**
	 * Takes the navigation bar before the list, the reverse of the field order, which matches the
	 * order bind finds them in. Swapping the two arguments would not compile, because their types
	 * differ.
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

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityAchievementProgramDetailsBinding bind(View rootView) {
        // Holds the id being looked up so the throw after the labeled block names the missing
        // view. The navigation bar is checked first, so if both views are absent only the
        // navigation bar is reported.
        int id = 0;
        missingId: {
            id = R.id.achievement_program_details_nav;
            TopNavigationLayout achievementProgramDetailsNav = ViewBindings.findChildViewById(rootView, id);
            if (achievementProgramDetailsNav == null) {
                break missingId;
            }
            id = R.id.achievement_program_details_list;
            SingleContextPoolEpoxyRecyclerView achievementProgramDetailsList = ViewBindings.findChildViewById(rootView, id);
            if (achievementProgramDetailsList == null) {
                break missingId;
            }
            // Throws ClassCastException when the root is not a ConstraintLayout, because the cast
            // is unchecked.
            return new ActivityAchievementProgramDetailsBinding((ConstraintLayout) rootView, achievementProgramDetailsNav, achievementProgramDetailsList);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
