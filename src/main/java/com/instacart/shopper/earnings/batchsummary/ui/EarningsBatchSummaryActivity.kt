/*
 * Runs the batch earnings summary screen as a loop between an MVI view model and the views. User
 * taps, lifecycle signals and list or sheet callbacks are pushed into the `events` relay, which
 * feeds `viewModel.processInput`. The view model answers on two streams: `viewState` redraws the
 * list controller and refreshes the options menu, and `viewEffects` triggers one-off actions such
 * as navigation, errors, info sheets, the tip animation and the CSV save picker. Dependencies come
 * from a component built in `inject` from the intent's batch id and payment week, and every
 * subscription goes into one `CompositeDisposable` tied to `ON_DESTROY`.
 */
package com.instacart.shopper.earnings.batchsummary.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.instacart.design.animation.AnimatorListener
import com.instacart.design.atoms.Text
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.information.InformationSheetBuilder
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.AnalyticsScreen
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.core.utils.android.R as CoreUtilsR
import com.instacart.shopper.core.utils.android.ext.toMap
import com.instacart.shopper.earnings.batchsummary.data.EarningsBatchSummaryEffect
import com.instacart.shopper.earnings.batchsummary.data.EarningsBatchSummaryEvent
import com.instacart.shopper.earnings.batchsummary.di.EarningsBatchSummaryComponent
import com.instacart.shopper.earnings.batchsummary.impl.R
import com.instacart.shopper.earnings.batchsummary.impl.databinding.EarningsBatchSummaryActivityBinding
import com.instacart.shopper.earnings.batchsummary.vm.EarningsBatchSummaryVM
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.ext.filterNotNullValues
import com.instacart.shopper.log.Codeowner_sharedshopper_earnings_batchsummaryimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.task.platform.TaskPlatformRouletteImpl
import com.telvaren.coreui.design.BackgroundResourceImage
import com.telvaren.coreui.extensions.setIndicator
import com.telvaren.coreui.extensions.updateMargins
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject

