/*
 * Runs the bypass checkout screen for one batch: it injects its collaborators through a component
 * built with the batch id, renders view-model state into a recycler through a controller, and
 * turns one-shot view effects into navigation, fallback dialogs or sheets, and screen-brightness
 * changes. User input flows one way into viewModel.processInput. This includes the back arrow, the
 * Help Center overflow item, fallback clicks and controller callbacks. State and effects come back
 * and are observed on the main thread. Every subscription is added to one CompositeDisposable that
 * is tied to ON_DESTROY.
 */
package com.instacart.shopper.checkout.bypass

import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.telvaren.v2.navigation.legacy.CheckoutRouterImpl
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.checkout.showServerIndicatedBypassFallbackDialog
import com.instacart.shopper.checkout.showShopperIndicatedBypassFallbackSheet
import com.instacart.shopper.checkout.bypass.impl.databinding.ActivityBypassCheckoutBinding
import com.instacart.shopper.core.errors.ErrorView
import com.instacart.shopper.core.errors.ISErrorController
import com.instacart.shopper.core.errors.unhandleableError
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.navigation.helper.OverFlowMenuItemType
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.DetrimentalAction
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper_batch_toolbar_nav.TopNavBinder
import com.instacart.shopper_batch_toolbar_nav.TopNavConfigurable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

/**
 * Implements TopNavConfigurable so topNavBinder can read batchId and batchSupportType from this
 * activity and send overflow-menu choices back through provideOverFlowSelectionHook.
 */
class BypassCheckoutActivity : BaseActivity<BypassCheckoutComponent.Parent>(), TopNavConfigurable {

    @Inject
    lateinit var topNavBinder: TopNavBinder

    @Inject
    lateinit var vmFactory: ISViewModelFactory<BypassCheckoutVM>

    @Inject
    lateinit var intentProvider: DefaultIntentProvider

    @Inject
    lateinit var checkoutRouter: CheckoutRouterImpl

