/*
 * Shows the customer handoff list for one batch and routes user actions from the list to a phone
 * dialer, a refund screen or a customer-not-found sheet. The batch id comes from the intent extras
 * and feeds both Dagger injection and the refund flow. In onCreate the view-model's state streams
 * and the adapter's click streams are subscribed into `disposables`, which are tied to ON_DESTROY.
 * Each onResume sends a load event and starts an orientation lookup held in `uiDisposables`, which
 * are tied to ON_STOP, so every resume subscribes again.
 */
package com.instacart.shopper.handoff.customer

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.instacart.design.R
import com.instacart.design.atoms.Text
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.molecules.Button
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.confirmation.ConfirmationSheet
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.api.orientation.ISOrientationCompletedRepoApi
import com.instacart.shopper.core.utils.android.R as CoreUtilsR
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.handoff.customer.refund.ISItemsRefundActivity
import com.instacart.shopper.handoff.impl.databinding.ActivityCustomerHandoffBinding
import com.instacart.shopper.ids.epoxy.ISMarginItemDecoration
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.navigation.helper.BatchSupportable
import com.instacart.shopper.notification.PushNotificationHelper
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.orientation.OrientationIdentifier
import com.instacart.shopper.orientation.OrientationLauncherImpl
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.fulfillment_utils.R as FulfillmentR
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

/**
 * Reports itself as a HANDOFF batch screen through `batchSupportType` and supplies analytics
 * screen events through `screenEvent`.
 */
class ISPSHandoffListActivity : BaseActivity<HandoffListComponent.Parent>(), BatchSupportable, Trackable {

    override val batchSupportType: BatchSupportType = BatchSupportType.HANDOFF

    @Inject
    lateinit var deliveryRepoApi: OrderDeliveryApi

    @Inject
    lateinit var batchRepoApi: ISBatchRepoApi

    @Inject
    lateinit var factory: ISViewModelFactory<ISPSHandoffListVm>

    @Inject
    lateinit var orientationCompletedRepoApi: ISOrientationCompletedRepoApi

    @Inject
    lateinit var pushNotifications: PushNotificationHelper

    @Inject
    lateinit var intentProvider: DefaultIntentProvider

    @Inject
    lateinit var orientationLauncher: OrientationLauncherImpl

    @Inject
    lateinit var analyticsApi: AnalyticsApi

    /**
     * The factory is passed as a lambda, so the injected `factory` is only read when the delegate
     * invokes it, not when the activity is constructed.
     */
    internal val vm: ISPSHandoffListVm by ViewModelDelegate(ISPSHandoffListVm::class.java, { factory }, false)

    /**
     * Assigned in onCreate before the click-stream subscriptions that read it, so it must stay set
     * ahead of them.
     */
    internal lateinit var adapter: ISPSHandoffListAdapter

    /**
     * Created hidden in onCreate; reading it before then throws, because it is lateinit.
     */
    internal lateinit var pickupInstructionsMenuItem: MenuItem

    /**
     * Holds every subscription made in onCreate and in the call action, all cleared together at
     * ON_DESTROY.
     */
    private val disposables = CompositeDisposable().apply {
        LifecycleDisposable(this@ISPSHandoffListActivity, Lifecycle.Event.ON_DESTROY, this)
    }

    /**
     * Cleared at ON_STOP, so the orientation subscription made in onResume does not outlive the
     * visible screen.
     */
    private val uiDisposables = CompositeDisposable().apply {
        LifecycleDisposable(this@ISPSHandoffListActivity, Lifecycle.Event.ON_STOP, this)
    }

