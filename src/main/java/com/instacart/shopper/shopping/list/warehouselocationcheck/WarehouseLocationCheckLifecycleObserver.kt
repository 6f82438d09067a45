/*
 * Binds a warehouse location check view model to an activity's lifecycle and turns its effects
 * into UI. The view model comes from the activity's view model store under a fixed key. onCreate
 * subscribes to its effects on the main thread, and each onResume sends a check event carrying the
 * batch id from the activity intent. A located effect with showPrompt set opens a confirmation
 * sheet and records analytics; an error effect is shown as an error. Effects are handled only
 * after onCreate has subscribed.
 */
package com.instacart.shopper.shopping.list.warehouselocationcheck

import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.instacart.design.atoms.Text
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.confirmation.ConfirmationSheetBuilder
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilder
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilderFactoryImpl
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.data.batch.analyticsProperties
import com.instacart.shopper.log.Codeowner_sharedshopper_shopping_listimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.shopping.list.impl.R
import com.telvaren.mvi.ISViewModelFactory
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

public class WarehouseLocationCheckLifecycleObserver(
    private val activity: ComponentActivity,
    private val intentProvider: DefaultIntentProvider,
    private val analyticsApi: AnalyticsApi,
    analyticsDataFactory: ISAnalyticsDataBuilderFactoryImpl,
    viewModelFactory: ISViewModelFactory<WarehouseLocationCheckViewModel>
) : DefaultLifecycleObserver {

    /**
     * Scoped to the activity's view model store, so every lookup with this key and class on the
     * same store returns the same instance.
     */
    private val viewModel: WarehouseLocationCheckViewModel =
        ViewModelProvider(
            activity.viewModelStore,
            viewModelFactory,
            activity.defaultViewModelCreationExtras
        ).get(
            "com.instacart.telvaren.v2.ext.ViewModelProvider:" +
                WarehouseLocationCheckViewModel::class.java.canonicalName,
            WarehouseLocationCheckViewModel::class.java
        )

    override fun onCreate(owner: LifecycleOwner) {
        // A new container is made on each onCreate and is handed to LifecycleDisposable together
        // with the activity and ON_DESTROY as its clear event.
        val compositeDisposable = CompositeDisposable()
        LifecycleDisposable(lifecycleOwner = activity,
            clearEvent = Lifecycle.Event.ON_DESTROY,
            compositeDisposable = compositeDisposable
        )

        // Effects are moved to the main thread because handleEffects shows sheets and starts
        // activities. In Rx, an error ends the stream, so after onError this subscription receives
        // no further effects.
        viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    val team = Codeowner_sharedshopper_shopping_listimpl.CODEOWNER
                    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                    logger.e(it, "Warehouse location check error. Notify In-Store")
                },
                onNext = ::handleEffects
            )
            .addTo(compositeDisposable)
    }

    /**
     * Runs on every resume, so the check is sent again each time the activity returns to the
     * foreground.
     */
    override fun onResume(owner: LifecycleOwner) {
        val intent = activity.intent
        // The batch id may arrive either as a Long or as a numeric String
        val batchId = (intent.extras?.get("batch_id") as? Long)
            ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
            ?: -1L
        // A missing or unparseable id is still sent, as -1. For example, the String "42" becomes
        // 42, while "abc" or an absent extra becomes -1.
        viewModel.processInput(
            WarehouseLocationCheckEvent.ShoppingLocationCheckEvent(
                batchId = batchId
            )
        )
    }

    private fun handleEffects(effect: WarehouseLocationCheckEffect) {
        when (effect) {
            is WarehouseLocationCheckEffect.ShoppingLocationCheckEffect -> {
                // When showPrompt is false, the effect produces no sheet and no analytics.
                if (effect.showPrompt) {
                    val intent = activity.intent
                    // Parsed with the same Long, then numeric String, then -1 fallback as in
                    // onResume.
                    val batchId = (intent.extras?.get("batch_id") as? Long)
                        ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
                        ?: -1L
                    ConfirmationSheetBuilder().apply {
                        title = Label(Text.fromResource(R.string.is_shoppingWarehouseLocation_dialogTitle))
                        // The store name falls back to an empty string. The address uses
                        // shortAddress unless it is null or empty; otherwise it uses street and
                        // city on two lines.
                        description = Label(Text.value(activity.resources.getString(
                            R.string.is_shoppingWarehouseLocation_dialogSubtitle,
                            effect.warehouseLocation.name ?: "",
                            effect.warehouseLocation.shortAddress?.takeIf { it.isNotEmpty() }
                                ?: "${effect.warehouseLocation.street}\n${effect.warehouseLocation.city}"
                        )))
                        dismissOnOutsideTouch = true
                        // Confirming opens the batch location check route for this batch id and
                        // passes the shopper's position in the "lat_lng" extra.
                        confirmAction(
                            label = Label(Text.fromResource(R.string.is_shoppingWarehouseLocation_dialogConfirm)),
                            action = {
                                activity.startActivity(
                                    intentProvider.intentFor(
                                        route = Route.Picking.BatchLocationCheck(batchId = batchId)
                                    ).putExtra("lat_lng", effect.shopperLocation)
                                )
                            }
                        )
                        closeLabel = Label(Text.fromResource(R.string.text_continue))
                        // Tapping close records a cancel event whose properties are the batch's
                        // analytics properties plus the distance to the store.
                        closeAction = {
                            analyticsApi.track(
                                AnalyticsEvent(
                                    event = "batch.location_check.prompt.cancel",
                                    properties = buildMap {
                                        putAll(effect.batch.analyticsProperties())
                                        put("distance_to_warehouse_location", effect.distanceToStore)
                                    }
                                )
                            )
                        }
                    }.build().show(activity)
                    // The appear event is tracked right after the sheet is shown. Its properties
                    // come from ISAnalyticsDataBuilder with the batch, plus the same distance key
                    // the cancel event uses.
                    analyticsApi.track(
                        AnalyticsEvent(
                            event = "batch.location_check.prompt.view_appear",
                            properties = ISAnalyticsDataBuilder("").apply {
                                with(effect.batch)
                                properties.put("distance_to_warehouse_location", effect.distanceToStore)
                            }.build()
                        )
                    )
                }
            }
            is WarehouseLocationCheckEffect.Error ->{
                // The error inside the effect may be null and is passed to showIDSError unchanged.
                activity.showIDSError(effect.error)
            }
        }
    }
}
