/*
 * Hosts the weekly adjustment screen in a one-way loop. User input and the initial load become
 * events sent to the view model. View states are handed to the controller to render the list, and
 * effects are turned into navigation, error dialogs or finishing the screen. Every subscription
 * goes into one CompositeDisposable that is disposed at ON_DESTROY. The view model is built from
 * the injected factory, so it must not be read before injection has run.
 */
package com.instacart.shopper.earnings.weeklyadjustment

import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.Lifecycle
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.core.errors.showError
import com.instacart.shopper.core.utils.android.ext.toMap
import com.instacart.shopper.earnings.weeklyadjustment.impl.R
import com.instacart.shopper.earnings.weeklyadjustment.impl.databinding.ActivityWeeklyAdjustmentBinding
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.log.Codeowner_sharedshopper_earnings_weeklyadjustmentimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.task.platform.TaskPlatformRouletteImpl
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxbinding4.appcompat.navigationClicks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject

class WeeklyAdjustmentActivity : BaseActivity<WeeklyAdjustmentComponent.Parent>(), Trackable {
    /**
     * Inflated on first use in onCreate; no thread-safety lock, so it should only be touched from
     * the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityWeeklyAdjustmentBinding.inflate(layoutInflater)
    }
    /**
     * Holds the state, effect and input subscriptions made in onCreate.
     */
    private val disposable = CompositeDisposable()

    // Logger of the owning team, falling back to the default logger
    private val logger: Logger
        get() {
            val team = Codeowner_sharedshopper_earnings_weeklyadjustmentimpl.CODEOWNER
            // The `!!` throws if the team has no entry in teamTimberLoggers.
            return if (team != null) teamTimberLoggers[team]!! else TimberLogger
        }

    /**
     * The factory is passed as a lambda, so vmFactory is read only when viewModel is first
     * accessed, after injection.
     */
    private val viewModel: WeeklyAdjustmentVM by ViewModelDelegate(WeeklyAdjustmentVM::class.java, { vmFactory }, false)

    @Inject
    lateinit var vmFactory: ISViewModelFactory<WeeklyAdjustmentVM>

    @Inject
    lateinit var controller: WeeklyAdjustmentController

    @Inject
    lateinit var intentProvider: DefaultIntentProvider

    @Inject
    lateinit var analytics: TaskPlatformRouletteImpl

    init {
        // Registered at construction so the disposable is cleared on ON_DESTROY without any
        // override of onDestroy.
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposable)
    }

    override fun inject(savedInstanceState: Bundle?, parent: WeeklyAdjustmentComponent.Parent) {
        // Creates a fresh subcomponent from the parent and fills the @Inject fields below.
        parent.weeklyAdjustmentComponent().create().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)
        setContentView(binding.rootView)
        // Pads the root by the system bar insets so edge-to-edge content is not drawn under the
        // bars.
        binding.rootView.systemBarsPadding()
        with(binding.weeklyAdjustmentNav) {
            setNavigationIcon(Icons.Close)
            setCollapsed(true)
            setLiftOnScroll(true)
            addMenuItem(R.string.weekly_adjustment_help_center).setMenuItemIcon(
                Icons.Help,
                null
            ).setOnMenuItemClickListener {
                // Sends the jurisdiction extra with the help event; it is null when the intent
                // lacks that extra. Returning true marks the click as handled.
                viewModel.processInput(WeeklyAdjustmentEvent.HelpCenter(intent.getStringExtra(INTENT_JURISDICTION_EXTRA_NAME)))
                true
            }
        }
        binding.weeklyAdjustmentRecycler.setController(controller)
        // A launch with no extras or no data URI yields empty collections, so ScreenLoad never
        // gets nulls.
        val args = intent.extras?.toMap() ?: emptyMap()
        val segments = intent.data?.pathSegments ?: emptyList()

        // Each state is rendered on the main thread. processInput is passed as a callback so
        // rendered rows can send events back.
        disposable += viewModel.viewState.observeOn(AndroidSchedulers.mainThread())
            .subscribe({ controller.setData(it, Consumer(viewModel::processInput)) }, ::error)

        disposable += viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The when covers each subclass of the sealed effect type. Navigate resolves its
                // route to an intent through intentProvider.
                when (it) {
                    is WeeklyAdjustmentEffect.Navigate -> startActivity(
                        intentProvider.intentFor(
                            it.route
                        )
                    )
                    is WeeklyAdjustmentEffect.Error -> showError(error = it.throwable)
                    is WeeklyAdjustmentEffect.Back -> finish()
                }
            }, ::error)

        // ScreenLoad is emitted once, first, then one Back per navigation click. Errors here are
        // only logged. Sent once state and effects are listened to: a load that fails at once
        // (links without their query) has its error effect seen.
        disposable += Observable.merge(
            Observable.just(WeeklyAdjustmentEvent.ScreenLoad(args, segments)),
            binding.weeklyAdjustmentNav.toolbar.navigationClicks()
                .map { WeeklyAdjustmentEvent.Back() })
            .subscribe(viewModel::processInput, logger::w)
    }

    /**
     * Only the message goes to the log; the user sees a generic error dialog, not the throwable's
     * text.
     */
    private fun error(throwable: Throwable) {
        logger.w("${WeeklyAdjustmentActivity::class.java.simpleName} - ${throwable.message}")
        showError(
            title = getString(com.instacart.shopper.core.errors.R.string.error_error),
            message = getString(com.telvaren.coreui.R.string.error_dialog_message)
        )
    }

    /**
     * The home item goes through the back dispatcher so registered back callbacks run; other items
     * fall back to super.
     */
    override fun onOptionsItemSelected(item: MenuItem) =
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            true
        } else super.onOptionsItemSelected(item)

    override fun screenEvent(inputTag: String): AnalyticsEvent {
        // Every screen event carries the same fixed screen name, with the caller's tag.
        return AnalyticsEvent(SCREEN_NAME, inputTag)
    }

    companion object {
        private const val SCREEN_NAME = "earnings_weekly_adjustment"
        /**
         * Key of the intent extra read for the help center event.
         */
        private const val INTENT_JURISDICTION_EXTRA_NAME = "jurisdiction"
    }
}
