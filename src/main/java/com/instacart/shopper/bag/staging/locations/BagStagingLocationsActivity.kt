/*
 * Hosts the bag staging locations screen. inject parses the delivery and batch ids from the
 * launching intent and builds the subcomponent that fills the injected fields. onCreate renders
 * the view model's state with Compose, subscribes to its effects and sends ScreenLoad. A
 * CloseScreen effect hands the entries back as the activity result under the key they arrived
 * with, then closes the screen.
 */
package com.instacart.shopper.bag.staging.locations

import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.core.utils.android.ext.getParcelableArrayListCompat
import com.instacart.shopper.core.utils.android.ext.getParcelableCompat
import com.instacart.shopper.data.delivery.BagLocationEntry
import com.instacart.shopper.data.delivery.ISBagLocation
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_bag_staging_locationsimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject

class BagStagingLocationsActivity : BaseActivity<BagStagingLocationsComponent.Parent>() {

    /**
     * The factory lambda reads a lateinit field, so vm must not be accessed before inject has run.
     */
    val vm: BagStagingLocationsVM by ViewModelDelegate(
        BagStagingLocationsVM::class.java,
        { bagStagingLocationsVMFactory },
        false,
    )
    /**
     * Bound to ON_DESTROY, so the effect subscription made in onCreate ends with the activity.
     */
    val disposables = CompositeDisposable().also { LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it) }

    @Inject
    lateinit var bagStagingLocationsVMFactory: ISViewModelFactory<BagStagingLocationsVM>

    @Inject
    lateinit var screen: ScreenComponent

    override fun inject(bundle: Bundle?, parent: BagStagingLocationsComponent.Parent) {
        // Ids may arrive either as Long or as String extras
        val deliveryId: Long = intent.extras?.get(Key.ORDER_DELIVERY_ID).let {
            // For example, a String "42" becomes 42L, while "abc", a missing extra or an Int all
            // become -1L; the batch id below is parsed the same way.
            when (it) {
                is Long -> it
                is String -> it.toLongOrNull() ?: -1L
                else -> -1L
            }
        }
        val batchId: Long = intent.extras?.get(Key.BATCH_ID).let {
            when (it) {
                is Long -> it
                is String -> it.toLongOrNull() ?: -1L
                else -> -1L
            }
        }
        // The transitioner module needs the batch id and this activity, so it is passed as an
        // instance, while the delivery id is bound into the graph as a Long.
        parent.bagStagingLocationsComponentFactory()
            .create(OmegaStateTransitionerModule(BatchId(batchId), null, this), deliveryId)
            .inject(this)
    }

    override fun lifecycleObserver(): LifecycleObserver {
        // The content is set first; effects are then observed on the main thread because handling
        // them sets a result and presses back, and errors are only logged; last, ScreenLoad
        // carries the location type and entries, each null when its extra is absent.
        return onCreateObserver(
            onCreate = {
                screen.setContent("bagStagingLocations") {
                    // The default BagStagingLocationsState is rendered until the first emission.
                    val state by vm.viewState.subscribeAsState(BagStagingLocationsState())
                    BagStagingLocationsScaffold(state)
                }
                val team = Codeowner_sharedshopper_bag_staging_locationsimpl.CODEOWNER
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                disposables += vm.viewEffects.observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { handleViewEffect(it) },
                        { logger.e(it) }
                    )

                vm.processInput(
                    BagStagingLocationsEvent.ScreenLoad(
                        locationType = intent.extras
                            ?.getParcelableCompat(Key.LOCATION_TYPE, ISBagLocation.BagLocationType::class.java),
                        existingEntries = intent.extras
                            ?.getParcelableArrayListCompat(Key.EXISTING_ENTRIES, BagLocationEntry::class.java)
                            ?.toList(),
                    )
                )
            },
            onDestroy = null,
        )
    }

    private fun handleViewEffect(effect: BagStagingLocationsEffect) {
        when (effect) {
            is BagStagingLocationsEffect.CloseScreen -> {
                // The entries are handed back as the result before the back press closes the
                // screen.
                effect.bagLocationEntries.let {
                    // Written under EXISTING_ENTRIES, the key the caller used to pass entries in,
                    // so the caller reads back the updated list.
                    setResult(RESULT_OK, Intent().putParcelableArrayListExtra(Key.EXISTING_ENTRIES, it))
                }
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    /**
     * Keys shared by the launching intent's extras and the result intent.
     */
    private object Key {
        const val LOCATION_TYPE = "location_type"
        const val EXISTING_ENTRIES = "existing_entries"
        const val ORDER_DELIVERY_ID = "order_delivery_id"
        const val BATCH_ID = "batch_id"
    }
}
