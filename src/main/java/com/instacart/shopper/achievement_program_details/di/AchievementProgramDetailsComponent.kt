/*
 * Declares the parent contract through which an enclosing component hands out the achievement
 * program details component factory.
 */
package com.instacart.shopper.achievement_program_details.di

import com.instacart.telvaren.v2.DaggerISAppComponent.AchievementProgramDetailsComponentFactory

interface AchievementProgramDetailsComponent {
    interface Parent {
        fun achievementProgramDetailsComponent(): AchievementProgramDetailsComponentFactory
    }
}
