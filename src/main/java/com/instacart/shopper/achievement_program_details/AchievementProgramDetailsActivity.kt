/*
 * Hosts the achievement program details screen. The view binding is inflated lazily, so the same
 * instance is shared by the dependency component built in inject and the content view set in
 * onCreate. The component, created from the parent component with this activity and that binding,
 * supplies the lifecycle observer that BaseActivity receives through lifecycleObserver(). That
 * method must run only after inject, or the lateinit field throws.
 */
package com.instacart.shopper.achievement_program_details

import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.achievement.program.details.impl.R
import com.instacart.shopper.achievement.program.details.impl.databinding.ActivityAchievementProgramDetailsBinding
import com.instacart.shopper.achievement_program_details.di.AchievementProgramDetailsComponent
import com.instacart.shopper.achievement_program_details.ui.AchievementProgramDetailsLifecycleObserver
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding

internal class AchievementProgramDetailsActivity : BaseActivity<AchievementProgramDetailsComponent.Parent>(),
    Trackable {

    /**
     * Assigned only in inject; it stays unset until then.
     */
    lateinit var achievementProgramDetailsLifecycleObserver: AchievementProgramDetailsLifecycleObserver

    /**
     * NONE skips locking, so the first access must not race another thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityAchievementProgramDetailsBinding.bind(layoutInflater.inflate(R.layout.activity_achievement_program_details, null, false))
    }

    override fun inject(savedInstance: Bundle?, parentComponent: AchievementProgramDetailsComponent.Parent) {
        achievementProgramDetailsLifecycleObserver =
            parentComponent
                .achievementProgramDetailsComponent()
                .create(
                    activity = this,
                    binding = binding
                )
                .achievementProgramDetailsLifecycleObserver()
    }

    override fun lifecycleObserver(): LifecycleObserver? {
        return achievementProgramDetailsLifecycleObserver
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)
        // This is the root of the same binding passed to the component, so the observer works on
        // the views shown.
        setContentView(binding.root)
        binding.root.systemBarsPadding()
    }

    /**
     * Every event from this screen shares one screen name.
     */
    override fun screenEvent(buttonName: String): AnalyticsEvent {
        return AnalyticsEvent("achievement_program_details", buttonName)
    }
}
