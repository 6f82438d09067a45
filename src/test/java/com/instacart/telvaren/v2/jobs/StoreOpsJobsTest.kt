package com.instacart.telvaren.v2.jobs

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.ViewGroup
import com.instacart.shopper.automate.locate.details.LocateDetailsActivity
import com.instacart.shopper.automate.locate.scan.LocateScanActivity
import com.instacart.design.inputs.Input
import com.instacart.shopper.automate.cyclecounts.inventory.count.InventoryCountActivity
import com.instacart.shopper.automate.cyclecounts.itemlocationverification.ItemLocationVerificationActivity
import com.instacart.shopper.automate.cyclecounts.items.CycleCountItemsActivity
import com.instacart.shopper.automate.scan.item.ScanItemActivity
import com.instacart.shopper.automate.scan.location.ScanLocationActivity
import com.instacart.shopper.automate.stow.complete.StowCompleteActivity
import com.instacart.shopper.automate.stow.details.StowDetailsActivity
import com.instacart.shopper.automate.stow.stowingtype.StowingTypeActivity
import instacart.fulfillment.public_apis.stowage_sessions.v1.StowItemRequest
import instacart.fulfillment.public_apis.stowage_sessions.v1.UpdateStowageSessionRequest
import com.instacart.shopper.carrotwork.ClockInOutActivity
import instacart.fulfillment.public_apis.wms.cycle_counts.v1.CreateCycleCountSessionRequest
import instacart.fulfillment.public_apis.wms.cycle_counts.v1.DecrementItemRequest
import instacart.fulfillment.public_apis.wms.cycle_counts.v1.RemovedItem
import instacart.fulfillment.public_apis.wms.cycle_counts.v1.SetItemQuantityRequest
import instacart.fulfillment.public_apis.wms.cycle_counts.v1.UpdateExpirationDatesRequest
import com.instacart.shopper.data.dashboard.ActiveOrderTab
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.store_status.StoreStatusDeepLinks
import com.instacart.shopper.store_status.order_details.OrderDetailsActivity
import com.instacart.shopper.store_status.orders.OrdersContainerActivity
import instacart.fulfillment.public_apis.orders.order_status.v1.AssignDeviceRequest
import instacart.fulfillment.public_apis.orders.order_status.v1.GetDetailViewRequest
import com.instacart.shopper.partner_pick.associate.edit.PartnerPickAssociateEditActivity
import com.instacart.shopper.partner_pick_breaks.current_break.PartnerPickCurrentBreakActivity
import com.instacart.shopper.partner_pick_breaks.landing.PartnerPickBreaksLandingActivity
import com.instacart.shopper.partner_pick_breaks.start_break.PartnerPickStartBreakActivity
import com.instacart.telvaren.inbox.navigation.TasksRoute
import com.instacart.telvaren.inbox.task.TaskActivity
import com.instacart.telvaren.v2.ISApplication
import com.instacart.telvaren.v2.jobs.support.JobRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.instacart.shopper.automate.cyclecounts.impl.R as CycleCountsR
import com.instacart.shopper.automate.picking.impl.R as PickingR
import com.instacart.shopper.automate.scan.impl.R as ScanR
import com.instacart.shopper.automate.staging.impl.R as StagingR
import com.instacart.shopper.automate.stow.impl.R as StowR
import instacart.fulfillment.public_apis.omega.screens.find_area_screen_details.v1.GetScreenDetailsRequest as FindAreaDetailsRequest
import com.instacart.shopper.partner.pick.breaks.impl.R as BreaksR
import com.instacart.shopper.partner.pick.impl.R as PickR
import com.instacart.shopper.store.status.impl.R as StoreStatusR
import com.instacart.shopper.scanbin.impl.R as ScanBinR
import backend.State

