/*
 * Drives the comeback promotion screen from its view model once the host activity is created.
 * onCreate subscribes to the view state and the view effects on the main thread, then sends
 * ScreenLoad. Each state either shows only the loading view or shows the content views and fills
 * them in. Each effect finishes the activity, opens the help center, or passes an action to the
 * shared handlers. Both subscriptions sit in one CompositeDisposable, which is handed to
 * LifecycleDisposable for ON_DESTROY, and the store and lifecycle owner roles are delegated to the
 * activity.
 */
package com.instacart.shopper.onboarding.comeback.promotion.funnel

import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.instacart.design.R
import com.instacart.design.row.RowBuilder
import com.instacart.shopper.core.utils.android.ext.Direction
import com.instacart.shopper.core.utils.android.ext.startActivity
import com.instacart.shopper.log.Codeowner_sharedshopper_onboarding_comeback_promotionimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen
import com.instacart.shopper.onboarding.comeback.promotion.impl.databinding.ActivityComebackPromotionFunnelBinding
import com.instacart.shopper.onboarding.utils.renderers.action.RenderActionHandlers
import com.instacart.shopper.onboarding.utils.renderers.setRender
import com.instacart.shopper.onboarding.utils.renderers.setRenderOrHide
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

class ComebackPromotionFunnelLifecycleObserver(
    internal val activity: ComebackPromotionFunnelActivity,
    internal val intentProvider: DefaultIntentProvider,
    internal val actionHandlers: RenderActionHandlers,
    internal val binding: ActivityComebackPromotionFunnelBinding,
    factory: ISViewModelFactory<ComebackPromotionFunnelVM>,
) : DefaultLifecycleObserver, ViewModelStoreOwner by activity,
    LifecycleOwner by activity {
    /**
     * Holds both the state and the effect subscriptions, so the one ON_DESTROY registration in
     * init covers them both.
     */
    private val disposables = CompositeDisposable()

    init {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
    }

    /**
     * Resolved through the activity's ViewModelStore, because the ViewModelStoreOwner role is
     * delegated to the activity, with the given factory building the instance.
     */
    private val vm: ComebackPromotionFunnelVM by ViewModelDelegate<ComebackPromotionFunnelLifecycleObserver, ComebackPromotionFunnelVM>(
        ComebackPromotionFunnelVM::class.java,
        { factory },
        false
    )

    override fun onCreate(owner: LifecycleOwner) {
        // Use the team's logger when a code owner is set, otherwise the default one
        val team: Team? = Codeowner_sharedshopper_onboarding_comeback_promotionimpl.CODEOWNER
        val stateErrorLogger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

        disposables += vm.viewState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ state ->
                if (state.loading) {
                    binding.comebackPromoView.isVisible = false
                    binding.buttonFooter.isVisible = false
                    binding.topNavBar.isVisible = false
                    binding.confetti.isVisible = false
                    binding.loadingView.isVisible = true
                    binding.bottomRow.isVisible = false
                } else {
                    // Every content view is made visible first; the promo card check further down
                    // can hide the promo view again.
                    binding.confetti.isVisible = true
                    binding.bottomRow.isVisible = true
                    binding.topNavBar.isVisible = true
                    binding.comebackPromoView.isVisible = true
                    binding.buttonFooter.isVisible = true
                    binding.loadingView.isVisible = false

                    // The confetti view stays visible without a URL, but an animation is only
                    // loaded and played when one is given.
                    state.lottieUrl?.let {
                        binding.confetti.setAnimationFromUrl(it)
                        binding.confetti.playAnimation()
                    }
                    binding.buttonFooter.setRenderOrHide(state.footerRender)

                    state.screenHeader?.let {
                        binding.topNavBar.setRender(it)
                    }
                    state.screenMessage?.let {
                        // The message becomes the leading text of a row built from two
                        // design-system body styles.
                        binding.bottomRow.setConfiguration(
                            RowBuilder(
                                R.style.ds_body_large_1,
                                R.style.ds_body_large_2,
                            ).apply {
                                leading(it)
                            }.build(""))
                    }
                    // This overrides the visibility set above, so a state with no promo card hides
                    // the promo view.
                    if(state.promoCard != null) {
                        binding.comebackPromoView.isVisible = true
                        binding.comebackPromoView.setupAsEmbedded(state.promoCard)
                    } else {
                        binding.comebackPromoView.isVisible = false
                    }
                }
            }, { error -> stateErrorLogger.e(error) })

        val effectErrorLogger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

        disposables += vm.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Each branch handles one effect type: a silent failure, a help request, or a
                // clicked action.
                when (it) {
                    is ComebackPromotionFunnelEffect.FailSilently -> {
                        val codeowner: Team? = Codeowner_sharedshopper_onboarding_comeback_promotionimpl.CODEOWNER
                        val logger: Logger = if (codeowner != null) teamTimberLoggers[codeowner]!! else TimberLogger
                        logger.e(it.error, "Failing silently on comeback promo")
                        // The error is logged before the activity is closed, so the screen ends
                        // without showing an error to the user.
                        activity.finish()
                    }
                    is ComebackPromotionFunnelEffect.NavigateToHelp -> {
                        // Opens the general help center grouping, using a right-in, left-out
                        // transition.
                        activity.startActivity(
                            intentProvider.intentFor(
                                Route.HelpCenter.Screen(
                                    "general",
                                    ISHelpCenterScreen.General.grouping
                                )
                            ),
                            Direction.RIGHT_IN_LEFT_OUT
                        )
                    }

                    is ComebackPromotionFunnelEffect.ActionClicked -> {
                        actionHandlers.handleAction(it.action)
                    }
                }
            }, { error -> effectErrorLogger.e(error) })

        // Sent only after both subscriptions exist, so the state and effects produced by the load
        // reach the screen.
        vm.processInput(ComebackPromotionFunnelEvent.ScreenLoad)
    }
}