    /**
     * Thread-unsafe lazy is enough because the binding is only touched on the main thread; it is
     * inflated on first access in onCreate.
     */
    internal val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCustomerHandoffBinding.inflate(layoutInflater)
    }

    /**
     * Registered as field initializers, so registration happens during construction, before the
     * activity is started, as the Activity Result API requires.
     */
    internal val getAgeVerificationResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), AgeVerifiedResultCallback(this))

    private val itemsRefundResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), RefreshResultCallback(this))


    /**
     * The state-transitioner module is built from `getBatchId()`, so a missing or unparsable extra
     * gives it a batch id of -1.
     */
    override fun inject(savedInstanceState: Bundle?, parent: HandoffListComponent.Parent) {
        parent.handoffListComponent()
            .create(
                OmegaStateTransitionerModule(BatchId(getBatchId()), OmegaState.Screen.FindCustomerCurbside, this, OmegaStateTransitionerConfig(true))
            )
            .inject(this)
    }

    /**
     * Reads the intent on every access without caching it. For example, an extra of 42L or "42"
     * yields 42, and "abc" or no extra yields -1.
     */
    internal val batchId: Long get() = getBatchId()

    // The batch id extra may arrive either as a Long or as a numeric String.
    private fun getBatchId(): Long = intent.extras?.get("batch_id") as? Long ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull() ?: -1L

    /**
     * Edge-to-edge is enabled before super.onCreate, and system-bar padding is applied only after
     * the content view is set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)
        setContentView(binding.rootView)
        binding.rootView.systemBarsPadding()
        with(binding) {

            runnerHandOffAppbar.apply {
                setCollapsed(true)
                setLiftOnScroll(true)
                setNavigationIcon(Icons.Close)
                setNavigationOnClickListener(ToolbarBackClick(this@ISPSHandoffListActivity))
                // Adds a help entry with an information icon and keeps its MenuItem so it can be
                // shown later; it starts hidden.
                pickupInstructionsMenuItem = setMenuItemIcon(Icons.Information, null, addMenuItem(CoreUtilsR.string.text_help)).apply { isVisible = false }
            }

            isRunnerHandOffList.apply {
                layoutManager = LinearLayoutManager(this@ISPSHandoffListActivity).apply { orientation = LinearLayoutManager.VERTICAL }
                addItemDecoration(ISMarginItemDecoration(this@ISPSHandoffListActivity.resources.getDimensionPixelSize(R.dimen.ds_space_8pt)))
                // Inside `apply`, a bare `adapter` refers to the RecyclerView's property, so the
                // activity's field is qualified with `this@` and filled first.
                this@ISPSHandoffListActivity.adapter = ISPSHandoffListAdapter()
                adapter = this@ISPSHandoffListActivity.adapter
            }
        }

        // View state is observed on the main thread before it reaches the UI hook, and errors go
        // to a logging action.
        vm.viewState
            .doOnNext { }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ISPSHandoffListActivityHookVm2(this), ISPSHandoffListActivityHookVmLogThrowableAction(this))
            .addTo(disposables)

        vm.toolbarViewState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ISPSHandoffListActivityHookVm3(this, 0), VmErrorAction(this))
            .addTo(disposables)

        // The adapter streams have no observeOn, so each consumer runs on whatever thread the
        // adapter emits on.
        adapter.onCallClicked
            .subscribe(CallCustomerConsumer(this), AdapterErrorAction1(this))
            .addTo(disposables)

        adapter.onRefundClicked
            .subscribe(StartRefundConsumer(this), AdapterErrorAction2(this))
            .addTo(disposables)

        adapter.onNoCustomerClicked
            .subscribe(NoCustomerClickedConsumer(this), AdapterErrorAction3(this))
            .addTo(disposables)

        adapter.quickActionSheet
            .subscribe(QuickActionSheetConsumer(this), AdapterErrorAction4(this))
            .addTo(disposables)
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so the list reloads after returning from the refund or
        // age-verification screens.
        vm.events.accept(ISPSHandoffListVm.ISHandoffListEvent.LoadEvent)
        // Looks up completion of the handoff-list orientation, and the result goes to
        // OrientationLaunchConsumer on the main thread; the filter lets every value through.
        orientationCompletedRepoApi.getCompletedOrientation(OrientationIdentifier.ID_HANDOFF_LIST.identifier)
            .toObservable()
            .filter { true }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(OrientationLaunchConsumer(this), OrientationErrorAction(this))
            .addTo(uiDisposables)
    }

    /**
     * Takes only the first delivery emission as a Single, fetches it on the io scheduler and
     * returns to the main thread. ACTION_DIAL opens the dialer with the customer's number without
     * placing the call. Any error is shown as a short toast.
     */
    internal fun callCustomer(deliveryId: Long) {
        deliveryRepoApi.deliveryStream(deliveryId)
            .firstOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Toast.makeText(this, it.localizedMessage, Toast.LENGTH_SHORT).show() },
                onSuccess = { delivery ->
                    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + delivery.value?.user?.phone)))
                }
            )
            .addTo(disposables)
    }

    /**
     * Both ids are read from the row's view state before the sheet is built, so each sheet action
     * refers to the tapped delivery.
     */
    internal fun noCustomerClicked(vs: ISPSHandoffListVm.ISOrderDeliveryVs) {
        val batchId = vs.batchId
        val deliveryId = vs.deliveryId
        // "Customer not found" (closing the sheet, not cancelling it) opens bag restaging for the
        // batch. The call action reuses callCustomer for the same delivery.
        ConfirmationSheet(
            Label(Text.fromResource(FulfillmentR.string.customer_not_found_sheet_title)),
            Label(Text.fromResource(FulfillmentR.string.customer_not_found_sheet_description)),
            Label(Text.fromResource(FulfillmentR.string.text_customer_not_found)),
            ISPSHandoffListActivityNoCustomerClicked2(this, batchId),
            Label(Text.fromResource(FulfillmentR.string.text_call)),
            Button.Style.PRIMARY,
            ISPSHandoffListActivityNoCustomerClicked1(this, deliveryId),
            true,
            null,
            { }
        ).show(this)
    }

    /**
     * Logs the refund start with the batch id as a string, then launches the refund screen through
     * `itemsRefundResult`, whose callback handles the returned result.
     */
    internal fun startRefund(batchId: Long, deliveryId: Long) {
        analyticsApi.track(
            AnalyticsEvent("runner.find_customer.refund_initiated", properties = mapOf("batch_id" to batchId.toString()))
        )
        val intent = Intent(this, ISItemsRefundActivity::class.java)
        val bundle = Bundle()
        intent.putExtra("batch_id", batchId)
        intent.putExtra("order_delivery_id", deliveryId)
        // The alcohol-only flag is placed in a separate Bundle and merged into the intent
        // alongside the two id extras.
        bundle.putBoolean("BUNDLE_ALCOHOL_ONLY_MODE", false)
        intent.putExtras(bundle)
        itemsRefundResult.launch(intent)
    }

    /**
     * Every screen event is named after this activity and carries the caller's source.
     */
    override fun screenEvent(source: String): AnalyticsEvent = AnalyticsEvent("ISPSHandoffListActivity", source)
}
