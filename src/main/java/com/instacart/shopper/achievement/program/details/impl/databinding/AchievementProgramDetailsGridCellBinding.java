/*
 * Binds one grid cell of the achievement program details layout, keeping its root ConstraintLayout
 * plus an ImageView, a plain View and a DesignTextView. bind looks up the three children under an
 * already-inflated root and passes them to the constructor. getRoot returns that root so it can be
 * placed in a parent.
 */
package com.instacart.shopper.achievement.program.details.impl.databinding;

import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.achievement.program.details.impl.R;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.view.DesignTextView;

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

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static AchievementProgramDetailsGridCellBinding bind(View rootView) {
        // Each lookup stores its id first, so the exception after the labeled block reports the
        // view that was not found. Lookups run icon, invisible view, then text, and stop at the
        // first one absent.
        int id = 0;
        missingId: {
            id = R.id.grid_cell_icon;
            ImageView gridCellIcon = ViewBindings.findChildViewById(rootView, id);
            if (gridCellIcon == null) {
                break missingId;
            }
            id = R.id.grid_cell_invisible_view;
            View gridCellInvisibleView = ViewBindings.findChildViewById(rootView, id);
            if (gridCellInvisibleView == null) {
                break missingId;
            }
            id = R.id.grid_cell_text;
            DesignTextView gridCellText = ViewBindings.findChildViewById(rootView, id);
            if (gridCellText == null) {
                break missingId;
            }
            // Fails with ClassCastException when the root passed in is not a ConstraintLayout,
            // because no type check comes before the cast.
            return new AchievementProgramDetailsGridCellBinding((ConstraintLayout) rootView, gridCellIcon, gridCellInvisibleView, gridCellText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
