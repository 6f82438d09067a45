/*
 * Shows one indicator view per barcode, plus cluster highlights and outlines for filtered
 * barcodes, on a barcode counting overlay. The views are driven by frame results, list sessions
 * and status updates. onFrameProcessed stores the frame's tracked, filtered and scanned maps and
 * builds indicator info, outlines and cluster data on the calling thread. It then posts applyFrame
 * to the main thread, where stale frames are dropped and two view maps are swapped so views are
 * reused between frames. barcodeStatusFor turns a barcode's scan state and the last list session's
 * id lists into a BarcodeStatus, which drives icons, colours, touch callbacks and accessibility
 * text. updateStatuses fills StatusCache and refreshes the indicator layer, while reset and
 * clearViews tear the state and views down.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator

import android.graphics.Color
import android.graphics.Path
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.belritra.datacapture.barcode.R
import com.belritra.datacapture.barcode.batch.data.TrackedBarcode
import com.belritra.datacapture.barcode.count.capture.list.BarcodeCountCaptureListSession
import com.belritra.datacapture.barcode.count.internal.module.capture.NativeBarcodeCountBasicOverlayColorScheme
import com.belritra.datacapture.barcode.count.internal.module.capture.NativeBarcodeCountBasicOverlayStyle
import com.belritra.datacapture.barcode.count.internal.module.capture.NativeBarcodeCountNotInListStatus
import com.belritra.datacapture.barcode.count.internal.module.capture.NativeBarcodeCountStatusItem
import com.belritra.datacapture.barcode.internal.module.count.capture.ClusterInput
import com.belritra.datacapture.barcode.internal.module.count.ui.BarcodeCountViewLayerManagerImpl
import com.belritra.datacapture.barcode.internal.module.count.ui.BarcodeCountViewSettings
import com.belritra.datacapture.barcode.internal.module.count.ui.OnBarcodeViewClickedListener
import com.belritra.datacapture.barcode.internal.module.count.ui.cluster.ClusterHighlight
import com.belritra.datacapture.barcode.internal.module.count.ui.cluster.ClusterPresenterBase
import com.belritra.datacapture.barcode.internal.module.count.ui.handlers.BarcodeCountBrushHandlerImpl
import com.belritra.datacapture.barcode.internal.module.count.ui.popover.PopoverFactory
import com.belritra.datacapture.barcode.internal.module.count.ui.status.CountStatusState
import com.belritra.datacapture.barcode.internal.module.count.ui.status.NoneStatus
import com.belritra.datacapture.barcode.internal.module.count.ui.status.StatusShowingMode
import com.belritra.datacapture.barcode.internal.module.extensions.withAlpha
import com.belritra.datacapture.barcode.internal.module.ui.IndicatorTouchHandler
import com.belritra.datacapture.core.data.ClusteringMode
import com.belritra.datacapture.core.internal.sdk.common.async.MainThreadHelper
import com.belritra.datacapture.core.internal.sdk.common.geometry.getCenter
import com.belritra.datacapture.core.internal.sdk.extensions.runOnMainThread
import com.belritra.datacapture.core.ui.style.Brush

/**
 * Acts as the BarcodeIndicatorPresenter by coordinating the layer manager, the indicator factory,
 * the popup presenter, the brush handler and the cluster presenter passed in here.
 */
