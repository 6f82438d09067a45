/*
 * Runs the action-required step of a checkout bypass for one batch. A screen-load event and each
 * button click go into the view model. Its state drives the progress bar, the action bar title,
 * the button text and the item list. Its one-off effects show a confirmation sheet, show a refund
 * toast, finish with RESULT_OK, or post a nuke event. Every subscription is added to one
 * CompositeDisposable bound to ON_DESTROY, back presses are swallowed, and the menu opens a
 * help-center route.
 */
package com.instacart.shopper.checkout.bypass.action_required

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.instacart.design.atoms.Text
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.confirmation.ConfirmationSheetBuilder
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.checkout.bypass.failure.impl.R
import com.instacart.shopper.checkout.bypass.failure.impl.databinding.IsActivityBypassActionrequiredBinding
import com.instacart.shopper.core.errors.ErrorView
import com.instacart.shopper.core.errors.ISErrorContent
import com.instacart.shopper.core.errors.ISErrorController
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.core.utils.android.ext.Direction
import com.instacart.shopper.core.utils.android.ext.ISActivityExt
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.log.Codeowner_sharedshopper_checkout_bypass_failureimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.notification.PushNotificationHelper
import com.instacart.shopper.picking.utils.BadgeUtilsImpl
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.toast.ToastUtil
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.lang.ref.WeakReference
import javax.inject.Inject

class ISPSBypassActionRequiredActivity : BaseActivity<ISPSBypassActionRequiredComponent.Parent>() {

    // Cleared automatically when the activity is destroyed
    private val disposables = CompositeDisposable().also {
        // LifecycleDisposable is given this activity and the composite, so later additions through
        // addTo are covered without any manual dispose call.
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }
    /**
     * The factory lambda reads vmFactory, so touching viewModel before inject has filled that
     * field throws UninitializedPropertyAccessException.
     */
    private val viewModel by ViewModelDelegate(ISPSBypassActionRequiredVM::class.java, { vmFactory }, false)

    /**
     * An unsynchronized lazy is enough because the binding is only read from main-thread
     * callbacks.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        IsActivityBypassActionrequiredBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var vmFactory: ISViewModelFactory<ISPSBypassActionRequiredVM>
    /**
     * Assigned in onCreate before the viewState subscription that calls submitList on it.
     */
    private lateinit var adapter: ISPSBypassActionRequiredAdapter
    @Inject
    lateinit var currencyUtil: CurrencyUtil
    @Inject
    lateinit var pushNotificationHelper: PushNotificationHelper
    @Inject
    lateinit var badgeUtils: BadgeUtilsImpl
    @Inject
    lateinit var intentProvider: DefaultIntentProvider

    init {
        // The callback is tied to this activity's lifecycle and consumes every back press, so the
        // system default of finishing the activity never runs here.
        onBackPressedDispatcher.addCallback(this) {
            // Intentionally empty: back press is disabled on this screen
        }
    }

