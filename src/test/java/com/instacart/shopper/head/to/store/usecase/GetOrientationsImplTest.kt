/*
 * Runs GetOrientationsImpl.toOrientations on a Work whose only varying field is its list of
 * orientation ids. The OrientationCompletedApi in use reports an id as completed when that id is
 * in a fixed set. The resulting stream is collected with toList and blockingGet, so it must
 * complete for the test to finish. The identifiers are then compared in order.
 */
package com.instacart.shopper.head.to.store.usecase

import com.instacart.shopper.head.to.store.models.DestinationWarehouse
import com.instacart.shopper.head.to.store.models.Destinations
import com.instacart.shopper.head.to.store.models.Work
import com.instacart.shopper.head.to.store.models.WorkStep
import com.instacart.shopper.location.LatLng
import com.instacart.shopper.orientation.OrientationCompletedApi
import com.instacart.shopper.orientation.OrientationIdentifier
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The head-to-store screen shows, in order, the work's orientations the shopper has not completed.
 */
@RunWith(RobolectricTestRunner::class)
class GetOrientationsImplTest {

    /**
     * The one id the API reports as completed.
     */
    private val completed = setOf("bag_check")

    /**
     * The streamed and the one-shot answers both come from the same set, so either call gives the
     * same result.
     */
    private val orientationApi = object : OrientationCompletedApi {
        override fun streamCompletedOrientation(identifier: String): Observable<Boolean> =
            Observable.just(identifier in completed)

        override fun getCompletedOrientation(identifier: String): Single<Boolean> =
            Single.just(identifier in completed)
    }

    /**
     * Every other field is a fixed value, and orientationIdsToShowImmediately is copied into the
     * ArrayList the model takes.
     */
    private fun work(orientationIds: List<String>) = Work(
        batchId = 1L,
        machineId = "1",
        skipChecksWhenStartingWork = false,
        orientationIdsToShowImmediately = ArrayList(orientationIds),
        hasSeenParkingEducation = false,
        startTime = null,
        title = "Store",
        mapMarkers = emptyList(),
        destinations = Destinations(
            DestinationWarehouse(2L, 3L, "Store", "", LatLng(1.0, 2.0), "1 Main St", "1 Main St"),
            ArrayList()
        ),
        storeComplianceReason = null,
        storeTexts = ArrayList(),
        clubMembershipRoute = null,
        workStep = WorkStep(null, null, null, null),
        orderDeliveryIds = emptyList(),
        initialSheet = null,
        requiresLocationPermissions = false,
        isFirstStoreOnBatch = false,
        startShoppingRoute = Work.Route.OMEGA,
        hasMpiHackingExp = false,
    )

    @Test
    fun completedAndUnknownOrientationsAreLeftOut() {
        val shown = GetOrientationsImpl(orientationApi)
            .toOrientations(work(listOf("lockers", "bag_check", "not_an_orientation", "bag_pickup")))
            .map { it.identifier }
            .toList()
            .blockingGet()

        // Of the four ids given, only two identifiers are expected, in input order.
        assertEquals(
            listOf(OrientationIdentifier.ID_BAG_CHECK_LOCKERS, OrientationIdentifier.ID_BAG_PICKUP),
            shown
        )
    }
}
