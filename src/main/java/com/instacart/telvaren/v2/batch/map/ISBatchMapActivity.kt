/*
 * Shows a batch on a map and acts on the selected marker. Batch and warehouse ids are read from
 * the launching intent, and the batch stream is combined with the map layout's insets into
 * BatchMapData that the layout binds. Selecting a marker shows a footer whose buttons either open
 * the marker's snippet in an external map app or copy it to the clipboard. The map layout gets
 * lifecycle events as an observer, while low-memory and save-state calls are passed to its map
 * view by hand.
 */
package com.instacart.telvaren.v2.batch.map

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.transition.Slide
import android.transition.TransitionManager
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.core.view.WindowInsetsCompat
import com.instacart.telvaren.R
import com.instacart.telvaren.databinding.IsActivityBatchmapBinding
import com.instacart.telvaren.v2.ApplicationParent
import com.instacart.telvaren.v2.ISBaseActivity
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.core.errors.ErrorView
import com.instacart.shopper.core.errors.ISErrorController
import com.instacart.shopper.core.utils.android.intent.openExternalMapApp
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.insets
import com.instacart.shopper.edge.to.edge.windowInsetsPadding
import com.instacart.shopper.location.LocationClient
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.maps.utilities.models.ISMapLayoutEffect
import com.instacart.shopper.maps.utilities.views.ISMapLayout
import com.instacart.shopper.maps.utilities.views.ISMapViewFactory
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

class ISBatchMapActivity : ISBaseActivity() {

    @Inject lateinit var locationClient: LocationClient
    @Inject lateinit var batchRepo: ISBatchRepoApi

    /**
     * Assigned in onCreate; onLowMemory and onSaveInstanceState read it and assume onCreate has
     * already run.
     */
    lateinit var mapLayout: ISMapLayout<BatchMapData>
    /**
     * NONE skips locking, so inflation runs on whichever thread reads it first; setContentView in
     * onCreate is that first read.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        IsActivityBatchmapBinding.inflate(layoutInflater)
    }

    override fun inject(savedInstanceState: Bundle?, parent: ApplicationParent) {
        parent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()

        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val factory = ISMapViewFactory(
            locationClient,
            ::ISBatchGoogleMapPresenter
        )
        val mapContainer = findViewById<ISMapLayout<BatchMapData>>(R.id.is_batchMap_mapLayout)
        // Passing savedInstanceState lets the map restore what onSaveInstanceStateSafe stored
        // below.
        mapContainer.onCreate(savedInstanceState, factory)

        // As an observer the layout follows the activity's lifecycle events without explicit
        // forwarding.
        lifecycle.addObserver(mapContainer)
        mapLayout = mapContainer

        // The ids may arrive either as Long or as String extras
        val batchId = intent.extras?.get("batch_id") as? Long
            ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull() ?: -1L

        // batchId is -1 when the extra is absent or not numeric; for example "42" gives 42 and
        // "abc" gives -1. That value is still passed to batchStream.
        val batchStream = batchRepo.batchStream(batchId, true).map { it.value() }

        // Parsed like batchId, so a missing or non-numeric warehouse id also becomes -1.
        val warehouseId = intent.extras?.get("warehouse_id") as? Long
            ?: (intent.extras?.get("warehouse_id") as? String)?.toLongOrNull() ?: -1L
        // combineLatest emits nothing until both the batch data and the insets have emitted once,
        // then emits on each change of either. An error is logged and ends this subscription.
        Observables.combineLatest(batchStream.toBatchData(warehouseId), mapLayout.insets)
            .observeOn(AndroidSchedulers.mainThread())
            .map { t -> BatchMapData(t.first, t.second) }
            .subscribeBy(
                onNext = mapLayout::bind,
                onError = TimberLogger::w
            )
            .addTo(mDisposables)

        mDisposables.add(mapLayout.effects.subscribe({
            when (it) {
                is ISMapLayoutEffect.MarkerSelected -> {
                    val marker = it.marker

                    // The delayed transition slides both buttons from the bottom when the footer
                    // visibility changes below.
                    TransitionManager.beginDelayedTransition(binding.isBatchMapLayout, Slide(Gravity.BOTTOM).apply {
                        addTarget(binding.isBatchMapBtnCopy)
                        addTarget(binding.isBatchMapBtnMap)
                    })

                    // A null marker means nothing is selected, so the footer is hidden.
                    binding.isBatchMapFooter.visibility = if (marker != null) View.VISIBLE else View.GONE

                    // Both listeners are replaced on every selection so that they capture the
                    // current marker.
                    binding.isBatchMapBtnMap.setOnClickListener {
                        marker?.snippet?.let { address -> openExternalMapApp(this, address) }
                    }
                    // If the snippet is null, the clip is still created and set, with null text.
                    binding.isBatchMapBtnCopy.setOnClickListener {
                        (getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.let { cm ->
                            val shippingClip = android.content.ClipData.newPlainText(
                                "Marker",
                                marker?.snippet
                            )
                            cm.setPrimaryClip(shippingClip)

                            Toast.makeText(
                                this,
                                R.string.is_placeOrder_copiedToClipboard,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
                else -> {}
            }
        }, {
            // The error is only logged unless this activity implements ErrorView, in which case
            // ISErrorController also handles it.
            val weakContext = WeakReference<Context>(this)
            TimberLogger.w(it)
            when (val context = weakContext.get()) {
                is ErrorView -> ISErrorController.handleError(it, context)
            }
        }))

        // Pads both buttons by the navigation bar insets so they are not drawn under it in
        // edge-to-edge mode.
        binding.isBatchMapBtnCopy.windowInsetsPadding(WindowInsetsCompat.Type.navigationBars())
        binding.isBatchMapBtnMap.windowInsetsPadding(WindowInsetsCompat.Type.navigationBars())
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Low-memory calls are forwarded by hand, since the lifecycle observer does not deliver
        // them.
        mapLayout.mapView.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapLayout.mapView.onSaveInstanceStateSafe(outState)
    }
}
