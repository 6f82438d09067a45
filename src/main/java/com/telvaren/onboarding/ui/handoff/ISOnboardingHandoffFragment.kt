/*
 * Shows the handoff step of onboarding as a list built from the HandoffContent passed in the
 * fragment arguments. onCreate subscribes to a relay of section events, then gives the list
 * controller its rows and that same relay. The controller and the continue button both emit into
 * this one stream. onViewCreated attaches the controller's adapter and wires the button. A
 * deeplink event opens the training route, and the continue event completes the current step.
 */
package com.telvaren.onboarding.ui.handoff

import android.os.Bundle
import android.view.View
import com.instacart.shopper.core.errors.ErrorView
import com.instacart.shopper.core.errors.ISErrorController
import com.instacart.shopper.core.utils.android.ext.BundleExt
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.navigation.Route
import com.telvaren.onboarding.R
import com.telvaren.onboarding.databinding.IsFragmentOnboardingHandoffBinding
import com.telvaren.onboarding.model.OnboardingSection
import com.telvaren.onboarding.model.SectionSelectionEvent
import com.telvaren.onboarding.ui.ISBaseOnboardingFragment
import com.telvaren.onboarding.ui.checklist.OnboardingSectionController
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.kotlin.addTo
import java.lang.ref.WeakReference

class ISOnboardingHandoffFragment : ISBaseOnboardingFragment() {
    override val layoutResId: Int = R.layout.is_fragment_onboarding_handoff

    internal override val nameForAnalytics: String = "applicant.paperwork.handoff"

    /**
     * A PublishRelay replays nothing, so only events emitted after the onCreate subscription reach
     * the handler.
     */
    private val relay = PublishRelay.create<SectionSelectionEvent>()

    private val controller = OnboardingSectionController()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val hostContext = context
        // If the success handler throws, RxJava passes the throwable to the error handler below
        // and disposes this subscription, so later events are no longer handled.
        relay.subscribe(
            {
                when (it) {
                    is SectionSelectionEvent.OpenTrainingDeeplink -> {
                        startActivity(intentProvider.intentFor(Route.DeepLink(it.url)))
                    }

                    is SectionSelectionEvent.ContinueButtonClickedEvent -> {
                        // done. the container should make the jump to the next step
                        completeCurrentStep()
                    }
                    // The other section events do nothing on this screen.
                    else -> Unit
                }
            },
            { e ->
                // Log the error and let the host show it when it can display errors
                val reference = WeakReference(hostContext)
                TimberLogger.w(e)
                val errorContext = reference.get()
                // The error is only shown when the context captured in onCreate is non-null and
                // implements ErrorView. Otherwise it is only logged.
                if (errorContext != null && errorContext is ErrorView) {
                    ISErrorController.handleError(e, errorContext)
                }
            }
        ).addTo(disposables)

        val handoffContent =
            BundleExt.getParcelableCompat(requireArguments(), "handoff_content", HandoffContent::class.java)

        // Without the handoff_content argument, setData is never called.
        handoffContent?.let {
            // Fails fast when the translator was not injected
            handoffSectionTranslator
            controller.setData(
                arrayListOf<OnboardingSection>().apply {

                    // The celebration row always comes first. Only the optional section becomes
                    // rows, and learn is not read here. For an optional section with a title and
                    // two cards, the list is Celebration, Divider, OptionalTitle and then two
                    // Optional rows.
                    add(OnboardingSection.Celebration)

                    it.optional?.let {
                        add(OnboardingSection.Divider)
                        // A null title drops the title row but keeps the divider.
                        it.title?.let {
                            add(OnboardingSection.OptionalTitle(it))
                        }
                        addAll(
                            it.cards.map {
                                OnboardingSection.Optional(
                                    statusText = it.status?.title,
                                    statusTextColor = it.status?.titleColor,
                                    title = it.title,
                                    description = it.description,
                                    imageUrl = it.imageUrl,
                                    active = it.active,
                                    action = it.action,
                                )
                            }
                        )
                    }
                },
                relay
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // _customView must already be set at this point, or the !! throws.
        IsFragmentOnboardingHandoffBinding.bind(_customView!!).run {

            onboardingHandoffRecycleView.adapter = controller.adapter

            onboardingHandoffContinueButton.setOnClickListener {
                // The click goes through the relay, so it reaches the same handler as list events
                // and calls completeCurrentStep.
                relay.accept(SectionSelectionEvent.ContinueButtonClickedEvent)
            }
        }
    }
}