internal class IndicatorContext(
    internal val layerManager: BarcodeCountViewLayerManagerImpl,
    private val trackedBarcodeHelper: IndicatorViewFactory,
    private val popupPresenter: PopupPresenterImpl,
    internal val style: NativeBarcodeCountBasicOverlayStyle,
    internal val brushHandler: BarcodeCountBrushHandlerImpl,
    private val onBarcodeViewClickedListener: OnBarcodeViewClickedListener,
    private val clusterPresenter: ClusterPresenterBase,
) : BarcodeIndicatorPresenter {

    /**
     * Most view-layer work in this class is posted through this helper so it runs on the main
     * thread, while frame data is prepared on the caller's thread.
     */
    private val mainThreadHelper = MainThreadHelper()

    /**
     * When false, barcodeStatusFor never returns NotInList, Accepted or Rejected, so every scanned
     * barcode is Recognized.
     */
    private var usingList: Boolean = false

    /**
     * Global ids copied from the last list session; they affect statuses the next time a view is
     * updated or a frame is applied.
     */
    private var correctBarcodes = listOf<Int>()
    private var acceptedBarcodes = listOf<Int>()
    private var rejectedBarcodes = listOf<Int>()

    internal var colorScheme = NativeBarcodeCountBasicOverlayColorScheme.DEFAULT
    /**
     * Read lazily on first use rather than at construction; it can be null, which is why every use
     * goes through a safe call.
     */
    private val barcodeOverlayState by lazy { layerManager.barcodeOverlay }
    private val indicatorLayerController = IndicatorLayerController(layerManager.indicatorLayout)
    /**
     * Set by onStatusRequested and consumed in updateViews, but only in a frame where at least one
     * new indicator view was created.
     */
    private var needsStatusReset: Boolean = false

    // view data stuff
    private var barcodeViews: MutableMap<Int, BarcodeIndicatorView> = mutableMapOf()
    /**
     * Second buffer for the view maps: during updateViews it holds the last frame's views, and
     * whatever is not reused is removed from the screen.
     */
    private var previousViews: MutableMap<Int, BarcodeIndicatorView> = mutableMapOf()
    /**
     * Timestamp of the last applied frame; applyFrame drops frames with a smaller value but still
     * applies equal ones.
     */
    private var timestamp = 0L
    private var trackedBarcodes: Map<Int, TrackedBarcode> = emptyMap()
    /**
     * Holds only ids of recognized barcodes, each mapped to true; an id missing from this map
     * reads as unscanned.
     */
    private var scannedStates: Map<Int, Boolean> = emptyMap()
    private var filteredBarcodes: List<TrackedBarcode> = emptyList()

    private var statusVisible = false
    /**
     * SEPARATE or INLINE as chosen by applySettings; it is passed to each new indicator view and
     * decides whether cluster indicators are built.
     */
    internal var statusShowingMode = StatusShowingMode.SEPARATE

    /**
     * Gets this presenter so cluster brushes can be resolved from the same status logic.
     */
    private val brushProvider = BrushProvider(this)

    // Touch handling
    private val touchHandler = IndicatorTouchHandler(
        { barcodeViews },
        { id: Int -> trackedBarcodes[id] },
        { view: BarcodeIndicatorView, barcode: TrackedBarcode ->
            onBarcodeViewClickedListener(
                view,
                barcode,
                barcodeStatusFor(barcode, scanStateOf(barcode)),
                colorScheme,
            )
        },
    )

    /**
     * The cluster presenter is set up with the DEFAULT scheme here, before any call to
     * updateColorScheme.
     */
    init {
        clusterPresenter.initialize()
        clusterPresenter.updateAppearance(style, colorScheme)
    }

    override fun isStatusVisible(): Boolean {
        return statusVisible
    }

    /**
     * Posted to the main thread because the layer controller touches views.
     */
    override fun setIndicatorsVisible(visible: Boolean) {
        mainThreadHelper.runOnMainThread {
            indicatorLayerController.setVisible(visible)
        }
    }

    override fun clearStatuses() {
        // An empty list stores NoneStatus for every currently tracked barcode, since they all
        // count as missing.
        updateStatuses(emptyList())
    }

    override fun updateBarcode(barcode: TrackedBarcode) {
        updateBarcodeView(barcode)
    }

    /**
     * Clears the status cache, tracked and filtered data, views and outlines, then clears the
     * indicator layer on the main thread; scannedStates and the last frame timestamp are kept as
     * they are.
     */
    override fun reset() {
        StatusCache.clear()
        trackedBarcodes = emptyMap()
        filteredBarcodes = emptyList()
        clearViews()
        barcodeOverlayState?.outlines = emptyList()
        mainThreadHelper.runOnMainThread {
            indicatorLayerController.clear()
        }
    }

    override fun setListEnabled(enabled: Boolean) {
        this.usingList = enabled
    }

    override fun updateColorScheme(value: NativeBarcodeCountBasicOverlayColorScheme) {
        this.colorScheme = value
        // The cluster presenter is restyled at once, but existing indicator views keep their look
        // until they are next updated.
        clusterPresenter.updateAppearance(style, value)
    }

    override fun attachTo(captureView: FrameLayout) {
        // The listener returns what the handler consumed; when nothing is consumed, performClick
        // is still called on the capture view so its click handling runs.
        captureView.setOnTouchListener { view, event ->
            val consumed = touchHandler.onTouchEvent(event)
            if (!consumed) {
                view.performClick()
            }
            consumed
        }
    }

    override fun onListSessionUpdated(session: BarcodeCountCaptureListSession) {
        // Only global ids are kept, and each list is fully replaced rather than merged.
        this.correctBarcodes = session.correctBarcodes.map { it.globalId }
        this.acceptedBarcodes = session.acceptedBarcodes.map { it.globalId }
        this.rejectedBarcodes = session.rejectedBarcodes.map { it.globalId }
    }

    override fun selectNotInListBarcode(trackedBarcode: TrackedBarcode, status: NativeBarcodeCountNotInListStatus) {
        // The selected barcode's view is moved into the popup container by the next updateViews.
        popupPresenter.notInListStatus = status
        popupPresenter.selectedBarcode = trackedBarcode
    }

    override fun clearSelection(barcode: TrackedBarcode) {
        val id = barcode.globalId

        // Clears only when the given barcode is the one selected, so clearing another barcode
        // leaves the selection alone.
        if (popupPresenter.selectedBarcode?.globalId == id) popupPresenter.selectedBarcode = null
    }

    override fun applySettings(viewSettings: BarcodeCountViewSettings) {
        // alwaysShowStatus selects INLINE, where statuses show on the indicators themselves;
        // otherwise SEPARATE is used.
        if (viewSettings.alwaysShowStatus) {
            statusShowingMode = StatusShowingMode.INLINE
            indicatorLayerController.displayMode = statusShowingMode
        } else {
            statusShowingMode = StatusShowingMode.SEPARATE
            indicatorLayerController.displayMode = statusShowingMode
        }

        val actionSettings = viewSettings.notInListActionSettings
        val popover = popupPresenter.popover
        // The popover content is rebuilt with the colour scheme current at this call, so a later
        // updateColorScheme does not reach it until settings are applied again.
        popover.setContent(PopoverFactory.create(popover.context, actionSettings, colorScheme, popover.listener))
    }

    override fun updateStatuses(statusList: List<NativeBarcodeCountStatusItem>) {
        // Example: tracked ids {1, 2, 3} and statuses reported for 3 and 1 give the order 3, 1,
        // then 2 with NoneStatus. A duplicate id overwrites its earlier value but keeps its first
        // position.
        val newStatuses = LinkedHashMap<Int, CountStatusState>()
        val missingBarcodes = trackedBarcodes.keys.toMutableList()
        statusList.forEach {
            // The id is read by wrapping the native tracked barcode in a TrackedBarcode.
            val id = TrackedBarcode(it.trackedBarcode).barcode.globalId
            newStatuses[id] = CountStatusState(
                it.status,
                it.trackedBarcode.clusterIdentifier,
            )
            missingBarcodes.remove(id)
        }

        // Tracked barcodes without a reported status are stored without one.
        val unlabelledBarcodes = missingBarcodes.associateWith { NoneStatus }
        // Handed over as a fresh LinkedHashMap so the async cache gets its own copy in insertion
        // order.
        StatusCache.replaceAllAsync(
            LinkedHashMap(newStatuses.plus(unlabelledBarcodes)),
        )

        // The indicators are refreshed on the main thread after the cache replacement has been
        // started.
        mainThreadHelper.runOnMainThread {
            updateIndicators()
        }
    }

    override fun onStatusRequested(barcodeId: Int) {
        // Besides marking the id in the cache, this makes a later frame that creates a new view
        // trigger an indicator refresh.
        StatusCache.markRequested(barcodeId)
        needsStatusReset = true
    }

    /**
     * Ranks each barcode by the priority of its status as if it were scanned; ties keep the first
     * barcode found, and an empty cluster gives null.
     */
    fun findTopBarcode(cluster: ClusterInput): TrackedBarcode? {
        return cluster.barcodes.maxByOrNull { barcode ->
            barcodeStatusFor(barcode, ScanState.SCANNED).priority
        }
    }

    fun scanStateOf(barcode: TrackedBarcode): ScanState {
        // The filtered check comes first, so a barcode that is both filtered and recognized is
        // FILTERED_OUT.
        if (filteredBarcodes.any { it.globalId == barcode.globalId }) return ScanState.FILTERED_OUT
        return when (scannedStates[barcode.globalId] ?: false) {
            true -> ScanState.SCANNED
            false -> ScanState.UNSCANNED
        }
    }

    /**
     * Everything up to the final post runs on the calling thread; only applyFrame touches the
     * indicator views, on the main thread.
     */
    override fun onFrameProcessed(
        timestamp: Long,
        recognizedBarcodes: ArrayList<TrackedBarcode>,
        unrecognizedBarcodes: ArrayList<TrackedBarcode>,
        filteredBarcodes: ArrayList<TrackedBarcode>,
        clusters: ArrayList<ClusterInput>,
    ) {
        // On a duplicate id, the unrecognized entry wins because the right-hand map of plus
        // overrides the left.
        trackedBarcodes = (recognizedBarcodes.associateBy { it.globalId }) +
            (unrecognizedBarcodes.associateBy { it.globalId })
        this.filteredBarcodes = filteredBarcodes
        // Recognized barcodes that belong to a cluster get no indicator of their own, while every
        // unrecognized barcode gets one.
        val unclustered = recognizedBarcodes.filterNot { it._impl().hasCluster() }
        val views = unclustered.map { trackedBarcodeHelper.indicatorInfoFor(it) }.toMutableList()
        views.addAll(unrecognizedBarcodes.map { trackedBarcodeHelper.indicatorInfoFor(it) })

        scannedStates = recognizedBarcodes.associate { barcode ->
            barcode.globalId to true
        }

        // Each filtered barcode gets an outline path in view coordinates, or in frame coordinates
        // when no data capture view is available, stroked with its FilteredOut brush.
        val barcodeOutlineData = filteredBarcodes.map { barcode ->
            val barcodeOutlineBrush = brushHandler.getBrush(
                barcode,
                BarcodeStatus.FilteredOut,
            )

            val location = barcode.locationIgnoringLicense
            val transformed = trackedBarcodeHelper.dataCaptureView
                ?.mapFrameQuadrilateralToView(location) ?: location

            val path = Path().apply {
                moveTo(transformed.topLeft.x, transformed.topLeft.y)
                lineTo(transformed.topRight.x, transformed.topRight.y)
                lineTo(transformed.bottomRight.x, transformed.bottomRight.y)
                lineTo(transformed.bottomLeft.x, transformed.bottomLeft.y)
                close()
            }

            BarcodeOutline(
                path,
                barcodeOutlineBrush,
            )
        }

        // Prepare cluster data
        val clusterIndicatorData = clusters.map { cluster ->
            val nativeCluster = cluster.nativeCluster

            val clusterBarcodes = cluster.barcodes.map { it.globalId }

            val topBarcode = findTopBarcode(cluster)
            // With no top barcode, the cluster's status falls back to Recognized.
            val topTrackedBarcode = topBarcode?.let {
                barcodeStatusFor(it, ScanState.SCANNED)
            } ?: run {
                BarcodeStatus.Recognized
            }
            // The brush comes from the top barcode chosen by the brush provider's presenter; a
            // missing brush becomes transparent below.
            val topBarcodeBrush = brushProvider.presenter.findTopBarcode(cluster)?.let {
                brushProvider.brushFor(it)
            }
            val style = style
            val colorScheme = colorScheme

            val view = trackedBarcodeHelper.dataCaptureView
            val location = nativeCluster.locationIgnoringLicense
                .let { view?.mapFrameQuadrilateralToView(it) ?: it }

            // Scale is derived from the unmapped frame location, not the view-mapped one.
            val size = trackedBarcodeHelper.scaleFor(nativeCluster.locationIgnoringLicense)

            // The first native barcode's global id keys the cluster's indicator view in
            // barcodeViews; it is -1 when the cluster has no barcodes.
            val clusterPivot = nativeCluster.barcodes.firstOrNull()
                ?.asBarcodeRecord()?.globalId ?: -1
            val clusterId = nativeCluster.identifier

            // Example: barcodes with data "A" and null give "[A, ]".
            val containedBarcodes = nativeCluster.barcodes.joinToString(
                prefix = "[",
                postfix = "]",
            ) { it.data.orEmpty() }
            ClusterIndicatorInfo(
                clusterId,
                clusterPivot,
                clusterBarcodes,
                location,
                topBarcodeBrush ?: Brush.transparent(),
                size,
                style,
                colorScheme,
                containedBarcodes,
                topTrackedBarcode,
            )
        }

        // Highlights are rebuilt every frame, before the indicator views are applied.
        clusterPresenter.updateClusters(
            recognizedBarcodes,
            clusters,
            brushProvider,
        )

        mainThreadHelper.runOnMainThread {
            applyFrame(timestamp, views, clusterIndicatorData, barcodeOutlineData)
        }
    }

    /**
     * Written as an extension so that barcodeCount, layerHost, scaled and the highlight calls
     * resolve on the cluster presenter.
     */
    private fun ClusterPresenterBase.updateClusters(
        recognizedBarcodes: ArrayList<TrackedBarcode>,
        clusters: ArrayList<ClusterInput>,
        brushResolver: BrushProvider,
    ) {
        // DISABLED only clears highlights. The other modes highlight each cluster scaled by 1.1
        // and each unclustered recognized barcode scaled by 1.5, all drawn on the cluster layer's
        // main thread.
        when (barcodeCount.clusteringMode) {
            ClusteringMode.DISABLED -> layerHost.clusterLayer().runOnMainThread {
                clearHighlights()
            }
            ClusteringMode.AUTO,
            ClusteringMode.MANUAL,
            ClusteringMode.AUTO_WITH_MANUAL_CORRECTION,
            -> {
                val highlights = clusters.map { cluster ->
                    val location = scaled(cluster.nativeCluster.locationIgnoringLicense, 1.1f)
                    val brush = brushResolver.presenter.findTopBarcode(cluster)?.let {
                        brushResolver.brushFor(it)
                    }
                    // Fill colour of the brush at alpha 77 of 255, or 0 for a missing or transparent brush.
                    val color = if (brush != null && Color.alpha(brush.fillColor) != 0) {
                        brush.fillColor.withAlpha(77)
                    } else {
                        0
                    }
                    ClusterHighlight(cluster.nativeCluster, location, color)
                } + recognizedBarcodes.filterNot { it._impl().hasCluster() }.map { barcode ->
                    // A null cluster marks a barcode that is not part of any cluster.
                    val location = scaled(barcode.location, 1.5f)
                    val brush = brushResolver.brushFor(barcode)
                    val color = if (brush == null || Color.alpha(brush.fillColor) == 0) {
                        0
                    } else {
                        brush.fillColor.withAlpha(77)
                    }
                    ClusterHighlight(null, location, color)
                }
                layerHost.clusterLayer().runOnMainThread {
                    showHighlights(highlights)
                }
            }
        }
    }

    /**
     * Example: a scanned barcode in correctBarcodes becomes Recognized, one in neither correct nor
     * accepted nor rejected becomes NotInList, and one in both accepted and rejected becomes
     * Accepted because accepted is checked first. SCANNED is the only state that reaches the list
     * checks.
     */
    fun barcodeStatusFor(
        trackedBarcode: TrackedBarcode,
        scanStatus: ScanState,
    ): BarcodeStatus {
        when (scanStatus) {
            ScanState.UNSCANNED -> return BarcodeStatus.UnScanned
            ScanState.FILTERED_OUT -> return BarcodeStatus.FilteredOut
            else -> {}
        }
        val inList = when {
            !usingList -> ListMode.NOT_USING_LIST
            correctBarcodes.contains(trackedBarcode.globalId) -> ListMode.IN_LIST
            else -> ListMode.NOT_IN_LIST
        }
        return when (inList) {
            ListMode.NOT_USING_LIST, ListMode.IN_LIST -> BarcodeStatus.Recognized
            ListMode.NOT_IN_LIST -> when (
                when {
                    !usingList || correctBarcodes.contains(trackedBarcode.globalId) ->
                        NativeBarcodeCountNotInListStatus.NONE
                    acceptedBarcodes.contains(trackedBarcode.globalId) ->
                        NativeBarcodeCountNotInListStatus.ACCEPTED
                    rejectedBarcodes.contains(trackedBarcode.globalId) ->
                        NativeBarcodeCountNotInListStatus.REJECTED
                    else -> NativeBarcodeCountNotInListStatus.NONE
                }
            ) {
                NativeBarcodeCountNotInListStatus.NONE -> BarcodeStatus.NotInList
                NativeBarcodeCountNotInListStatus.ACCEPTED -> BarcodeStatus.Accepted
                NativeBarcodeCountNotInListStatus.REJECTED -> BarcodeStatus.Rejected
            }
        }
    }

    private fun updateIndicators() {
        indicatorLayerController.updateIndicators()
    }

    override fun setUnscannedIndicatorsVisible(visible: Boolean, animated: Boolean) {
        // Only views in the current map are affected, and this runs on the caller's thread without
        // being posted.
        barcodeViews.values.filter { view ->
            view.status == BarcodeStatus.UnScanned
        }.forEach {
            if (visible) it.showDot(animated) else it.hideDot(animated)
        }
    }

    override fun setStatusVisible(visible: Boolean, animated: Boolean) {
        statusVisible = visible
        // Hiding fades the normal view back in for every view that is not UnScanned; the stored
        // flag is read back through isStatusVisible.
        barcodeViews.values.filter { view ->
            view.status != BarcodeStatus.UnScanned
        }.forEach {
            if (visible) {
                it.showStatus(animated)
            } else {
                BarcodeIndicatorView.fadeIn(it.normalView, animated)
                it.statusView.setVisible(animated)
            }
        }
        // Clusters stay visible in INLINE mode, and in SEPARATE mode only while statuses are
        // hidden.
        clusterPresenter.clustersVisible = statusShowingMode == StatusShowingMode.INLINE || !visible
        clusterPresenter.refresh()
        mainThreadHelper.runOnMainThread {
            indicatorLayerController.setStatusVisible(visible, animated)
        }
    }

    private fun applyFrame(
        timestamp: Long,
        barcodeViews: List<TrackedBarcodeInfo>,
        clusterViewData: List<ClusterIndicatorInfo>,
        barcodeOutlineData: List<BarcodeOutline>,
    ) {
        // Frames can arrive out of order through the posted callbacks, so an older one must not
        // overwrite a newer layout.
        if (timestamp < this.timestamp) return
        this.timestamp = timestamp
        updateViews(barcodeViews, clusterViewData)
        // Outlines are replaced only after the views, so both belong to the same frame.
        barcodeOverlayState?.outlines = barcodeOutlineData
    }

    // Reuses the views of the previous frame; views left unused at the end are removed.
    private fun updateViews(
        indicators: List<TrackedBarcodeInfo>,
        clusterViewData: List<ClusterIndicatorInfo>,
    ) {
        // Swaps the two maps so barcodeViews becomes the emptied spare while previousViews holds
        // the last frame's views; clearing before the swap would drop the views that can be
        // reused.
        val tmpViews = previousViews
        previousViews = this.barcodeViews
        this.barcodeViews = tmpViews
        tmpViews.clear()
        var createdView = false
        for (info in indicators) {
            // An indicator whose id is not tracked is skipped, so its old view stays in
            // previousViews and is removed at the end.
            val barcode = trackedBarcodes[info.id] ?: continue
            // Removing the id from previousViews marks the view as reused, which keeps it from
            // being removed at the end.
            var view = previousViews.remove(info.id)
            if (view == null) {
                val container = layerManager.indicatorContainer()
                // Views are sized to indicatorSize and offset by half of it so their centre lands
                // on the barcode centre; for example, size 40 and centre (100, 60) put the view at
                // (80, 40).
                val size = TrackedBarcodeHelper.indicatorSize.toInt()
                view = BarcodeIndicatorView(layerManager.context(), statusShowingMode)
                view.layoutParams = FrameLayout.LayoutParams(size, size)
                container.addView(view)
                createdView = true
            }
            view.indicatorMode = IndicatorLayoutMode.Default
            this.barcodeViews[info.id] = view
            val halfSize = TrackedBarcodeHelper.indicatorSize / 2
            view.x = info.center.x - halfSize
            view.y = info.center.y - halfSize
            view.scaleX = info.scale
            view.scaleY = info.scale
            // Runs after the view is stored in barcodeViews because updateBarcodeView looks the
            // view up there.
            updateBarcodeView(barcode)

            // The selected barcode's view is moved to the popup container, all others stay in the indicator one.
            val selected = popupPresenter.selectedBarcode
            // The continue skips the move-back check once a view has just been moved into the
            // popup container.
            if (selected != null && selected.globalId == info.id) {
                if ((view.parent as ViewGroup) != popupPresenter.layerManager.popupContainer()) {
                    (view.parent as ViewGroup).removeView(view)
                    popupPresenter.layerManager.popupContainer().addView(view)
                    continue
                }
            }
            // With no selection, a view left in the popup container is returned to the indicator
            // container.
            if (popupPresenter.selectedBarcode == null) {
                if ((view.parent as ViewGroup) == popupPresenter.layerManager.popupContainer()) {
                    (view.parent as ViewGroup).removeView(view)
                    popupPresenter.layerManager.indicatorContainer().addView(view)
                }
            }
        }

        // The flag is cleared even when the cache reports no requested ids.
        if (createdView && needsStatusReset) {
            needsStatusReset = false
            if (StatusCache.hasRequested()) {
                mainThreadHelper.runOnMainThread {
                    updateIndicators()
                }
            }
        }

        // Cluster indicators are built only in SEPARATE mode; in INLINE mode any previous cluster
        // views are left over and removed below.
        if (statusShowingMode == StatusShowingMode.SEPARATE) {
            for (info in clusterViewData) {
                val id = info.pivotBarcodeId
                var view = previousViews.remove(id)
                if (view == null) {
                    val container = layerManager.indicatorContainer()
                    val size = TrackedBarcodeHelper.indicatorSize.toInt()
                    view = BarcodeIndicatorView(layerManager.context(), statusShowingMode)
                    view.layoutParams = FrameLayout.LayoutParams(size, size)
                    container.addView(view)
                }
                // Cluster views show only the indicator, and their content comes from
                // updateClusterIndicator, not from updateBarcodeView.
                view.indicatorMode = IndicatorLayoutMode.IndicatorOnly
                this.barcodeViews[id] = view
                val halfSize = TrackedBarcodeHelper.indicatorSize / 2
                val center = info.location.getCenter()
                view.x = center.x - halfSize
                view.y = center.y - halfSize
                view.scaleX = info.scale
                view.scaleY = info.scale
                view.updateClusterIndicator(info)
            }
        }

        // Views not reused this frame leave the screen, and if one belonged to the selected
        // barcode the selection is dropped with it.
        previousViews.forEach { (id, view) ->
            (view.parent as ViewGroup).removeView(view)
            if (popupPresenter.selectedBarcode?.globalId == id) {
                popupPresenter.selectedBarcode = null
            }
        }
        previousViews.clear()
    }

    /**
     * Views without a parent are skipped by the safe cast; both maps are emptied and the layer is
     * refreshed on the main thread.
     */
    fun clearViews() {
        barcodeViews.forEach { (_, view) ->
            val indicator = view.parent as? ViewGroup
            indicator?.removeView(view)
        }
        barcodeViews.clear()
        previousViews.clear()
        mainThreadHelper.runOnMainThread {
            indicatorLayerController.updateIndicators()
        }
    }

    /**
     * Does nothing when the barcode has no view; its status is recomputed from the current scan
     * state and list ids each time.
     */
    fun updateBarcodeView(barcode: TrackedBarcode) {
        barcodeViews[barcode.globalId]?.let { view ->
            val status = barcodeStatusFor(barcode, scanStateOf(barcode))
            val colorScheme = colorScheme
            val brushResolver: (TrackedBarcode, BarcodeStatus) -> Brush? = brushHandler::getBrush
            view.status = status
            val baseView = view.normalView
            // The result of shouldHideDot is used only to show the warning background, and only
            // for UnScanned barcodes.
            val shouldShowWarning = IndicatorHelper.shouldHideDot(barcode, style, status, brushResolver)
            val dotStyle = IndicatorHelper.classifyDotStyle(style, status)
            val brushForStatus = { barcodeStatus: BarcodeStatus -> brushResolver(barcode, barcodeStatus) }
            // Transparent tints the plain dot with the status brush's fill colour; Solid uses the
            // status icon with a fixed colour for Accepted and Rejected and the default tint
            // otherwise; Outlined tints the status icon with the brush's fill colour, which is
            // null when there is no brush.
            when (dotStyle) {
                DotStyle.Transparent -> baseView.setIconWithColor(
                    R.drawable.sc_ic_barcode_dot,
                    brushForStatus(status)?.fillColor,
                    colorScheme,
                )
                DotStyle.Solid -> {
                    val icon = IndicatorHelper.getStatusIcon(status, colorScheme)
                    val color = when (status) {
                        BarcodeStatus.Accepted -> IndicatorHelper.acceptedColor
                        BarcodeStatus.Rejected -> IndicatorHelper.rejectedColor
                        else -> null
                    }
                    if (color == null) {
                        baseView.setIcon(icon, colorScheme)
                    } else {
                        baseView.setIconWithColor(icon, color, colorScheme)
                    }
                }
                DotStyle.Outlined -> {
                    val fillColor = brushForStatus(status)?.fillColor
                    baseView.setIconWithColor(
                        IndicatorHelper.getStatusIcon(status, colorScheme),
                        fillColor,
                        colorScheme,
                    )
                }
            }
            baseView.warningBackground.visibility = if (status == BarcodeStatus.UnScanned && shouldShowWarning) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // The content description combines the barcode data with a status string so
            // accessibility services read both.
            baseView.updateContentDescription(
                R.string.sc_barcode_count_indicator_content_description_barcode_data,
                barcode.barcode.data,
                status.toStatusDescription(),
            )
        }
        // In INLINE mode the status is shown right away without animation on every update.
        if (statusShowingMode == StatusShowingMode.INLINE) {
            barcodeViews[barcode.globalId]?.showStatus(false)
        }
    }

    /**
     * Gives each status its string resource for the indicator's content description.
     */
    private fun BarcodeStatus.toStatusDescription() = when (this) {
        BarcodeStatus.Recognized -> R.string.sc_barcode_count_scan_status_scanned
        BarcodeStatus.Accepted -> R.string.sc_barcode_count_not_in_list_status_accepted
        BarcodeStatus.Rejected -> R.string.sc_barcode_count_not_in_list_status_rejected
        BarcodeStatus.NotInList -> R.string.sc_barcode_count_list_status_not_in_list
        BarcodeStatus.UnScanned -> R.string.sc_barcode_count_scan_status_unscanned
        BarcodeStatus.FilteredOut -> R.string.sc_barcode_count_scan_status_filtered
    }
}
