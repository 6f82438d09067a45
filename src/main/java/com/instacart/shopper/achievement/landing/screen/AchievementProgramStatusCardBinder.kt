package com.instacart.shopper.achievement.landing.screen

import com.instacart.shopper.achievement.landing.screen.impl.databinding.EpoxyAchievementProgramStatusCardBinding

// Binds the inflated card layout through the generated view binding.
internal open class AchievementProgramStatusEpoxyModel :
    ViewBinder<EpoxyAchievementProgramStatusCard, EpoxyAchievementProgramStatusCardBinding>(
        EpoxyAchievementProgramStatusCardBinding::bind
    )
