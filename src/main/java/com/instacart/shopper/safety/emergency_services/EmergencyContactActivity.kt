/*
 * Runs a screen where the user starts an emergency contact request and can cancel it. Button taps
 * and toolbar navigation become events on a BehaviorRelay, and the view model consumes them
 * through processInput. The view model answers with view state and one-off effects, both observed
 * on the main thread. renderViewState switches between the loading UI, the Epoxy list and the
 * confirm or cancel button. renderViewEffects opens EULA content, finishes the screen, or shows
 * sheets for failures and cancellation results.
 */
package com.instacart.shopper.safety.emergency_services

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import com.instacart.design.atoms.Text
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.molecules.Button
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.confirmation.ConfirmationSheet
import com.instacart.design.sheet.information.InformationSheet
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsScreen
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.featureflags.FeatureApi
import com.instacart.shopper.log.Codeowner_sharedshopper_safety_emergency_servicesimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.IntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.safety.emergency.services.impl.R
import com.instacart.shopper.safety.emergency.services.impl.databinding.ActivityEmergencyContactBinding
import com.instacart.shopper.safety.emergency_services.data.Vendor
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject

class EmergencyContactActivity : BaseActivity<EmergencyContactComponentParent>(), Trackable {
    override val analyticsScreen = AnalyticsScreen.Support.Safety.EmergencyContact
    /**
     * The vendor is fixed to RAPIDSOS. It fills the default failure body text and the analytics
     * properties in screenEvent.
     */
    private val vendor: Vendor by lazy {
        Vendor.RAPIDSOS
    }

    override fun inject(savedStateBundle: Bundle?, parent: EmergencyContactComponentParent) {
        // The component factory receives the same relay that the UI pushes into. It is already
        // built at this point because property initializers run during construction.
        val dagger = DaggerEmergencyContactComponent.factory().create(parent, eventsRelay)

        dagger.inject(this)
    }

    @Inject
    lateinit var controller: EmergencyContactEpoxyController

    @Inject
    lateinit var vmFactory: ISViewModelFactory<EmergencyContactVM>

    @Inject
    lateinit var featureApi: FeatureApi

    @Inject
    lateinit var intentProvider: IntentProvider

    /**
     * The factory is passed as a lambda, so the lateinit vmFactory is read only when viewModel is
     * first used. That first use must come after inject has run.
     */
    private val viewModel: EmergencyContactVM by ViewModelDelegate(EmergencyContactVM::class.java, { vmFactory }, false)

    /**
     * Thread-unsafe lazy is enough here because the binding is touched only in onCreate and in
     * main-thread subscribers.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityEmergencyContactBinding.inflate(layoutInflater)
    }

    // Cleared when the activity is destroyed
    private val disposables = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }

    /**
     * The relay starts with ScreenLoad. The subscription made in onCreate therefore delivers
     * ScreenLoad to the view model before any user event. A later resubscription would replay the
     * latest event.
     */
    private val eventsRelay = BehaviorRelay.createDefault<EmergencyContactEvent>(EmergencyContactEvent.ScreenLoad)

