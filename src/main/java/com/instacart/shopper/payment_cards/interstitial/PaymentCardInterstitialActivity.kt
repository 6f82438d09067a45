/*
 * Shows a payment-card interstitial screen whose kind comes from the launching intent's extras and
 * whose content is drawn from a view model. inject validates the extras, builds the component from
 * them and sets the view-model factory; onCreate then inflates the layout and wires three streams.
 * Clicks on the description link and on the action button pass through the events relay into
 * vm.processInput. View states redraw the title, description, image and button, and navigation
 * effects start the activity for their route.
 */
package com.instacart.shopper.payment_cards.interstitial

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import com.instacart.design.R
import com.instacart.design.row.RowBuilder
import com.instacart.design.view.ViewUtils
import com.instacart.telvaren.v2.DaggerISAppComponent.PaymentCardInterstitialComponentImpl
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.core.utils.android.ext.getBooleanValue
import com.instacart.shopper.core.utils.android.ext.getFontFromAttribute
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.log.Codeowner_sharedshopper_payment_card_interstitialimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.payment.card.interstitial.impl.databinding.ActivityPaymentCardInterstitialBinding
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

class PaymentCardInterstitialActivity : BaseActivity<PaymentCardInterstitialParent>() {
    /**
     * Assigned in inject; the vm delegate reads it through a lambda, so it must be set before vm
     * is first used or the lateinit access throws.
     */
    private lateinit var vmFactory: ISViewModelFactory<PaymentCardInterstitialVM>
    private val vm: PaymentCardInterstitialVM by ViewModelDelegate(PaymentCardInterstitialVM::class.java, { vmFactory }, false)

    private lateinit var intentProvider: DefaultIntentProvider
    /**
     * Registered with LifecycleDisposable for ON_DESTROY, so every subscription added in onCreate
     * is bound to that lifecycle event.
     */
    private val disposables = CompositeDisposable().also { LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it) }
    /**
     * UI clicks become Event values here; a PublishRelay passes values only to its current
     * subscribers and keeps no backlog.
     */
    private val events = PublishRelay.create<Event>()

    private lateinit var binding: ActivityPaymentCardInterstitialBinding

    // Logger of the owning team, falling back to the default logger when no owner is set.
    private val logger: Logger
        get() {
            val team: Team? = Codeowner_sharedshopper_payment_card_interstitialimpl.CODEOWNER
            // The !! throws if teamTimberLoggers has no entry for the owning team.
            return if (team != null) teamTimberLoggers[team]!! else TimberLogger
        }

    /**
     * On any invalid extras it logs and finishes early, leaving intentProvider and vmFactory
     * unassigned.
     */
    override fun inject(savedInstanceState: Bundle?, parent: PaymentCardInterstitialParent) {
        val type = try {
            val typeString = intent.extras?.getString("type")
            // The extra is matched case-insensitively by uppercasing, e.g. "reorder_intro" becomes
            // REORDER_INTRO. A missing extra becomes "", which valueOf rejects with an exception
            // caught below.
            PaymentCardInterstitialType.valueOf(typeString?.uppercase() ?: "")
        } catch (exception: Exception) {
            logger.e(IllegalArgumentException("No PaymentCardInterstitialType found", exception))
            finish()
            return
        }
        // Both flags fall back to false when the extra or the whole extras bundle is absent.
        val reorderCard = intent.extras?.getBooleanValue("reorder_card", false) ?: false
        val activateCard = intent.extras?.getBooleanValue("activate_card", false) ?: false
        // VIRTUAL_COMPLETE needs at least one flag set, while the two intro types are accepted
        // with neither.
        if (type == PaymentCardInterstitialType.VIRTUAL_COMPLETE && !reorderCard && !activateCard) {
            logger.e(IllegalArgumentException("Must contain either reorder_card or activate_card if type VIRTUAL_COMPLETE"))
            finish()
            return
        }

        val factory = parent.paymentCardInterstitialComponent()
        val appComponent = factory.iSAppComponentImpl
        // The validated type and flags go into the component, and the view-model provider is then
        // taken from that component.
        val component = PaymentCardInterstitialComponentImpl(appComponent, type, reorderCard, activateCard)
        intentProvider = appComponent.intentProvider()
        vmFactory = ISViewModelFactory(component.paymentCardInterstitialVMProvider)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentCardInterstitialBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root view by the system bar insets, since edge-to-edge was enabled before
        // super.onCreate.
        binding.rootView.systemBarsPadding()

        // Forwards every click event to the view model; any error is only logged.
        disposables += events
            .subscribe(vm::processInput, logger::e)

        // Each state redraws the whole screen on the main thread, because the views may only be
        // touched there.
        disposables += vm.viewState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ state ->
                binding.title.run {
                    setTitle(state.title)
                    // Re-expands the app bar without animation on every state.
                    appBar.setExpanded(true, false)
                }

                val descriptionRow = RowBuilder(
                    R.style.ds_body_large_1,
                    R.style.ds_body_large_2,
                ).let { builder ->
                    builder.leading(
                        builder.label(
                            if (state.descriptionAction == null) {
                                // Without a descriptionAction, the description is plain text with
                                // no clickable part.
                                getString(state.description)
                            } else {
                                val action = getString(state.descriptionAction)
                                // The description is a format string that takes the action text as
                                // its argument. For example, "Tap %1$s to start" with action
                                // "here" gives "Tap here to start", so spanStart is 4 and the span
                                // covers 4 to 8.
                                val fullSpan = getString(state.description, action)
                                val spanStart = fullSpan.indexOf(action)

                                // Wrapped in SpannedString so the label receives an immutable copy
                                // of the styled text.
                                SpannedString(SpannableStringBuilder().apply {
                                    append(fullSpan)
                                    setSpan(
                                        object : ClickableSpan() {
                                            override fun onClick(textView: View) {
                                                events.accept(DescriptionActionOnClickEvent())
                                            }

                                            // Draws the link in the theme's bold font and drops
                                            // the default underline of a ClickableSpan.
                                            override fun updateDrawState(ds: TextPaint) {
                                                super.updateDrawState(ds)
                                                val typefaceFont =
                                                    getFontFromAttribute(R.attr.ds_font_bold)
                                                ds.typeface = ResourcesCompat.getFont(
                                                    this@PaymentCardInterstitialActivity,
                                                    typefaceFont
                                                )
                                                ds.isUnderlineText = false
                                            }
                                        },
                                        spanStart,
                                        spanStart + action.length,
                                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                                    )
                                })
                            },
                            fontStyle = com.instacart.design.R.attr.ds_font_regular
                        )
                    )

                    builder.build("")
                }
                binding.description.setConfiguration(descriptionRow)
                binding.image.setImageResource(state.image)
                val action = getString(state.action)
                binding.action.setButtonText(action)
                // The handler is attached again on every state and sends an ActionOnClickEvent
                // through the relay.
                ViewUtils.setOnClick(binding.action) { events.accept(ActionOnClickEvent()) }

            }, logger::e)

        // One-off effects from the VM: each opens the screen of its route.
        disposables += vm.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ effects ->
                when (effects) {
                    is NavigationEffect -> startActivity(intentProvider.intentFor(effects.route))
                }
            }, logger::e)
    }
}
