/*
 * Hosts the Compose screen for adding bag locations and connects it to its view models and to
 * navigation. inject reads the order delivery id, batch id and hot-item flag from the launching
 * intent to build the DI component, which fills the lateinit fields. On create, the screen renders
 * from the view states of vm and topNavVM, listens to vm's effects, and sends the initial load
 * events. A NavigateToBagLocations effect opens another screen for a result, and that result
 * returns to vm as BagLocationEntriesReceived. The Finish and Navigate effects close this
 * activity.
 */
package com.instacart.shopper.staging.add.bag.locations

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.core.utils.android.ext.Direction
import com.instacart.shopper.core.utils.android.ext.getBooleanValue
import com.instacart.shopper.core.utils.android.ext.getParcelableArrayListCompat
import com.instacart.shopper.core.utils.android.ext.getParcelableCompat
import com.instacart.shopper.core.utils.android.ext.startActivity
import com.instacart.shopper.data.delivery.BagLocationEntry
import com.instacart.shopper.data.delivery.ISBagLocation
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_staging_add_bag_locationsimpl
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
import javax.inject.Provider

class StagingAddBagLocationsActivity : BaseActivity<StagingAddBagLocationsComponentParent>() {

    @Inject lateinit var intentProvider: DefaultIntentProvider
    @Inject lateinit var screen: ScreenComponent
    @Inject lateinit var stagingAddBagLocationsVMFactory: ISViewModelFactory<StagingAddBagLocationsVM>
    @Inject lateinit var topNavFactory: TopNavComposeVM.Factory

    /**
     * Built lazily through the injected factory, so vm must not be touched before inject has run.
     */
    private val vm by ViewModelDelegate(StagingAddBagLocationsVM::class.java, {
        stagingAddBagLocationsVMFactory
    }, false)
    /**
     * The top nav view model is created with this activity passed to topNavFactory.create.
     */
    private val topNavVM by ViewModelDelegate(TopNavComposeVM::class.java, {
        ISViewModelFactory(Provider { topNavFactory.create(this) })
    }, false)

    private val disposables = CompositeDisposable()

    init {
        // Runs at construction and ties the shared CompositeDisposable to the ON_DESTROY event, so
        // every subscription added later shares that lifetime.
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
    }

    /**
     * Android requires result launchers to be registered before the activity reaches STARTED, so
     * registration happens in a property initializer rather than in an effect handler.
     */
    private val bagLocationLocationsResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK with a non-null data intent reaches vm; a cancelled result or one
            // without data is ignored.
            result.data?.let { data ->
                val bagLocationType = data.extras?.getParcelableCompat(
                    "location_type",
                    ISBagLocation.BagLocationType::class.java
                ) ?: ISBagLocation.BagLocationType.SHELF

                // Missing extras fall back to the SHELF type and an empty list, so vm always gets
                // a type and a list, which is copied into a mutable list.
                val existingEntries = data.extras?.getParcelableArrayListCompat(
                    "existing_entries",
                    BagLocationEntry::class.java
                ) ?: arrayListOf()

                vm.processInput(
                    StagingAddBagLocationsEvent.BagLocationEntriesReceived(
                        bagLocationType, existingEntries.toMutableList()
                    )
                )
            }
        }
    }

    override fun inject(savedInstanceState: Bundle?, component: StagingAddBagLocationsComponentParent) {
        // The component is created from the parsed ids and the flag, and inject(this) fills the
        // @Inject fields.
        val factory = component.stagingAddBagLocationsComponentFactory()
        // Ids may arrive as Long or as String extras; -1 when absent or unparsable.
        val orderDeliveryId = intent.extras?.get("order_delivery_id")?.let {
            when (it) {
                is Long -> it
                is String -> it.toLongOrNull() ?: -1L
                else -> -1L
            }
        } ?: -1L
        val batchId = intent.extras?.get("batch_id")?.let {
            when (it) {
                is Long -> it
                is String -> it.toLongOrNull() ?: -1L
                else -> -1L
            }
        } ?: -1L
        // The flag is false when the extra is absent.
        val isSeparateHotItems = intent.getBooleanValue("separate_hot_items", false)

        factory.create(orderDeliveryId, batchId, isSeparateHotItems, this).inject(this)
    }

    override fun lifecycleObserver(): LifecycleObserver = onCreateObserver({
        // The view states start from default-constructed state objects until the Rx streams emit.
        screen.setContent("stagingAddBagLocations") {
            val state = vm.viewState.subscribeAsState(StagingAddBagLocationsState())
            val topNavState = topNavVM.viewState.subscribeAsState(TopNavViewState())

            // The back handler is enabled only while uiState supplies onBackClicked; when it is
            // null, back presses fall through to the default behavior.
            val onBack = state.value.uiState?.onBackClicked
            BackHandler(enabled = onBack != null) {
                onBack?.invoke()
            }

            StagingAddBagLocationsScaffold(state.value, topNavState.value)
        }

        val team = Codeowner_sharedshopper_staging_add_bag_locationsimpl.CODEOWNER
        // A non-null codeowner selects that team's logger from teamTimberLoggers, otherwise the
        // shared TimberLogger is used.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

        // Effects are observed on the main thread because the handlers start activities and call
        // finish; per Rx rules, an error is logged and ends this subscription.
        disposables += vm.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { effect ->
                    when (effect) {
                        is StagingAddBagLocationsEffect.NavigateToBagLocations -> {
                            val intent = intentProvider.intentFor(effect.bagStagingLocationsRoute)
                            bagLocationLocationsResult.launch(intent)
                        }
                        is StagingAddBagLocationsEffect.Finish -> {
                            val resultIntent = Intent().apply {
                                // The order delivery id is parsed again from the launching intent
                                // with the same Long/String/-1 rules as in inject and returned to
                                // the caller.
                                val orderDeliveryId = intent.extras?.get("order_delivery_id")?.let {
                                    when (it) {
                                        is Long -> it
                                        is String -> it.toLongOrNull() ?: -1L
                                        else -> -1L
                                    }
                                } ?: -1L
                                putExtra("order_delivery_id", orderDeliveryId)
                            }
                            setResult(Activity.RESULT_OK, resultIntent)
                            finish()
                        }
                        is StagingAddBagLocationsEffect.Navigate -> {
                            val pendingIntent = intentProvider.intentFor(effect.route)
                            // With no transition, Direction.NONE is used, and this activity
                            // finishes right after starting the next one.
                            startActivity(pendingIntent, effect.transition ?: Direction.NONE)
                            finish()
                        }
                    }
                },
                { logger.e(it) }
            )

        // The flag defaults to false, and ScreenLoad is sent only after the effect subscription
        // above exists.
        val isMultiOrderBatch: Boolean = intent.getBooleanValue("multi_order_batch", false)
        vm.processInput(StagingAddBagLocationsEvent.ScreenLoad(isMultiOrderBatch))

        // The batch id uses the same -1 fallback, and batch_support_type must match an enum
        // constant name exactly, so a value such as "foo" or a missing extra gives UNKNOWN.
        topNavVM.processInput(
            TopNavEvent.BindBatchCommon(
                intent.extras?.get("batch_id")?.let {
                    when (it) {
                        is Long -> it
                        is String -> it.toLongOrNull() ?: -1L
                        else -> -1L
                    }
                } ?: -1L,
                intent.extras?.getString("batch_support_type")
                    ?.let { BatchSupportType.values().firstOrNull { type -> type.name == it } } ?: BatchSupportType.UNKNOWN
            )
        )
    }, null)
}
