/*
 * Hosts the promotion details screen by reading the promotion id and incentive type from the
 * launching intent and building its injection component with them. The Compose UI takes its state
 * from two view models: PromotionDetailsVM drives the body and TopNavComposeVM the top bar. Both
 * states start from default values until their streams emit. Navigate effects from
 * PromotionDetailsVM are observed on the main thread and start the matching activity, and the
 * subscription is disposed on destroy. The screen load event is sent after that subscription is in
 * place.
 */
package com.instacart.shopper.promotion.details

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.AnalyticsScreen
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_promotion_detailsimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.toolbar.compose.MenuIcon
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavEvent
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject

class PromotionDetailsActivity : BaseActivity<PromotionDetailComponent.Parent>(), Trackable {
    override val analyticsScreen = AnalyticsScreen.Shopper.IncentiveDetails

    @Inject
    lateinit var promotionDetailsVMFactory: ISViewModelFactory<PromotionDetailsVM>
    val vm: PromotionDetailsVM by ViewModelDelegate(PromotionDetailsVM::class.java, { promotionDetailsVMFactory }, false)

    @Inject
    lateinit var topNavFactory: TopNavComposeVM.Factory
    /**
     * The top nav factory needs this activity as an argument, so its view model factory is created
     * inside the delegate's lambda rather than up front.
     */
    private val topNavVM: TopNavComposeVM by ViewModelDelegate(TopNavComposeVM::class.java, {
        ISViewModelFactory<TopNavComposeVM> { topNavFactory.create(this@PromotionDetailsActivity) }
    }, false)

    @Inject
    lateinit var intentProvider: DefaultIntentProvider

    // Cleared automatically when the activity is destroyed
    private val disposables = CompositeDisposable().also { LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it) }

    override fun inject(savedInstanceState: Bundle?, component: PromotionDetailComponent.Parent) {
        // The id extra may come as a Long or as a numeric String, so "42" becomes 42L. A missing
        // or unparsable value falls back to -1.
        val id = intent.extras?.get("id") as? Long
            ?: (intent.extras?.get("id") as? String)?.toLongOrNull()
            ?: -1L
        // A missing incentive type becomes an empty string. Both values go into InputData, which
        // the subcomponent is built from.
        val incentiveType = intent.getStringExtra("incentive_type") ?: ""
        component.promotionDetailsComponentFactory().build(InputData(id, incentiveType)).inject(this)
    }

    override fun lifecycleObserver() = onCreateObserver {
        setContent {
            val state = vm.viewState.subscribeAsState(PromotionDetailsState())
            val topNavState = topNavVM.viewState.subscribeAsState(TopNavViewState())
            PromotionDetailsScaffold(state.value, topNavState.value)
        }

        val team: Team? = Codeowner_sharedshopper_promotion_detailsimpl.CODEOWNER
        // Errors go to the owning team's logger when a team is set, and to the default
        // TimberLogger otherwise. The !! throws if the map has no entry for that team.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        disposables += vm.viewEffects.observeOn(AndroidSchedulers.mainThread()).subscribe({
            when (it) {
                is PromotionDetailsEffect.Navigate -> {
                    startActivity(intentProvider.intentFor(it.route))
                }
            }
        }, { logger.e(it) })
        vm.processInput(PromotionDetailsEvent.ScreenLoad())
        // Binds the top bar with the safety tools menu icon for an unknown batch support type and
        // no second argument.
        topNavVM.processInput(TopNavEvent.BindCustom(MenuIcon.SafetyTools(BatchSupportType.UNKNOWN), null))
    }

    /**
     * Every analytics event from this screen uses the name incentive_details plus the given key.
     */
    override fun screenEvent(key: String) = AnalyticsEvent("incentive_details", key)
}
