/*
 * Connects the rewards detail activity's screen to its view model. At the activity's create event
 * it sets the layout with edge-to-edge padding, hooks up the toolbar back button and the list
 * controller, then subscribes to view state and to one-off effects on the main thread before
 * asking for data. The observer takes its view model store and lifecycle from the activity through
 * delegation. Effects either record an analytics event and open a deep link or help screen, show
 * an error alert, or finish the activity. Both subscriptions share one composite that is tied to
 * the destroy event.
 */
package com.instacart.shopper.achievement.rewards_detail_screen.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.instacart.design.alert.Alert
import com.instacart.design.atoms.Text
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.shopper.achievement.rewards.detail.screen.impl.databinding.ActivityAchievementRewardsDetailBinding
import com.instacart.shopper.achievement.rewards_detail_screen.AchievementRewardsDetailEffect
import com.instacart.shopper.achievement.rewards_detail_screen.AchievementRewardsDetailEvent
import com.instacart.shopper.achievement.rewards_detail_screen.AchievementRewardsDetailVM
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.core.errors.R
import com.instacart.shopper.core.utils.android.R as CoreUtilsR
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.log.Codeowner_sharedshopper_achievement_rewards_detail_screenimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

class AchievementRewardsDetailLifecycleObserver(
    val activity: AchievementRewardsDetailActivity,
    internal val binding: ActivityAchievementRewardsDetailBinding,
    private val intentProvider: DefaultIntentProvider,
    private val analyticsApi: AnalyticsApi,
    factory: ISViewModelFactory<AchievementRewardsDetailVM>
) : DefaultLifecycleObserver, ViewModelStoreOwner by activity, LifecycleOwner by activity {

    private val disposables = CompositeDisposable()

    init {
        // Passing `this` ties the subscriptions to the destroy event of the activity's lifecycle,
        // because this observer delegates its lifecycle to the activity.
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
    }

    /**
     * The view model comes from the factory and is stored in the view model store this class
     * delegates to the activity.
     */
    val vm: AchievementRewardsDetailVM by ViewModelDelegate(AchievementRewardsDetailVM::class.java, { factory }, false)
    /**
     * This is built on first access, when the list gets its controller in onCreate.
     */
    internal val controller by lazy { AchievementRewardsDetailController(activity) }

    override fun onCreate(owner: LifecycleOwner) {
        activity.enableEdgeToEdgeShopper()
        // The layout must be set before the system bar padding is applied to its root view.
        activity.setContentView(binding.rootView)
        binding.rootView.systemBarsPadding()

        val navigationIcon = Icons.ArrowLeft
        binding.achievementRewardsDetailNav.setNavigationIcon(navigationIcon)
        binding.achievementRewardsDetailNav.setNavigationOnClickListener { vm.processInput(AchievementRewardsDetailEvent.Back()) }
        binding.achievementRewardsDetailList.setController(controller)

        // Any error on the state stream is rethrown as an IllegalStateException carrying the
        // error's text.
        disposables += vm.viewState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AchievementRewardsDetailViewStateConsumer(this), { error("$it") })

        // Errors go to the code owner's team logger when a code owner is set.
        val team = Codeowner_sharedshopper_achievement_rewards_detail_screenimpl.CODEOWNER
        // If a team is set but has no entry in the map, `!!` throws here, before the effect stream
        // is subscribed.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

        disposables += vm.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ viewEffect ->
                when (viewEffect) {
                    is AchievementRewardsDetailEffect.Redeem -> {
                        // Both the rewardId and tier properties come from the effect, which copies
                        // them from the activity's values at click time.
                        analyticsApi.track(AnalyticsEvent(event = "achievement_rewards_detail_screen", action = "redeem_cta_tapped", properties = mapOf("reward_id" to viewEffect.rewardId, "tier" to viewEffect.tier)))
                        activity.startActivity(intentProvider.intentFor(Route.DeepLink(viewEffect.deepLinkUrl)))
                    }
                    is AchievementRewardsDetailEffect.HelpClicked -> {
                        // The help screen name is sent under the "url" property key.
                        analyticsApi.track(AnalyticsEvent(event = "achievement_rewards_detail_screen", action = "help_tapped", properties = mapOf("reward_id" to viewEffect.rewardId, "tier" to viewEffect.tier, "url" to viewEffect.helpScreenName)))
                        activity.startActivity(intentProvider.intentFor(Route.HelpCenter.Screen(viewEffect.helpScreenName, "shopper_perks")))
                    }

                    is AchievementRewardsDetailEffect.ShowError -> {
                        // The alert cannot be dismissed by back or outside taps. Its only action
                        // sends Back to the view model instead of finishing the activity directly.
                        Alert(
                            Alert.Label(Text.fromResource(R.string.error_something_wrong)),
                            Alert.Label(Text.fromResource(R.string.error_check_connection)),
                            Alert.PrimaryAction(
                                label = Alert.Label(Text.fromResource(CoreUtilsR.string.back)),
                                onSelected = { vm.processInput(AchievementRewardsDetailEvent.Back()) }
                            ),
                            null,
                            cancelable = false
                        ).show(activity)
                    }
                    is AchievementRewardsDetailEffect.Back -> {
                        activity.finish()
                    }
                }
            }, { logger.e(it) })

        // LoadData is sent only after both streams are subscribed, so the screen is already
        // listening when results arrive.
        vm.processInput(AchievementRewardsDetailEvent.LoadData())
    }

}
