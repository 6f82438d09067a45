/*
 * Shows the self-padding results screen and navigates away from it when the view model asks.
 * Dependency injection runs first. It builds a component from the order delivery and batch ids
 * read off the launching intent, and uses -1 when an id is absent or not numeric. On create,
 * Compose renders a scaffold from the states of the results and top-nav view models. View-effect
 * handling is subscribed before ScreenLoad is sent and the top nav is bound to the batch.
 * Subscriptions share one CompositeDisposable tied to ON_DESTROY, and analytics pairs view_appear
 * with view_disappear.
 */
package com.instacart.shopper.checkout.self.padding.results

import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_checkout_self_paddingimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavEvent
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject

class CheckoutSelfPaddingResultsActivity : BaseActivity<CheckoutSelfPaddingResultComponent.Parent>() {
    @Inject
    lateinit var intentProvider: DefaultIntentProvider

    @Inject
    lateinit var screen: ScreenComponent

    @Inject
    lateinit var analytics: CheckoutSelfPaddingAnalyticsImpl

    @Inject
    lateinit var checkoutSelfPaddingResultsVMFactory: ISViewModelFactory<CheckoutSelfPaddingResultsVM>

    /**
     * The factory is passed as a lambda, so the lateinit field is not read at construction, when
     * it is still unset.
     */
    private val vm: CheckoutSelfPaddingResultsVM by ViewModelDelegate(
        CheckoutSelfPaddingResultsVM::class.java,
        { checkoutSelfPaddingResultsVMFactory },
        false
    )

    @Inject
    lateinit var topNavFactory: TopNavComposeVM.Factory

    /**
     * Builds the top-nav view model by passing this activity to topNavFactory.create, also
     * deferred until first access.
     */
    private val topNavVM: TopNavComposeVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        { ISViewModelFactory<TopNavComposeVM> { topNavFactory.create(this) } },
        false
    )

    /**
     * Bound through LifecycleDisposable to ON_DESTROY at construction, so subscriptions added
     * later in onCreate end with the activity.
     */
    private val disposables: CompositeDisposable = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }

    /**
     * extraLong accepts either a Long or a numeric String, so "42" gives 42, while "abc" or a
     * missing key gives -1.
     */
    override fun inject(savedInstanceState: Bundle?, parent: CheckoutSelfPaddingResultComponent.Parent) {
        parent.checkoutSelfPaddingResultComponentFactory()
            .create(
                context = this,
                deeplinkOrderDeliveryId = intent.extraLong("order_delivery_id") ?: -1L,
                deeplinkBatchId = intent.extraLong("batch_id") ?: -1L
            )
            .inject(this)
    }

    /**
     * A batch_support_type extra that is missing or matches no BatchSupportType name falls back
     * to UNKNOWN. The view_disappear event in onDestroy pairs with view_appear.
     */
    override fun lifecycleObserver(): LifecycleObserver = onCreateObserver(
        onCreate = {
            screen.setContent("CheckoutSelfPaddingResults") {
                // The default state is shown until the view model's stream first emits.
                val viewState by vm.viewState.subscribeAsState(CheckoutSelfPaddingResultsState())
                val topNavViewState by topNavVM.viewState.subscribeAsState(TopNavViewState())

                CheckoutSelfPaddingResultsScaffold(
                    state = viewState,
                    topNavViewState = topNavViewState
                )

                // Keyed on Unit, so view_appear is sent once when this content enters composition,
                // not on each recomposition.
                LaunchedEffect(key1 = Unit) {
                    analytics.trackResults(ResultsEvent.ViewAppear("view_appear"))
                }
            }

            val team = Codeowner_sharedshopper_checkout_self_paddingimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

            disposables += vm.viewEffects
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Redirect is the only effect handled, and errors from the stream go to
                        // the chosen logger instead of going unhandled.
                        when (it) {
                            is CheckoutSelfPaddingResultsEffect.Redirect -> {
                                val intent = intentProvider.intentFor(route = it.route)
                                startActivity(intent)
                                // Finishing after starting the target keeps this screen off the
                                // back stack, so Back does not return to it.
                                finish()
                            }
                        }
                    },
                    { throwable -> logger.e(throwable) }
                )

            vm.processInput(CheckoutSelfPaddingResultsEvent.ScreenLoad())
            topNavVM.processInput(
                TopNavEvent.BindBatchCommon(
                    batchId = intent.extraLong("batch_id") ?: -1L,
                    batchSupportType = intent?.extras?.getString("batch_support_type")?.let { BatchSupportType.values().firstOrNull { type -> type.name == it } }
                        ?: BatchSupportType.UNKNOWN
                )
            )
        },
        onDestroy = {
            analytics.trackResults(ResultsEvent.ViewDisappear("view_disappear"))
        }
    )
}

// Reads a long extra that may have been put either as a Long or as a numeric String.
private fun Intent.extraLong(key: String): Long? =
    extras?.get(key) as? Long ?: (extras?.get(key) as? String)?.toLongOrNull()
