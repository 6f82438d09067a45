/*
 * Shows the achievement celebration screen from six string extras on the launching intent. inject
 * reads the extras, builds a celebration component against the parent's app component, and passes
 * the same values, an intent provider and a view-model factory to a new lifecycle observer.
 * lifecycleObserver() returns that lateinit field, so calling it before inject throws
 * UninitializedPropertyAccessException. screenEvent reports every screen under one fixed event
 * name with the given screen name.
 */
package com.instacart.shopper.achievement.celebration

import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.telvaren.mvi.ISViewModelFactory

class AchievementCelebrationActivity: BaseActivity<AchievementCelebrationComponent.Parent>(), Trackable {

    lateinit var achievementCelebrationLifecycleObserver: AchievementCelebrationLifecycleObserver

    override fun inject(savedInstanceState: Bundle?, parent: AchievementCelebrationComponent.Parent) {
        val factory = parent.achievementCelebrationComponent()
        // getStringExtra returns null for any missing extra, so all six values may be null; a null
        // key later makes back presses close the screen directly.
        val key = intent.getStringExtra("key")
        val title = intent.getStringExtra("title")
        val subtitle = intent.getStringExtra("subtitle")
        val primaryButtonText = intent.getStringExtra("primary_button_text")
        val primaryButtonCta = intent.getStringExtra("primary_button_cta")
        val imageUrl = intent.getStringExtra("image_url")
        // The as cast throws ClassCastException if the factory holds any other component
        // implementation.
        val appComponent = factory.iSAppComponentImpl as DaggerISAppComponent.ISAppComponentImpl
        val component = DaggerISAppComponent.AchievementCelebrationComponentImpl(
            appComponent,
            this,
            key,
            title,
            subtitle,
            primaryButtonText,
            primaryButtonCta,
            imageUrl
        )
        // The factory lambda asks the component's provider for a view model each time it is
        // invoked, casting the result to AchievementCelebrationVM.
        achievementCelebrationLifecycleObserver = AchievementCelebrationLifecycleObserver(
            this,
            appComponent.intentProvider(),
            ISViewModelFactory { component.achievementCelebrationVMProvider.get() as AchievementCelebrationVM },
            key,
            title,
            subtitle,
            primaryButtonText,
            primaryButtonCta,
            imageUrl
        )
    }

    override fun lifecycleObserver(): LifecycleObserver {
        return achievementCelebrationLifecycleObserver
    }

    override fun screenEvent(screenName: String): AnalyticsEvent {
        // The first argument never changes, so every instance of this screen reports the same
        // event, told apart only by screenName.
        return AnalyticsEvent("achievement_landing_screen", screenName)
    }
}
