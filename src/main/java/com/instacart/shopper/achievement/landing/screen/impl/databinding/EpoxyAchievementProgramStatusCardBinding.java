/*
 * Holds only the root FrameLayout of a program status card row, with no child view fields. The
 * caller passes in the inflated root, and getRoot returns it unchanged.
 */
package com.instacart.shopper.achievement.landing.screen.impl.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class EpoxyAchievementProgramStatusCardBinding implements ViewBinding {
	@NonNull
	public final FrameLayout rootView;

	public EpoxyAchievementProgramStatusCardBinding(@NonNull FrameLayout rootView) {
		this.rootView = rootView;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}
}
