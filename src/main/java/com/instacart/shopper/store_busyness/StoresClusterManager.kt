/*
 * Shows stores as clustered markers on a Google map, loads each store's logo into its marker and
 * manages the single open info window. A new batch goes through addItems: older copies of the same
 * stores are swapped out, any open window keeps its loaded details, missing logos are fetched with
 * Coil, and only the 2000 stores nearest the visible center stay in memory. init() must run after
 * injection and before items are added, because it installs the algorithm, the
 * StoreClusterRenderer that other methods cast to, and the click, window and map-loaded listeners.
 * Taps, camera moves and window changes go out as StoreBusynessMapEvent values on
 * storeBusynessMapEventsRelay and are also sent to analytics.
 */
package com.instacart.shopper.store_busyness

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import com.instacart.shopper.location.distanceTo
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import coil.Coil
import coil.request.ImageRequest
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.collections.MarkerManager
import com.instacart.design.R as DesignR
import com.instacart.design.atoms.SemanticColor
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.shopper.core.errors.ISErrorController
import com.instacart.shopper.core.utils.android.SurroundCircleTransformation
import com.instacart.shopper.core.utils.android.ext.ISContextExt
import com.instacart.shopper.core.utils.android.image.RequestRxDisposable
import com.instacart.shopper.core.utils.android.intent.openNavigationInExternalMapApp
import com.instacart.shopper.data.Badge
import com.instacart.shopper.lfw.shared.ui.bitmap.LfwBitmapTransformerImpl
import com.instacart.shopper.location.LatLng
import com.instacart.shopper.log.Codeowner_librariesstore_busyness
import com.instacart.shopper.log.LogAttribute
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.maps.utilities.models.DEFAULT_BADGE_TINT
import com.instacart.shopper.maps.utilities.models.MarkerBadgeFactory
import com.instacart.shopper.maps.utilities.models.liteMapMarkerBitmap
import com.instacart.shopper.maps.utilities.models.toLatLng
import com.instacart.shopper.maps.utilities.views.ISMapView
import com.instacart.shopper.store_busyness.analytics.Property
import com.instacart.shopper.store_busyness.analytics.StoreBusynessAnalytics
import com.instacart.shopper.store_busyness.logs.log
import com.instacart.shopper.store_busyness.utils.StoresInMemoryLogoStorage
import com.instacart.shopper.toast.ToastUtil
import com.telvaren.dagger.ISInjectable
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Window for collapsing bursts of updateItem calls: init debounces runClusterRelay by this much,
 * so many logo loads finishing close together lead to one cluster() run.
 */
private const val CLUSTER_DEBOUNCE_MS = 250L
/**
 * Upper bound on items kept in the clustering algorithm; addItems drops the stores farthest from
 * the visible center above this count, e.g. 2150 items leads to the 150 farthest being removed.
 */
private const val STORES_IN_MEMORY_LIMIT = 2000

/**
 * Acts as its own click, info-window-click and info-window-close listener, so the map's taps and
 * window events reach the overrides below.
 */
