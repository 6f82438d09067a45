/*
 * Runs a screen that creates or edits a partner-pick associate, started for a result by another
 * activity. The launcher packs an optional associate into intent extras, and inject rebuilds it,
 * or a blank one, before handing it to a Dagger component that supplies the view-model factory.
 * Events from the Epoxy controller, back presses, confirmation-sheet buttons and the submit button
 * are merged into one stream that feeds the view model's processInput. Its view states redraw the
 * list, toolbar and progress bar, and its effects finish the screen, show errors or open a
 * confirmation sheet. Every subscription goes into one CompositeDisposable, which is tied to
 * ON_DESTROY.
 */
package com.instacart.shopper.partner_pick.associate.edit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import com.instacart.design.atoms.Text
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.confirmation.ConfirmationSheet
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.core.errors.showError
import com.instacart.shopper.core.utils.android.ext.toMap
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.log.Codeowner_sharedshopper_partner_pickimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.partner.pick.impl.databinding.IsActivityPartnerpickAssociateEditBinding
import com.instacart.shopper.partner_pick.PartnerPickAnalytics
import com.instacart.shopper.partner_pick.PartnerPickAssociate
import com.instacart.shopper.partner_pick.associate.edit.epoxy.PartnerPickAssociateEditEpoxyController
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

class PartnerPickAssociateEditActivity : BaseActivity<PartnerPickAssociateEditComponent.Parent>(),
    Trackable {

    companion object {
        /**
         * When associate is null, no extras are written, so inject falls back to a default
         * PartnerPickAssociate. The outcome comes back to the caller under requestCode.
         */
        fun start(activity: Activity, associate: PartnerPickAssociate?, requestCode: Int) {
            val intent = Intent(activity, PartnerPickAssociateEditActivity::class.java)
            associate?.let {
                // These keys must match the ones inject reads back.
                intent.putExtras(
                    bundleOf(
                        "id" to it.id,
                        "first_name" to it.firstName,
                        "last_name" to it.lastName,
                        "pin" to it.pin
                    )
                )
            }
            activity.startActivityForResult(intent, requestCode)
        }
    }

    @Inject
    lateinit var vmFactory: ISViewModelFactory<PartnerPickAssociateEditVM>

    private val viewModel by ViewModelDelegate(PartnerPickAssociateEditVM::class.java, { vmFactory }, false)
    lateinit var binding: IsActivityPartnerpickAssociateEditBinding
    private val disposable = CompositeDisposable()
    /**
     * This relay is shared by the Epoxy controller, the back callback and the confirmation sheet.
     * It is only drained once onCreate subscribes the merged stream.
     */
    val events = PublishRelay.create<PartnerPickAssociateEditEvent>()
    /**
     * The controller is lazy, so resources is read only on first use in onCreate, after the
     * activity is attached.
     */
    private val controller: PartnerPickAssociateEditEpoxyController by lazy {
        PartnerPickAssociateEditEpoxyController(resources, events)
    }

    init {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposable)
        // Back presses become BackPress events instead of finishing directly, so the view model
        // decides whether to confirm, finish or ignore them.
        onBackPressedDispatcher.addCallback(this) {
            events.accept(PartnerPickAssociateEditEvent.BackPress())
        }
    }

    override fun inject(savedInstanceState: Bundle?, parent: PartnerPickAssociateEditComponent.Parent) {
        parent!!
        val data = intent.extras?.toMap()
        // Extras go through toMap and toString, so the id is parsed back into a Long. A
        // non-numeric id gives null.
        val associateId = data?.get("id")?.toString()?.toLongOrNull()
        val firstName = data?.get("first_name")?.toString()
        val lastName = data?.get("last_name")?.toString()
        val pin = data?.get("pin")?.toString()
        // All four values must be present. If any one is missing, as when start got a null
        // associate, the default associate is used.
        val associate = if (associateId != null && firstName != null && lastName != null && pin != null) {
            PartnerPickAssociate(associateId, firstName, lastName, pin)
        } else {
            PartnerPickAssociate()
        }
        // This must run before viewModel is first read, because the delegate gets vmFactory
        // through the lambda.
        DaggerPartnerPickAssociateEditComponent.factory()
            .create(parent, associate, resources)
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is switched on before super.onCreate. The systemBarsPadding call on
        // rootView then keeps content clear of the system bars.
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)
        binding = IsActivityPartnerpickAssociateEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.rootView.systemBarsPadding()
        binding.isPartnerPickAssociateEditRecycler.setController(controller)

        disposable += viewModel.viewState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { state ->
                    controller.setData(state)

                    binding.isPartnerPickAssociateEditToolbar.also { toolbar ->
                        toolbar.setTitle(state.titleResId)
                        toolbar.setNavigationIcon(state.titleIconResId)
                        // The toolbar's listener is set again on every state. It calls
                        // onBackPressed, so the toolbar and the system back button share the same
                        // BackPress path.
                        toolbar.setNavigationOnClickListener {
                            onBackPressedDispatcher.onBackPressed()
                        }
                    }

                    binding.isPartnerPickAssociateEditProgress.setVisibility(
                        if (state.loading) View.VISIBLE else View.GONE
                    )
                },
                { t -> error(t) }
            )

        disposable += viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { effect ->
                    when (effect) {
                        is PartnerPickAssociateEditEffect.Finish -> {
                            // RESULT_OK tells the launching activity that the edit completed.
                            setResult(RESULT_OK)
                            finish()
                        }
                        is PartnerPickAssociateEditEffect.Error -> {
                            showError(effect.throwable)
                        }
                        is PartnerPickAssociateEditEffect.Confirm -> {
                            // The sheet's buttons send the effect's own events back into the
                            // relay, so the view model handles the user's choice like any other
                            // input.
                            ConfirmationSheet(
                                title = Label(Text.fromResource(effect.titleResId)),
                                description = Label(Text.value("")),
                                closeLabel = Label(Text.fromResource(effect.secondaryButtonTextResId)),
                                confirmLabel = Label(Text.fromResource(effect.primaryButtonTextResId)),
                                confirmButtonStyle = effect.primaryButtonStyle,
                                dismissOnOutsideTouch = true,
                                confirmAction = { events.accept(effect.primaryButtonEvent) },
                                closeAction = { _ -> events.accept(effect.secondaryButtonEvent) },
                                linkAction = {}
                            ).show(this)
                        }
                    }
                },
                { t -> error(t) }
            )

        // Events
        val team = Codeowner_sharedshopper_partner_pickimpl.CODEOWNER
        // The !! throws if the owning team has no entry in teamTimberLoggers.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        // Submit clicks are mapped to SubmitForm and merged with the relay. An error here is only
        // logged as a warning, and RxJava then ends the subscription, so later events no longer
        // reach the view model.
        disposable += Observable.mergeArray(
            events,
            binding.isPartnerPickAssociateEditButton.clicks().map { PartnerPickAssociateEditEvent.SubmitForm() },
        ).subscribe(
            { event -> viewModel.processInput(event) },
            { t -> logger.w(t) }
        )
    }

    // Logs through the owning team's logger, falling back to the default one.
    private fun error(throwable: Throwable) {
        val team = Codeowner_sharedshopper_partner_pickimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.e(throwable)
    }

    /**
     * The screen name is combined with a fixed action string, and the event carries the shared
     * partner-pick analytics properties.
     */
    override fun screenEvent(screenName: String): AnalyticsEvent {
        return AnalyticsEvent(
            event = PartnerPickAnalytics.withAction(
                "partner_pick.manager_edit_associate",
                screenName
            ),
            properties = PartnerPickAnalytics.properties
        )
    }
}
