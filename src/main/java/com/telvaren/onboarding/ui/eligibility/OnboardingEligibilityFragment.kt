/*
 * Shows an onboarding eligibility screen and reports the applicant's yes or no answer to the
 * hosting activity. onViewCreated binds the layout, injects the view-model factory, sends
 * ScreenLoad and wires the two buttons to the matching choice events. onResume subscribes on the
 * main thread to the view-state and view-effect streams. A state with a locale fills three rows
 * with strings for that locale and a fourth from the "QUEBEC" argument, while each effect passes
 * the decision to the activity. Injection must come before any read of viewModel, because its
 * getter needs vmFactory.
 */
package com.telvaren.onboarding.ui.eligibility

import com.telvaren.onboarding.DaggerOnboardingComponent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.instacart.design.row.RowBuilder
import com.instacart.shopper.core.errors.ErrorView
import com.instacart.shopper.core.errors.ISErrorController
import com.instacart.shopper.locale.getResourcesByLocale
import com.instacart.shopper.log.TimberLogger
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.onboarding.R
import com.telvaren.onboarding.databinding.FragmentOnboardingEligibilityBinding
import com.telvaren.onboarding.ui.ISBaseOnboardingFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import java.lang.ref.WeakReference
import javax.inject.Inject
import com.instacart.design.R as DesignR
import com.instacart.telvaren.R as TelvarenR

class OnboardingEligibilityFragment : ISBaseOnboardingFragment() {
    /**
     * Non-null only between onViewCreated and onDestroyView; the subscribers dereference it with
     * !!, so they rely on emissions arriving while the view exists.
     */
    private var _binding: FragmentOnboardingEligibilityBinding? = null

    override val nameForAnalytics: String = "applicant.paperwork.eligibility"
    override val layoutResId: Int = R.layout.fragment_onboarding_eligibility

    /**
     * lateinit and set by inject in onViewCreated; reading viewModel before then throws, since the
     * getter passes this factory to ViewModelProvider.
     */
    @Inject lateinit var vmFactory: ISViewModelFactory<OnboardingEligibilityVM>

    // Resolved from this fragment's own ViewModelStore on every access
    val viewModel: OnboardingEligibilityVM
        get() = ViewModelProvider(viewModelStore, vmFactory, defaultViewModelCreationExtras)
            .get(
                "com.instacart.telvaren.v2.ext.ViewModelProvider:" + OnboardingEligibilityVM::class.java.canonicalName,
                OnboardingEligibilityVM::class.java
            )

    /**
     * Clearing the binding stops this fragment from holding the destroyed view hierarchy.
     */
    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    /**
     * New subscriptions are created on every resume, and each is added to uiDisposables.
     */
    override fun onResume() {
        super.onResume()
        // Captured when subscribing so the error handler checks the context that was present at
        // that moment.
        val stateErrorContext = context
        viewModel.getViewState().observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { viewState ->
                    val locale = viewState.locale
                    // States whose locale is null change nothing on screen.
                    if (locale != null) {
                        // Strings come from resources for the state's locale, not the device
                        // locale; with no attached context the row gets an empty string.
                        val text1 = context?.let { getResourcesByLocale(it, locale) }
                            ?.getString(TelvarenR.string.is_onboarding_eligible_text1) ?: ""
                        // Each row is configured with only a leading label, built from the two
                        // large body styles.
                        _binding!!.isOnboardingEligibleText1.setConfiguration(
                            RowBuilder(DesignR.style.ds_body_large_1, DesignR.style.ds_body_large_2)
                                .apply { leading(label(text1)) }
                                .build("")
                        )
                        val text2 = context?.let { getResourcesByLocale(it, locale) }
                            ?.getString(TelvarenR.string.is_onboarding_eligible_text2) ?: ""
                        _binding!!.isOnboardingEligibleText2.setConfiguration(
                            RowBuilder(DesignR.style.ds_body_large_1, DesignR.style.ds_body_large_2)
                                .apply { leading(label(text2)) }
                                .build("")
                        )
                        val text3 = context?.let { getResourcesByLocale(it, locale) }
                            ?.getString(TelvarenR.string.is_onboarding_eligible_text3) ?: ""
                        _binding!!.isOnboardingEligibleText3.setConfiguration(
                            RowBuilder(DesignR.style.ds_body_large_1, DesignR.style.ds_body_large_2)
                                .apply { leading(label(text3)) }
                                .build("")
                        )
                        // Unlike the first three rows, this text comes from the fragment
                        // arguments; when "QUEBEC" is missing the row is hidden instead of left
                        // empty.
                        arguments?.getString("QUEBEC")?.let { text4 ->
                            _binding!!.isOnboardingEligibleText4.setConfiguration(
                                RowBuilder(DesignR.style.ds_body_large_1, DesignR.style.ds_body_large_2)
                                    .apply { leading(label(text4)) }
                                    .build("")
                            )
                            _binding!!.isOnboardingEligibleText4.isVisible = true
                        }
                            ?: kotlin.run {
                                // Explicitly hidden so a row shown by an earlier state does not
                                // stay visible.
                                _binding!!.isOnboardingEligibleText4.isVisible = false
                            }
                    }
                },
                { throwable ->
                    val ctx = WeakReference(stateErrorContext)
                    // The failure is always logged, but it is shown only if the captured context
                    // implements ErrorView.
                    TimberLogger.w(throwable)
                    with(ctx.get()) { if (this is ErrorView) ISErrorController.handleError(throwable, this) }
                }).addTo(uiDisposables)
        // Captured separately for the effect stream's own error handler.
        val effectErrorContext = context
        viewModel.getViewEffects().observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Each effect forwards the matching boolean to the activity, and this screen
                    // does no navigation itself.
                    when (it) {
                        EligibilityVE.NavigateEligibilityTrue -> onboardingActivity.postEligibility(true)
                        EligibilityVE.NavigateEligibilityFalse -> onboardingActivity.postEligibility(false)
                    }
                }, { throwable ->
                    val ctx = WeakReference(effectErrorContext)
                    TimberLogger.w(throwable)
                    with(ctx.get()) { if (this is ErrorView) ISErrorController.handleError(throwable, this) }
                }
            ).addTo(uiDisposables)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // _customView must already be set here, or the !! throws.
        _binding = FragmentOnboardingEligibilityBinding.bind(_customView!!)

        (onboardingActivity.component as DaggerOnboardingComponent.OnboardingComponentImpl).inject(this)
        // Sent right after injection, because resolving viewModel needs vmFactory.
        viewModel.processInput(EligibilityEvent.ScreenLoad)
        // "Not eligible" button: it sends only the event, and the view model decides which effect
        // follows.
        _binding!!.isOnboardingNotEligible.setOnClickListener {
            viewModel.processInput(EligibilityEvent.DoNotMeetRequirementsClicked)
        }
        // The OK button confirms that the requirements are met.
        _binding!!.isOnboardingEligibleOk.setOnClickListener {
            viewModel.processInput(EligibilityEvent.MeetRequirementsClicked)
        }
    }
}
