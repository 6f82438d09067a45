package com.instacart.telvaren.v2.jobs

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.instacart.shopper.log.legacy.Timber
import com.instacart.telvaren.v2.ISApplication
import com.instacart.telvaren.v2.jobs.support.JobRun
import com.instacart.shopper.automate.staging.impl.R as StagingR
import com.instacart.shopper.picking.bagstaging.impl.R as BagStagingR
import instacart.fulfillment.public_apis.omega.screens.bag_amount_entry_screen_details.v1.UpdateBagAmountRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = ISApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CheckoutJobsTest {
    private fun debug() {
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String?, t: Throwable?, attributes: Array<out com.instacart.shopper.log.LogAttribute>?) {
                if (tag == "Retrofit" && message?.startsWith("{") == false) return
                println("TIMBER $tag: ${message?.take(400)} ${t?.stackTraceToString()?.take(1500) ?: ""}")
            }
        }
        synchronized(Timber.FOREST) { Timber.FOREST.add(tree); Timber.forestAsArray = Timber.FOREST.toTypedArray() }
    }

    /** The shopper, signed in, returns to the batch from Home; the batch's machine stands at [stateId]. */
    private fun JobRun.batchAt(stateId: String, batchId: Long = 701): Activity {
        machine(batchId)["current_state_id"] = stateId
        signIn()
        debug()
        // the app is installed (the rating prompt on Home asks who installed it)
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, null, null)
        val home = open("telvaren://home?batch_id=$batchId")
        return if (home is com.instacart.telvaren.v2.dashboard.ISHomeActivity) next(20_000) else home
    }

    private fun JobRun.machine(batchId: Long = 701) = checkNotNull(state.find("machines", "$batchId"))

    private fun JobRun.requestLog() = backend.requests.forEach { println("JOB: req $it ${it.text.take(300)}") }

    /** Drags the slider of the screen from its start to its end, as a finger does. */
    private fun JobRun.slide(activity: Activity) {
        val root = composeRoots(activity.window.decorView).first { r -> find(r.semanticsOwner.unmergedRootSemanticsNode) { SemanticsActions.SetProgress in it.config } != null }
        val node = find(root.semanticsOwner.unmergedRootSemanticsNode) { SemanticsActions.SetProgress in it.config }!!
        val b = node.boundsInRoot
        val view = root.view
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float, t: Long) {
            val e = MotionEvent.obtain(start, start + t, action, x, b.center.y, 0)
            view.dispatchTouchEvent(e)
            e.recycle()
        }
        touch(MotionEvent.ACTION_DOWN, b.left + 40f, 0)
        for (i in 1..20) {
            touch(MotionEvent.ACTION_MOVE, b.left + 40f + (b.width - 40f) * i / 20, i * 16L)
            idle(20)
        }
        touch(MotionEvent.ACTION_UP, b.right - 2f, 21 * 16L)
        idle(1000)
    }

    /** Hands a code to the screen as the device's scanner does (its broadcast). */
    private fun JobRun.scan(code: String) {
        app.sendBroadcast(android.content.Intent("com.instacart.shopper.SCAN").setPackage(app.packageName)
            .putExtra("com.symbol.datawedge.data_string", code).putExtra("com.symbol.datawedge.label_type", "LABEL-TYPE-QRCODE"))
        idle(500)
    }

    /** The steppers of the screen, each its (decrement, increment) buttons, top to bottom. */
    private fun JobRun.steppers(activity: Activity): List<Pair<SemanticsNode, SemanticsNode>> =
        composeRoots(activity.window.decorView).mapNotNull { root ->
            val buttons = all(root.semanticsOwner.unmergedRootSemanticsNode).filter {
                it.config.getOrNull(SemanticsProperties.Role) == Role.Button && SemanticsActions.OnClick in it.config &&
                    it.config.getOrNull(SemanticsProperties.Text).isNullOrEmpty()
            }
            if (buttons.size == 2) buttons[0] to buttons[1] else null
        }

    private fun JobRun.tap(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action?.invoke()
        idle(300)
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun JobRun.moves() = backend.requests("/dispatch/machines/701.json", "PUT").map { it.bodyJson() }

    /** Waits until the machine is at [stateId] (the app's move reached the stand-in). */
    private fun JobRun.awaitState(stateId: String, batchId: Long = 701) =
        await(20_000) { machine(batchId)["current_state_id"].takeIf { it == stateId } }
            ?: throw AssertionError("machine at ${machine(batchId)["current_state_id"]}, not $stateId; moves ${moves()}")

    private fun composeRoots(view: View): List<ViewRootForTest> = when {
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun find(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (match(node)) node else node.children.firstNotNullOfOrNull { find(it, match) }

    @Test(timeout = 180_000)
    fun leaveBagsAtTheDropZone(): Unit = JobRun().use { run ->
        try {
            val zone = run.batchAt("leave-bags")
            println("JOB: next ${zone.javaClass.name}: ${run.texts(zone)}")
            run.awaitText(zone, "Find the drop zone")
            run.screenshot(zone, "dropzone.png")
            run.click(zone, "Next")
            println("JOB: after next: ${run.texts(zone)}")
            run.slide(zone)
            println("JOB: after slide: ${run.texts(zone)}")
            run.awaitState("bagging-instructions")
            assertEquals("NEXT", run.moves().single()["event_name"])
        } finally {
            run.requestLog()
        }
    }

    @Test(timeout = 180_000)
    fun restageBagsAfterAFailedHandoff(): Unit = JobRun().use { run ->
        try {
            val restage = run.batchAt("restage")
            assertTrue(restage is com.instacart.shopper.picking.bagstaging.restage.BagRestageActivity)
            run.awaitText(restage, "D7011")
            run.awaitText(restage, "D7012")
            run.click(restage, run.app.getString(BagStagingR.string.bag_staging_unassign))
            run.awaitState("scan-bag-collection")
            assertEquals(listOf(7011.0, 7012.0), (run.moves().single()["event_arguments"] as Map<*, *>)["order_delivery_ids"])
            assertTrue(run.backend.requests("/batches/701", "DELETE").isEmpty())
        } finally { run.requestLog() }
    }

    @Test(timeout = 180_000)
    fun stageBagsByScanningLocationCodes(): Unit = JobRun().use { run ->
        try {
            val stage = run.batchAt("scan-bag-collection")
            assertTrue(stage is com.instacart.shopper.automate.staging.StageBagsActivity)
            val slot = run.app.getString(StagingR.string.is_stage_bags_slot)
            run.awaitText(stage, run.app.getString(StagingR.string.is_stage_bags_other_bags_heading))
            val before = run.texts(stage).count { it == slot }
            run.scan("""{"location_name": "A1", "location_type": "slot"}""")
            run.await { run.texts(stage).count { it == slot }.takeIf { it == before + 1 } } ?: throw AssertionError("no new bag: ${run.texts(stage)}")
            // mistakes: the same location again, and a code that is no location
            run.idle(2_100)
            run.scan("""{"location_name": "A1", "location_type": "slot"}""")
            run.awaitText(stage, run.app.getString(StagingR.string.is_stage_bags_error_already_scanned_title))
            run.click(stage, run.app.getString(StagingR.string.is_stage_bags_error_close))
            run.idle(2_100)
            run.scan("shelf 12")
            run.awaitText(stage, run.app.getString(StagingR.string.is_stage_bags_error_invalid_code_title))
            run.click(stage, run.app.getString(StagingR.string.is_stage_bags_error_close))
            run.slide(stage)
            run.awaitState("leave-bags")
            assertEquals(listOf(mapOf("location_type" to "slot", "location_name" to "A1")), (run.moves().single()["event_arguments"] as Map<*, *>)["locations"])
        } finally { run.requestLog() }
    }

    @Test(timeout = 180_000)
    fun enterHowManyBagsEachOrderUsed(): Unit = JobRun().use { run ->
        try {
            val instructions = run.batchAt("bagging-instructions")
            run.awaitText(instructions, "Keep cold items together")
            run.awaitText(instructions, "Sam L.")
            run.click(instructions, "Bags ready")
            val entry = run.next()
            assertTrue(entry is com.instacart.shopper.checkout.bagging.BagAmountEntryActivity)
            run.awaitText(entry, "Count the bags of each order")
            val steppers = run.await { run.steppers(entry).takeIf { it.size == 2 } } ?: throw AssertionError("steppers: ${run.texts(entry)}")
            // the mistake: below zero is not offered
            assertTrue(SemanticsProperties.Disabled in steppers[0].first.config)
            run.tap(steppers[0].second)
            run.tap(run.steppers(entry)[0].second)
            run.tap(run.steppers(entry)[1].second)
            run.click(entry, run.app.getString(com.instacart.shopper.core.utils.android.R.string.next))
            run.awaitState("verify-items")
            val update = run.backend.requests("/instacart.fulfillment.public_apis.omega.screens.bag_amount_entry_screen_details.v1.BagAmountEntryScreenDetailsService/UpdateBagAmount").single()
            val amounts = UpdateBagAmountRequest.ADAPTER.decode(update.body).delivery_bag_amounts
            assertEquals(mapOf(7011L to 2L, 7012L to 1L), amounts.associate { it.order_delivery_id to it.bag_count })
            assertEquals(listOf(88011L, 88012L), amounts.first().ordered_work_unit_ids)
            assertEquals(2L, run.state.find("batches", 701)!!.let { (it["order_deliveries"] as List<*>).first() as Map<*, *> }["num_of_bags"])
        } finally { run.requestLog() }
    }

    @Test(timeout = 180_000)
    fun handleFlaggedItemsBeforeCheckout(): Unit = JobRun().use { run ->
        try {
            val verify = run.batchAt("verify-items")
            run.awaitText(verify, "Spinach 1 lb")
            // the mistake: Next waits for the server to report the move satisfied
            run.click(verify, "Items checked")
            run.idle(500)
            assertTrue(run.moves().none { it["event_name"] == "NEXT" })
            @Suppress("UNCHECKED_CAST")
            (run.machine()["states"] as List<MutableMap<String, Any?>>).first { it["id"] == "verify-items" }.let { (it["meta"] as MutableMap<String, Any?>)["can_transition"] = true }
            run.await(15_000) { run.moves().firstOrNull { it["event_name"] == "REFRESH_META" } }
            run.idle(1_500)
            run.click(verify, "Items checked")
            val remove = run.next()
            run.awaitText(remove, "Oat milk")
            run.click(remove, "Items returned")
            val cancelled = run.next()
            run.awaitText(cancelled, "Order cancelled")
            run.click(cancelled, "Return to shop")
            run.awaitState("done")
            assertEquals(3, run.moves().count { it["event_name"] == "NEXT" })
        } finally { run.requestLog() }
    }
}
