/*
 * Shows the zones passed in the intent as a list under a map that fills half the screen height,
 * and draws a heat map for those zones on the map. The zones go through DiffUtil into the list
 * adapter; each zone's heat map is fetched, collected in heatMaps, and bound to the map once every
 * zone has one. Events sent to postEvent pass through clickSubject to the subscriber added in
 * onResume, which moves the camera to the clicked zone and records an analytics event. In
 * onCreate, zones and trackingTimeInterval are both set before the view-load analytics call,
 * because addCustomTracking reads both.
 */
package com.instacart.telvaren.v2.schedule

import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.widget.LinearLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.instacart.telvaren.R
import com.instacart.telvaren.databinding.ActivityIsshiftHoursZoneMapBinding
import com.instacart.telvaren.v2.ApplicationParent
import com.instacart.telvaren.v2.ISBaseActivity
import com.instacart.telvaren.v2.dashboard.ondemand.HeatMapRepoApiImpl
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilder
import com.instacart.shopper.analytics.ISAnalyticsConsts
import com.instacart.shopper.api.util.ISLogThrowableAction
import com.instacart.shopper.core.errors.ErrorView
import com.instacart.shopper.core.errors.ISErrorController
import com.instacart.shopper.core.utils.android.ext.ISContextExt
import com.instacart.shopper.data.driver.ISZone
import com.instacart.shopper.data.heatmap.ZoneHeatMapData
import com.instacart.shopper.data.util.TimeInterval
import com.instacart.shopper.location.LocationClient
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.maps.utilities.views.ISMapViewFactory
import com.instacart.shopper.picking.utils.ISEventReceiver
import com.telvaren.coreui.R as CoreUiR
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.lang.ref.WeakReference
import java.util.Calendar
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ISZoneMapActivity : ISBaseActivity(), ISEventReceiver<Any?> {
    /**
     * Filled in the order responses arrive, not in zone order; the map gets this list only once
     * its size matches the zone count.
     */
    private val heatMaps = ArrayList<ZoneHeatMapData>()
    private val binding: ActivityIsshiftHoursZoneMapBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityIsshiftHoursZoneMapBinding.inflate(layoutInflater) }
    @Inject
    internal lateinit var locationClient: LocationClient
    /**
     * The same view as binding.shiftHoursZoneMapLayout, assigned in onCreate, so the lifecycle
     * overrides below depend on onCreate having run.
     */
    internal lateinit var mapCardCell: ISZoneMapLayout
    internal lateinit var zonesAdapter: ISPickupHoursZoneListAdapter
    @Inject
    internal lateinit var heatMapRepoApi: HeatMapRepoApiImpl

    internal lateinit var zones: ArrayList<ISZone>

    /**
     * PublishSubject drops events sent while nothing is subscribed, so clicks posted before the
     * first onResume subscription are lost.
     */
    private val clickSubject = PublishSubject.create<ISZoneMapBaseEvent>()
    private lateinit var trackingTimeInterval: TimeInterval

    /**
     * Reads the lateinit trackingTimeInterval and zones, so it can be called only after onCreate
     * has set both. Each zone becomes {"zone_id": id}, and a zone whose put throws JSONException
     * is left out of the array.
     */
    override fun addCustomTracking(builder: ISAnalyticsDataBuilder) {
        builder.timeIntervals.add(trackingTimeInterval)
        val zoneEvents = JSONArray()
        zones.forEach {
            val zoneEvent = JSONObject()
            try {
                zoneEvent.put("zone_id", it.id)
                zoneEvents.put(zoneEvent)
            } catch (ignored: JSONException) {}
        }
        builder.properties.put("impression_properties", zoneEvents)

        val strDate = ISAnalyticsConsts.DATEFORMAT_DATETIME.format(Calendar.getInstance().time)
        builder.properties.put("viewed_date", strDate)
    }

    override fun inject(savedInstanceState: Bundle?, component: ApplicationParent) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val title = intent?.extras?.getString("title")
        setSupportActionBar(binding.toolbarPrimaryLayout.isToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val closeIndicator = ISContextExt.getDrawableMutated(this, CoreUiR.drawable.is_close_black, null, mLazyColorFilterCache.get().greenColorFilter)
        supportActionBar?.setHomeAsUpIndicator(closeIndicator)
        if (title != null && title.isNotEmpty()) {
            supportActionBar?.setTitle(title)
        } else {
            supportActionBar?.setTitle(getString(R.string.is_shiftHours_zoneMap))
        }


        with(binding.shiftHoursZoneMapLayout) {
            // The map height is half the display height: a 1920 px display gives a 960 px map.
            this@with.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (this@ISZoneMapActivity.resources.displayMetrics.heightPixels * .5).toInt())
        }
        binding.shiftHoursZoneMapLayout.onCreate(savedInstanceState, ISMapViewFactory(locationClient, { ISZoneGoogleMapPresenter(it) }))

        // Registering the layout as a lifecycle observer lets it follow the activity's lifecycle
        // without the activity forwarding each callback.
        lifecycle.addObserver(binding.shiftHoursZoneMapLayout)
        mapCardCell = binding.shiftHoursZoneMapLayout
        // The list comes from the "zones" extra through ZonesBundleCompat, which picks the
        // getSerializable overload that matches the API level.
        zones = (intent.extras?.let { ZonesBundleCompat.getZones(it) } as? ArrayList<*>) as ArrayList<ISZone>
        zonesAdapter = ISPickupHoursZoneListAdapter(this)
        binding.shiftHoursZonesList.run {
            this.layoutManager = LinearLayoutManager(this@ISZoneMapActivity).apply {
                this.orientation = LinearLayoutManager.VERTICAL
            }
            this.adapter = zonesAdapter
        }
        // replace the adapter's zones and dispatch the diff
        val newZones = zones.toList()
        val adapterZones = zonesAdapter.zones
        // The diff is computed from a copy of the adapter's current list before that list is
        // cleared and refilled in place. Clearing first would make the diff compare against an
        // empty list.
        val diffResult = DiffUtil.calculateDiff(zonesAdapter.DiffCallback(adapterZones.toList(), newZones))
        adapterZones.clear()
        adapterZones.addAll(newZones)
        diffResult.dispatchUpdatesTo(zonesAdapter)

        // Each zone's heat map is fetched on the IO scheduler; with delayed errors, one failing
        // zone does not stop the others from emitting, and each zone's fetch is retried up to
        // three times on its own.
        Observable.fromIterable(zones.map { zone ->
                heatMapRepoApi.fetchZoneHeatMap(zone.id).retry(3L)
            })
            .flatMap(Functions.identity(), true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                heatMaps.add(it)
                // Binds once, when the last heat map arrives: with 3 zones it binds on the third
                // arrival. With no zones, nothing is emitted and bind is never called.
                if(heatMaps.size == zones.size) {
                    mapCardCell.bind(heatMaps)
                }
            }, ISLogThrowableAction(this)).addTo(mDisposables)
        // Must be set before addCustomTracking on the next line, which adds this interval to the
        // builder.
        trackingTimeInterval = TimeInterval()
        with(ISAnalyticsDataBuilder("shopper.shift.map.view_load")) {
            addCustomTracking(this)
            analyticsApi.track(this)
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapCardCell.mapView.onLowMemory()
    }

    override fun onResume() {
        super.onResume()
        // A new subscription is made on each resume and added to mUiDisposables.
        clickSubject.subscribe(
            {

                when (it) {
                    is ISZoneMapBaseEvent.ISZoneMapClickEvent -> {
                        // The bounds are looked up by the event's zone id. If the presenter is not
                        // an ISZoneGoogleMapPresenter, or the id has no bounds, the camera stays
                        // put, but the click is still tracked.
                        val zoneBound = mapCardCell.zonePresenter?.zoneBounds?.get(it.id)
                        if (zoneBound != null) {
                            mapCardCell.mapView.moveCamera(zoneBound, 60, true)
                        }
                        with(ISAnalyticsDataBuilder("shopper.shift.map.zone_click")) {
                            addCustomTracking(this)
                            analyticsApi.track(this)
                        }
                    }

                }
            }, {
                TimberLogger.w(it)
                // The error is passed to ISErrorController only when this activity implements
                // ErrorView; otherwise it is only logged.
                WeakReference<Context>(this).get().let { context ->
                    if (context is ErrorView) {
                        ISErrorController.handleError(it, context)
                    }
                }
            }).addTo(mUiDisposables)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapCardCell.mapView.onSaveInstanceStateSafe(outState)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        //forward touch events to the map and consume them
        mapCardCell.dispatchTouchEvent(ev)
        // Returning true marks every touch that reaches the activity as consumed after the map has
        // received it.
        return true
    }
    override fun postEvent(event: Any?) {
        // A null event, or one that is not an ISZoneMapBaseEvent, throws ClassCastException here.
        clickSubject.onNext(event as ISZoneMapBaseEvent)
    }
}
