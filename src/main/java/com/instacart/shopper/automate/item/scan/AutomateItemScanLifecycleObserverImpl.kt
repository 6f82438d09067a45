/*
 * Connects hardware scan effects to the screen. The observer gets the scan view model from the
 * activity's view model store and subscribes to its effects when the activity is created. It then
 * turns each effect into a UI action on the main thread: a scan-success message followed by a
 * replayed activity result, an information sheet, or an error display. Every subscription lives in
 * one CompositeDisposable that is tied to the activity's destruction.
 */
package com.instacart.shopper.automate.item.scan

import android.app.Activity
import android.content.Intent

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner

import com.instacart.design.atoms.Text
import com.instacart.design.molecules.Button
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.information.InformationSheet
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.log.Codeowner_sharedshopper_automate_item_scanimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OrderItemId
import com.instacart.shopper.picking.utils.ItemMarkFoundController
import com.instacart.shopper.picking.utils.formattedDisplayName
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.scan.success.showScanSuccess
import com.telvaren.mvi.ext.ViewModelDelegate
import com.telvaren.mvi.ISViewModelFactory

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * Lifecycle aware class for handling hardware scans
 */
class AutomateItemScanLifecycleObserverImpl(
    val activity: ComponentActivity,
    val batchId: BatchId,
    val orderItemId: OrderItemId,
    val omega: OmegaStateTransitioner,
    private val itemMarkFoundControllerFactory: ItemMarkFoundController.Factory,
    factory: AutomateItemScanViewModel.Factory
) : DefaultLifecycleObserver, ViewModelStoreOwner by activity, SavedStateRegistryOwner by activity {

    /**
     * The view model is resolved through the delegated ViewModelStoreOwner, so it is scoped to the
     * activity, and the factory receives this observer's batch and order item ids.
     */
    private val viewModel: AutomateItemScanViewModel by ViewModelDelegate(
            AutomateItemScanViewModel::class.java,
            { ISViewModelFactory { factory.create(batchId, orderItemId) } },
            false
    )

    /**
     * This holds the effects subscription and is also handed to each ItemMarkFoundController, so
     * both are cleared together.
     */
    private val disposables = CompositeDisposable()

    init {
        // Binds the disposables to the activity's ON_DESTROY event.
        LifecycleDisposable(activity, Lifecycle.Event.ON_DESTROY, disposables)
        // Registering here means onCreate runs when the activity reaches CREATED, or immediately
        // if it is already past that state, so callers need no extra call.
        activity.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Effects are observed on the main thread because every branch touches the activity or its
        // views. After onError the stream ends, and no later effects are handled.
        viewModel.viewEffects
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {
                            val team: Team? = Codeowner_sharedshopper_automate_item_scanimpl.CODEOWNER
                            val logger: Logger = if (team != null) {
                                teamTimberLoggers[team]!!
                            } else {
                                TimberLogger
                            }
                            logger.e(it, "Hardware scanner error. Notify In-Store")
                        },
                        onNext = ::handleEffects
                )
                .addTo(disposables)
    }

    /**
     * The found-item and bottom-sheet branches act only while the activity is resumed. Effects
     * that arrive while it is in the background are dropped, not queued.
     */
    private fun handleEffects(effect: AutomateItemScanEffect) {
        when(effect) {
            is AutomateItemScanEffect.MarkItemFound -> {
                val appCompatActivity = activity as AppCompatActivity
                val resources = appCompatActivity.resources
                val returnIntent = Intent().apply {
                    // The scanned barcode travels under the key is_barcode in a locally built
                    // result intent.
                    putExtra("is_barcode", effect.barcode)
                }
                if (appCompatActivity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    // Marking happens inside the callback passed to showScanSuccess, which
                    // receives the item's formatted display name as its message.
                    appCompatActivity.showScanSuccess(effect.orderItem.formattedDisplayName(resources).toString()) {
                        // Feeds the controller request code 27 with RESULT_OK and the barcode
                        // intent, shaped like a returned activity result. It also passes ids taken
                        // from the effect, plus this observer's transitioner and disposables.
                        itemMarkFoundControllerFactory.create(
                            null,
                            disposables,
                            effect.batch.id,
                            effect.delivery.id,
                            effect.orderItem.id,
                            omega
                        ).onActivityResult(
                            appCompatActivity,
                            27,
                            Activity.RESULT_OK,
                            returnIntent
                        )
                    }
                }
            }
            is AutomateItemScanEffect.ShowBottomSheet -> {
                if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    // Both click callbacks passed in are empty, so this branch only shows the
                    // three resource labels.
                    InformationSheet(
                        null,
                        Label(Text.fromResource(effect.titleRes)),
                        Label(Text.fromResource(effect.messageRes)),
                        null,
                        {},
                        Label(Text.fromResource(effect.buttonRes)),
                        {},
                        null,
                        null,
                        true,
                        null,
                        Button.Style.PRIMARY,
                    ).show(activity)
                }
            }
            is AutomateItemScanEffect.Error -> {
                // Shown without a lifecycle check, unlike the other two branches.
                activity.showIDSError(effect.error)
            }
        }
    }
}
