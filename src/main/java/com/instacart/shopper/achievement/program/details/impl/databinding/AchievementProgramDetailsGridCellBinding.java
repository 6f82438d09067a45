package com.instacart.shopper.achievement.program.details.impl.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.view.DesignTextView;

/**
 * Holds one grid cell's root, icon, invisible view and text. Each is final and set once.
 */
public final class AchievementProgramDetailsGridCellBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final ImageView gridCellIcon;

	@NonNull
	public final View gridCellInvisibleView;

	@NonNull
	public final DesignTextView gridCellText;

	public AchievementProgramDetailsGridCellBinding(@NonNull ConstraintLayout rootView,
			@NonNull ImageView gridCellIcon, @NonNull View gridCellInvisibleView,
			@NonNull DesignTextView gridCellText) {
		this.rootView = rootView;
		this.gridCellIcon = gridCellIcon;
		this.gridCellInvisibleView = gridCellInvisibleView;
		this.gridCellText = gridCellText;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}
}
