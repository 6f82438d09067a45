/*
 * Hosts a Compose screen driven by CustomerMiaToUnattendedVM. User events flow into processInput,
 * view state is rendered, and one-off effects come back on the main thread, where they become
 * navigation, calls, a result code or finish(). The lateinit factories and provider are set in
 * inject, and the view model delegates read them, so inject must run before either view model is
 * touched. All subscriptions share one CompositeDisposable tied to ON_DESTROY. The photo screen's
 * result loops back into the view model, either as UnattendedDone or as CancelTimer followed by
 * ScreenLoad.
 */
package com.instacart.shopper.delivering.customer.mia.tounattended

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.core.utils.android.ext.Direction
import com.instacart.shopper.core.utils.android.ext.startActivity
import com.instacart.shopper.core.utils.android.intent.launchPhoneDialer
import com.instacart.shopper.delivery.CallerType
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.util.delivery.customer.ISCallCustomerController
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.lifecycle.observer.SimpleLifecycleObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_delivering_customer_miaimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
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
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.plusAssign

class CustomerMiaToUnattendedActivity :
    BaseActivity<CustomerMiaToUnattendedComponent.Parent>(),
    Trackable {
    lateinit var vmFactory: ISViewModelFactory<CustomerMiaToUnattendedVM>

    lateinit var intentProvider: DefaultIntentProvider

    lateinit var topNavFactory: TopNavComposeVM.Factory
    /**
     * The factory lambda calls topNavFactory.create(this), so it throws if topNavFactory has not
     * been set yet.
     */
    private val topNavVM: TopNavComposeVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        {
            ISViewModelFactory {
                topNavFactory.create(this)
            }
        },
        false
    )

    val viewModel: CustomerMiaToUnattendedVM by ViewModelDelegate(
        CustomerMiaToUnattendedVM::class.java,
        { vmFactory },
        false
    )
    /**
     * Holds the effect subscription and every call started from a Call effect, so both are
     * disposed together.
     */
    private val disposables = CompositeDisposable()

    init {
        LifecycleDisposable(
            this,
            Lifecycle.Event.ON_DESTROY,
            disposables,
        )
    }

    /**
     * Registered as a field initializer because registration must happen before the activity is
     * started. Any code other than RESULT_OK, including backing out of the photo screen, sends
     * CancelTimer and then ScreenLoad, in that order.
     */
    private val unattendedPhotoResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Here resultCode is always RESULT_OK, and it comes back as an UnattendedDone
                // effect whose code becomes this activity's result.
                viewModel.processInput(CustomerMiaToUnattendedEvent.UnattendedDone(result.resultCode))
            } else {
                viewModel.processInput(CustomerMiaToUnattendedEvent.CancelTimer())
                viewModel.processInput(CustomerMiaToUnattendedEvent.ScreenLoad())
            }
        }

    /**
     * Both ids come from the launch intent through longExtra, so a missing or non-numeric extra
     * becomes -1. The casts on client and on the top-nav provider throw if the component supplies
     * a different implementation.
     */
    override fun inject(savedInstanceState: Bundle?, component: CustomerMiaToUnattendedComponent.Parent) {
        val client = component.customerMiaToUnattendedComponent().client as DaggerISAppComponent.ISAppComponentImpl
        vmFactory = ISViewModelFactory(
            DaggerISAppComponent.CustomerMiaToUnattendedComponentImpl(
                client,
                OmegaStateTransitionerModule(
                    BatchId(intent.longExtra("batch_id")),
                    OmegaState.Screen.Delivery,
                    this
                ),
                intent.longExtra("order_delivery_id"),
                intent.longExtra("batch_id")
            ).customerMiaToUnattendedVMProvider
        )
        intentProvider = client.intentProvider()
        topNavFactory = client.topNavFactoryProvider.get() as TopNavComposeVM.Factory
    }

    override fun lifecycleObserver(): LifecycleObserver {
        return SimpleLifecycleObserver(
            {
                setContent {
                    // ViewState() and TopNavViewState() are shown until each stream emits its
                    // first value.
                    val vmState by viewModel.viewState.subscribeAsState(ViewState())
                    val topNavState by topNavVM.viewState.subscribeAsState(TopNavViewState())

                    CustomerMiaToUnattendedScreen(
                        vmState,
                        topNavState,
                        viewModel::processInput
                    )
                }

                val team = Codeowner_sharedshopper_delivering_customer_miaimpl.CODEOWNER
                // If the team is set but has no entry in teamTimberLoggers, the !! throws here.
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                // Effects are moved to the main thread because the handlers start activities, set
                // results and finish.
                disposables += viewModel.viewEffects
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(::onViewEffect) { logger.e(it) }

                // The callback is enabled from the start, so the system never closes the screen on
                // back by itself. Only the view model's response, such as a FinishActivity effect,
                // does.
                onBackPressedDispatcher.addCallback(
                    this,
                    object : OnBackPressedCallback(true) {
                        override fun handleOnBackPressed() {
                            viewModel.processInput(CustomerMiaToUnattendedEvent.BackPressed())
                        }
                    }
                )

                // Sent only after the effect subscription and back handling are in place, so
                // effects caused by the first load have a subscriber.
                viewModel.processInput(CustomerMiaToUnattendedEvent.ScreenLoad())
                topNavVM.processInput(
                    TopNavEvent.BindCustom(
                        MenuIcon.SafetyTools(BatchSupportType.CUSTOMER_MIA),
                        MenuIcon.Overflow(
                            intent.longExtra("batch_id"),
                            BatchSupportType.CUSTOMER_MIA,
                            false,
                            true,
                            true,
                            {
                                // Overflow menu taps are routed back into the view model instead
                                // of being handled here.
                                viewModel.processInput(
                                    CustomerMiaToUnattendedEvent.OverflowMenuTapped()
                                )
                            },
                        )
                    )
                )
            }
        )
    }

    private fun onViewEffect(effect: CustomerMiaToUnattendedEffect) {
        when (effect) {
            is CustomerMiaToUnattendedEffect.UnattendedPhoto -> {
                // Launched through the result launcher so that the outcome reaches
                // unattendedPhotoResult, not onViewEffect.
                unattendedPhotoResult.launch(intentProvider.intentFor(effect.route))
            }

            is CustomerMiaToUnattendedEffect.UnattendedDone -> {
                // The delivery screen reads the photo screen's result code from here.
                setResult(effect.resultCode)
                finish()
            }

            is CustomerMiaToUnattendedEffect.Call -> {
                // The call runs as a disposable added to the shared set, so it is cancelled if the
                // activity is destroyed first.
                ISCallCustomerController(this, effect.delivery.id)
                    .call(CallerType.CUSTOMER)
                    .addTo(disposables)
            }

            is CustomerMiaToUnattendedEffect.Message -> {
                // The chat route is keyed by the "OrderDelivery" type and the effect's delivery
                // id.
                startActivity(
                    intentProvider.intentFor(Route.Communication.Chat("OrderDelivery", effect.deliveryId)),
                    Direction.RIGHT_IN
                )
            }

            is CustomerMiaToUnattendedEffect.ContactDispatch -> launchPhoneDialer(this, effect.phoneNumber)

            is CustomerMiaToUnattendedEffect.Navigate -> startActivity(intentProvider.intentFor(effect.route))

            // Closes this screen, so back does not return to it.
            is CustomerMiaToUnattendedEffect.FoundCustomer,
            is CustomerMiaToUnattendedEffect.FinishActivity -> finish()
        }
    }

    /**
     * Every analytics event from this screen carries the activity name as its screen label, plus
     * the given action.
     */
    override fun screenEvent(action: String): AnalyticsEvent =
        AnalyticsEvent("CustomerMiaToUnattendedActivity", action)
}

// Reads an id stored either as a Long or as a numeric String; -1 when absent or unparsable.
private fun Intent.longExtra(key: String): Long =
    extras?.get(key) as? Long ?: (extras?.get(key) as? String)?.toLongOrNull() ?: -1L