class EarningsBatchSummaryActivity :
    BaseActivity<EarningsBatchSummaryComponent.Parent>(),
    Trackable {
    override val analyticsScreen = AnalyticsScreen.Shopper.BatchSummary

    @Inject
    lateinit var vmFactory: ISViewModelFactory<EarningsBatchSummaryVM>

    /**
     * The lambda delays reading `vmFactory` until `viewModel` is first used, so `inject` must have
     * run by then; otherwise the lateinit read throws `UninitializedPropertyAccessException`.
     */
    private val viewModel: EarningsBatchSummaryVM by ViewModelDelegate(
        EarningsBatchSummaryVM::class.java,
        { vmFactory },
        false
    )

    @Inject
    lateinit var earningsAnalytics: TaskPlatformRouletteImpl

    @Inject
    lateinit var intentProvider: DefaultIntentProvider

    @Inject
    lateinit var earningsBatchSummaryControllerFactory: EarningsBatchSummaryController.Factory

    /**
     * Must be declared above the `init` block, because Kotlin runs property initializers and
     * `init` blocks in source order.
     */
    private val disposables = CompositeDisposable()

    init {
        // Registers the shared disposables against this activity's own lifecycle at construction
        // time, so each subscription added in `onCreate` is bound to `ON_DESTROY`.
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
    }

    /**
     * A `PublishRelay` replays nothing and never terminates, so anything accepted before the
     * subscription in `onCreate` is lost. List rows (through `setData`) and info sheet callbacks
     * push into it too.
     */
    private val events = PublishRelay.create<EarningsBatchSummaryEvent>()

    /**
     * Unsynchronized lazy, so it must only be touched on the main thread; it is inflated once, and
     * `setContentView` and the controller share the same root view.
     */
    private val binding: EarningsBatchSummaryActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        EarningsBatchSummaryActivityBinding.inflate(layoutInflater)
    }

    /**
     * Built on first use when it is attached to the recycler view, with the activity lifecycle and
     * the binding's root view.
     */
    private val controller by lazy {
        EarningsBatchSummaryController(
            lifecycle,
            binding.rootView,
            earningsBatchSummaryControllerFactory.mapEpoxyModelFactory
        )
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity is started,
     * which the result API requires. The chosen `Uri` is passed on as is, including `null` when
     * the picker is cancelled.
     */
    private val createDocument =
        registerForActivityResult(ActivityResultContracts.CreateDocument("text/csv")) { uri ->
            viewModel.processInput(EarningsBatchSummaryEvent.SaveReceiptEvent.OnSave(uri))
        }

    // Logger of the owning team, falling back to the default Timber logger.
    private val logger: Logger
        get() {
            val team = Codeowner_sharedshopper_earnings_batchsummaryimpl.CODEOWNER
            return if (team != null) teamTimberLoggers[team]!! else TimberLogger
        }

    override fun lifecycleObserver(): LifecycleObserver {
        return object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                enableEdgeToEdgeShopper()
                setContentView(binding.rootView)
                // `?.apply` skips the title and back indicator when there is no action bar.
                supportActionBar?.apply {
                    title = resources.getString(R.string.is_earnings_dayBatch_summary)
                    setIndicator(com.telvaren.coreui.R.drawable.is_back_black)
                }

                binding.epoxyRecyclerView.setController(controller)

                // Moved to the main thread because the controller and the menu touch views.
                // `invalidateOptionsMenu` makes `onCreateOptionsMenu` run again for every new
                // state. An error is logged and ends this subscription, so no later state is
                // drawn.
                disposables += viewModel.viewState.observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            controller.setData(it, events)
                            invalidateOptionsMenu()
                        },
                        { logger.e(it) }
                    )

                disposables += viewModel.viewEffects.observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { effect ->
                            when (effect) {
                                is EarningsBatchSummaryEffect.OpenRouteEffect -> {
                                    startActivity(intentProvider.intentFor(effect.route))
                                }

                                is EarningsBatchSummaryEffect.LaunchDeepLinkEffect -> {
                                    // The effect carries a raw route that is wrapped as
                                    // `Route.DeepLink` before being resolved to an intent.
                                    startActivity(
                                        intentProvider.intentFor(
                                            Route.DeepLink(
                                                effect.route
                                            )
                                        )
                                    )
                                }

                                is EarningsBatchSummaryEffect.BackPressedEffect -> {
                                    // Goes through the dispatcher so that registered back
                                    // callbacks get the first chance to handle it before the
                                    // activity is finished.
                                    onBackPressedDispatcher.onBackPressed()
                                }

                                is EarningsBatchSummaryEffect.ShowErrorEffect -> {
                                    showIDSError(effect.throwable)
                                }

                                is EarningsBatchSummaryEffect.ShowInfoSheetEffect -> {
                                    val infoSheet = effect.sheet

                                    // Title, description and link text are plain strings, while
                                    // the close text is a string resource id.
                                    val title = Label(Text.value(infoSheet.title))
                                    val description = Label(Text.value(infoSheet.description))
                                    val closeActionLabel =
                                        Label(Text.fromResource(infoSheet.closeActionText))
                                    val linkTitle = Label(Text.value(infoSheet.action.title))

                                    InformationSheetBuilder().apply {
                                        this.title = title
                                        this.description = description
                                        // Both the close button and the link report
                                        // `OnCloseInfoSheetEvent` with the sheet type, so the view
                                        // model hears of the dismissal either way.
                                        closeAction(closeActionLabel, {
                                            events.accept(
                                                EarningsBatchSummaryEvent.OnCloseInfoSheetEvent(
                                                    infoSheet.type
                                                )
                                            )
                                        })
                                        this.link(linkTitle, {
                                            events.accept(
                                                EarningsBatchSummaryEvent.OnCloseInfoSheetEvent(
                                                    infoSheet.type
                                                )
                                            )

                                            // Sent after the close event, so the view model
                                            // handles the dismissal before the deep link is
                                            // opened.
                                            events.accept(
                                                EarningsBatchSummaryEvent.LaunchDeepLinkEvent(infoSheet.action.url)
                                            )
                                        })
                                        dismissOnOutsideTouch(true)
                                        illustration(BackgroundResourceImage(infoSheet.illustration))
                                    }
                                        .build()
                                        .show(this@EarningsBatchSummaryActivity)
                                }

                                is EarningsBatchSummaryEffect.ShowThanksForTipAnimationEffect -> {
                                    val marginTop = effect.offset

                                    // The effect's offset becomes the top margin that places the
                                    // animation. The view is shown for the run, and the listener
                                    // sets it back to `GONE`.
                                    with(binding.tipAnimation) {
                                        updateMargins(top = marginTop)
                                        visibility = View.VISIBLE
                                        addAnimatorListener(AnimatorListener.create {
                                            visibility = View.GONE
                                        })
                                    }
                                    binding.tipAnimation.playAnimation()
                                }

                                is EarningsBatchSummaryEffect.CreateDocumentEffect -> {
                                    // The filename is only a suggestion for the system picker; the
                                    // result arrives in the `createDocument` callback.
                                    createDocument.launch(effect.filename)
                                }
                            }
                        },
                        { logger.e(it) }
                    )

                // Subscribed after the state and effect streams, so output caused by the first
                // event already has listeners.
                disposables += events.subscribe(viewModel::processInput) { logger.e(it) }

                // Sent only after the relay subscription above exists; accepted earlier, it would
                // be dropped.
                events.accept(EarningsBatchSummaryEvent.LoadScreenEvent())
            }
        }
    }

    override fun inject(
        savedInstanceState: Bundle?,
        daggerParent: EarningsBatchSummaryComponent.Parent
    ) {
        // The batch id is required: a missing extra fails requireNotNull, and a non-numeric one
        // fails toLong. A missing payment week goes out empty (the batch request always carries one).
        daggerParent.earningsBatchSummaryComponent()
            .create(
                requireNotNull(intent.extras?.getString(BUNDLE_KEY_BATCH_ID)?.toLong()),
                intent.extras?.getString(BUNDLE_KEY_PAYMENT_WEEK).orEmpty()
            )
            .inject(this)
    }

    /**
     * Runs again after each `invalidateOptionsMenu` from the state stream.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(CoreUtilsR.menu.help_center, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Both items become events rather than acting directly, so the view model decides what
     * happens. For back, the `BackPressedEffect` branch in `onCreate` is what finally calls the
     * dispatcher.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            CoreUtilsR.id.action_open_help -> {
                events.accept(EarningsBatchSummaryEvent.OpenHelpCenterEvent())
                return true
            }

            android.R.id.home -> {
                events.accept(EarningsBatchSummaryEvent.BackPressedEvent())
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * The event properties are the intent extras with null values dropped. With no extras, an
     * empty map is sent.
     */
    override fun screenEvent(name: String): AnalyticsEvent {
        // Fails fast when the analytics dependency has not been injected yet.
        earningsAnalytics
        return AnalyticsEvent(
            event = "earnings_batch_summary",
            action = name,
            properties = intent.extras?.toMap()?.filterNotNullValues() ?: emptyMap()
        )
    }

    /**
     * Sent on every resume, including the first, so the view model can refresh after the user
     * comes back from a launched route or picker.
     */
    override fun onResume() {
        super.onResume()

        events.accept(EarningsBatchSummaryEvent.OnResumeEvent())
    }

    private companion object {
        /**
         * Read in `inject` to build the component, and also present in the extras that
         * `screenEvent` reports.
         */
        private const val BUNDLE_KEY_BATCH_ID = "batch_id"
        private const val BUNDLE_KEY_PAYMENT_WEEK = "payment_week"
    }
}