class StoresClusterManager(
    val mapView: ISMapView<GoogleMap>,
    val storeBusynessMapEventsRelay: PublishRelay<StoreBusynessMapEvent>,
    manager: MarkerManager,
) : ClusterManager<StoreClusterItem>(mapView.view.context, mapView.map, manager),
    ClusterManager.OnClusterItemClickListener<StoreClusterItem>,
    ClusterManager.OnClusterClickListener<StoreClusterItem>,
    ClusterManager.OnClusterItemInfoWindowClickListener<StoreClusterItem>,
    ClusterManager.OnClusterInfoWindowClickListener<StoreClusterItem>,
    GoogleMap.OnInfoWindowCloseListener,
    ISInjectable<StoreBusynessComponent.Parent> {

    private val markerBadgeFactory = MarkerBadgeFactory()

    /**
     * Created anew by each init() call and holds the debounced cluster subscription; reading it
     * before init() throws because it is lateinit.
     */
    internal lateinit var clusterDisposables: CompositeDisposable

    /**
     * Receives a signal on every updateItem call; the subscription set up in init turns these into
     * debounced cluster() runs.
     */
    private val runClusterRelay = PublishRelay.create<Unit>()

    /**
     * Demand visibility filter decorator
     */
    @Inject
    internal lateinit var itemDecorator: StoreClusterItemDecorator

    /**
     * Analytics
     */
    @Inject
    internal lateinit var analytics: StoreBusynessAnalytics

    /**
     * Callbacks to fire after map is loaded.
     */
    internal val onMapLoadedCallbacks = ArrayList<GoogleMap.OnMapLoadedCallback>()

    /**
     * Width and height in pixels requested for every logo image; the !! throws if the dimension
     * lookup yields null.
     */
    private val iconSize: Int = ISContextExt.getDimensionPixelSize(
        R.dimen.store_busyness_store_logo_size,
        mapView.view.context
    )!!.toInt()

    /**
     * Holds one entry per enqueued logo request, kept together with the Rx subscriptions.
     */
    internal val coilDisposables = CompositeDisposable()

    /**
     * Marker whose info window the adapter last produced a view for; its tag is read as a
     * StoreClusterItem by addItems, and closeInfoWindow sets it back to null.
     */
    internal var infoWindowMarker: Marker? = null

    /**
     * Pixel shift added to a marker's screen y before the camera is re-centered in
     * showStoreClusterItemWindow.
     */
    private val infoWindowVerticalOffset =
        mapView.view.context.resources.getDimensionPixelOffset(R.dimen.store_busyness_info_window_vertical_offset)

    /**
     * Any tap on the bare map closes the open info window; registered with the map view in init.
     */
    private val onMapClickListener: (LatLng) -> Unit = {
        closeInfoWindow()
    }

    @Inject
    lateinit var demandVisibilityToggle: DemandVisibilityToggle

    /**
     * Latest item for each warehouseLocationId, filled by addItems and updateItem and pruned when
     * stores are trimmed; StoreInfoWindowDisplayHandler looks stores up here, so a trimmed id
     * cannot have its window reopened.
     */
    internal val storeClustersCache = LinkedHashMap<Long, StoreClusterItem>()

    @Inject
    lateinit var transformer: LfwBitmapTransformerImpl

    init {
        // Called with no saved state as soon as the object is built; the inject override fills the
        // @Inject fields, which init() needs because it reads itemDecorator,
        // demandVisibilityToggle and transformer.
        create(null)
    }

    /**
     * Adds or replaces items by warehouseLocationId, starts logo loads for stores whose
     * warehouseId has no cached logo, trims memory to the limit and re-clusters only when
     * something changed; returns true if any remove or add changed the algorithm.
     */
    override fun addItems(items: Collection<StoreClusterItem>): Boolean {
        val storeIds = items.map { it.store.warehouseLocationId }.toSet()
        val cachedStores = this.algorithm.items
        // Removing existing items with the same ids first makes a re-sent store a replacement
        // rather than a duplicate, e.g. store 7 already held and sent again leaves one item for 7.
        val needRemove = cachedStores.filter { storeIds.contains(it.store.warehouseLocationId) }

        val removed = super.removeItems(needRemove)

        val renderer = renderer as StoreClusterRenderer

        items.forEach { item ->
            storeClustersCache[item.store.warehouseLocationId] = item
            val currentMarker = infoWindowMarker
            val currentStore = item.store

            // When the open window belongs to the incoming store, the new item takes over the
            // loaded storeInfo and becomes the marker's tag, so the details already shown are not
            // lost.
            if (currentMarker != null && currentMarker.isInfoWindowShown) {
                val clusterItem = infoWindowMarker?.tag as? StoreClusterItem
                val store = clusterItem?.store

                if (store != null && currentStore.warehouseLocationId == store.warehouseLocationId) {
                    val infoWindow = clusterItem.storeInfo

                    item.storeInfo = infoWindow
                    infoWindowMarker?.tag = item

                    // Calling showInfoWindow on an open window makes Google Maps render its
                    // content again, so the window picks up the replacement item.
                    if (infoWindowMarker?.isInfoWindowShown == true) {
                        infoWindowMarker?.showInfoWindow()
                    }
                }
            }

            // Logos are cached per warehouseId, not per location, so every location of a warehouse
            // after the first finds its logo here and skips the download.
            if (renderer.logoSource.logoPacks.indexOfKey(currentStore.warehouseId.toInt()) >= 0) {
                return@forEach
            }

            val storeLogo = item.store.logo

            // Stores without a logo URL get no request and keep whatever marker the renderer draws
            // for them.
            if (storeLogo != null) {
                val context = mapView.view.context
                // allowHardware(false) keeps the result in a software bitmap so
                // drawable.toBitmap() can be used for a marker icon; the success target stores the
                // logo under the warehouseId and calls updateItem to swap in logo-loaded items.
                val request = ImageRequest.Builder(context)
                    .data(storeLogo)
                    .size(iconSize, iconSize)
                    .allowHardware(false)
                    .transformations(
                        SurroundCircleTransformation(
                            ISContextExt.getDimensionPixelSize(
                                R.dimen.store_busyness_store_logo_border_width,
                                context
                            )!!.toInt(),
                            ContextCompat.getColor(context, DesignR.color.ds_system_grayscale_20)
                        )
                    )
                    .target(onSuccess = { drawable ->
                        val logoSource = renderer.logoSource
                        logoSource.logoPacks.put(
                            item.store.warehouseId.toInt(),
                            logoSource.StoreBusynessLogoPack(drawable.toBitmap())
                        )
                        updateItem(item)
                    })
                    .listener(onError = { _, result ->
                        val e = result.throwable

                        // Connection errors are not logged
                        if (ISErrorController.isConnectionException(e.javaClass)) {
                            // Connection failures, either thrown directly or as the cause, are
                            // dropped silently; any other failure is logged with the logo URL and
                            // store name.
                            return@listener
                        }
                        val cause = e.cause
                        if (cause != null && ISErrorController.isConnectionException(cause.javaClass)) {
                            return@listener
                        }

                        val store = item.store
                        log(
                            "Failed to load store logo",
                            e,
                            arrayListOf<LogAttribute>(
                                LogValue("logo_url", store.logo.toString()),
                                LogValue("store_name", store.name),
                            )
                        )
                    })
                    .build()

                // Coil's request handle is wrapped so it can be held in coilDisposables.
                coilDisposables += RequestRxDisposable(Coil.imageLoader(context).enqueue(request))
            }
        }

        // Runs after the cache loop, so storeClustersCache is already up to date when the
        // algorithm gains the items.
        val addItemsResult = super.addItems(items)

        // The !! requires the map to report a visible region; without one this throws.
        val mapCenter = mapView.getVisibleRegionBounds()!!.center()
        val cachedItems = super.getAlgorithm().items

        // Zero or negative means the limit holds and nothing is trimmed, e.g. 1990 items gives
        // -10.
        val storesToRemoveCount = cachedItems.count() - STORES_IN_MEMORY_LIMIT

        // Keep only the stores closest to the map center in memory
        val removedItemsResult = if (storesToRemoveCount > 0) {
            // Sorted nearest first, so the tail from index 2000 onward holds the farthest stores.
            val storesToRemove = cachedItems.sortedBy { item ->
                mapCenter.distanceTo(
                    item.position.toLatLng()
                )
            }.subList(
                STORES_IN_MEMORY_LIMIT, cachedItems.size
            ).toMutableList().also { clustersToRemove ->
                val itemToExclude = (infoWindowMarker?.tag as? StoreClusterItem)

                // The store whose window is open is kept even when far away, so the algorithm can
                // hold one item over the limit.
                if (itemToExclude != null) {
                    // We don't want to close the window just because we have to remove store clusters from memory
                    clustersToRemove.remove(itemToExclude)
                }

                // Trimmed stores leave the id cache too, keeping it in step with the algorithm.
                clustersToRemove.forEach { item ->
                    storeClustersCache.remove(item.store.warehouseLocationId)
                }
            }

            super.removeItems(storesToRemove)
        } else {
            false
        }

        // Any of the three changes, the initial replacement removal, the add or the trim, forces a
        // re-cluster; with none, the cluster step is skipped.
        val isModified = addItemsResult || removedItemsResult || removed

        if (isModified) {
            super.cluster()
        }

        return isModified
    }

    /**
     * Closes the info window
     */
    internal fun closeInfoWindow() {
        // Hides the window only if it is still on screen, but always forgets the marker so later
        // batches do not treat it as open.
        val marker = infoWindowMarker
        if (marker != null && marker.isInfoWindowShown) {
            marker.hideInfoWindow()
        }
        infoWindowMarker = null
    }

    override fun componentContext(): Context {
        // The application context is used for the dependency component.
        return mapView.view.context.applicationContext
    }

    /**
     * Shows the store's info window once the map has next finished loading.
     */
    internal fun setupDisplayWhenMapReady(warehouseLocationId: Long) {
        // Queued as a MarkerInfoWindowDisplay, so the map-loaded callback in init runs it once and
        // then drops it.
        onMapLoadedCallbacks.add(StoreInfoWindowDisplayHandler(this, warehouseLocationId))
    }

    @SuppressLint("PotentialBehaviorOverride")
    fun init() {
        // A new container per call means a later init() starts with a fresh subscription set.
        clusterDisposables = CompositeDisposable()

        val team = Codeowner_librariesstore_busyness.CODEOWNER
        // Uses the team's logger when a code owner is set; the !! throws if that team has no
        // logger registered.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

        // Debounced on the computation scheduler and delivered on the main thread, where cluster()
        // is called.
        runClusterRelay
            .debounce(CLUSTER_DEBOUNCE_MS, TimeUnit.MILLISECONDS, Schedulers.computation())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = logger::w) {
                cluster()
            }
            .addTo(clusterDisposables)

        // Custom info window adapter
        val adapter = object : StoreInfoWindowAdapter(mapView.view.context) {

            // Records the marker only when the adapter yields a view, so infoWindowMarker stays
            // null for markers with no window.
            override fun getInfoWindow(marker: Marker): View? {
                val view = super.getInfoWindow(marker)
                infoWindowMarker = if (view == null) null else marker
                return view
            }
        }

        // Set listeners
        setOnClusterItemClickListener(this)
        // The cluster manager routes its item and cluster events to the overrides in this class.
        setOnClusterItemInfoWindowClickListener(this)
        setOnClusterClickListener(this)
        setOnClusterInfoWindowClickListener(this)

        // Interjecting the custom info window adapter to the cluster marker collection.
        clusterMarkerCollection.setInfoWindowAdapter(adapter)

        // Algorithm implementation
        val algorithm = StoresClusterAlgorithm(mapView.view.context)

        // The algorithm is set before the renderer and before any items are added, since addItems
        // reads algorithm items.
        setAlgorithm(algorithm)

        // Store icon bitmap handed to the logo storage as its default marker.
        val defaultMarker = Badge.DrawableBadge(
            icon = Icons.Store,
            tint = DEFAULT_BADGE_TINT,
            background = SemanticColor.SYSTEM_GRAYSCALE_00,
        ).liteMapMarkerBitmap(mapView.view)

        val storeLogoSource = StoresInMemoryLogoStorage(
            mapView.view,
            defaultMarker,
            transformer
        )

        // Must be the renderer in place before addItems, showStoreClusterItemWindow or
        // StoreInfoWindowDisplayHandler run, since each casts renderer to StoreClusterRenderer.
        val renderer = StoreClusterRenderer(
            clusterManager = this,
            mapView = mapView,
            logoSource = storeLogoSource,
            clusterItemDecorator = itemDecorator,
            demandVisibilityToggle = demandVisibilityToggle,
            orbitRenderer = OrbitRenderer(mapView = mapView)
        )

        // Replaces any renderer set before; the info window adapter is then attached to the item
        // marker collection as well.
        setRenderer(renderer)

        // Interjecting the custom info window adapter to the marker collection.
        markerCollection.setInfoWindowAdapter(adapter)

        // Registers the tap listener that closes the open window.
        mapView.addOnMapClickListener(onMapClickListener)

        // Map-level marker and window events go to markerManager, which passes them on to the
        // collection owning the marker; only window-close events come straight to this class.
        mapView.map.setOnInfoWindowClickListener(markerManager)
        mapView.map.setOnInfoWindowLongClickListener(markerManager)
        mapView.map.setOnInfoWindowCloseListener(this)
        mapView.map.setOnMarkerClickListener(markerManager)
        mapView.map.setOnMarkerDragListener(markerManager)
        mapView.map.setInfoWindowAdapter(markerManager)

        // Add map loaded callback listener
        mapView.map.setOnMapLoadedCallback {
            // Every queued callback runs on each load; only the one-shot MarkerInfoWindowDisplay
            // ones are then removed, any others stay for later loads.
            onMapLoadedCallbacks.forEach { callback ->
                callback.onMapLoaded()
            }
            onMapLoadedCallbacks.removeIf { it is MarkerInfoWindowDisplay }
        }
    }

    override fun inject(savedState: Bundle?, injectable: StoreBusynessComponent.Parent) {
        val component = injectable.storeBusynessComponentFactory().create()

        component.inject(this)
    }

    /**
     * After the base class handles the idle camera, reports the visible bounds to analytics and
     * emits whether zoom is at least 10, e.g. 9.5 gives false and 10 gives true.
     */
    override fun onCameraIdle() {
        super.onCameraIdle()

        val bounds = mapView.getVisibleRegionBounds()!!

        analytics.track(
            event = "region_changed",
            properties = mapOf(
                Property.NorthEasternCoordinateLat to bounds.northeast.latitude,
                Property.NorthEasternCoordinateLng to bounds.northeast.longitude,
                Property.SouthWesternCoordinateLat to bounds.southwest.latitude,
                Property.SouthWesternCoordinateLng to bounds.southwest.longitude
            )
        )

        storeBusynessMapEventsRelay.accept(StoreBusynessMapEvent.OnMapCameraIdle(mapView.getZoom() >= 10.0f))
    }

    /**
     * Empty or null clusters are not handled; otherwise the top item is tracked, as a cluster tap
     * when there are several items or a marker tap for one, and its window is shown.
     */
    override fun onClusterClick(cluster: Cluster<StoreClusterItem>?): Boolean {
        if (cluster == null || cluster.getGetItems().isEmpty()) {
            return false
        }

        val topItem = cluster.getTopItem()

        if (topItem != null) {
            if (cluster.getGetItems().size > 1) {
                val store = topItem.store
                analytics.track(
                    event = "cluster_tapped",
                    properties = mapOf(
                        Property.WarehouseLocationId to store.warehouseLocationId,
                        Property.Demand to analytics.run { store.demandData.type.toPropertyValue() },
                        Property.Promotion to store.promotionData?.promoText?.text
                    )
                )
            } else {
                val store = topItem.store
                analytics.trackMarkerClick(
                    warehouseLocationId = store.warehouseLocationId,
                    demand = store.demandData.type,
                    promotion = store.promotionData?.promoText?.text
                )
            }

            storeBusynessMapEventsRelay.accept(StoreBusynessMapEvent.MarkerClicked)

            // Returns true only when a marker for the item exists and its window was opened.
            return showStoreClusterItemWindow(topItem)
        }

        return false
    }

    /**
     * Tracks a navigate click flagged as a cluster and opens directions to the top item's position
     * in an external map app.
     */
    override fun onClusterInfoWindowClick(cluster: Cluster<StoreClusterItem>?) {
        if (cluster == null || cluster.getGetItems().isEmpty()) {
            return
        }

        val topItem = cluster.getTopItem()

        if (topItem != null) {
            topItem.store.let { store ->
                analytics.trackNavigateClick(
                    warehouseLocationId = store.warehouseLocationId,
                    isCluster = true,
                    demand = store.demandData.type
                )
            }

            // Open map app with directions
            mapView.view.context.openNavigationInExternalMapApp(
                latitude = topItem.position.latitude,
                longitude = topItem.position.longitude,
                showNoMapAppError = { message ->
                    val activity = mapView.view.context as? AppCompatActivity

                    if (activity != null) {
                        // The no-map-app message is shown only when the map view's context is an
                        // AppCompatActivity; otherwise it is not shown.
                        ToastUtil.show(activity, message)
                    }
                }
            )
        }
    }

    /**
     * A null item is ignored and returns false; otherwise the tap is tracked, MarkerClicked is
     * emitted and the item's window is shown.
     */
    override fun onClusterItemClick(item: StoreClusterItem?): Boolean {
        val storeItem = item ?: return false
        val store = storeItem.store

        analytics.trackMarkerClick(
            warehouseLocationId = store.warehouseLocationId,
            demand = store.demandData.type,
            promotion = store.promotionData?.promoText?.text
        )

        storeBusynessMapEventsRelay.accept(StoreBusynessMapEvent.MarkerClicked)

        return showStoreClusterItemWindow(storeItem)
    }

    /**
     * Same navigation path as a cluster window click, but tracked with isCluster false and aimed
     * at this item's position.
     */
    override fun onClusterItemInfoWindowClick(item: StoreClusterItem?) {
        val storeItem = item ?: return
        val store = storeItem.store

        analytics.trackNavigateClick(
            warehouseLocationId = store.warehouseLocationId,
            isCluster = false,
            demand = store.demandData.type
        )

        mapView.view.context.openNavigationInExternalMapApp(
            latitude = storeItem.position.latitude,
            longitude = storeItem.position.longitude,
            showNoMapAppError = { message ->
                val activity = mapView.view.context as? AppCompatActivity

                if (activity != null) {
                    ToastUtil.show(activity, message)
                }
            }
        )
    }

    /**
     * Only emits InfoWindowClosed; infoWindowMarker is left as it is.
     */
    override fun onInfoWindowClose(marker: Marker) {
        storeBusynessMapEventsRelay.accept(StoreBusynessMapEvent.InfoWindowClosed)
    }

    /**
     * Asks for the store's details, centers the camera just off the marker and opens its window;
     * returns false without moving when the renderer has no marker for the item.
     */
    fun showStoreClusterItemWindow(item: StoreClusterItem): Boolean {
        val renderer = renderer as StoreClusterRenderer
        val warehouseLocationId = item.store.warehouseLocationId

        // We load more info of the store, eg. storeInfo
        storeBusynessMapEventsRelay.accept(StoreBusynessMapEvent.LoadMarkerInfo(warehouseLocationId = warehouseLocationId))

        val clusterItemMarker = renderer.getMarker(item) ?: return false
        val markerPosition = clusterItemMarker.position
        val projection = mapView.map.projection
        val point = projection.toScreenLocation(markerPosition)

        // Shifting the screen point by the offset puts the new center away from the marker; e.g. a
        // marker at y 500 with an offset of 200 centers the camera on y 700, leaving the marker
        // 200 pixels above center.
        point.offset(0, infoWindowVerticalOffset)

        val newCenter = projection.fromScreenLocation(point).toLatLng()

        // Move camera to the marker
        storeBusynessMapEventsRelay.accept(StoreBusynessMapEvent.MoveCamera(newCenter))

        // Show marker info window
        clusterItemMarker.showInfoWindow()
        return true
    }

    /**
     * Every call signals a debounced re-cluster; a null or already logo-loaded item goes straight
     * to the base update.
     */
    override fun updateItem(item: StoreClusterItem?): Boolean {
        runClusterRelay.accept(Unit)

        if (item == null || item.logoLoaded) {
            return super.updateItem(item)
        }

        val currentItems = super.getAlgorithm().getItems()

        // All items with the same logo URL share the freshly cached image, so one finished load
        // swaps every one of them, e.g. three stores with one URL.
        val itemsToRemove = currentItems.filter {
            it.store.logo == item.store.logo
        }

        val removed = super.removeItems(itemsToRemove)
        val itemsToAdd = itemsToRemove.map {
            // Each replacement keeps its creation time, is marked logoLoaded so it is not swapped
            // again, and takes its storeInfo from the cache.
            it.copy(created = it.created, logoLoaded = true).apply {
                storeInfo = storeClustersCache[it.store.warehouseLocationId]?.storeInfo
            }
        }

        // The cache is updated to the replacements so later lookups by id find the logo-loaded
        // items.
        itemsToAdd.forEach { item ->
            storeClustersCache[item.store.warehouseLocationId] = item
        }

        val added = super.addItems(itemsToAdd)

        // True when either the removal or the add changed the algorithm.
        return removed || added
    }

    /**
     * Extend OnMapLoadedCallback to support a marker for display
     */
    interface MarkerInfoWindowDisplay : GoogleMap.OnMapLoadedCallback
}
