/*
 * Lets a parent component supply the factory from which the celebration activity takes its app
 * component.
 */
package com.instacart.shopper.achievement.celebration

import com.instacart.telvaren.v2.DaggerISAppComponent

interface AchievementCelebrationComponent {

    interface Parent {

        fun achievementCelebrationComponent(): DaggerISAppComponent.AchievementCelebrationComponentFactory
    }
}
