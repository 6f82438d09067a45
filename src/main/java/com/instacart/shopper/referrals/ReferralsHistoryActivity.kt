/*
 * Shows the shopper's referral history as a bonus amount header above a list rendered by
 * ReferralsHistoryController. User actions travel as ReferralHistoryEvent values through a
 * BehaviorRelay into ReferralsHistoryVM.processInput. The view model's viewState stream fills the
 * header and list, and its viewEffects stream opens the help center. Dependencies arrive through
 * inject via the referrals component. All three subscriptions go into one CompositeDisposable,
 * which is tied to ON_DESTROY, and every stream error goes to reportError.
 */
package com.instacart.shopper.referrals

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.core.utils.android.ext.startActivity
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.log.Codeowner_sharedshopper_referralsimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.referrals.impl.R
import com.instacart.shopper.referrals.impl.databinding.ActivityReferralsHistoryBinding
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import com.instacart.shopper.core.utils.android.R as CoreR

class ReferralsHistoryActivity : BaseActivity<ReferralsComponent.Parent>(), Trackable {

    @Inject
    lateinit var vmFactory: ISViewModelFactory<ReferralsHistoryVM>

    @Inject
    lateinit var intentProvider: DefaultIntentProvider

    private val viewModel: ReferralsHistoryVM by ViewModelDelegate(ReferralsHistoryVM::class.java, { vmFactory }, false)

    private val disposables = CompositeDisposable()

    private val controller by lazy { ReferralsHistoryController() }

    /**
     * Seeded with ScreenLoad so the subscription in onCreate delivers it to the view model at
     * once, because a BehaviorRelay replays its latest value to a new subscriber.
     */
    private val events = BehaviorRelay.createDefault<ReferralHistoryEvent>(
        ReferralHistoryEvent.ScreenLoad
    )

    /**
     * NONE skips locking, which holds only while binding is touched from the main thread: onCreate
     * and the main-thread view state subscriber.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityReferralsHistoryBinding.inflate(layoutInflater) }

    init {
        // This runs during construction, so the composite is registered before onCreate adds any
        // subscription to it.
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
    }

    override fun inject(savedInstanceState: Bundle?, injector: ReferralsComponent.Parent) {
        injector.referralsComponent()
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.root.systemBarsPadding()
        binding.referralsHistoryTopbar.run {
            setTitle(getString(R.string.referral_history))
            isCollapsed = true
            isLiftOnScroll = false
            setNavigationIcon(Icons.ArrowLeft)
            setNavigationOnClickListener {
                // Routing through the dispatcher lets any registered back callbacks run, just as
                // with the system back button.
                onBackPressedDispatcher.onBackPressed()
            }
            val helpItem = addMenuItem(CoreR.string.text_help)
            helpItem.setMenuItemIcon(Icons.Help)
                .setOnMenuItemClickListener {
                    // The click does not navigate directly. The view model answers this event with
                    // an OpenHelpEffect, which is handled below.
                    events.accept(ReferralHistoryEvent.OpenHelp)
                    true
                }
        }
        binding.referralsHistoryRecycleView.adapter = controller.adapter

        // Subscribing here is what sends the seeded ScreenLoad, so this line starts the first
        // load.
        disposables += events.subscribe(viewModel::processInput, ::reportError)
        // View state is moved to the main thread because its handler writes to views.
        disposables += viewModel
            .viewState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Each new state sets the header text and hands the whole state to the controller,
                // which rebuilds the list.
                binding.referralsHistoryAmount.text = it.bonusAmount
                controller.setData(it)
            }, ::reportError)

        disposables += viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                when (it) {
                    is ReferralHistoryVE.OpenHelpEffect -> {
                        // The help center screen comes from the effect, so the view model decides
                        // which help page opens.
                        startActivity(intentProvider.intentFor(Route.HelpCenter.Screen(it.screen)))
                    }
                }
            }, ::reportError)
    }

    // Logs through the referrals team logger when a code owner is set, otherwise the default logger.
    private fun reportError(throwable: Throwable) {
        val team = Codeowner_sharedshopper_referralsimpl.CODEOWNER
        val logger: Logger = if (team != null) {
            // The !! means the code owner must have an entry in teamTimberLoggers, or this throws
            // while handling the original error.
            teamTimberLoggers[team]!!
        } else {
            TimberLogger
        }
        logger.e(throwable)
    }

    override fun screenEvent(screen: String): AnalyticsEvent {
        // Every screen name is reported under the "history" section of the referrals analytics
        // events.
        return referralsEvent("history", screen, false)
    }

    companion object
}
