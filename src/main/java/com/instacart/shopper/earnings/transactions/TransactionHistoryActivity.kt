/*
 * Shows a shopper's transaction history as an Epoxy list driven by TransactionHistoryVM. inject
 * builds the controller, view model and intent provider from the parent component. The lifecycle
 * observer's onCreate then inflates the layout and sets up the toolbar. It renders viewState
 * through the controller and handles viewEffects (back, help, deep links, CSV destination picker,
 * errors) on the main thread, then requests page 1 for three statuses. The lateinit fields must be
 * set by inject before onCreate reads them, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.instacart.shopper.earnings.transactions

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.AnalyticsScreen
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.earnings.transaction.history.impl.R
import com.instacart.shopper.earnings.transaction.history.impl.databinding.ActivityTransactionHistoryBinding
import com.instacart.shopper.earnings.transactions.model.Status
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.file.downloader.FileDownloadWorkerApiImpl
import com.instacart.shopper.log.Codeowner_sharedshopper_earnings_transaction_historyimpl
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.jakewharton.rxbinding4.appcompat.navigationClicks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.kotlin.plusAssign

class TransactionHistoryActivity : BaseActivity<TransactionHistoryComponent.Parent>(), Trackable {

    /**
     * Dependencies are built here from the parent component rather than injected.
     */
    override fun inject(savedStateBundle: Bundle?, actor: TransactionHistoryComponent.Parent) {
        with(actor.transactionHistoryComponent()) {
            this@TransactionHistoryActivity.controller =
                TransactionHistoryEpoxyController(iSAppComponentImpl.resources())
            this@TransactionHistoryActivity.viewModel =
                TransactionHistoryVM(
                    TransactionHistoryApiImpl(iSAppComponentImpl.earningsEndpoint()),
                    iSAppComponentImpl.earningsAnalyticsImpl(),
                    FileDownloadWorkerApiImpl(iSAppComponentImpl.workManager()),
                    Schedulers.computation()
                )
            this@TransactionHistoryActivity.intentProvider = iSAppComponentImpl.intentProvider()
        }
    }

    /**
     * Gets data twice over: once with null before any state exists, then on every viewState
     * emission, always paired with the view model so rows can send events back.
     */
    lateinit var controller: TransactionHistoryEpoxyController

    /**
     * Receives every user and screen event through processInput and answers with the viewState and
     * viewEffects streams consumed in onCreate.
     */
    lateinit var viewModel: TransactionHistoryVM
    lateinit var intentProvider: DefaultIntentProvider

    override val analyticsScreen: AnalyticsScreen = AnalyticsScreen.Shopper.TransactionHistory

    /**
     * The event name is fixed and only the screen name varies per call.
     */
    override fun screenEvent(screenName: String): AnalyticsEvent =
        AnalyticsEvent("TransactionHistoryActivity", screenName)

    /**
     * LazyThreadSafetyMode.NONE skips locking, so this assumes reads on the main thread; the first
     * read in onCreate inflates the layout.
     */
    val binding: ActivityTransactionHistoryBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityTransactionHistoryBinding.inflate(layoutInflater)
    }
    /**
     * Runs at construction, so the composite is tied to ON_DESTROY before onCreate adds any
     * subscription to it.
     */
    val disposable: CompositeDisposable = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity is started. The callback's Uri is null when the user cancels the picker,
     * and that null is passed to the view model unchanged.
     */
    val createDocument = registerForActivityResult(ActivityResultContracts.CreateDocument("text/csv")) {
        viewModel.processInput(Event.InvoiceDownload.DownloadToLocation(it))
    }

    override fun lifecycleObserver(): LifecycleObserver {
        return object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {

                // Edge-to-edge is enabled before the content view is set; systemBarsPadding on the
                // root then keeps content clear of the status and navigation bars.
                enableEdgeToEdgeShopper()
                super.onCreate(owner)

                setContentView(binding.root)
                binding.rootView.systemBarsPadding()

                with(binding.transactionHistoryNav) {
                    setTitle(R.string.transaction_history_title)
                    setNavigationIcon(Icons.ArrowLeft)
                    setCollapsed(true)

                    setMenuItemIcon(
                        menuItem = addMenuItem(com.instacart.shopper.core.utils.android.R.string.text_help),
                        icon = Icons.Help
                    ).apply {
                        // Returning true marks the click as handled so the menu does not process
                        // it further.
                        setOnMenuItemClickListener {
                            viewModel.processInput(Event.OnHelpPressed())
                            true
                        }
                    }
                }

                // Renders with no state first so the list is attached and drawable before the
                // first viewState arrives.
                controller.setData(null, viewModel)
                binding.transactionHistoryRecyclerView.setController(controller)

                // A stream error is rethrown as IllegalStateException, which crashes the app
                // rather than leaving a stale list on screen.
                disposable += viewModel.viewState
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { controller.setData(it, viewModel) },
                        { throw IllegalStateException(it.toString()) }
                    )

                disposable += viewModel.viewEffects
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { effect ->
                            when (effect) {
                                is Effect.BackPressed -> {
                                    // Goes through the dispatcher so any registered back callbacks
                                    // run before the default finish.
                                    onBackPressedDispatcher.onBackPressed()
                                }
                                is Effect.HelpPressed -> {
                                    startActivity(
                                        intentProvider.intentFor(
                                            Route.HelpCenter.Screen(
                                                screen = ISHelpCenterScreen.Earnings.TransactionHistory
                                            )
                                        )
                                    )
                                }

                                is Effect.LaunchDeepLink -> {
                                    startActivity(
                                        intentProvider.intentFor(
                                            Route.DeepLink(effect.url)
                                        )
                                    )
                                }

                                is Effect.LaunchInvoiceDestinationPicker -> {
                                    // Opens the system create-document picker with the suggested
                                    // file name; the chosen location returns through
                                    // createDocument.
                                    createDocument.launch(effect.filename)
                                }

                                is Effect.Error -> {
                                    // After a list load failure, any dismissal finishes the
                                    // screen. Other failures leave the screen open.
                                    showIDSError(
                                        title = getString(com.instacart.shopper.core.errors.R.string.error_server_error),
                                        message = getString(com.instacart.shopper.core.errors.R.string.error_unexpectedError),
                                        onDismiss = {
                                            if (effect.isListLoadError) {
                                                finish()
                                            }
                                        }
                                    )

                                    (effect.throwable as? DetailLoadError)?.let {
                                        // Runs alongside the dialog: when a single transaction's
                                        // details fail to load, that row is collapsed using the id
                                        // and status carried by the error, so it does not stay
                                        // expanded with nothing to show.
                                        viewModel.processInput(
                                            Event.CollapseTransaction(
                                                id = it.id,
                                                status = it.status
                                            )
                                        )
                                    }
                                }
                                // Tooltip, loading and expand-tracking effects need nothing from
                                // the screen.
                                else -> {}
                            }
                        },
                        { throw IllegalStateException(it.toString()) }
                    )

                // Input errors go to the owning team's logger, or the default one when no team is set
                val team: Team? = Codeowner_sharedshopper_earnings_transaction_historyimpl.CODEOWNER
                // The !! throws if teamTimberLoggers has no entry for the codeowner team.
                val logger: TimberLogger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                // Only one source is merged: each toolbar navigation click becomes an
                // OnBackPressed input, and stream errors are logged instead of crashing.
                disposable += Observable.mergeArray(
                    binding.transactionHistoryNav.toolbar.navigationClicks().map { Event.OnBackPressed() },
                ).subscribe(viewModel::processInput) { logger.e(it) }

                // SetLoading is sent before the loads so the loading state is in place first. Each
                // status is then requested separately at page 1: PROCESSING, PAID, then FAILED.
                // The order results arrive in depends on the view model.
                viewModel.processInput(Event.SetLoading())
                viewModel.processInput(
                    Event.LoadTransactions(
                        status = Status.PROCESSING,
                        page = 1
                    )
                )

                viewModel.processInput(
                    Event.LoadTransactions(
                        status = Status.PAID,
                        page = 1
                    )
                )

                viewModel.processInput(
                    Event.LoadTransactions(
                        status = Status.FAILED,
                        page = 1
                    )
                )
            }
        }
    }
}