    /**
     * The factory is passed as a lambda, so vmFactory is only read when viewModel is first used,
     * and inject must have run by then.
     */
    val viewModel: BypassCheckoutVM by ViewModelDelegate(BypassCheckoutVM::class.java, { vmFactory }, false)

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the binding must only be touched from the main
     * thread, as onCreate and the effect handlers do.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityBypassCheckoutBinding.inflate(layoutInflater) }

    /**
     * The composite is registered with a LifecycleDisposable for ON_DESTROY; nothing else in this
     * class disposes it.
     */
    private val disposables = CompositeDisposable()
        .apply { LifecycleDisposable(this@BypassCheckoutActivity, Lifecycle.Event.ON_DESTROY, this) }
    /**
     * The controller builds the recycler rows from each state passed to setData and forwards every
     * event it raises straight to the view model.
     */
    private val controller by lazy {
        BypassCheckoutController(
            context = baseContext,
            resources = resources,
            consumer = { viewModel.processInput(it) }
        )
    }

    /**
     * Accepts the extra as a Long or as a numeric String; for example "42" gives 42, while a
     * missing extra or "abc" gives -1.
     */
    override val batchId: Long
        get() = (intent.extras?.get("batch_id") as? Long)
            ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
            ?: -1

    override val batchSupportType: BatchSupportType = BatchSupportType.CHECKOUT

    override fun inject(savedInstanceState: Bundle?, component: BypassCheckoutComponent.Parent) {
        // The module carries the batch id, the BypassCheckoutHub screen and this activity, so the
        // injected graph is scoped to this batch and screen.
        component.bypassCheckoutComponent()
            .create(
                OmegaStateTransitionerModule(
                    BatchId(batchId),
                    OmegaState.Screen.BypassCheckoutHub,
                    this
                )
            )
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Pads the root by the system bar insets, because edge-to-edge drawing would otherwise put
        // content under the status and navigation bars.
        binding.root.systemBarsPadding()
        binding.recycler.setAdapter(controller.adapter)

        with(binding.topNavBar) {
            setNavigationIcon(Icons.ArrowLeft)
            // Back does not finish the activity directly; the view model decides what MoveBack
            // leads to.
            setNavigationOnClickListener { viewModel.processInput(BypassCheckoutEvent.MoveBack()) }
            isLiftOnScroll = true
            topNavBinder.bind(topNavigationLayout = this, configurable = this@BypassCheckoutActivity)
        }

        // Each emitted state fully replaces the controller's data; stream errors go to
        // unhandleableError instead of being swallowed.
        viewModel.viewState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ state ->
                controller.setData(state)
            }, { unhandleableError(it) })
            .addTo(disposables)

        viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ effect ->
                when (effect) {
                    is BypassCheckoutEffect.ScreenLoad -> {
                        binding.topNavBar.setTitle(effect.metaBypassCheckout.title)
                    }
                    is BypassCheckoutEffect.NavigateTo -> {
                        // Finishing here removes this screen from the back stack, unlike
                        // NavigateToDeliveryItemsScreen below, which keeps it.
                        startActivity(intentProvider.intentFor(effect.route))
                        finish()
                    }
                    is BypassCheckoutEffect.BypassFailure -> {
                        showServerIndicatedBypassFallbackDialog(
                            detrimentalAction = effect.meta.detrimentalAction,
                            onBypassFallbackClicked = {
                                when(effect.meta.detrimentalAction?.actionType) {
                                    DetrimentalAction.ActionType.MARQETA_FALLBACK -> {
                                        viewModel.processInput(BypassCheckoutEvent.FallBackToNonBypass())
                                    }
                                    // These two types open in-app support for the checkout access
                                    // point and screen instead of falling back.
                                    DetrimentalAction.ActionType.CUSTOMER_SUPPORT,
                                    DetrimentalAction.ActionType.UNKNOWN -> {
                                        startActivity(
                                            intentProvider.intentFor(
                                                Route.HelpCenter.InAppSupport(
                                                    grouping = BatchSupportType.CHECKOUT.accessPoint,
                                                    screenName = BatchSupportType.CHECKOUT.screen
                                                )
                                            )
                                        )
                                    }
                                    else -> {
                                        viewModel.processInput(BypassCheckoutEvent.FallBackToNonBypass())
                                    }
                                }
                            }
                        )
                    }
                    is BypassCheckoutEffect.ShopperIndicatedBypassFailure -> {
                        // Read once so the sheet and its click handler both use the same action.
                        val detrimentalAction = effect.meta.detrimentalAction
                        showShopperIndicatedBypassFallbackSheet(
                            detrimentalAction = detrimentalAction,
                            onBypassFallbackClicked = {
                                when(detrimentalAction?.actionType) {
                                    DetrimentalAction.ActionType.MARQETA_FALLBACK -> {
                                        viewModel.processInput(BypassCheckoutEvent.FallBackToNonBypass())
                                    }
                                    DetrimentalAction.ActionType.CUSTOMER_SUPPORT,
                                    DetrimentalAction.ActionType.UNKNOWN -> {
                                        startActivity(
                                            intentProvider.intentFor(
                                                Route.HelpCenter.InAppSupport(
                                                    grouping = BatchSupportType.CHECKOUT.accessPoint,
                                                    screenName = BatchSupportType.CHECKOUT.screen
                                                )
                                            )
                                        )
                                    }
                                    else -> {
                                        viewModel.processInput(BypassCheckoutEvent.FallBackToNonBypass())
                                    }
                                }
                            }
                        )
                    }
                    is BypassCheckoutEffect.NavigateToDeliveryItemsScreen -> {
                        startActivity(intentProvider.intentFor(effect.route))
                    }
                    is BypassCheckoutEffect.ToggleBrightness -> {
                        // The attributes must be assigned back to the window for the new
                        // brightness to take effect. FULL forces maximum brightness and NONE
                        // returns control to the system setting.
                        window.attributes = window.attributes.apply {
                            screenBrightness = if (effect.enable) {
                                WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
                            } else {
                                WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
                            }
                        }
                    }
                    is BypassCheckoutEffect.BatchCancelled -> {
                        // Passes the effect's request code so the opened activity can report a
                        // result here; BypassActionRequired below passes null instead.
                        checkoutRouter.showBypassActionRequiredActivity(
                            activity = this,
                            batchId = effect.batchId,
                            requestCode = effect.requestCode
                        )
                    }
                    is BypassCheckoutEffect.BypassActionRequired -> {
                        checkoutRouter.showBypassActionRequiredActivity(
                            activity = this,
                            batchId = effect.batchId,
                            requestCode = null
                        )
                    }
                }
            }, { unhandleableError(it) })
            .addTo(disposables)

        // Sends a single ScreenLoad. It is the last step of onCreate, after the state and effect
        // subscriptions are already attached.
        Observable.mergeArray<BypassCheckoutEvent>(Observable.just(BypassCheckoutEvent.ScreenLoad()))
            .subscribe(viewModel::processInput, { error ->
                // Log the error and let the activity show it if it is still around
                val contextRef = WeakReference<Context>(this)
                TimberLogger.w(error)
                val context = contextRef.get()
                // The error is shown only if the activity is still reachable and implements
                // ErrorView; otherwise it is only logged.
                if (context is ErrorView) {
                    ISErrorController.handleError(error, context)
                }
            })
            .addTo(disposables)
    }

    override fun onDestroy() {
        super.onDestroy()
        val params: WindowManager.LayoutParams = window.attributes
        // -1f equals BRIGHTNESS_OVERRIDE_NONE, so any full-brightness override set by
        // ToggleBrightness is cleared when the screen is destroyed.
        params.screenBrightness = -1f
        window.attributes = params
    }

    /**
     * Only the Help Center item reaches the view model; every other overflow type is ignored here.
     */
    override fun provideOverFlowSelectionHook(): (type: OverFlowMenuItemType) -> Unit = { type ->
        when (type) {
            OverFlowMenuItemType.HelpCenter -> viewModel.processInput(BypassCheckoutEvent.HelpCenterSelected())
            else -> Unit
        }
    }
}
