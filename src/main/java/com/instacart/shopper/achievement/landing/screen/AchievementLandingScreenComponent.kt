/*
 * Requires a parent component to supply the Dagger factory for the landing screen component.
 */
package com.instacart.shopper.achievement.landing.screen

import com.instacart.telvaren.v2.DaggerISAppComponent

interface AchievementLandingScreenComponent {
    interface Parent {
        fun achievementLandingScreenComponent(): DaggerISAppComponent.AchievementLandingScreenComponentFactory
    }
}
