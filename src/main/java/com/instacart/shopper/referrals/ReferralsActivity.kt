/*
 * Runs the refer-a-friend screen. inject sets the intent provider, view model factory and
 * analytics from the parent component, and onCreate reads them, so inject must run first. onCreate
 * builds the layout and top bar and tracks a screen-view event. It then sends button clicks and
 * relay events into the view model, and renders the view model's state and one-shot effects on the
 * main thread. Every subscription goes into one CompositeDisposable tied to ON_DESTROY.
 */
package com.instacart.shopper.referrals

import android.view.ViewGroup
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.ShareCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.organisms.Toast
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsApi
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
import com.instacart.shopper.referrals.impl.databinding.ActivityReferralsBinding
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import kotlin.LazyThreadSafetyMode

class ReferralsActivity: BaseActivity<ReferralsComponent.Parent>(), Trackable {

    lateinit var intentProvider: DefaultIntentProvider
    lateinit var vmFactory: ISViewModelFactory<ReferralsVM>
    /**
     * The delegate reads vmFactory through the lambda when viewModel is first used. The first use
     * is in onCreate, after inject has set vmFactory.
     */
    private val viewModel: ReferralsVM by ViewModelDelegate(ReferralsVM::class.java, { vmFactory }, false)
    /**
     * The relay starts with ScreenLoad and hands its latest value to a new subscriber, so
     * ScreenLoad is the first input processInput gets. The help menu item and the article link
     * also push their events here.
     */
    val events: BehaviorRelay<ReferralEvent> = BehaviorRelay.createDefault(ReferralEvent.ScreenLoad)
    val disposable = CompositeDisposable().apply {
        // Registers this composite with LifecycleDisposable for ON_DESTROY, which ties the
        // subscriptions added in onCreate to the activity's destroy event.
        LifecycleDisposable(this@ReferralsActivity, Lifecycle.Event.ON_DESTROY, this)
    }

    lateinit var analytics: ReferralsAnalyticsImpl

    /**
     * Inflated without synchronization on first access. It is used only from onCreate and from the
     * main-thread observers.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityReferralsBinding.inflate(layoutInflater) }

    override fun inject(savedInstanceState: Bundle?, parent: ReferralsComponent.Parent) {

        val referralsComponent = parent.referralsComponent()
        // Throws ClassCastException if client is not the generated app component implementation.
        val isAppComponent = referralsComponent.client as DaggerISAppComponent.ISAppComponentImpl

        // Built from the app component. Its referralsVMProvider backs the factory below.
        val component = DaggerISAppComponent.ReferralsComponentImpl(isAppComponent)

        intentProvider = isAppComponent.intentProvider()
        vmFactory = ISViewModelFactory(component.referralsVMProvider)
        analytics = ReferralsAnalyticsImpl(isAppComponent.iSAnalyticsApiImplProvider.get() as AnalyticsApi)
    }

    // Uses the code owner's team logger when one is registered, otherwise the default logger.
    private fun teamLogger(): Logger {
        val team = Codeowner_sharedshopper_referralsimpl.CODEOWNER
        return if (team != null) {
            teamTimberLoggers[team]!!
        } else {
            TimberLogger
        }
    }

    private fun error(throwable: Throwable) {
        teamLogger().e(throwable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is turned on before super.onCreate. The root gets system-bar padding once
        // it is the content view.
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.root.systemBarsPadding()

        with(binding.referralsTopbar) {
            title = getString(R.string.refer_a_friend)
            isCollapsed = true
            isLiftOnScroll = false
            navigationIcon = Icons.ArrowLeft
            setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
            addMenuItem(com.instacart.shopper.core.utils.android.R.string.text_help)
                .setMenuItemIcon(Icons.Help)
                .setOnMenuItemClickListener {
                    // Clicks go through the relay, so they reach the view model by the same path
                    // as the buttons. Returning true marks the menu click as handled.
                    events.accept(ReferralEvent.HelpCenterClicked)
                    true
                }
        }

        // Without the "placement" extra, product_flow is tracked as "unknown".
        val placement = intent.getStringExtra("placement") ?: "unknown"
        analytics.analyticsApi.track(
            AnalyticsEvent(
                event = "shopper_referral_screen_view",
                properties = mapOf("product_flow" to placement)
            )
        )

        // Each source is mapped to one event and merged into processInput. Under Rx rules, an
        // error ends the merged stream: it is logged as a warning, and later clicks are no longer
        // forwarded.
        disposable += Observable.merge(
            binding.referralsPrimaryButton.clicks().map { ReferralEvent.ShareInvitesClicked },
            binding.referralsSecondaryButton.clicks().map { ReferralEvent.SeeHistoryClicked },
            binding.referralsCopyButton.clicks().map { ReferralEvent.CopyCodeClicked },
            events,
        )
            .subscribe(viewModel::processInput, {
                teamLogger().w(it)
            })

        disposable += viewModel.viewState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                with(binding) {
                    referralsTitle.text = it.title
                    referralsBody.text = it.details
                    referralsArticleLink.apply {
                        isVisible = it.showHelpCenterArticle
                        // Each state emission replaces this listener. Each click sends a new
                        // HelpArticleClicked instance.
                        setOnClickListener {
                            events.accept(ReferralEvent.HelpArticleClicked())
                        }
                    }
                    referralsCode.text = it.referralCode
                    // The history button shows only when hasReferrals is true.
                    referralsSecondaryButton.isVisible = it.hasReferrals
                }
            }, {
                error(it)
            })

        // Effects are one-shot actions, handled on the main thread by the five branches below.
        disposable += viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                when (it) {
                    is ReferralVE.OpenHelpCenterEffect -> {
                        // Opens the help center at the screen carried by the effect.
                        startActivity(intentProvider.intentFor(Route.HelpCenter.Screen(it.screen)))
                    }
                    ReferralVE.NavigateToReferralHistory -> {
                        startActivity(Intent(this, ReferralsHistoryActivity::class.java))
                    }
                    is ReferralVE.CopyCodeEffect -> {
                        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // Stores the code as plain text labeled "referral_code", then confirms
                        // with a toast shown on the root view.
                        clipboard.setPrimaryClip(ClipData.newPlainText("referral_code", it.referralCode))
                        Toast(icon = Icons.Approved, text = getString(R.string.copied))
                            .show(binding.root as ViewGroup)
                    }
                    is ReferralVE.OpenShareIntent -> {
                        // Opens the system chooser with the effect's shareText as text/plain.
                        startActivity(
                            ShareCompat.IntentBuilder(this)
                                .setType("text/plain")
                                .setText(it.shareText)
                                .createChooserIntent()
                        )
                    }
                    is ReferralVE.OpenHelpArticleEffect -> {
                        // Uses a fixed deep link and reads no fields from the effect.
                        startActivity(intentProvider.intentFor(Route.DeepLink("telvaren://help/article/59")))
                    }
                }
            }, {
                error(it)
            })
    }

    /**
     * Gives event "referrals.refer" with screenId as the action and two_sided_referrals set to
     * false.
     */
    override fun screenEvent(screenId: String): AnalyticsEvent =
        referralsEvent(event = "refer", screen = screenId, twoSidedReferrals = false)
}
