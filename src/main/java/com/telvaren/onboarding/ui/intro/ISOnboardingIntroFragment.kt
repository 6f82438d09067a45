/*
 * Shows the intro step of onboarding, filling a bullet list with text for the driver's region
 * before the user can continue. It first checks that each required child view exists and builds a
 * view binding. It then reads the local driver record on an IO thread and updates the views on the
 * main thread. The continue button tracks an analytics event and completes the current step, and
 * it is enabled whether the driver loads or fails. The subscription goes into the `disposables`
 * held by the base fragment, which must have set `_customView` before this code runs.
 */
package com.telvaren.onboarding.ui.intro

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.instacart.design.molecules.Button
import com.instacart.design.view.DesignTextView
import com.instacart.design.view.setOnClick
import com.instacart.telvaren.R as AppR
import com.instacart.shopper.locale.getResourcesByLocale
import com.instacart.shopper.localization.region
import com.instacart.shopper.log.Codeowner_featuresonboarding
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.telvaren.onboarding.R
import com.telvaren.onboarding.databinding.IsFragmentOnboardingIntroBinding
import com.telvaren.onboarding.ui.ISBaseOnboardingFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers

class ISOnboardingIntroFragment : ISBaseOnboardingFragment() {

    override val layoutResId = R.layout.is_fragment_onboarding_intro
    override val nameForAnalytics = "applicant.paperwork.start"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // `_customView` is read after `super.onViewCreated`, so the base class must have set it by
        // then; if it is null, the `!!` throws.
        val rootView = _customView!!
        // Every view of the layout must be present before the binding is built
        var viewId = R.id.is_onboardingFragmentIntro_bullets
        val bulletsView: DesignTextView? = ViewBindings.findChildViewById(rootView, viewId)
        if (bulletsView != null) {
            viewId = R.id.is_onboardingFragmentIntro_button
            val buttonView: Button? = ViewBindings.findChildViewById(rootView, viewId)
            if (buttonView != null) {
                viewId = R.id.is_onboardingFragmentIntro_message
                // The message, submessage and title views are only checked for presence; the
                // binding is built from the root, bullets and button alone.
                if (ViewBindings.findChildViewById<DesignTextView>(rootView, viewId) != null) {
                    viewId = R.id.is_onboardingFragmentIntro_submessage
                    if (ViewBindings.findChildViewById<DesignTextView>(rootView, viewId) != null) {
                        viewId = R.id.is_onboardingFragmentIntro_title
                        if (ViewBindings.findChildViewById<DesignTextView>(rootView, viewId) != null) {
                            val binding = IsFragmentOnboardingIntroBinding(
                                rootView as ConstraintLayout,
                                bulletsView,
                                buttonView,
                            )

                            // `subscribeOn(Schedulers.io())` runs the repository read off the main
                            // thread, and `observeOn(AndroidSchedulers.mainThread())` delivers
                            // both callbacks where views may be touched.
                            repository.getDriverLocal()
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(
                                    { driver ->
                                        val bullets = getResourcesByLocale(requireContext(), driver.region().locale)
                                            .getStringArray(AppR.array.is_onboardingIntro)

                                        // The bullet glyph comes from the fragment's own
                                        // resources, while the items come from resources for the
                                        // driver's region locale. For example, items "A" and "B"
                                        // give "• A\n• B\n", with a trailing newline.
                                        val bulletsString = StringBuilder().apply {
                                            bullets.forEach {
                                                this.append("${getString(AppR.string.is_onboardingIntro_bullet_point)} $it\n")
                                            }
                                        }.toString()

                                        binding.isOnboardingFragmentIntroBullets.text = bulletsString;

                                        // The click handler is set once loading finishes; if
                                        // loading fails, it is set in the error callback.
                                        binding.isOnboardingFragmentIntroButton.setOnClick {
                                            // The same event name and step completion are used in
                                            // the error callback, so both paths behave alike once
                                            // the button is tapped.
                                            analyticsApi.track("applicant.paperwork.start.submit")
                                            completeCurrentStep()
                                        }
                                    },
                                    { e ->
                                        val team = Codeowner_featuresonboarding.CODEOWNER
                                        // Uses the team's logger when a code owner is set and
                                        // `TimberLogger` otherwise; the `!!` throws if that team
                                        // has no entry in `teamTimberLoggers`.
                                        val logger: Logger = if (team != null) {
                                            teamTimberLoggers[team]!!
                                        } else {
                                            TimberLogger
                                        }
                                        logger.w("Could not get driver $e")
                                        binding.isOnboardingFragmentIntroButton.setOnClick {
                                            analyticsApi.track("applicant.paperwork.start.submit")
                                            completeCurrentStep()
                                        }
                                    }
                                )
                                .addTo(disposables)
                            // Returning here skips the missing-view error below, which is reached
                            // only when a lookup fails.
                            return
                        }
                    }
                }
            }
        }
        // `viewId` is reassigned before each lookup, so here it holds the ID of the first view
        // that was not found.
        val resourceName = rootView.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
