/*
 * A PIN sign-in screen: a three-column keypad grid turns digit and backspace taps into events on a
 * relay, which is merged with forgot-PIN clicks and passed to the view model's processInput. The
 * view model's state stream redraws the keypad, the loading indicator and the forgot-PIN link. Its
 * effect stream tints PIN dots, plays the error animation, shows error sheets, or hands navigation
 * and finish results to a Listener found on attach. All subscriptions are made when the view
 * lifecycle is created and cleared when it is destroyed, and injection builds the view model's
 * inputs from the fragment arguments.
 */
package com.instacart.shopper.partner_pick.signin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import com.instacart.design.atoms.Text
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.confirmation.ConfirmationSheetBuilder
import com.instacart.design.sheet.information.InformationSheet
import com.instacart.shopper.BaseFragment
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.core.utils.android.ext.FragmentViewBindingDelegate
import com.instacart.shopper.core.utils.android.ext.toMap
import com.instacart.shopper.log.Codeowner_sharedshopper_partner_pickimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.partner.pick.impl.R
import com.instacart.shopper.partner.pick.impl.databinding.IsFragmentPartnerpickSigninBinding
import com.instacart.shopper.partner_pick.signin.keypad.KeypadEntryModel
import com.instacart.shopper.partner_pick.signin.keypad.KeypadEpoxyController
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject

class PartnerPickSignInFragment : 
    BaseFragment<PartnerPickSignInComponent.Parent>(R.layout.is_fragment_partnerpick_signin) {
    /**
     * Implemented by the host context or the parent fragment; navigate gets an intent built from
     * an effect's route, and finishOk gets the Finish effect's pin, which may be null.
     */
    interface Listener {
        fun navigate(intent: Intent)
        fun finishOk(pin: String?)
    }

    // Cleared when the fragment is destroyed
    private val disposable = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }
    /**
     * Events only reach the view model once the merge subscription in the view's onCreate exists;
     * a PublishRelay keeps no history, so anything accepted before that is lost.
     */
    private val events = PublishRelay.create<PartnerPickSignInEvent>()

    /**
     * Resolved through vmFactory, so it must not be read before inject has filled that lateinit
     * field.
     */
    private val viewModel by ViewModelDelegate(PartnerPickSignInVM::class.java, { vmFactory }, false)
    @Inject internal lateinit var vmFactory: ISViewModelFactory<PartnerPickSignInVM>
    @Inject internal lateinit var intentProvider: DefaultIntentProvider
    @Inject internal lateinit var analyticsApi: AnalyticsApi

    /**
     * Only Digit and Backspace taps become events; Empty cells and any other entry do nothing when
     * tapped.
     */
    private val controller = KeypadEpoxyController { model ->
        when (model) {
            is KeypadEntryModel.Digit -> {
                events.accept(PartnerPickSignInEvent.DigitEntered(model.digit))
            }

            is KeypadEntryModel.Icon.Backspace -> {
                events.accept(PartnerPickSignInEvent.BackspacePressed())
            }

            else -> { }
        }
    }

    private var listener: Listener? = null
    private val binding by FragmentViewBindingDelegate(this, IsFragmentPartnerpickSigninBinding::bind)

    override fun viewLifecycleObserver() = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            super.onCreate(owner)
            // The same count feeds the controller's spanCount and the GridLayoutManager, so the
            // span lookup and the grid agree; 12 entries fill four rows of three.
            val columnCount = 3
            controller.spanCount = columnCount
            binding.isPartnerPickSignInRecycler.layoutManager = 
                GridLayoutManager(requireContext(), columnCount).apply {
                    spanSizeLookup = controller.spanSizeLookup
                }
            binding.isPartnerPickSignInRecycler.adapter = controller.adapter

            disposable += viewModel.getViewState()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Builds 1 to 9, then a blank, 0 and a last slot, giving a bottom row of
                    // blank, 0, backspace; the backspace is swapped for a blank while the PIN is
                    // empty or a request is loading, so nothing can be deleted then.
                    val keypad = (1..9).map { number -> KeypadEntryModel.Digit(number) } + listOf(
                        KeypadEntryModel.Empty,
                        KeypadEntryModel.Digit(0),
                        if (it.currentPin.isEmpty() || it.loading) {
                            KeypadEntryModel.Empty
                        } else { 
                            KeypadEntryModel.Icon.Backspace
                        }
                    )
                    
                    controller.setData(keypad)
                    binding.isPartnerPickSignInPin.setLoading(it.loading)
                    // Only the key views currently attached to the recycler are toggled here.
                    binding.isPartnerPickSignInRecycler.children.forEach { key -> key.isEnabled = !it.loading }
                    binding.isPartnerPickSignInForgotPin.isVisible = it.forgotPinVisible
                    activity?.title = null
                }, { error(it) })

            disposable += viewModel.getViewEffects()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ effect ->
                    when (effect) {
                        is PartnerPickSignInEffect.Navigate -> {
                            // With no listener attached, the navigation effect is dropped.
                            listener?.navigate(intentProvider.intentFor(effect.route)) 
                        }

                        is PartnerPickSignInEffect.Finish -> {
                            listener?.finishOk(effect.pin)
                        }

                        is PartnerPickSignInEffect.DigitEntered -> {
                            with(binding.isPartnerPickSignInPin) {
                                // effect.index is the child position of a PIN dot; entering tints
                                // it black and DigitDeleted turns the same position grey again.
                                getChildAt(effect.index).background.setTint(colorBlack)
                            }
                        }

                        is PartnerPickSignInEffect.DigitDeleted -> {
                            with(binding.isPartnerPickSignInPin) {
                                getChildAt(effect.index).background.setTint(colorGrey)
                            }
                        }

                        is PartnerPickSignInEffect.SignInFailure -> {
                            with(binding.isPartnerPickSignInPin) {
                                // When the error animation ends, ErrorAnimationComplete carries
                                // the same error back through the relay, so the view model knows
                                // the animation is done.
                                setError { events.accept(PartnerPickSignInEvent.ErrorAnimationComplete(effect.error)) }
                            }
                        }

                        is PartnerPickSignInEffect.ShowInfoErrorSheet -> {
                            val sheet = effect.error
                            InformationSheet(
                                title = Label(Text.value(sheet.title)),
                                description = Label(Text.fromResource(sheet.subtitleResId)),
                                primaryLabel = Label(Text.fromResource(sheet.primaryButtonResId))
                            ).show(requireContext())
                        }

                        is PartnerPickSignInEffect.ShowConfirmErrorSheet -> {
                            val sheet = effect.error
                            // The confirm button has an empty handler; only the cancel button
                            // reports back, sending ProceedWithoutPinEvent with the sheet's
                            // secondaryButtonEvent straight to processInput rather than through
                            // the relay. Outside touches are disabled, so one of the buttons must
                            // be chosen.
                            ConfirmationSheetBuilder().apply {
                                title = Label(Text.value(sheet.title))
                                description = Label(Text.fromResource(sheet.subtitleResId))
                                confirmAction(Label(Text.fromResource(sheet.primaryButtonResId))) {}
                                cancelAction(Label(Text.fromResource(sheet.secondaryButtonResId))) {
                                    viewModel.processInput(PartnerPickSignInEvent.ProceedWithoutPinEvent(sheet.secondaryButtonEvent))
                                }
                                dismissOnOutsideTouch = false
                            }.build().show(requireContext())
                        }
                    }
                }, { error(it) })

            val team = Codeowner_sharedshopper_partner_pickimpl.CODEOWNER
            // Uses the team's logger when CODEOWNER is set, which requires teamTimberLoggers to
            // hold an entry for it; otherwise the default TimberLogger.
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            // Keypad events and forgot-PIN clicks, mapped to ForgotPin, share one path into the
            // view model; stream errors are logged as warnings.
            disposable += Observable.merge(events, 
                binding.isPartnerPickSignInForgotPin.clicks().map { PartnerPickSignInEvent.ForgotPin() })
                .subscribe(viewModel::processInput, { logger.w(it) })
        }

        // clear rather than dispose leaves the composite able to take the next view's
        // subscriptions; it is only disposed for good when the fragment itself is destroyed.
        override fun onDestroy(owner: LifecycleOwner) {
            // Subscriptions made for this view end with it; the next view subscribes again.
            disposable.clear()
            super.onDestroy(owner)
        }
    }

    // Logs to the team's logger, falling back to the default one
    private fun error(e: Throwable) {
        val team = Codeowner_sharedshopper_partner_pickimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.e(e)
    }

    override fun inject(injectionBundle: Bundle?, component: PartnerPickSignInComponent.Parent) {
        // A missing id reads as -1, and takeIf turns any value of 0 or less into null; for example
        // 0 becomes null and 42 stays 42.
        val batchId = arguments?.getLong("batch_id", -1)?.takeIf { it > 0 }
        // The route string must exactly match a PartnerPickSignInConfig constant name, since
        // valueOf throws IllegalArgumentException otherwise; a missing route gives null.
        val signInConfig = arguments?.getString("sign_in_route")?.let { PartnerPickSignInConfig.valueOf(it) }
        // The transition flag defaults to false when the arguments or the key are absent.
        component.partnerPickSignInComponent().create(
            batchId, 
            signInConfig, 
            arguments?.toMap(),
            arguments?.getBoolean("pin_transition_batch") ?: false
        ).inject(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The context is checked first, so a host activity implementing Listener takes precedence
        // over a parent fragment.
        listener = when {
            context is Listener -> context
            parentFragment is Listener -> parentFragment as Listener
            else -> null
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the reference means effects arriving after detach go nowhere instead of to the
        // old host.
        listener = null
    }
}
