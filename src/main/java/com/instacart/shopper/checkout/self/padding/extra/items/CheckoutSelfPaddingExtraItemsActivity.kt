/*
 * Runs the extra-items screen of the self-checkout padding flow. It reads the batch and order ids
 * from the launching intent, builds a component with them and injects view-model factories,
 * analytics and the screen helper. In the observer's first callback it sets Compose content from
 * two view models' states and routes the main view model's navigation effects to activity starts.
 * It then sends ScreenLoad and binds the top nav to the batch. The view models are built through
 * lambdas that read the lateinit factories, so injection has to run before either is first used,
 * or those reads throw.
 */
package com.instacart.shopper.checkout.self.padding.extra.items

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.result.contract.ActivityResultContracts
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

class CheckoutSelfPaddingExtraItemsActivity : BaseActivity<CheckoutSelfPaddingExtraItemsComponent.Parent>() {

    /**
     * Handed to LifecycleDisposable with this activity and ON_DESTROY; the effect subscription
     * made in the create callback is added here, not kept in its own field.
     */
    private val disposables = CompositeDisposable().apply {
        LifecycleDisposable(this@CheckoutSelfPaddingExtraItemsActivity, Lifecycle.Event.ON_DESTROY, this)
    }

    @Inject
    lateinit var checkoutSelfPaddingExtraItemsVMFactory: ISViewModelFactory<CheckoutSelfPaddingExtraItemsVM>

    @Inject
    lateinit var topNavFactory: TopNavComposeVM.Factory

    @Inject
    lateinit var intentProvider: DefaultIntentProvider

    /**
     * The factory lambda defers reading the lateinit field until the view model is first built.
     */
    private val vm by ViewModelDelegate(
        CheckoutSelfPaddingExtraItemsVM::class.java,
        { checkoutSelfPaddingExtraItemsVMFactory },
        false
    )

    /**
     * Wraps topNavFactory.create(this) in an ISViewModelFactory so the top nav view model is built
     * with this activity.
     */
    private val topNavVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        { ISViewModelFactory { topNavFactory.create(this) } },
        false
    )

    @Inject
    lateinit var analytics: CheckoutSelfPaddingAnalyticsImpl

    @Inject
    lateinit var screen: ScreenComponent

    /**
     * Registered as a field because Android requires result launchers to be registered before the
     * activity is started; its callback is empty, so ORDER_ITEMS results are dropped.
     */
    private val orderItemsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    override fun inject(savedInstance: Bundle?, parent: CheckoutSelfPaddingExtraItemsComponent.Parent) {
        // A missing or non-numeric extra reaches the component as -1; note the component takes
        // batchId before orderId.
        val orderId = intent.longExtra("order_delivery_id")
        val batchId = intent.longExtra("batch_id")
        parent.checkoutSelfPaddingExtraItemsComponentFactory().create(
            this,
            batchId,
            orderId
        )
            .inject(this)
    }

    // Reads an extra stored either as a Long or as a numeric String; -1 when absent or not a number.
    private fun Intent.longExtra(key: String): Long =
        extras?.get(key) as? Long
            ?: (extras?.get(key) as? String)?.toLongOrNull()
            ?: -1L

    override fun lifecycleObserver(): LifecycleObserver =
        onCreateObserver(
            {
                screen.setContent("CheckoutSelfPaddingExtraItems") {
                    // The default states are what renders until each view model emits.
                    val state by vm.viewState.subscribeAsState(CheckoutSelfPaddingExtraItemsState())
                    val topNavState by topNavVM.viewState.subscribeAsState(TopNavViewState())

                    CheckoutSelfPaddingExtraItemsScaffold(
                        state,
                        topNavState,
                        vm::processInput
                    )

                    // System back goes to the view model as OnBackClicked instead of finishing the
                    // activity here.
                    BackHandler {
                        vm.processInput(CheckoutSelfPaddingExtraItemsEvent.OnBackClicked())
                    }

                    // Keyed on Unit, so it tracks view_appear once when the content enters
                    // composition, not on each recomposition.
                    LaunchedEffect(Unit) {
                        analytics.trackExtraItems(ExtraItemsEvent.ViewAppear("view_appear"))
                    }
                }

                // If CODEOWNER is null the shared TimberLogger is used; if it is set but absent
                // from teamTimberLoggers, the !! throws.
                val logger: Logger = Codeowner_sharedshopper_checkout_self_paddingimpl.CODEOWNER
                    ?.let { teamTimberLoggers[it]!! }
                    ?: TimberLogger
                // Effects are observed on the main thread because handling them starts activities
                // and may call finish().
                disposables += vm.viewEffects
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { effect ->
                            when (effect) {
                                is CheckoutSelfPaddingExtraItemsEffect.NavigateTo -> {
                                    val intent = intentProvider.intentFor(effect.route)
                                    // Only ORDER_ITEMS goes through the result launcher; any other
                                    // value, including none, uses a plain startActivity.
                                    if (effect.forResult == ResultRequestCode.ORDER_ITEMS) {
                                        orderItemsLauncher.launch(intent)
                                    } else {
                                        startActivity(intent)
                                    }

                                    // Finishing comes after the launch, so the next screen is
                                    // already requested when this one closes.
                                    if (effect.closeOnRedirect) {
                                        finish()
                                    }
                                }
                            }
                        },
                        {
                            // After an error the Rx subscription ends, so later effects are no
                            // longer handled.
                            logger.e(it)
                        }
                    )

                // Sent only after the effect subscription exists, so an effect produced while
                // handling it has an observer.
                vm.processInput(CheckoutSelfPaddingExtraItemsEvent.ScreenLoad())

                val batchId = intent.longExtra("batch_id")
                // A missing extra or a name that is not a BatchSupportType constant gives UNKNOWN.
                val batchSupport = intent?.extras?.getString("batch_support_type")
                    ?.let { BatchSupportType.values().firstOrNull { type -> type.name == it } }
                    ?: BatchSupportType.UNKNOWN
                // batchId is read again from the intent with the same rule, giving -1 when it is
                // absent.
                topNavVM.processInput(TopNavEvent.BindBatchCommon(batchId, batchSupport))
            },
            {
                // The second callback records view_disappear through the same analytics call as
                // view_appear.
                analytics.trackExtraItems(ExtraItemsEvent.ViewDisappear("view_disappear"))
            }
        )
}
