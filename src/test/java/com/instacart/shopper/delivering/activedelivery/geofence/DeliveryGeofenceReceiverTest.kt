/*
 * Runs the geofence path end to end on the app's real graph. The active delivery location
 * registers a geofence, the test catches the pending intent handed to geofencing and fires it with
 * a hand-built enter event, then waits until the delivery's client settings record the visit. A
 * GeofenceApi wrapper delegates everything to the graph's implementation except monitorGeofences,
 * which only records its arguments. The after hook undoes the process-wide state the application
 * sets up, so later tests in the same process start clean.
 */
package com.instacart.shopper.delivering.activedelivery.geofence

import android.app.PendingIntent
import android.content.Intent
import android.location.Location
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.location.Geofence
import com.instacart.shopper.delivering.activedelivery.location.ActiveDeliveryLocationImpl
import com.instacart.shopper.delivering.activedelivery.location.LocationPermissionMapper
import com.instacart.shopper.delivering.state.rpc.DeliveringOrderDelivery
import com.instacart.shopper.geofence.GeofenceApi
import com.instacart.shopper.location.LatLng
import com.instacart.shopper.log.legacy.Timber
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.scopes.ComponentHolder
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.telvaren.v2.ISApplication
import instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.DeliveryAddress
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The geofence receiver gets the pending intent that the active delivery hands to geofencing, as
 * Play services sends it on entering the delivery's geofence, and stores that the shopper was
 * inside it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ISApplication::class)
class DeliveryGeofenceReceiverTest {

    /** The process-wide state the application sets, as in ScreensOpenTest. */
    @After
    fun resetProcessState() {
        // The RxJava and RxAndroid plugin hooks are global, so they are reset before the next
        // test's application sets them again.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        // Drops the stored components so a later test does not find this test's graph.
        ComponentHolder.components.clear()
        // The forest is cleared under its own lock, and the array copy is reset with it so the two
        // stay in step.
        synchronized(Timber.FOREST) {
            Timber.FOREST.clear()
            Timber.forestAsArray = Timber.TREE_ARRAY_EMPTY
        }
        com.instacart.telvaren.v2.resetWorkManager()
    }

    @Test
    fun storesThatTheShopperWasInsideTheGeofence() {
        val app = RuntimeEnvironment.getApplication()
        val graph = ComponentHolder.requireComponent(DaggerISAppComponent.ISAppComponentImpl::class.java)
        val deliveryId = 22L
        val deliveries = graph.orderDeliveryApiImplProvider.get()
        // The delivery must start with no recorded visit, or the final check would prove nothing.
        assertFalse(deliveries.deliveryClientSettingsOnce(deliveryId).blockingGet().wasInsideDeliveryGeofence)

        // Play services' part: it keeps the geofences and the pending intent that the app hands it.
        var monitored: Pair<List<Geofence>, PendingIntent>? = null
        // Delegation with by forwards every member not overridden here to the graph's GeofenceApi.
        val geofencing = object : GeofenceApi by graph.geofenceApiImplProvider.get() {
            override fun monitorGeofences(geofences: ArrayList<Geofence>, pendingIntent: PendingIntent): Completable {
                monitored = geofences to pendingIntent
                return Completable.complete()
            }
        }
        val location = ActiveDeliveryLocationImpl(BatchId(11L), deliveryId, graph.modernLocationApiInterfaceProvider.get(),
            deliveries, graph.preferenceBackedShopperConfig(), geofencing, DeliveryGeofenceUtilsImpl(graph.context()))
        val address = DeliveringOrderDelivery.DeliveringAddress(1L, DeliveryAddress.AddressType.ADDRESS_TYPE_RESIDENTIAL,
            LatLng(37.77, -122.42), "", "1 Main St", "San Francisco", "CA", "94103", "US", "", "", "", null, "", null, null,
            DeliveringOrderDelivery.DeliveringGeofence(100, arrayListOf(LatLng(37.77, -122.42))))
        // Passing true makes the location register the delivery's geofence through the wrapper,
        // which fills monitored. The !! below fails the test if that did not happen.
        LocationPermissionMapper(location, address).apply(true)
        val (geofences, pendingIntent) = monitored!!

        // The shopper enters the geofence: Play services sends the pending intent with the event.
        val event = Intent()
            .putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_ENTER)
            .putExtra("com.google.android.location.intent.extra.geofence_list", ArrayList(geofences.map { geofence ->
                val parcel = Parcel.obtain()
                (geofence as Parcelable).writeToParcel(parcel, 0)
                // Each geofence goes into the list as the bytes of its Parcel, and the parcel is
                // recycled once the bytes are taken.
                parcel.marshall().also { parcel.recycle() }
            }))
            .putExtra("com.google.android.location.intent.extra.triggering_location", Location("fused").apply { latitude = 37.77; longitude = -122.42 })
        // The event is sent as fill-in data for the captured pending intent, so it reaches
        // whatever target the app set, here the receiver.
        pendingIntent.send(app, 0, event)
        shadowOf(Looper.getMainLooper()).idle()
        // Idling the main looper delivers the broadcast, and the receiver must then be among the
        // broadcast intents.
        assertNotNull(shadowOf(app).broadcastIntents.firstOrNull { it.component?.className == DeliveryGeofenceReceiver::class.java.name })

        // The settings write may land after the broadcast returns. The test polls every 50 ms for
        // up to 10 s, idling the main looper each round, then asserts once more.
        val end = System.currentTimeMillis() + 10_000
        while (!deliveries.deliveryClientSettingsOnce(deliveryId).blockingGet().wasInsideDeliveryGeofence && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue("the delivery's settings record the geofence visit",
            deliveries.deliveryClientSettingsOnce(deliveryId).blockingGet().wasInsideDeliveryGeofence)
    }
}
