/*
 * Screen that hosts the comeback promotion funnel. inject builds a Dagger subcomponent from the
 * lazily inflated binding. It then creates the lifecycle observer from the intent provider, three
 * render-action handlers, the binding and a view-model factory. lifecycleObserver returns that
 * observer. The base class must therefore call inject before it reads lifecycleObserver. onCreate
 * shows the same binding's root with inset padding. Back presses are intercepted and only logged.
 */
package com.instacart.shopper.onboarding.comeback.promotion.funnel

import android.os.Bundle
import android.widget.ScrollView
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleObserver
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.google.common.collect.ImmutableSet
import com.instacart.design.organisms.TopNavigationLayout
import com.instacart.design.organisms.loading.GenericLoading
import com.instacart.design.row.RowView
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.edge.to.edge.windowInsetsPadding
import com.instacart.shopper.log.Codeowner_sharedshopper_onboarding_comeback_promotionimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.onboarding.comeback.promotion.ComebackPromoView
import com.instacart.shopper.onboarding.comeback.promotion.ComebackPromotionComponent
import com.instacart.shopper.onboarding.comeback.promotion.impl.R
import com.instacart.shopper.onboarding.comeback.promotion.impl.databinding.ActivityComebackPromotionFunnelBinding
import com.instacart.shopper.onboarding.utils.renderers.action.RenderActionHandlers
import com.instacart.shopper.onboarding.utils.renderers.action.defaults.LinkRenderActionHandler
import com.instacart.shopper.onboarding.utils.renderers.action.defaults.OnboardingRenderActionHandler
import com.instacart.shopper.onboarding.utils.renderers.action.defaults.SheetRenderActionHandler
import com.instacart.shopper.onboarding.utils.views.FooterButtons
import com.telvaren.mvi.ISViewModelFactory

class ComebackPromotionFunnelActivity : BaseActivity<ComebackPromotionComponent.Parent>() {

    /**
     * This is assigned only in inject; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var comebackPromotionFunnelLifecycleObserver: ComebackPromotionFunnelLifecycleObserver

    /**
     * NONE means the lazy has no locking. The first access inflates the layout, and inject and
     * onCreate then share that one view tree. Inflating with a null parent means the root has no
     * parent until setContentView.
     */
    private val binding by lazy<ActivityComebackPromotionFunnelBinding>(LazyThreadSafetyMode.NONE) {
        val view = layoutInflater.inflate(R.layout.activity_comeback_promotion_funnel, null, false)
        // Every required child must be present; otherwise fail naming the missing view
        var missingId = R.id.bottom_row
        val bottomRow = ViewBindings.findChildViewById<RowView>(view, missingId)
        if (bottomRow != null) {
            missingId = R.id.button_footer
            val buttonFooter = ViewBindings.findChildViewById<FooterButtons>(view, missingId)
            if (buttonFooter != null) {
                missingId = R.id.comeback_promo_view
                val comebackPromoView = ViewBindings.findChildViewById<ComebackPromoView>(view, missingId)
                if (comebackPromoView != null) {
                    missingId = R.id.confetti
                    val confetti = ViewBindings.findChildViewById<LottieAnimationView>(view, missingId)
                    if (confetti != null) {
                        missingId = R.id.loading_view
                        val loadingView = ViewBindings.findChildViewById<GenericLoading>(view, missingId)
                        if (loadingView != null) {
                            missingId = R.id.main_content
                            // main_content is only checked for presence and is not stored in the
                            // binding.
                            if (ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) != null) {
                                missingId = R.id.main_content_scroll_view
                                val mainContentScrollView = ViewBindings.findChildViewById<ScrollView>(view, missingId)
                                if (mainContentScrollView != null) {
                                    missingId = R.id.top_nav_bar
                                    val topNavBar = ViewBindings.findChildViewById<TopNavigationLayout>(view, missingId)
                                    if (topNavBar != null) {
                                        // The root must be a ConstraintLayout, or this cast throws
                                        // ClassCastException.
                                        return@lazy ActivityComebackPromotionFunnelBinding(
                                            view as ConstraintLayout,
                                            bottomRow,
                                            buttonFooter,
                                            comebackPromoView,
                                            confetti,
                                            loadingView,
                                            mainContentScrollView,
                                            topNavBar,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when some lookup returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    init {
        // The callback is registered in the constructor with this activity as owner, so it follows
        // the activity's lifecycle. While enabled, it consumes every back press and only logs, so
        // back does not leave the screen through the dispatcher.
        onBackPressedDispatcher.addCallback(owner = this) {
            val team: Team? = Codeowner_sharedshopper_onboarding_comeback_promotionimpl.CODEOWNER
            // The team logger is used when a code owner is set. The !! throws if teamTimberLoggers
            // has no entry for that team.
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.i("Back pressed clicked, and intercepted")
        }
    }
    /**
     * Reading binding here inflates the layout if nothing has read it yet. One app component from
     * the factory supplies both the subcomponent and the intent provider.
     */
    override fun inject(savedInstanceState: Bundle?, parent: ComebackPromotionComponent.Parent) {
        val factory = parent.comebackPromotionComponent()
        val appComponent = factory.iSAppComponentImpl
        // The subcomponent receives the binding and this activity, so objects it provides work on
        // the same views the observer gets.
        val component = DaggerISAppComponent.ComebackPromotionComponentImpl(appComponent, binding, this)

        comebackPromotionFunnelLifecycleObserver = ComebackPromotionFunnelLifecycleObserver(
            activity = this,
            intentProvider = appComponent.intentProvider(),
            actionHandlers = RenderActionHandlers(
                ImmutableSet.of(
                    LinkRenderActionHandler(this, appComponent.intentProvider()),
                    SheetRenderActionHandler(this),
                    OnboardingRenderActionHandler(this),
                )
            ),
            binding = binding,
            factory = ISViewModelFactory(component.comebackPromotionFunnelVMProvider)
        )
    }

    override fun lifecycleObserver(): LifecycleObserver = comebackPromotionFunnelLifecycleObserver

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before any content is set.
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)
        setContentView(binding.rootView)

        // The scroll view is padded for the system bars, and the root view is padded for window
        // insets.
        binding.mainContentScrollView.systemBarsPadding()
        binding.rootView.windowInsetsPadding()
    }
}
