/*
 * Screen that reads the carousel type from its launch extras, builds the carousel's dependency
 * graph from the parent component, and hands a lifecycle observer to the base activity. inject
 * must run before lifecycleObserver or screenEvent, since both read lateinit fields that it sets.
 * If reading the extras throws, inject finishes the activity and returns early without setting the
 * observer.
 */
package com.instacart.shopper.educational.carousel

import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.core.utils.android.ext.getBooleanValue
import com.instacart.shopper.educational.carousel.impl.databinding.ActivityEducationalCarouselBinding
import com.instacart.shopper.log.Codeowner_sharedshopper_educational_carouselimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.telvaren.mvi.ISViewModelFactory

class EducationalCarouselActivity : BaseActivity<EducationalCarouselComponent.Parent>(), Trackable {
    lateinit var educationalCarouselLifecycleObserver: EducationalCarouselLifecycleObserver
    lateinit var eduCarouselType: String
    override fun inject(instance: Bundle?, parent: EducationalCarouselComponent.Parent) {
        // A missing extras bundle or a missing "type" key yields an empty string. Only an
        // exception thrown while reading the extras takes the catch path.
        eduCarouselType = try {
            intent.extras?.getString("type") ?: ""
        } catch (e: Exception) {
            val team = Codeowner_sharedshopper_educational_carouselimpl.CODEOWNER
            // Logs to the code owner team's logger when a team is defined, otherwise to the
            // default Timber logger.
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.e(IllegalArgumentException("No type for Educational Carousel found", e))
            finish()
            return
        }
        val component = parent.educationalCarouselComponent()
        val binding = ActivityEducationalCarouselBinding.inflate(layoutInflater)
        intent.extras?.getBooleanValue("is_onboarding", false)
        val appComponent = component.iSAppComponentImpl
        // The generated carousel component is built from the app component, this activity and the
        // inflated binding, and it supplies the view model provider used below.
        val activityComponent = DaggerISAppComponent.EducationalCarouselComponentImpl(appComponent, this, binding)
        // The observer gets the same binding that was inflated here. Its factory creates view
        // models from the carousel component's provider.
        educationalCarouselLifecycleObserver = EducationalCarouselLifecycleObserver(
            activity = this,
            intentProvider = appComponent.intentProvider(),
            binding = binding,
            factory = ISViewModelFactory(activityComponent.educationalCarouselVMProvider)
        )
    }

    override fun lifecycleObserver(): LifecycleObserver {
        return educationalCarouselLifecycleObserver
    }

    override fun screenEvent(componentName: String): AnalyticsEvent {
        // Tags each screen analytics event with the carousel type, which is an empty string when
        // the launch intent had none.
        return AnalyticsEvent("educational_carousel", componentName, mapOf("type" to eduCarouselType))
    }
}