    override fun onCreate(savedInstanceState: Bundle?) {
        this.enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.root.systemBarsPadding()

        binding.toolbar.apply {
            isCollapsed = true
            isLiftOnScroll = true
            navigationIcon = Icons.ArrowLeft
            setNavigationOnClickListener {
                // Back navigation does not call finish directly. It goes to the view model, and
                // the screen closes only when a Dismiss effect comes back.
                eventsRelay.accept(EmergencyContactEvent.Dismiss())
            }
        }

        with(binding.content) {
            setController(controller)
        }

        // This listener gives a haptic tick on press. It returns false, so the touch is not
        // consumed and the click listener below still fires.
        binding.confirmButton.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            }
            false
        }

        binding.confirmButton.setOnClickListener {
            // VIRTUAL_KEY_RELEASE exists only from API 27 (O_MR1). Older devices get LONG_PRESS as
            // the release feedback.
            it.performHapticFeedback(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) HapticFeedbackConstants.VIRTUAL_KEY_RELEASE
                else HapticFeedbackConstants.LONG_PRESS
            )
            eventsRelay.accept(EmergencyContactEvent.InitiateContact)
        }

        binding.cancelButton.setOnClickListener {
            eventsRelay.accept(EmergencyContactEvent.CancelContact)
        }

        // Errors are logged as warnings. Under RxJava rules, an error also ends that subscription,
        // so later events, states or effects on that stream are no longer handled.
        disposables += eventsRelay.subscribe(viewModel::processInput, codeownerLogger()::w)
        disposables += viewModel.viewState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::renderViewState, codeownerLogger()::w)
        disposables += viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::renderViewEffects, codeownerLogger()::w)
    }

    // Logger of the team owning this feature, or the default logger when no team is set
    private fun codeownerLogger(): Logger {
        val team = Codeowner_sharedshopper_safety_emergency_servicesimpl.CODEOWNER
        // When a team is set, it must have an entry in teamTimberLoggers. Otherwise the !! throws.
        return if (team != null) teamTimberLoggers[team]!! else TimberLogger
    }

    /**
     * The buttonState branch runs after the loading toggles, so its visibility changes win. For
     * example, isLoading=true with ButtonState.Default leaves the confirm button visible.
     */
    private fun renderViewState(viewState: EmergencyContactState) {
        binding.loadingState.isVisible = viewState.isLoading
        binding.content.isGone = viewState.isLoading
        binding.confirmButton.isGone = viewState.isLoading

        // A null title leaves whatever text the button already shows.
        viewState.initiateCallButtonTitle?.let(binding.confirmButton::setText)

        if (!viewState.isLoading) {
            // While loading, the controller is not updated, so the list keeps its last data.
            controller.setData(this, viewState)
        }

        when (val buttonState = viewState.buttonState) {
            is ButtonState.Default -> with(binding.confirmButton) {
                visibility = View.VISIBLE
                setLoading(false)
            }.also {
                binding.cancelButton.visibility = View.GONE
            }

            is ButtonState.ContactInProgress -> with(binding.confirmButton) {
                // Only the spinner is switched on. Visibility stays as earlier renders left it.
                setLoading(true)
            }

            is ButtonState.CancelAllowed -> {
                binding.confirmButton.visibility = View.GONE
                with(binding.cancelButton) {
                    visibility = View.VISIBLE
                    // The button is disabled while isCancelling is true, so no second
                    // CancelContact can be sent during a cancel.
                    isEnabled = buttonState.isCancelling.not()
                    // The countdown string is formatted with remainingTime, and each new state
                    // with a new value rewrites the label.
                    setButtonText(
                        getString(R.string.emergencyContact_cancel_call_countDown, buttonState.remainingTime)
                    )
                }
            }

            is ButtonState.CancelDisabled -> {
                // Visibility is not touched here. The cancel button keeps whatever visibility the
                // CancelAllowed branch gave it.
                binding.cancelButton.apply {
                    setButtonText(getString(R.string.emergencyContact_cancel_call_title))
                    isEnabled = false
                }
            }
        }
    }

    private fun renderViewEffects(effect: EmergencyContactEffect) {
        when (effect) {
            is EmergencyContactEffect.LaunchEulaContent -> {
                startActivity(
                    intentProvider.intentFor(Route.Safety.EulaContent(0))
                )
            }

            is EmergencyContactEffect.ShowRequestError -> displayContactFailedConfirmationSheet(
                effect.title,
                effect.description
            )

            is EmergencyContactEffect.Dismiss -> finish()

            is EmergencyContactEffect.CancelContactSuccess -> displayCanceledRequestSuccessSheet(
                effect.title,
                effect.description
            )

            is EmergencyContactEffect.ShowCancelError -> displayCanceledRequestFailedConfirmationSheet(
                effect.title,
                effect.description,
                onRetryCancellation = {
                    eventsRelay.accept(EmergencyContactEvent.CancelContact)
                }
            )
        }
    }

    /**
     * A null title or description falls back to string resources, and the default body includes
     * vendor.value. Dismiss does nothing. The primary action opens the dialer with 911 filled in
     * through ACTION_DIAL, which does not place the call by itself.
     */
    private fun displayContactFailedConfirmationSheet(
        title: String?,
        description: String?
    ) {
        ConfirmationSheet(
            Label(Text.value(title ?: getString(R.string.emergencyContact_failureTitle))),
            Label(Text.value(description ?: getString(R.string.emergencyContact_failureBody, vendor.value))),
            Label(Text.fromResource(R.string.emergencyContact_failure_dismiss)),
            {
                // nothing to do
            },
            Label(Text.fromResource(R.string.emergencyContact_failure_call_911)),
            Button.Style.PRIMARY,
            {
                val phoneNumber = "911";
                val intent = Intent(Intent.ACTION_DIAL);
                intent.data = Uri.parse("tel:".plus(phoneNumber) );
                startActivity(intent);
            },
            true,
            linkAction = {}
        ).show(this)
    }

    private fun displayCanceledRequestSuccessSheet(
        title: String?,
        description: String?
    ) {
        // Unlike the two confirmation sheets, a null title or description here becomes an empty
        // string, not a resource fallback.
        InformationSheet(
            null,
            Label(Text.value(title.orEmpty())),
            Label(Text.value(description.orEmpty())),
            null,
            {},
            Label(Text.fromResource(R.string.emergencyContact_request_cancel_close)),
            {},
            null,
            null,
            true,
            null,
            null
        ).show(this)
    }

    /**
     * Retry sends CancelContact through the relay again, the same path as the cancel button. The
     * view model then handles it as a fresh cancel attempt.
     */
    private fun displayCanceledRequestFailedConfirmationSheet(
        title: String?,
        description: String?,
        onRetryCancellation: () -> Unit
    ) {
        ConfirmationSheet(
            Label(Text.value(title ?: getString(R.string.emergencyContact_request_cancel_failed_title))),
            Label(Text.value(description ?: getString(R.string.emergencyContact_request_cancel_retry_title))),
            Label(Text.fromResource(R.string.emergencyContact_request_cancel_dismiss)),
            {
                // nothing to do
            },
            Label(Text.fromResource(R.string.emergencyContact_request_cancel_retry)),
            Button.Style.PRIMARY,
            { onRetryCancellation() },
            true,
            linkAction = {}
        ).show(this)
    }

    /**
     * Every analytics event from this screen is reported as emergency_contact, with the screen's
     * event string as the action and the fixed vendor as a property.
     */
    override fun screenEvent(event: String) = shopperSafetyEvent(
        name = "emergency_contact",
        action = event,
        properties = {
            mapOf(
                Prop.VENDOR to vendor
            )
        }
    )
}
