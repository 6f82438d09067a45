/*
 * Holds only the root ConstraintLayout of an instruction line row, with no child view fields. The
 * caller supplies the already-inflated root, and getRoot returns it.
 */
package com.instacart.shopper.achievement.landing.screen.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class EpoxyAchievementInstructionLineBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	public EpoxyAchievementInstructionLineBinding(@NonNull ConstraintLayout rootView) {
		this.rootView = rootView;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}
}
