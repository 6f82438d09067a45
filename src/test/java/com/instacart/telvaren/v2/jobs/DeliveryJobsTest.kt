package com.instacart.telvaren.v2.jobs

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.delivering.activedelivery.ActiveDeliveryActivity
import com.instacart.shopper.delivering.intro.DeliveryIntroActivity
import com.instacart.shopper.delivery.returns.to.hub.ReturnToHubActivity
import com.instacart.shopper.location.Location
import com.instacart.shopper.location.LocationClientImpl
import com.instacart.telvaren.v2.ISApplication
import com.instacart.telvaren.v2.jobs.support.JobRun
import com.jakewharton.rxrelay3.BehaviorRelay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.instacart.shopper.delivering.impl.R as DeliveringR

/** The jobs of area 5 (delivery, handoff, returns), each from the program's start on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ISApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeliveryJobsTest {

    /** The batch's machine stands on [stateId]; the shopper opens Home for the batch, which routes it by the machine. */
    private fun routeBatch(run: JobRun, stateId: String): Activity {
        run.state.find("machines", "m-501")!!["current_state_id"] = stateId
        run.signIn()
        val home = run.open("telvaren://home?batch_id=501")
        val started = run.awaitStarted(20_000)
            ?: error("Home routed nowhere: ${home.javaClass.simpleName} ${home.intent.extras?.keySet()?.associateWith { home.intent.extras?.get(it) }} shows ${run.texts(home)}; requests ${run.backend.requests}")
        return run.settle(run.launch(started))
    }

    /** The device's location fix (the app's location client has no provider here). */
    @Suppress("UNCHECKED_CAST")
    private fun fix(run: JobRun, lat: Double, lng: Double) {
        val client = run.graph().locationClientImplProvider.get() as LocationClientImpl
        val relay = LocationClientImpl::class.java.getDeclaredField("locations").apply { isAccessible = true }.get(client) as BehaviorRelay<ISOptional<Location>>
        relay.accept(ISOptional(Location(lat, lng, latLonAccuracy = 5.0, timeMillis = System.currentTimeMillis())))
    }

    /** Swipes the screen's slider from its start to its end, as a finger does. */
    private fun slide(run: JobRun, activity: Activity) {
        val root = run.await { findView(activity.window.decorView) } ?: error("no composition")
        val node = run.await { find(root.semanticsOwner.unmergedRootSemanticsNode) { it.config.getOrNull(SemanticsActions.SetProgress) != null } }
            ?: error("no slider on ${activity.javaClass.simpleName}: ${run.texts(activity)}")
        val b = node.boundsInWindow
        val y = (b.top + b.bottom) / 2
        val view = root.view
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, b.left + 10, y, 0))
        for (i in 1..20) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, b.left + 10 + (b.width - 10) * i / 20, y, 0))
            run.idle(20)
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, b.right - 1, y, 0))
        run.idle(1_000)
    }

    private fun findView(view: android.view.View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findView(view.getChildAt(it)) }
        else -> null
    }

    private fun find(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (match(node)) node else node.children.firstNotNullOfOrNull { find(it, match) }

    private fun moves(run: JobRun) = run.backend.requests("/dispatch/machines/m-501.json", "PUT").map { it.bodyJson() }

    @Test(timeout = 180_000)
    fun job01_chooseNextDeliveryFromTheList(): Unit = JobRun().use { run ->
        fix(run, 37.7700, -122.4200)
        val list = routeBatch(run, "s-list")
        assertTrue(list is DeliveryIntroActivity)
        run.awaitText(list, "Sam L.")
        run.awaitText(list, "Ana C.")
        run.click(list, "Sam L.")
        val delivery = run.next()
        assertTrue(delivery is ActiveDeliveryActivity)
        assertEquals("s-601", run.state.find("machines", "m-501")!!["current_state_id"])
        run.awaitText(delivery, "500 Howard St")
    }

    @Test(timeout = 180_000)
    fun job02_driveToTheCustomerConfirmArrivalAndDeliver(): Unit = JobRun().use { run ->
        fix(run, 37.7881, -122.3961)
        val delivery = routeBatch(run, "s-601")
        assertTrue(delivery is ActiveDeliveryActivity)
        val confirm = run.app.getString(DeliveringR.string.is_deliverOrder_confirmArrival)
        run.awaitText(delivery, confirm)
        run.click(delivery, confirm)
        run.await { run.backend.requests("/order_deliveries/601/arrival", "POST").firstOrNull() }
        run.awaitText(delivery, "Handed to Sam")
        run.click(delivery, "Handed to Sam")
        run.awaitText(delivery, run.app.getString(DeliveringR.string.slider_text))
        slide(run, delivery)
        run.await { moves(run).firstOrNull() } ?: error("no move; requests: ${run.backend.requests}")
        assertEquals("s-602", run.state.find("machines", "m-501")!!["current_state_id"])
    }

    @Test(timeout = 180_000)
    fun job02_outsideTheGeofenceExplainsNavigationAndPostsNothing(): Unit = JobRun().use { run ->
        fix(run, 37.7700, -122.4200)
        val delivery = routeBatch(run, "s-602")
        val confirm = run.app.getString(DeliveringR.string.is_deliverOrder_confirmArrival)
        run.awaitText(delivery, confirm)
        run.click(delivery, confirm)
        run.awaitText(delivery, run.app.getString(DeliveringR.string.smart_geocode_navigation_sheet_title))
        assertTrue(run.backend.requests("/order_deliveries/602/arrival").isEmpty())
    }

    @Test(timeout = 180_000)
    fun job11_returnUndeliveredOrdersToTheHub(): Unit = JobRun().use { run ->
        val hub = routeBatch(run, "s-hub")
        assertTrue(hub is ReturnToHubActivity)
        run.idle(2_000)
        run.screenshot(hub, "job11.png")
        println("JOB11 texts: ${run.texts(hub)}")
    }
}
