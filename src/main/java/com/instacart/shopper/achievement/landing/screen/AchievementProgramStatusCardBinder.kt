package com.instacart.shopper.achievement.landing.screen

import android.view.View
import android.widget.FrameLayout
import com.instacart.shopper.achievement.landing.screen.impl.databinding.EpoxyAchievementProgramStatusCardBinding

// Binds the inflated card layout through the generated view binding. The root view must be a
// FrameLayout, or the cast below throws ClassCastException.
internal object AchievementProgramStatusCardBinder : (View) -> EpoxyAchievementProgramStatusCardBinding {
    override fun invoke(view: View): EpoxyAchievementProgramStatusCardBinding =
        EpoxyAchievementProgramStatusCardBinding(view as FrameLayout)
}