    /**
     * Examples of the batch id: an extra of 42L gives 42, "42" gives 42, "abc" or a missing extra
     * gives the -1 fallback.
     */
    override fun inject(savedInstanceState: Bundle?, component: ISPSBypassActionRequiredComponent.Parent) {
        // The batch id may arrive either as a Long or as a numeric String
        val batchId = (intent.extras?.get(BATCH_ID) as? Long)
            ?: (intent.extras?.get(BATCH_ID) as? String)?.toLongOrNull()
            ?: -1L
        val activityComponent = component.bypassActionRequiredComponent()

        // The batch id is handed to the component factory before inject fills the @Inject fields
        // of this activity.
        activityComponent.create(batchId).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Content is drawn edge to edge, so the root view is padded to keep it clear of the system
        // bars.
        binding.root.systemBarsPadding()

        adapter = ISPSBypassActionRequiredAdapter(currencyUtil, badgeUtils)
        binding.isBypassActionRequiredRecycler.adapter = adapter
        binding.isBypassActionRequiredRecycler.layoutManager = LinearLayoutManager(this)
        binding.isBypassActionRequiredRecycler.addItemDecoration(ISPSBypassActionRequiredDecoration(this))

        // ScreenLoad is emitted once, as soon as this subscribes, and each later click becomes
        // ButtonClick. Click events already arrive on the main thread, so no observeOn is needed.
        Observable.merge(
            Observable.just(ISPSBypassActionRequiredEvent.ScreenLoad),
            binding.isBypassActionRequiredButton.clicks().map { ISPSBypassActionRequiredEvent.ButtonClick }
        ).subscribe(
            viewModel::processInput,
            { e ->
                val reference = WeakReference<Context>(this)
                // This logs a warning and then, only if the activity implements ErrorView, hands
                // the error to ISErrorController for display.
                TimberLogger.w(e)
                val context = reference.get()
                if (context is ErrorView) {
                    ISErrorController.handleError(e, context)
                }
            }
        )
            .addTo(disposables)

        viewModel.viewState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ state ->
                binding.isBypassActionRequiredProgress.setVisibility(when (state.loading) {
                    true -> View.VISIBLE
                    false -> View.GONE
                })

                // A state with a null packet leaves the previous title, button text and list as
                // they were.
                state.packet?.let { packet ->
                    supportActionBar?.apply {
                        setDisplayShowTitleEnabled(true)
                        setTitle(packet.titleResId)
                        binding.isBypassActionRequiredButton.setText(packet.buttonResId)
                    }

                    adapter.submitList(packet.items)
                }

            }, {
                // Errors from the state stream are logged through error() and not shown to the
                // user.
                error(it)
            })
            .addTo(disposables)

        viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Effects arrive on the main thread, so the sheet, toast, result and finish calls
                // are all made on the UI thread.
                when (it) {
                    ISPSBypassActionRequiredEffect.ShowConfirmationSheet -> {
                        ConfirmationSheetBuilder().apply {
                            description = Label(Text.fromResource(R.string.is_bypassActionRequired_confirmationSheetTitle))
                            // Only the Yes action sends ActionConfirmed. Dismissing, or touching
                            // outside the sheet, closes it without any event.
                            confirmAction(Label(Text.fromResource(R.string.text_yes)), action = {
                                viewModel.processInput(ISPSBypassActionRequiredEvent.ActionConfirmed)
                            })
                            cancelAction(Label(Text.fromResource(com.instacart.shopper.core.utils.android.R.string.text_dismiss))) { }
                            dismissOnOutsideTouch = true
                        }
                            .build()
                            .show(this)
                    }
                    // ANALYTICS: Do we need to track that we showed a dialog? Should we track on past tense that we refunded?
                    is ISPSBypassActionRequiredEffect.RefundComplete -> ToastUtil.show(this, resources.getString(R.string.text_refunded))
                    is ISPSBypassActionRequiredEffect.Finish -> {
                        // ANALYTICS: Should we track that activity will close?
                        setResult(Activity.RESULT_OK)
                        // The result is set before finish, so the caller receives RESULT_OK.
                        finish()
                    }
                    // ANALYTICS: Should we track that we are nuking the batch? Should we log in the event or what creates this?
                    is ISPSBypassActionRequiredEffect.NukeBatch -> pushNotificationHelper.postNukeEvent(
                        ISErrorContent(),
                        "CheckoutBypass failure"
                    )
                }
            }, { error(it) })
            .addTo(disposables)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // This adds the quick_help item whose id is handled in onOptionsItemSelected.
        menuInflater.inflate(R.menu.quick_help, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.is_action_quick_help -> {
                // The help center opens with the screen key "bypass_action_required" and the
                // context "active_batch", sliding in from the right.
                ISActivityExt.startActivity(
                    this,
                    intentProvider.intentFor(Route.HelpCenter.Screen("bypass_action_required", "active_batch")),
                    Direction.RIGHT_IN_LEFT_OUT
                )
                // Returning true marks the item as handled, so the superclass is not called for
                // it.
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    // Logs with the team's logger when a code owner is set, otherwise with the default logger
    private fun error(e: Throwable) {
        val team: Team? = Codeowner_sharedshopper_checkout_bypass_failureimpl.CODEOWNER
        // The !! throws NullPointerException if a code owner is set but teamTimberLoggers has no
        // logger for that team.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.e(e)
    }

    /**
     * This key is read in inject, where its value may be either a Long or a numeric String.
     */
    companion object { const val BATCH_ID = "batch_id" }
}