/** The jobs of area 7 (../shared/jobs/7-store-ops-tasks.md), each from the program's start on the backend's stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ISApplication::class, qualifiers = "w360dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StoreOpsJobsTest {

    /** A job's run on the example seed. */
    private fun job(body: (JobRun) -> Unit) = JobRun().use(body)

    /** The system stops a screen that another covers (JobRun leaves it resumed). */
    private fun JobRun.cover(activity: Activity) {
        @Suppress("UNCHECKED_CAST")
        val controllers = JobRun::class.java.getDeclaredField("controllers").apply { isAccessible = true }.get(this) as List<org.robolectric.android.controller.ActivityController<*>>
        controllers.last { it.get() === activity }.pause().stop()
    }

    /** The system runs the app's queued work ("MainWorkers": the machine's moves, in order) with the network up. */
    private fun JobRun.sendQueuedMoves() {
        val workManager = androidx.work.WorkManager.getInstance(app)
        val network = app.getSystemService(android.net.ConnectivityManager::class.java).activeNetwork
        repeat(10) {
            val ready = await(2_000) { workManager.getWorkInfosForUniqueWork("MainWorkers").get().filter { it.state == androidx.work.WorkInfo.State.ENQUEUED }.ifEmpty { null } } ?: return
            ready.forEach { work ->
                val extras = android.os.PersistableBundle().apply { putString("EXTRA_WORK_SPEC_ID", work.id.toString()); putInt("EXTRA_WORK_SPEC_GENERATION", work.generation) }
                Robolectric.buildService(androidx.work.impl.background.systemjob.SystemJobService::class.java).create().get()
                    .onStartJob(android.app.job.JobParameters(null, "androidx.work.systemjobscheduler", 1, extras, android.os.Bundle(), null, 0, false, false, false, null, null, network))
                await(20_000) { workManager.getWorkInfoById(work.id).get()?.state?.takeIf { it.isFinished } }
            }
        }
    }

    /** A barcode read by the device's scanner, as its broadcast hands it to the app. */
    private fun JobRun.scan(code: String, type: String = "LABEL-TYPE-CODE128") {
        app.sendBroadcast(Intent("com.instacart.shopper.SCAN").setPackage(app.packageName)
            .putExtra("com.symbol.datawedge.data_string", code).putExtra("com.symbol.datawedge.label_type", type))
        idle(500)
    }

    /**
     * The scan-success sheet stays a second on the main looper's clock, then hands the read on as
     * it closes. That clock moves only as the test runs the looper, on a busy machine slower than
     * real time: run it on until the sheet has closed, so what follows comes after the read.
     */
    private fun JobRun.awaitScanSuccessClosed(activity: Activity) {
        val open = { (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentByTag("ScanSuccessDialogFragment") != null }
        await(5_000) { open().takeIf { it } }
        await(15_000) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); (!open()).takeIf { it } }
            ?: throw AssertionError("the scan-success sheet stays open on ${activity.javaClass.simpleName}")
    }

    /** The text a string resource shows (strings in this build are made from their names). */
    private fun JobRun.text(id: Int, vararg args: Any): String = app.getString(id, *args)

    /** A driver who can take breaks, signed in and started, so the links that need the cached driver open. */
    private fun JobRun.startWithDriver(vararg fields: Pair<String, Any?>) {
        state.obj("driver").putAll(fields)
        signIn()
        start()
    }

    @Test(timeout = 120_000)
    fun locateAProductByItsBarcode() = job { run ->
        run.signIn()
        val scan = run.open("telvaren://automate/locate/scan")
        assertTrue(scan is LocateScanActivity)
        run.scan("0000000000")
        run.awaitDialogText(run.text(ScanR.string.locate_scan_error_title))

        run.idle(2_100) // the scanner takes one read per two seconds
        run.scan("0078742012345")
        val details = run.next()
        assertTrue(details is LocateDetailsActivity)
        run.idle(2_000)
        run.screenshot(details, "area7-locate-details.png")
        run.awaitText(details, "Oat Milk")
        run.awaitText(details, "A-01-02")
        assertEquals(listOf("0000000000", "0078742012345"), run.backend.requests(SEARCH).map { it.body.decodeToString().filter(Char::isDigit) })
    }

    @Test(timeout = 120_000)
    fun seeMyTasksAndOpenOne() = job { run ->
        run.signIn()
        val tasks = run.open(TasksRoute(source = "tasks"))
        assertTrue(tasks is TaskActivity)
        run.awaitText(tasks, "Restock the dairy aisle")
        run.awaitText(tasks, "Audit the freezer")
        run.click(tasks, "Find the items")
        assertTrue(run.next() is LocateScanActivity)
        assertEquals(1, run.backend.requests("/driver/tasks/all", "GET").size)
    }

    @Test(timeout = 120_000)
    fun setBreakLengthsAndHandoffs() = job { run ->
        run.startWithDriver("can_take_breaks" to true)
        val landing = run.open("telvaren://store_manager/break_presets")
        assertTrue(landing is PartnerPickBreaksLandingActivity)
        val row = { minutes: Int -> run.text(BreaksR.string.is_partnerPickBreaks_row_format, minutes) }
        run.awaitText(landing, row(15))
        run.click(landing, run.text(BreaksR.string.is_partnerPickBreaks_addButton))
        // 10 minutes is a preset already: its row in the picker takes no tap
        val tenRow = generateSequence(run.dialogs().flatMap { textViews(it) }.first { it.text.contains(row(10)) } as View) { it.parent as? View }
            .first { it is com.instacart.design.row.RowView }
        assertFalse(tenRow.isClickable)
        run.clickDialog(row(20))
        run.awaitText(landing, row(20))
        assertEquals(20.0, run.backend.requests("/break_presets", "POST").single().bodyJson()["minutes"])

        run.clickBeside(landing, row(15))
        run.awaitDialogText(run.text(BreaksR.string.is_partnerPickBreaks_remove_format, 15))
        assertTrue(run.backend.requests("/break_presets/302", "DELETE").isEmpty())
        run.clickDialog(run.text(BreaksR.string.is_remove))
        run.await { run.texts(landing).none { it.contains(row(15)) }.takeIf { it } }
        assertEquals(listOf(10, 20), (run.state.obj("break_presets")["breaks"] as List<*>).map { ((it as Map<*, *>)["minutes"] as Number).toInt() })

        run.clickBeside(landing, run.text(BreaksR.string.is_partnerPickBreaks_toggle))
        run.await { (run.state.obj("break_presets")["handoffs_enabled"] == true).takeIf { it } }
    }

    @Test(timeout = 120_000)
    fun takeABreakAndResume() = job { run ->
        run.startWithDriver("can_take_breaks" to true)
        val start = run.open("telvaren://partner_pick/associate/start_break")
        assertTrue(start is PartnerPickStartBreakActivity)
        run.click(start, run.text(BreaksR.string.is_partnerPickBreaks_row_format, 15))
        run.awaitDialogText(run.text(BreaksR.string.is_partnerPickBreaks_startBreak_confirmTitle, 15))
        run.clickDialog(run.text(BreaksR.string.is_pause_orders))
        val current = run.next()
        assertTrue(current is PartnerPickCurrentBreakActivity)
        assertEquals(302.0, run.backend.requests("/driver/breaks", "POST").single().bodyJson()["break_preset_id"])
        run.awaitText(current, run.text(BreaksR.string.is_resume_orders))
        run.screenshot(current, "area7-current-break.png")

        run.slide(current, run.text(BreaksR.string.is_resume_orders))
        run.awaitDialogText(run.text(BreaksR.string.is_partnerPickBreaks_resumeOrders_confirmTitle))
        run.clickDialog(run.text(BreaksR.string.is_resume_orders))
        run.await { current.isFinishing.takeIf { it } }
        assertEquals(1, run.backend.requests("/driver/breaks/end_break_early", "POST").size)
        assertEquals(null, run.state["current_break"])
    }

    @Test(timeout = 120_000)
    fun manageAssociateAccounts() = job { run ->
        run.signIn()
        val list = run.open("telvaren://partner_pick/shopper_accounts")
        assertEquals("PartnerPickAssociateListActivity", list.javaClass.simpleName)
        run.awaitText(list, "Avery Chen")
        run.click(list, run.text(PickR.string.is_partnerPickAssociateList_footer))
        val edit = run.next()
        assertTrue(edit is PartnerPickAssociateEditActivity)
        // The save button takes its taps on the view inside it
        val save = { tappable(edit.findViewById(PickR.id.is_partnerPick_associateEdit_button))!!.performClick(); run.idle(500) }
        fun fill(first: String, last: String, pin: String) = inputs(edit).zip(listOf(first, last, pin)).forEach { (input, text) -> input.text = text }
        run.await { inputs(edit).size.takeIf { it >= 3 } }

        fill("Riley", "", "12") // no last name, a PIN of two digits
        save()
        val errors = { inputs(edit).map { it.errorMessage } }
        val required = { field: Int -> run.text(PickR.string.is_template_required, run.text(field)) }
        assertEquals(listOf("", required(PickR.string.is_last_name), required(PickR.string.is_shopper_pin)), run.await { errors().takeIf { it[1].isNotEmpty() } })
        fill("Riley", "Park", "4821") // Avery's PIN
        save()
        assertEquals(run.text(PickR.string.is_partnerPickAssociateEdit_pinTaken), run.await { errors()[2].takeIf { it.isNotEmpty() && it != required(PickR.string.is_shopper_pin) } })
        fill("Riley", "Park", "5050")
        save()
        run.await { edit.isFinishing.takeIf { it } }
        // The system hands the editor's result back to the list
        org.robolectric.Shadows.shadowOf(list).receiveResult(edit.intent, org.robolectric.Shadows.shadowOf(edit).resultCode, null)
        run.awaitText(list, "Riley Park")
        assertEquals(listOf("4821", "5050"), run.backend.requests("/partner_pick_associates", "POST").map { it.bodyJson()["pin"] })
        assertTrue(run.state.objects("partner_pick_associates").any { it["first_name"] == "Riley" && it["pin"] == "5050" })
    }

    @Test(timeout = 120_000)
    fun clockIn() = job { run ->
        run.state.obj("clocking")["required"] = true
        run.signIn()
        val home = run.start()
        // Home checks for a takeover once the start's full-screen check has answered: the next time it shows.
        run.await { run.backend.requests("/fullscreen_takeover").takeIf { it.isNotEmpty() } }
        run.idle(500)
        run.leaveAndReturn(home)
        val clock = run.next()
        assertTrue(clock is ClockInOutActivity)
        run.awaitText(clock, "Welcome to your shift")
        clock.onBackPressed() // back is disabled
        assertFalse(clock.isFinishing)
        run.screenshot(clock, "area7-clock-in.png")
        run.slide(clock, "Slide to clock in")
        assertEquals(true, run.await { clock.isFinishing.takeIf { it } })
        assertEquals(1, run.backend.requests(CLOCK_IN).size)
        assertEquals(true, run.state.obj("clocking")["clocked_in"])
    }

    @Test(timeout = 120_000)
    fun reviewStoreIssues() = job { run ->
        run.signIn()
        // No link names the issues screen: its deep-link method, as the dispatcher calls it.
        val issues = run.launch(StoreStatusDeepLinks.issues(run.app).putExtra("deep_link_uri", "telvaren://store_status/issues"))
        run.awaitText(issues, "Freezer door open")
        run.awaitText(issues, "Bags missing for order 5521")
        run.awaitText(issues, "Scale offline") // the resolved tab's page
        assertEquals(setOf("active", "resolved"), run.backend.requests("/driver/store_status/issues", "GET").map { it.query["status"] }.toSet())
        run.click(issues, "Find it")
        assertTrue(run.next() is LocateScanActivity)
    }

    @Test(timeout = 120_000)
    fun watchTheStoresOrdersAndOpenOne() = job { run ->
        run.startWithDriver("has_active_order_status" to true)
        run.state.obj("driver")["current_or_recent_warehouse_id"] = 77
        val orders = run.open("telvaren://store_status")
        assertTrue(orders is OrdersContainerActivity)
        run.awaitText(orders, run.text(StoreStatusR.string.orders, 3))
        run.click(orders, run.text(ActiveOrderTab.STAGED.title, 2))
        run.awaitText(orders, "Alex R.")
        run.click(orders, "Sam P.")
        val details = run.next()
        assertTrue(details is OrderDetailsActivity)
        run.awaitText(details, "Button start handoff") // the detail view asks for the handoff slider
        assertEquals(5522L, GetDetailViewRequest.ADAPTER.decode(run.backend.requests(DETAIL_VIEW).last().body).order_delivery_id)
    }

    @Test(timeout = 180_000)
    fun startACycleCountAndVerifyTheLocation() = job { run ->
        run.signIn()
        run.cover(run.start()) // Home, under the screens opened next, stops (its scanner with it)
        val items = run.open("telvaren://automate/items_list")
        assertTrue(items is CycleCountItemsActivity)
        run.awaitText(items, "Oat Milk")
        run.click(items, "Sourdough Loaf") // another associate is auditing it
        run.awaitDialogText(run.text(CycleCountsR.string.audit_in_progress_title))
        run.clickDialog(run.text(CycleCountsR.string.audit_in_progress_action))
        run.idle(600)
        run.click(items, "Oat Milk")
        val verify = run.next()
        assertTrue(verify is ItemLocationVerificationActivity)
        run.awaitText(verify, "A-01-02")
        assertEquals(listOf(902L, 901L), run.backend.requests(CREATE_SESSION).map { CreateCycleCountSessionRequest.ADAPTER.decode(it.body).cycle_count_item_id })

        run.scan("B-03-01") // another shelf
        run.awaitDialogText(run.text(ScanR.string.item_location_verification_location_fail_title))
        run.idle(2_100)
        run.scan("A-01-02")
        run.awaitText(verify, run.text(CycleCountsR.string.item_location_verification_scan_location_verified))
        run.awaitScanSuccessClosed(verify) // its close clears the sheets: the next read's sheet comes after it
        run.idle(2_100)
        run.scan("0078742054321") // the sourdough, not the oat milk
        run.awaitDialogText(run.text(ScanR.string.item_location_verification_item_fail_title))
        run.idle(2_100)
        run.scan("0078742012345")
        run.awaitScanSuccessClosed(verify)
        val count = run.next(15_000)
        assertTrue(count is InventoryCountActivity)
        run.awaitText(count, "Oat Milk")
        run.await { run.state.find("machines", "9201")!!["current_state_id"].takeIf { it == "cc-count" } }
    }

    @Test(timeout = 180_000)
    fun countRemoveAndDateTheAuditedStock() = job { run ->
        run.signIn()
        run.cover(run.start())
        val items = run.open("telvaren://automate/items_list")
        run.click(items, run.awaitText(items, "Oat Milk"))
        val verify = run.next()
        run.scan("A-01-02")
        run.awaitText(verify, run.text(CycleCountsR.string.item_location_verification_scan_location_verified))
        run.idle(2_100)
        run.scan("0078742012345")
        val count = run.next(15_000)
        assertTrue(count is InventoryCountActivity)
        run.awaitText(count, "Oat Milk")

        val button = count.findViewById<View>(CycleCountsR.id.inventory_count_button)
        val units = run.await { inputs(count).firstOrNull() }!!
        units.text = "0"
        run.idle(300)
        assertFalse(button.isEnabled)
        units.text = "10" // the system holds 12
        run.idle(300)
        assertTrue(button.isEnabled)
        tappable(button)!!.performClick()
        run.awaitDialogText(run.text(CycleCountsR.string.inventory_count_invalid_units_confirm_title))
        assertTrue(run.backend.requests(SET_QUANTITY).isEmpty())
        run.clickDialog(count.resources.getQuantityString(CycleCountsR.plurals.plural_cycle_count_units_confirm, 10, 10))
        val remove = run.next()
        assertEquals("InventoryRemoveActivity", remove.javaClass.simpleName)
        assertEquals(10.0, SetItemQuantityRequest.ADAPTER.decode(run.backend.requests(SET_QUANTITY).single().body).quantity, 0.0)

        run.click(remove, run.awaitText(remove, "Damaged"))
        // the session already holds a date that isn't on the item: it is listed, unchecked
        run.state.objects("cycle_count_sessions").last()["expiration_dates"] = mutableListOf(mutableMapOf("year" to 2028, "month" to 1, "day" to 2))
        tappable(remove.findViewById(CycleCountsR.id.inventory_remove_button))!!.performClick()
        val expiry = run.next()
        assertEquals("ExpiryConfirmationActivity", expiry.javaClass.simpleName)
        assertEquals(listOf(RemovedItem.RemovalReason.REMOVAL_REASON_DAMAGED to 1.0),
            DecrementItemRequest.ADAPTER.decode(run.backend.requests(DECREMENT).single().body).removed_items.map { it.reason to it.quantity })
        run.awaitText(expiry, "03/14/2027")
        run.awaitText(expiry, "01/02/2028")
        tappable(expiry.findViewById(CycleCountsR.id.expirations_submit_button))!!.performClick()
        val report = run.next()
        assertEquals("CycleCountReportActivity", report.javaClass.simpleName)
        run.sendQueuedMoves() // the report reloads the machine once the moves are sent
        run.awaitText(report, "Damaged")
        assertEquals(listOf("9", "1", "Damaged", "1"), run.texts(report).filter { it.all(Char::isDigit) || it == "Damaged" }) // remaining, removed, then each reason
        assertEquals(listOf(2027), UpdateExpirationDatesRequest.ADAPTER.decode(run.backend.requests(EXPIRATIONS).single().body).item_expiration_dates.map { it.year })
        assertEquals(true, run.state.find("cycle_count_items", 901)!!["completed"])
    }

    @Test(timeout = 180_000)
    fun handleAStoreOrderHandoffAndCancel() = job { run ->
        run.startWithDriver("has_active_order_status" to true)
        val sam = run.open(Route.StoreStatus.OrderDetails(5522, 8802, "DETAIL_VIEW_TYPE_DELIVERY_VIEW"))
        assertTrue(sam is OrderDetailsActivity)
        run.click(sam, run.awaitText(sam, "Cancel order"))
        run.awaitDialogText(run.text(StoreStatusR.string.store_status_delivery_details_cancel_order_confirmation_title))
        assertTrue(run.backend.requests("/order_deliveries/5522/cancel.json").isEmpty()) // nothing sent before confirming
        run.clickDialog(run.text(StoreStatusR.string.store_status_delivery_details_cancel_order_confirmation_confirm_action))
        run.await { sam.isFinishing.takeIf { it } }
        assertEquals("order_not_picked_up", run.backend.requests("/order_deliveries/5522/cancel.json", "POST").single().bodyJson()["reason"])
        assertEquals(listOf(5521.0, 5523.0), run.state.objects("store_orders").map { (it["order_delivery_card"] as Map<*, *>)["order_delivery_id"] })

        val alex = run.open(Route.StoreStatus.OrderDetails(5523, 8803, "DETAIL_VIEW_TYPE_DELIVERY_VIEW"))
        run.awaitText(alex, "B-03-1")
        run.slide(alex, "Button start handoff")
        assertEquals("LmdArrivalActivity", run.next().javaClass.simpleName) // the runner batch's first step
        assertEquals(mapOf("order_delivery_id" to 5523.0, "workflow_state" to "at_store", "batch_type" to "runner_customer"), run.backend.requests("/batches", "POST").single().bodyJson())
        assertTrue(run.state.objects("batches").any { it["batch_type"] == "runner_customer" && it["driver_id"] == 4242.0 })
    }

    @Test(timeout = 180_000)
    fun assignADeviceToAStoreOrder() = job { run ->
        run.startWithDriver("has_active_order_status" to true)
        val morgan = run.open(Route.StoreStatus.OrderDetails(5521, 8801, "DETAIL_VIEW_TYPE_DELIVERY_VIEW"))
        assertTrue(morgan is OrderDetailsActivity)
        run.click(morgan, run.awaitShown(morgan, "Find a device"))
        run.click(morgan, run.awaitShown(morgan, "Zebra 2")) // it holds Alex R.'s order
        run.click(morgan, "Assign")
        run.awaitShown(morgan, "Replace the order on this device?")
        run.click(morgan, "Keep it")
        run.await { run.texts(morgan).none { it.contains("Replace the order") }.takeIf { it } }
        run.click(morgan, run.awaitShown(morgan, "Find a device"))
        run.click(morgan, run.awaitShown(morgan, "Zebra 1"))
        run.click(morgan, "Assign")
        run.awaitShown(morgan, "Device assigned")
        assertEquals(listOf("dev-2" to false, "dev-1" to false), run.backend.requests(ASSIGN_DEVICE).map { AssignDeviceRequest.ADAPTER.decode(it.body).let { r -> r.shopper_id to r.replace_existing_order } })
        assertEquals(listOf(5521L, 5523L), run.state.objects("store_devices").map { (it["order_delivery_id"] as Number).toLong() })
    }

    @Test(timeout = 180_000)
    fun signInWithAnAssociatePinToTakeABatch() = job { run ->
        run.signIn()
        val signIn = run.open("telvaren://partner_pick/sign_in?screen_context=batch_acknowledge&batch_id=9201")
        assertEquals("PartnerPickSignInContainerActivity", signIn.javaClass.simpleName)
        val enter = { pin: String -> pin.forEach { run.click(signIn, run.await { run.texts(signIn).firstOrNull { t -> t == "$it" } }!!) } }
        enter("1234") // nobody's PIN
        run.awaitDialogText(run.text(PickR.string.is_partnerPickSignInSheet_titleInvalidPin))
        run.clickDialog(run.text(com.instacart.shopper.core.utils.android.R.string.ok))
        assertFalse(signIn.isFinishing)
        enter("4821") // Avery's
        run.await { signIn.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(signIn).resultCode)
        assertEquals(listOf("1234" to 9201.0, "4821" to 9201.0), run.backend.requests.filter { it.path.startsWith("/partner_pick_") && it.method == "POST" }
            .map { it.bodyJson().let { b -> b["associate_pin"] to b["batch_id"] } })
        assertEquals(701.0, run.state.find("batches", 9201)!!["partner_pick_associate_id"])
    }

    @Test(timeout = 180_000)
    fun viewStoreAndAssociatePickingPerformance() = job { run ->
        run.state.obj("driver")["is_partner_pick_store_manager"] = true
        run.signIn()
        val home = run.start()
        run.click(home, run.text(com.instacart.telvaren.R.string.is_ratings)) // the Metrics tab
        run.awaitText(home, "Seconds per item")
        run.awaitText(home, "41")
        run.click(home, "Avery Chen")
        val associate = run.next()
        assertEquals("PartnerPickMetricsAssociateContainerActivity", associate.javaClass.simpleName)
        run.awaitText(associate, "Items per hour")
        run.awaitText(associate, "94")
        assertEquals(listOf("yesterday"), run.backend.requests("/partner_pick_store_performance", "GET").map { it.query["time_range"] }.distinct())
        assertEquals(1, run.backend.requests("/partner_pick_associate_performance/701", "GET").size)
    }

    /**
     * Home, opened on a batch (its active-batch link), routes to the screen of the batch machine's
     * current state. Home stops under that screen (its scanner with it), also when it routed so soon
     * that the link's start already followed it there.
     */
    private fun JobRun.openBatch(batchId: Long): Activity {
        signIn()
        org.robolectric.Shadows.shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, null, null) // the rating prompt on Home asks who installed it
        val opened = open("telvaren://home?batch_id=$batchId")
        val screen = if (opened is com.instacart.telvaren.v2.dashboard.ISHomeActivity) next(20_000) else opened
        @Suppress("UNCHECKED_CAST")
        val controllers = JobRun::class.java.getDeclaredField("controllers").apply { isAccessible = true }.get(this) as List<org.robolectric.android.controller.ActivityController<*>>
        controllers.map { it.get() }.filter { it is com.instacart.telvaren.v2.dashboard.ISHomeActivity && it !== screen }.forEach { cover(it) }
        return screen
    }

    /** Types [text] into the screen's [index]th text field (in the order the screen composes them), replacing what it holds. */
    private fun JobRun.typeInto(activity: Activity, index: Int, text: String) {
        layout(activity)
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } }.orEmpty())
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::nodes)
        val fields = all(activity.window.decorView).filterIsInstance<ViewRootForTest>()
            .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }.filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        checkNotNull(fields.getOrNull(index)) { "no field $index on ${activity.javaClass.simpleName}; it shows ${texts(activity)}" }
            .config[SemanticsActions.SetText].action!!(androidx.compose.ui.text.AnnotatedString(text))
        idle(300)
    }

    /** Lays the screen's compositions out, as a frame's draw does (a list composes its rows then). */
    private fun layout(activity: Activity) {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.EXACTLY))
        root.layout(root.left, root.top, root.right, root.bottom)
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } }.orEmpty())
        all(activity.window.decorView).filterIsInstance<ViewRootForTest>().forEach { it.measureAndLayoutForTest() }
    }

    /** Waits until the screen shows [text], laying it out as frames do. */
    private fun JobRun.awaitShown(activity: Activity, text: String): String =
        await(15_000) { layout(activity); texts(activity).firstOrNull { it.contains(text) } }
            ?: throw AssertionError("${activity.javaClass.simpleName} doesn't show \"$text\"; it shows ${texts(activity)}")

    @Test(timeout = 240_000)
    fun pickAnUltrafastItemByScanning() = job { run ->
        val pick = run.openBatch(9203)
        assertTrue(pick is com.instacart.shopper.automate.picking.item.PickItemActivity)
        run.awaitShown(pick, "Oat Milk")
        run.awaitShown(pick, "A-01-02")
        run.scan("0078742054321") // the sourdough's code
        run.awaitDialogText(run.text(PickingR.string.picking_invalid_barcode))
        run.clickDialog(run.text(PickingR.string.picking_try_again))
        run.awaitShown(pick, run.text(PickingR.string.picking_scan_quantity, 2)) // none counted
        run.idle(2_100)
        run.scan("0078742012345")
        run.awaitDialogText(run.text(PickingR.string.picking_units_picked, 1, 2))
        run.awaitScanSuccessClosed(pick) // the read is counted as the sheet closes
        run.awaitShown(pick, run.text(PickingR.string.picking_units_picked, 1, 2))
        // The shelf holds one: the rest is refunded
        run.click(pick, run.text(PickingR.string.picking_resolve_issue))
        run.clickDialog(run.text(PickingR.string.picking_refund_partial, 1, 2))
        run.awaitDialogText(run.text(PickingR.string.picking_refund_partial_title, 1, 2))
        run.clickDialog(run.text(PickingR.string.picking_items_found, 1, 2))
        assertEquals("PickingCompleteActivity", run.next(15_000).javaClass.simpleName)
        run.sendQueuedMoves()
        val move = run.backend.requests("/dispatch/machines/9203.json", "PUT").single().bodyJson()
        val picked = move["event_arguments"] as Map<*, *>
        assertEquals(listOf("ULTRAFAST_PICK_ITEM", "A-01-02", 1.0, listOf("0078742012345")),
            listOf(move["event_name"], picked["location_code"], picked["quantity"], (picked["barcodes"] as List<*>).map { (it as Map<*, *>)["code"] }))
        assertEquals("picked", run.state.find("machines", "9203")!!["current_state_id"])
    }

    @Test(timeout = 240_000)
    fun stowReceivedStockOnAShelf() = job { run ->
        run.signIn()
        @Suppress("UNCHECKED_CAST")
        (run.state.obj("dashboard")["sections"] as MutableList<Any?>).add(0, mapOf("type" to "inventory", "title" to "Store work",
            "cards" to listOf(mapOf("identifier" to "stow", "type" to "start_stowage_session", "icon_key" to "cp_scan_pantry", "title" to "Stow received stock", "detail_text" to "Put new cases on their shelves"))))
        val home = run.start()
        run.click(home, run.awaitShown(home, "Stow received stock"))
        val type = run.next(15_000)
        assertTrue(type is StowingTypeActivity)
        run.cover(home) // Home, under the stow screens, stops (its scanner with it)
        run.click(type, run.awaitShown(type, "New stock"))
        layout(type)
        run.click(type, "Start stowing")
        val item = run.next(15_000)
        assertTrue(item is ScanItemActivity)
        run.scan("0000000000") // no product has it
        run.awaitDialogText(run.text(ScanR.string.scan_item_error_title))
        run.idle(2_100)
        run.scan("0078742012345")
        val location = run.next(15_000)
        assertTrue(location is ScanLocationActivity)
        run.cover(item) // the item scanner stops under the location screen
        run.awaitShown(location, "Oat Milk")
        run.scan("B-03-01") // the oat milk's shelf is A-01-02
        run.awaitDialogText(run.text(ScanR.string.scan_location_error_title))
        run.idle(2_100)
        run.scan("A-01-02")
        val details = run.next(15_000)
        assertTrue(details is StowDetailsActivity)
        run.awaitShown(details, "Damaged in shipping")

        val date = { years: Int -> java.text.SimpleDateFormat("MMddyy", java.util.Locale.US).format(java.util.Calendar.getInstance().apply { add(java.util.Calendar.YEAR, years) }.time) }
        run.typeInto(details, 0, "6") // units stowed
        run.typeInto(details, 2, "1") // damaged in shipping
        run.typeInto(details, 1, date(-1)) // expired: submit stays off
        run.awaitShown(details, run.text(StowR.string.stow_details_expiration_date_error_expired))
        run.typeInto(details, 1, date(1))
        run.slide(details, run.text(StowR.string.stow_details_complete))
        val complete = run.next(15_000)
        assertTrue(complete is StowCompleteActivity)
        run.awaitShown(complete, "A-01-02")
        run.awaitShown(complete, "Oat Milk")
        val stowed = StowItemRequest.ADAPTER.decode(run.backend.requests(STOW_ITEM).single().body)
        assertEquals(listOf("A-01-02", 6.0, 2000 + date(1).takeLast(2).toInt()), listOf(stowed.location_code, stowed.quantity, stowed.expiration_date?.year))
        assertEquals(listOf(1.0), stowed.damaged_items.filter { it.quantity > 0 }.map { it.quantity })
        // the item scans first (the location scans follow them: the item screen under the location screen still reads the scanner)
        assertEquals(listOf("0000000000", "0078742012345"), run.backend.requests(UPDATE_STOW).map { UpdateStowageSessionRequest.ADAPTER.decode(it.body).barcode }.take(2))
        assertEquals(18.0, (run.state.objects("wms_inventory").first { it["sku"] == "0078742012345" }["quantity"] as Number).toDouble(), 0.0)
        // Stow another: the moves queued on the way have reached the server (the system runs the
        // app's queued work), and a new session starts at the stow type
        run.sendQueuedMoves()
        tappable(complete.findViewById(StowR.id.stow_another_item))!!.performClick()
        // the screens left under the report follow the first session's machine to the report again: its link is not the one awaited
        val started = { match: (Intent) -> Boolean -> run.await(60_000) { generateSequence { org.robolectric.Shadows.shadowOf(run.app).nextStartedActivity }.firstOrNull(match) } }
        val again = started { it.dataString.orEmpty().contains("/stowing_type") }
            ?: throw AssertionError("no stow type link after \"stow another\"; the stand-in got ${run.backend.requests.map { it.path }.takeLast(12)}")
        run.launch(again) // the deep-link entry
        val typeAgain = run.launch(started { it.component?.className == StowingTypeActivity::class.java.name }!!)
        run.awaitShown(typeAgain, "New stock")
        val sessions = run.state.objects("stowage_sessions")
        assertTrue(run.backend.requests(CREATE_STOW).size >= 2)
        assertEquals("completed", sessions.first()["status"])
        assertEquals("open", sessions.single { backend.State.same(it["stowage_session_id"], again.data!!.getQueryParameter("stowage_session_id")) }["status"])
    }

    @Test(timeout = 180_000)
    fun findTheWorkAreaThenTheStagingArea() = job { run ->
        val area = run.openBatch(9204)
        assertEquals("FindAreaActivity", area.javaClass.simpleName)
        run.awaitShown(area, "Go to the back room")
        run.awaitShown(area, "The work area is behind the dairy doors")
        assertEquals(listOf(94011L, 94012L), FindAreaDetailsRequest.ADAPTER.decode(run.backend.requests(FIND_AREA).last().body).ordered_work_unit_ids)
        run.click(area, "I'm there")
        val staging = run.next(15_000)
        assertEquals("FindStagingAreaActivity", staging.javaClass.simpleName)
        run.awaitShown(staging, "Mission Market")
        run.awaitShown(staging, "Stage the bags on the cold shelf by door 2")
        run.sendQueuedMoves()
        assertEquals(listOf("NEXT"), run.backend.requests("/dispatch/machines/9204.json", "PUT").map { it.bodyJson()["event_name"] })
        assertEquals("find-staging", run.state.find("machines", "9204")!!["current_state_id"])
    }

    @Test(timeout = 240_000)
    fun finishPickingAndStageTheBags() = job { run ->
        val complete = run.openBatch(9205)
        assertEquals("PickingCompleteActivity", complete.javaClass.simpleName)
        run.awaitShown(complete, run.text(PickingR.string.picking_head_to_staging_msg))
        run.click(complete, run.text(PickingR.string.picking_next))
        val stage = run.next(15_000)
        assertTrue(stage is com.instacart.shopper.automate.staging.StageBagsActivity)
        run.awaitShown(stage, run.text(StagingR.string.is_stage_bags_other_bags_heading))
        val slot = run.text(StagingR.string.is_stage_bags_slot, "D1")
        run.scan("""{"location_name": "D1", "location_type": "slot"}""", "LABEL-TYPE-QRCODE")
        run.awaitShown(stage, run.text(StagingR.string.is_stage_bags_your_bags_heading))
        run.awaitShown(stage, slot) // the scanned slot is staged
        // Removing a staged bag asks first; keeping it leaves it staged
        run.clickBeside(stage, slot)
        run.awaitShown(stage, run.text(StagingR.string.is_stage_bags_delete_location_confirmation_title))
        run.click(stage, run.text(StagingR.string.is_stage_bags_delete_location_confirmation_cancel))
        run.await { run.texts(stage).none { it.contains(run.text(StagingR.string.is_stage_bags_delete_location_confirmation_title)) }.takeIf { it } }
        run.awaitShown(stage, slot)
        run.slide(stage, run.text(StagingR.string.is_stage_bags_complete_batch_button))
        assertEquals("FindAreaActivity", run.next(15_000).javaClass.simpleName)
        run.sendQueuedMoves()
        val moves = run.backend.requests("/dispatch/machines/9205.json", "PUT").map { it.bodyJson() }
        assertEquals(listOf("NEXT", "NEXT"), moves.map { it["event_name"] })
        assertEquals(listOf(mapOf("location_type" to "slot", "location_name" to "D1")), (moves[1]["event_arguments"] as Map<*, *>)["locations"])
        assertEquals("bags-staged", run.state.find("machines", "9205")!!["current_state_id"])
    }

    /** Drags a slider's thumb (the image that [text] describes) from its centre to the end of its track, a frame an event. */
    private fun JobRun.slide(activity: Activity, text: String) {
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } }.orEmpty())
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::nodes)
        val (owner, thumb) = await {
            layout(activity)
            all(activity.window.decorView).filterIsInstance<ViewRootForTest>().firstNotNullOfOrNull { o ->
                nodes(o.semanticsOwner.unmergedRootSemanticsNode).firstOrNull { text in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }?.let { o to it }
            }
        } ?: throw AssertionError("no slider shows \"$text\" on ${activity.javaClass.simpleName}")
        val track = generateSequence(thumb) { it.parent }.first { it.boundsInWindow.width > activity.window.decorView.width / 2f }.boundsInWindow
        val at = IntArray(2).also { owner.view.getLocationInWindow(it) }
        val from = androidx.compose.ui.geometry.Offset(track.left + track.height / 2, track.center.y) // the thumb rests at the track's start
        val start = android.os.SystemClock.uptimeMillis()
        fun send(action: Int, x: Float) {
            val e = MotionEvent.obtain(start, android.os.SystemClock.uptimeMillis(), action, x - at[0], from.y - at[1], 0)
            owner.view.dispatchTouchEvent(e)
            e.recycle()
            idle(16)
        }
        send(MotionEvent.ACTION_DOWN, from.x)
        for (i in 1..20) send(MotionEvent.ACTION_MOVE, from.x + (track.right - 1 - from.x) * i / 20)
        send(MotionEvent.ACTION_UP, track.right - 1)
        idle(1_000)
    }

    /** Taps the view in the newest dialog or sheet whose text is exactly [text] (a button whose label other texts hold). */
    private fun JobRun.clickDialogExactly(text: String) {
        val label = dialogs().asReversed().firstNotNullOfOrNull { d -> textViews(d).firstOrNull { it.text.toString() == text } }
            ?: throw AssertionError("no dialog shows \"$text\"; they show ${dialogTexts()}")
        generateSequence(label as View) { it.parent as? View }.first { it.isClickable }.performClick()
        idle(300)
    }

    private fun textViews(view: View): List<android.widget.TextView> =
        if (view is android.widget.TextView) listOf(view) else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { textViews(g.getChildAt(it)) } }.orEmpty()

    /** The view in [view] (or [view] itself) that takes taps. */
    private fun tappable(view: View): View? =
        if (view.hasOnClickListeners()) view else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { tappable(g.getChildAt(it)) } }

    /** The text inputs of a form screen, in order. */
    private fun inputs(activity: Activity): List<Input> = mutableListOf<Input>().also { out ->
        fun walk(v: View) {
            if (v is Input && v.isShown) out += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
    }

    /** Compose draws only as frames are asked for: draws the screen until it shows [text]. */
    /** Waits until the button tagged [tag] can be tapped: enabled and showing [text] (not its loading dots). */
    private fun JobRun.awaitReady(activity: Activity, tag: String, text: String) {
        val view = activity.window.decorView
        fun find(n: SemanticsNode): SemanticsNode? = n.takeIf { it.config.getOrNull(SemanticsProperties.TestTag) == tag } ?: n.children.firstNotNullOfOrNull { find(it) }
        await(60_000) {
            androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
            view.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), android.graphics.Bitmap.Config.ARGB_8888)))
            generateSequence(listOf(view)) { level -> level.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null } }
                .flatten().filterIsInstance<ViewRootForTest>().firstNotNullOfOrNull { find(it.semanticsOwner.unmergedRootSemanticsNode) }
                ?.takeIf { b -> b.config.getOrNull(SemanticsProperties.Disabled) == null && b.children.any { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.contains(text) } } }
        } ?: throw AssertionError("\"$text\" never became ready on ${activity.javaClass.simpleName}")
    }

    private fun JobRun.awaitComposed(activity: Activity, text: String, timeoutMs: Long = 60_000): String {
        val view = activity.window.decorView
        await(timeoutMs) {
            androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
            view.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), android.graphics.Bitmap.Config.ARGB_8888)))
            texts(activity).firstOrNull { it.contains(text) }
        }
        return awaitText(activity, text)
    }

    /**
     * Job 20: an offline map-first shopper, location off, sees the go-online dashboard with the
     * "location disabled" banner: Go online only shakes the banner and sends nothing. With location
     * on, Go online sends GoOnline, the dashboard gives way to the offered batches; the list's
     * go-offline slider sends GoOffline and the dashboard's "Go online" is back.
     */
    @Test(timeout = 240_000)
    fun goOnlineThenOffline() = job { run ->
        run.state.obj("driver")["is_map_first_experience_eligible"] = true
        org.robolectric.Shadows.shadowOf(run.app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.ACCESS_BACKGROUND_LOCATION, android.Manifest.permission.POST_NOTIFICATIONS)
        val location = org.robolectric.Shadows.shadowOf(run.app.getSystemService(android.location.LocationManager::class.java))
        location.setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, false)
        location.setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, false)
        run.signIn()
        val home = run.start()
        run.awaitComposed(home, "Busy near Mission Market")
        run.awaitComposed(home, run.text(com.instacart.shopper.lfw.R.string.lfw_locations_disabled))
        run.click(home, "Go online")
        run.idle(2_000)
        assertTrue(run.backend.requests(GO_ONLINE).isEmpty())

        location.setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true)
        location.setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, true)
        run.await(30_000) { run.texts(home).none { it.contains(run.text(com.instacart.shopper.lfw.R.string.lfw_locations_disabled)) }.takeIf { it } }
        run.idle(1_100) // the button takes one tap a second
        run.click(home, "Go online")
        run.await(30_000) { run.backend.requests(GO_ONLINE).firstOrNull() }
        run.awaitComposed(home, "\$24.60")
        run.screenshot(home, "area7-online.png")
        assertEquals(true, (run.state.obj("lfw_online_status")["online_status"] as Map<*, *>)["is_online"])

        run.swipe(home, run.text(com.instacart.shopper.lfw.R.string.lfw_go_offline))
        run.await(30_000) { run.backend.requests(GO_OFFLINE).firstOrNull() }
        run.awaitComposed(home, "Go online")
        assertEquals(false, (run.state.obj("lfw_online_status")["online_status"] as Map<*, *>)["is_online"])
    }

    /** The next screen the app opens: a link goes through the deep-link entry; a route back to [from] on top is handed to it. */
    private fun JobRun.nextScreen(from: Activity, timeoutMs: Long = 15_000): Activity {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            val intent = awaitStarted(maxOf(1, end - System.currentTimeMillis())) ?: error("no screen opened from ${from.javaClass.simpleName}; it shows ${texts(from)}")
            val cls = intent.component?.className
            if (cls == com.instacart.telvaren.v2.navigation.AppDeeplinkActivity::class.java.name) { launch(intent); continue }
            if (cls == from.javaClass.name && intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0) continue
            return launch(intent).also { idle(1_500) }
        }
    }

    /** [screen] finished with its result: the system hands it to [caller]. */
    private fun JobRun.returnResult(screen: Activity, caller: Activity) {
        await(15_000) { screen.isFinishing.takeIf { it } } ?: throw AssertionError("${screen.javaClass.simpleName} didn't finish; it shows ${texts(screen)}")
        val done = org.robolectric.Shadows.shadowOf(screen)
        org.robolectric.Shadows.shadowOf(caller).receiveResult(screen.intent, done.resultCode, done.resultIntent)
        idle(1_000)
    }

    /** Runs the job queue's work, one after another as the system's job service would, until none is left waiting. */
    private fun JobRun.runJobQueue() {
        val wm = androidx.work.WorkManager.getInstance(app)
        repeat(10) {
            val next = await(1_000) { wm.getWorkInfosByTag("MainWorkers").get().filter { !it.state.isFinished }.let { w -> w.firstOrNull { it.state == androidx.work.WorkInfo.State.ENQUEUED } ?: w.firstOrNull() } } ?: return
            val extras = android.os.PersistableBundle().apply { putString("EXTRA_WORK_SPEC_ID", next.id.toString()); putInt("EXTRA_WORK_SPEC_GENERATION", next.generation) }
            org.robolectric.Robolectric.buildService(androidx.work.impl.background.systemjob.SystemJobService::class.java).create().get()
                .onStartJob(android.app.job.JobParameters(null, "androidx.work.systemjobscheduler", 1, extras, android.os.Bundle(), null, 0, false, false, false, null, null, app.getSystemService(android.net.ConnectivityManager::class.java).activeNetwork))
            await(20_000) { wm.getWorkInfoById(next.id).get()?.state?.takeIf { it.isFinished } }
        }
    }

    /** A screen's private member (its view model), read as the screen reads it. */
    private fun member(screen: Any, getter: String): Any =
        (runCatching { screen.javaClass.getMethod(getter) }.getOrNull() ?: screen.javaClass.getDeclaredMethod(getter)).apply { isAccessible = true }.invoke(screen)!!

    /**
     * Job 7: picking Ada's milk in a two-order batch whose item asks for a bin: after the quantity, the
     * scan-bin screen shows the free cart positions; a bin Alan's order holds gives the "wrong bin"
     * sheet, a code that is no bin label is ignored, and a free bin asks to confirm and completes the
     * bin flow with the bin and the first free cart position; the item is finished (the list opens again)
     * and its update carries the bin to the server. The camera's capture stands at the device
     * boundary: the test hands the scanner's listener what it reads.
     */
    @Test(timeout = 300_000)
    @Config(qualifiers = "w400dp-h1800dp")
    fun putAPickedItemInACartBin() = job { run ->
        run.state.find("batches", 3501)!!["possible_cart_positions"] = mutableListOf(1, 2, 3)
        run.state.objects("shopper_order_items").first { State.same(it["id"], 37001) }["bin_assignment_flow"] = State.mutable(mapOf("steps" to listOf(
            mapOf("scan_bin" to mapOf("view" to mapOf("instructions" to mapOf("title" to mapOf("text" to "How to scan a bin"),
                "instructions" to listOf(mapOf("image_url" to "", "title" to mapOf("text" to "Find the label"), "description" to mapOf("text" to "It is on the bin's side"))))))))))
        run.state.objects("shopper_order_items").first { State.same(it["id"], 37003) }["bin_assignment"] = mutableMapOf("bin_id" to "BIN-22", "cart_position" to "2")
        // the server gives the app its typed item updates, which carry the bin
        run.state.list("roulette") += mutableMapOf<String, Any?>("feature_name" to "ful_ft_android_typesafe_soi", "variant" to "enabled", "version" to 1,
            "ruleset" to "all", "partition_key" to "device_id", "partition_value" to "any", "reason" to "static_assignment", "track_exposure" to false)
        org.robolectric.Shadows.shadowOf(run.app).grantPermissions(android.Manifest.permission.CAMERA)
        run.signIn()
        run.start()
        val home = run.open("telvaren://home?batch_id=3501")
        val list = if (home is com.instacart.shopper.shopping.list.ShoppingListActivity) home else run.nextScreen(home, 30_000)
        run.awaitComposed(list, "Whole Milk")
        run.click(list, "Whole Milk")
        val details = run.nextScreen(list)
        run.awaitComposed(details, "1 gal")
        run.click(details, run.app.getString(com.telvaren.fulfillment_utils.R.string.is_text_found_item))
        val scanScreen = run.nextScreen(details)
        (scanScreen as com.instacart.shopper.picking.item.scan.ItemScanActivity).scanActions.publisher
            .accept(com.instacart.shopper.scan.ScanResult.BarcodeDetected(com.instacart.shopper.scan.ISBarcode("0070038000563", "ean13"), null))
        run.returnResult(scanScreen, details)
        val quantify = run.nextScreen(details)
        run.awaitComposed(quantify, "Whole Milk")
        run.type(quantify, null, "1")
        run.idle(1_000)
        run.click(quantify, run.app.getString(com.instacart.shopper.picking.utils.R.string.is_confirm))
        val bin = run.nextScreen(quantify, 30_000)
        assertTrue(bin.javaClass.simpleName, bin is com.instacart.shopper.scanbin.ScanBinActivity)
        run.awaitComposed(bin, run.text(ScanBinR.string.scan_bin_available_bins_heading))
        // the batch's positions 1–3 less Alan's 2 show as the free positions' badges
        run.await { run.texts(bin).takeIf { it.containsAll(listOf("1", "3")) && "2" !in it } } ?: error("no free positions 1 and 3: ${run.texts(bin)}")
        assertTrue(run.texts(bin).none { it.contains(run.text(ScanBinR.string.scan_bin_all_bins_assigned_message)) })
        run.screenshot(bin, "area7-scan-bin.png")
        val scanner = (member(member(bin, "getVm"), "getScanActions") as com.instacart.shopper.scan.belritra.ScanActionsImpl).publisher
        fun read(code: String) { scanner.accept(com.instacart.shopper.scan.ScanResult.BarcodeDetected(com.instacart.shopper.scan.ISBarcode(code, "qr"), null)); run.idle(1_000) }
        // what the bin flow hands on when it completes
        val completed = mutableListOf<com.instacart.shopper.picking.flows.navigation.core.NavigationEffect.FlowCompleted>()
        (member(bin, "getPickingFlowNavigationVM") as com.instacart.shopper.picking.flows.navigation.core.PickingFlowNavigationVM).viewEffects
            .ofType(com.instacart.shopper.picking.flows.navigation.core.NavigationEffect.FlowCompleted::class.java).subscribe { completed += it }

        read("0070038000563") // the milk's code again: no bin label
        assertTrue(run.texts(bin).none { it.contains(run.text(ScanBinR.string.scan_bin_wrong_bin_title)) || it.contains(run.text(ScanBinR.string.scan_bin_confirmation_confirm)) })
        read("{\"bin_id\":\"BIN-22\"}") // Alan's bin
        run.awaitComposed(bin, run.text(ScanBinR.string.scan_bin_wrong_bin_title))
        (bin as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed() // the sheet goes
        run.await { run.texts(bin).none { it.contains(run.text(ScanBinR.string.scan_bin_wrong_bin_title)) }.takeIf { it } }
        run.idle(3_000) // its closing slide ends
        read("{\"bin_id\":\"BIN-7\"}")
        run.awaitComposed(bin, run.text(ScanBinR.string.scan_bin_confirmation_title, "BIN-7", "Ada"))
        assertTrue(run.texts(bin).none { it.contains(run.text(ScanBinR.string.scan_bin_wrong_bin_title)) })
        run.screenshot(bin, "area7-scan-bin-confirm.png")
        run.click(bin, run.text(ScanBinR.string.scan_bin_confirmation_confirm))
        val done = run.await(15_000) { completed.firstOrNull() }!!
        assertEquals(37001L to com.instacart.shopper.data.orderitem.BinAssignment("BIN-7", "1"), done.orderItemId to done.data?.binAssignment)
        // the item is finished: the list opens again, and the item's update carries the bin
        val next = run.nextScreen(bin, 30_000)
        assertTrue(next.javaClass.simpleName, next is com.instacart.shopper.shopping.list.ShoppingListActivity)
        run.runJobQueue()
        val saved = run.await(30_000) {
            run.backend.requests("/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ShopperOrderItemsService/AddOrUpdateShopperOrderItem")
                .map { instacart.fulfillment.public_apis.picking.shopper_order_items.v1.AddOrUpdateShopperOrderItemRequest.ADAPTER.decode(it.body).update }
                .firstNotNullOfOrNull { it?.takeIf { u -> u.shopper_order_item_id == 37001L }?.mark_found?.picking_summary?.bin_assignment }
        } ?: error("no update of the item carries the bin")
        assertEquals("BIN-7" to "1", saved.bin_id to saved.cart_position)
    }

    /**
     * Job 18: the shopper's store-task batch opens on its task's subject list (the task's title, its
     * tabs and the subjects to do), asked for the batch's task; its badge icon shows the batch's
     * identification badge. A subject opens its count form; the mistake: a count of 0 breaks the
     * form's NotZero rule and shows its sheet, and nothing is saved.
     * A count of 6 is saved for the subject's task action and the machine moves on to the product
     * scan: a code of another item shows the not-promoted sheet, the endcap's item (looked up by its
     * code) is confirmed and saved, and the machine moves on to the photos step: one photo (uploaded for its
     * task action) and Submit show the fewer-photos sheet ("Only 1 photo" of 2), Take another adds the second,
     * Submit moves on and the machine steps back to the list, where the subject is done;
     * "Finish task" ends the task and Home opens.
     */
    @Test(timeout = 240_000)
    fun workThroughAStoreTask() = job { run ->
        run.state.find("batches", 9301)!!["driver_id"] = run.state.obj("driver")["id"]
        org.robolectric.Shadows.shadowOf(run.app).grantPermissions(android.Manifest.permission.CAMERA)
        val list = run.openBatch(9301)
        assertTrue(list.javaClass.simpleName, list is com.instacart.shopper.task.platform.actionableSubjectList.ActionableSubjectListActivity)
        run.awaitComposed(list, "Endcap audit")
        run.awaitComposed(list, "Aisle 4 endcap")
        run.awaitShown(list, "Count the facings")
        run.screenshot(list, "area7-task-subjects.png")
        val sent = instacart.fulfillment.public_apis.actionable_subjects.v1.ListActionableSubjectsRequest.ADAPTER.decode(run.backend.requests(SUBJECTS).first().body)
        assertEquals(Triple(9301L, 71L, 81L), Triple(sent.batch_id, sent.partner_task_subject_request?.task_id, sent.partner_task_subject_request?.partner_business_entity_id))
        run.click(list, run.text(com.instacart.shopper.task.platform.impl.R.string.show_id_badge))
        val badge = run.next(15_000)
        assertEquals("IdentificationBadgeActivity", badge.javaClass.simpleName)
        run.awaitComposed(badge, "Ada Park")
        run.awaitShown(badge, "Working on behalf of Mission Market")
        (badge as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        assertTrue(badge.isFinishing)

        run.click(list, "Aisle 4 endcap")
        val step = run.next(15_000)
        assertEquals("TaskStepActivity", step.javaClass.simpleName)
        run.awaitComposed(step, "How many facings")
        assertEquals(listOf(7101L), instacart.fulfillment.public_apis.partner_tasks.v1.GetActionFormElementsRequest.ADAPTER.decode(run.backend.requests(FORM).last().body).task_action_ids)
        run.typeInto(step, 0, "0")
        run.click(step, "Save count")
        run.awaitComposed(step, "You counted 0 facings")
        run.screenshot(step, "area7-task-zero-sheet.png")
        assertTrue(run.backend.requests(SAVE_RESULTS).isEmpty())
        run.click(step, "Count again")
        run.typeInto(step, 0, "6")
        run.click(step, "Save count")
        val scan = run.next(15_000)
        assertTrue(scan.javaClass.simpleName, scan is com.instacart.shopper.task.platform.productScan.ProductScanActivity)
        // The camera gives no frames under Robolectric: its read, as the scan view's capture listener hands it on.
        val read = { code: String -> (scan as com.instacart.shopper.task.platform.productScan.ProductScanActivity).scanActions.publisher
            .accept(com.instacart.shopper.scan.ScanResult.BarcodeDetected(com.instacart.shopper.scan.ISBarcode(code, "ean13"), null)) }
        run.awaitComposed(scan, "No scan")
        read("0070038000563") // Whole Milk, not the endcap's item
        run.awaitComposed(scan, "Not the promoted item")
        run.click(scan, "Scan again")
        read("0078742012345")
        run.awaitComposed(scan, "Promoted item found")
        run.awaitShown(scan, "Oat Milk")
        run.screenshot(scan, "area7-task-product-scan.png")
        run.click(scan, "Confirm item")
        // Each task screen still open follows the move (shopper_omega_prevent_double_open_android is CONTROL): the list,
        // the form step and the two scan screens each start the photos step through the deep-link entry. The first
        // copy is taken; it opens the camera at once.
        var photos = run.launch(run.awaitStarted(15_000) ?: error("no photos step"))
        while (photos is com.instacart.telvaren.v2.navigation.AppDeeplinkActivity) photos = run.launch(run.awaitStarted(30_000) ?: error("no photos step"))
        assertEquals("TakePhotosActivity", photos.javaClass.simpleName)
        run.awaitComposed(photos, "Take a photo of the whole endcap")
        // The camera gets no frame under Robolectric: a small JPEG written where its capture writes, handed on as
        // its camera view hands a submitted shot; the result goes back to the step, which uploads it.
        val shoot = { shots: Int ->
            // the step's other copies are passed over, the camera's start is taken
            val nextStart = { run.await(30_000) { generateSequence { org.robolectric.Shadows.shadowOf(run.app).nextStartedActivity }
                .firstOrNull { it.component?.className?.endsWith("TakePhotosActivity") != true && it.data?.toString()?.contains("take_photos") != true } } ?: error("no camera was opened") }
            val request = nextStart()
            var camera = run.launch(request)
            while (camera.isFinishing || camera is com.instacart.telvaren.v2.navigation.AppDeeplinkActivity) camera = run.launch(nextStart())
            val view = generateSequence(listOf<View>(camera.window.decorView)) { level -> level.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null } }
                .flatten().filterIsInstance<com.instacart.design.organisms.camera.Camera>().first()
            val shot = java.io.File(view.model.captureMode.newImagePath(camera))
            shot.outputStream().use { android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888).apply { eraseColor(android.graphics.Color.GRAY) }.compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, it) }
            view.model.cameraListener.onPhotosSubmitted(arrayListOf(android.net.Uri.fromFile(shot)))
            run.await(5_000) { camera.isFinishing.takeIf { it } } ?: error("the camera stayed open")
            org.robolectric.Shadows.shadowOf(photos).receiveResult(request, org.robolectric.Shadows.shadowOf(camera).resultCode, org.robolectric.Shadows.shadowOf(camera).resultIntent)
            run.await(60_000) { run.state.objects("partner_action_media").takeIf { it.size == shots } } ?: error("photo $shots was not uploaded")
            run.awaitReady(photos, "Submit photos", run.text(com.instacart.shopper.task.platform.impl.R.string.take_photos_primary_action))
        }
        shoot(1) // the camera opened by itself
        run.click(photos, run.text(com.instacart.shopper.task.platform.impl.R.string.take_photos_primary_action))
        run.awaitComposed(photos, "Only 1 photo") // 2 were asked for
        run.screenshot(photos, "area7-task-photos-sheet.png")
        run.click(photos, "Take another")
        shoot(2)
        run.click(photos, run.text(com.instacart.shopper.task.platform.impl.R.string.take_photos_primary_action))
        val back = run.next(15_000)
        val media = run.backend.requests(MEDIA).map { instacart.fulfillment.public_apis.partner_tasks.v1.AddPartnerActionResultMediaRequest.ADAPTER.decode(it.body) }
        assertEquals(List(2) { Triple(7103L, 9301L, "image/jpeg") }, media.map { Triple(it.task_action_id, it.batch_id, it.media?.mime_type) })
        assertTrue(media.all { (it.media?.data_?.size ?: 0) > 0 })
        assertTrue(back.javaClass.simpleName, back is com.instacart.shopper.task.platform.actionableSubjectList.ActionableSubjectListActivity)
        assertEquals(listOf("0070038000563", "0078742012345"), run.backend.requests(ITEM_SEARCH).map { instacart.fulfillment.public_apis.picking.items.v1.ItemSearchRequest.ADAPTER.decode(it.body).product_code })
        val saved = run.backend.requests(SAVE_RESULTS).map { instacart.fulfillment.public_apis.partner_tasks.v1.BulkSavePartnerActionResultsRequest.ADAPTER.decode(it.body) }
        assertEquals(listOf(Triple(7101L, 9101L, "6"), Triple(7102L, null, "0078742012345")), saved.flatMap { rq -> rq.task_actions_with_results.flatMap { a -> a.results.map { Triple(a.task_action_id, it.action_result_id, it.value_) } } })
        run.awaitComposed(back, "Aisle 9 endcap")
        assertTrue(run.texts(back).none { it.contains("Aisle 4 endcap") })
        run.click(back, "Done")
        run.awaitComposed(back, "Aisle 4 endcap")
        run.click(back, "Finish task")
        assertEquals("ISHomeActivity", run.next(15_000).javaClass.simpleName)
        run.sendQueuedMoves()
        assertEquals(listOf("SELECT_SUBJECT", "NEXT", "NEXT", "NEXT", "NEXT"), run.backend.requests("/dispatch/machines/9301.json", "PUT").map { it.bodyJson()["event_name"] })
        assertEquals("task-done", run.state.find("machines", "9301")!!["current_state_id"])
    }

    companion object {
        const val SET_QUANTITY = "/instacart.fulfillment.public_apis.wms.cycle_counts.v1.CycleCountsService/SetItemQuantity"
        const val EXPIRATIONS = "/instacart.fulfillment.public_apis.wms.cycle_counts.v1.CycleCountsService/UpdateExpirationDates"
        const val DECREMENT = "/instacart.fulfillment.public_apis.wms.cycle_counts.v1.CycleCountsService/DecrementItem"
        const val CREATE_SESSION = "/instacart.fulfillment.public_apis.wms.cycle_counts.v1.CycleCountsService/CreateCycleCountSession"
        const val CLOCK_IN = "/instacart.fulfillment.public_apis.shopper_staffing.clocking.v1.ClockingService/ClockIn"
        const val DETAIL_VIEW = "/instacart.fulfillment.public_apis.orders.order_status.v1.OrderStatusService/GetDetailView"
        const val FIND_AREA = "/instacart.fulfillment.public_apis.omega.screens.find_area_screen_details.v1.FindAreaScreenDetailsService/GetScreenDetails"
        const val ASSIGN_DEVICE = "/instacart.fulfillment.public_apis.orders.order_status.v1.OrderStatusService/AssignDevice"
        const val CREATE_STOW = "/instacart.fulfillment.public_apis.stowage_sessions.v1.StowageSessionsService/CreateStowageSession"
        const val STOW_ITEM = "/instacart.fulfillment.public_apis.stowage_sessions.v1.StowageSessionsService/StowItem"
        const val UPDATE_STOW = "/instacart.fulfillment.public_apis.stowage_sessions.v1.StowageSessionsService/UpdateStowageSession"
        const val SUBJECTS = "/instacart.fulfillment.public_apis.actionable_subjects.v1.ActionableSubjectsService/ListActionableSubjects"
        const val FORM = "/instacart.fulfillment.public_apis.partner_tasks.v1.PartnerTasksService/GetActionFormElements"
        const val ITEM_SEARCH = "/instacart.fulfillment.public_apis.picking.items.v1.ItemsService/ItemSearch"
        const val MEDIA = "/instacart.fulfillment.public_apis.partner_tasks.v1.PartnerTasksService/AddPartnerActionResultMedia"
        const val SAVE_RESULTS = "/instacart.fulfillment.public_apis.partner_tasks.v1.PartnerTasksService/BulkSavePartnerActionResults"
        const val GO_ONLINE = "/instacart.fulfillment.public_apis.lfw.go_online.v1.GoOnlineService/GoOnline"
        const val GO_OFFLINE = "/instacart.fulfillment.public_apis.lfw.go_online.v1.GoOnlineService/GoOffline"
        const val SEARCH = "/instacart.fulfillment.public_apis.wms.locate.v1.LocateService/SearchInventoryItemLocations"
    }
}
