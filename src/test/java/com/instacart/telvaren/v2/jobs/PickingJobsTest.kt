package com.instacart.telvaren.v2.jobs

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.telvaren.fulfillment_utils.R as DetailsR
import com.instacart.shopper.picking.item.scan.ItemScanActivity
import com.instacart.shopper.picking.utils.R as PickingR
import com.instacart.shopper.scan.ISBarcode
import com.instacart.shopper.scan.ScanResult
import com.instacart.shopper.shopping.list.ShoppingListActivity
import backend.State
import com.instacart.telvaren.v2.ISApplication
import com.instacart.telvaren.v2.jobs.support.JobRun
import com.instacart.telvaren.v2.navigation.AppDeeplinkActivity
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.AddOrUpdateShopperOrderItemRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = ISApplication::class, qualifiers = "w400dp-h1800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PickingJobsTest {
    private val soi = "/instacart.fulfillment.public_apis.picking.shopper_order_items.v1"

    /**
     * The next screen the app opens from [from]: a link goes through the deep-link entry; a route
     * back to the screen on top (single top) is handed to that screen, as Android does, not opened again.
     */
    private fun JobRun.nextScreen(from: Activity, timeoutMs: Long = 15_000, skipSame: Boolean = false): Activity {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            val intent = awaitStarted(maxOf(1, end - System.currentTimeMillis()))
                ?: error("no screen opened from ${from.javaClass.simpleName}; it shows ${texts(from)}")
            val cls = intent.component?.className
            if (cls == AppDeeplinkActivity::class.java.name) { launch(intent); continue }
            if (cls == from.javaClass.name && (skipSame || intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0)) continue
            return launch(intent).also { idle(1_500) }
        }
    }

    /** Waits until [screen] shows [text], drawing it as the display does each frame (a lazy list lays its rows out as it is drawn). */
    private fun JobRun.shows(screen: Activity, text: String, timeoutMs: Long = 20_000): String {
        val view = screen.window.decorView
        return await(timeoutMs) {
            if (view.width > 0) view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))
            texts(screen).firstOrNull { text in it }
        } ?: throw AssertionError("${screen.javaClass.simpleName} doesn't show \"$text\"; it shows ${texts(screen)}")
    }

    /** Taps the button that shows [text] on a screen that shows it above too, as a title: the last tappable one that holds it. */
    private fun JobRun.clickButton(screen: Activity, text: String) {
        fun roots(v: android.view.View): List<ViewRootForTest> = (v as? ViewRootForTest)?.let { listOf(it) }
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
        val button = roots(screen.window.decorView).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }.lastOrNull { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null &&
                nodes(n).any { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text in it.text } }
        } ?: throw AssertionError("no button shows \"$text\" on ${screen.javaClass.simpleName}; it shows ${texts(screen)}")
        button.config[SemanticsActions.OnClick].action!!.invoke()
        idle(300)
    }

    /** The shopper, signed in, starts the app and opens the current batch from Home: its machine routes to the shopping list. */
    private fun JobRun.shoppingList(): Activity {
        signIn()
        start()
        // Home follows the batch's machine to the list, at once or a moment later
        val home = open("telvaren://home?batch_id=3501")
        val list = if (home is ShoppingListActivity) home else nextScreen(home, 30_000)
        return list.also { shows(it, "Whole Milk") }
    }

    /** The device lets the app use its camera (the scan screen asks for it). */
    private fun JobRun.cameraAllowed() = org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)

    /** A barcode handed to the scan screen as the scanner's capture listener hands it. */
    private fun scan(screen: Activity, code: String, format: String = "upca") =
        (screen as ItemScanActivity).scanActions.publisher.accept(ScanResult.BarcodeDetected(ISBarcode(code, format), null))

    /** [screen] finished with its result: the system hands it to [caller], the screen that started it for a result. */
    private fun JobRun.returnResult(screen: Activity, caller: Activity) {
        await(15_000) { screen.isFinishing.takeIf { it } } ?: throw AssertionError("${screen.javaClass.simpleName} didn't finish; it shows ${texts(screen)}")
        val done = org.robolectric.Shadows.shadowOf(screen)
        org.robolectric.Shadows.shadowOf(caller).receiveResult(screen.intent, done.resultCode, done.resultIntent)
        idle(1_000)
    }

    private fun JobRun.searches() = backend.requests("/instacart.fulfillment.public_apis.picking.items.v1.ItemsService/ItemSearch")
        .map { instacart.fulfillment.public_apis.picking.items.v1.ItemSearchRequest.ADAPTER.decode(it.body) }

    private fun JobRun.itemChanges() = backend.requests("$soi.ShopperOrderItemsService/AddOrUpdateShopperOrderItem")
        .map { AddOrUpdateShopperOrderItemRequest.ADAPTER.decode(it.body) }

    /** Runs the job queue's work (tagged "MainWorkers", or another [tag]: a worker's class), one after another as the system's job service would, until none is left waiting. */
    private fun JobRun.runJobQueue(tag: String = "MainWorkers") {
        val wm = androidx.work.WorkManager.getInstance(app)
        repeat(10) {
            val next = await(1_000) { wm.getWorkInfosByTag(tag).get().filter { !it.state.isFinished }.let { w -> w.firstOrNull { it.state == androidx.work.WorkInfo.State.ENQUEUED } ?: w.firstOrNull() } } ?: return
            val extras = android.os.PersistableBundle().apply { putString("EXTRA_WORK_SPEC_ID", next.id.toString()); putInt("EXTRA_WORK_SPEC_GENERATION", next.generation) }
            org.robolectric.Robolectric.buildService(androidx.work.impl.background.systemjob.SystemJobService::class.java).create().get()
                .onStartJob(android.app.job.JobParameters(null, "androidx.work.systemjobscheduler", 1, extras, android.os.Bundle(), null, 0, false, false, false, null, null, app.getSystemService(android.net.ConnectivityManager::class.java).activeNetwork))
            await(20_000) { wm.getWorkInfoById(next.id).get()?.state?.takeIf { it.isFinished } }
        }
    }

    private fun JobRun.item(id: Long) = state.list("shopper_order_items").map { it as Map<*, *> }.single { State.same(it["id"], id) }

    /** Alan's bananas come in labelled bags, each weighed on its own (the store's multi-scan steps: the package list, the scan, the weight). */
    private fun JobRun.bagByBagBananas() {
        fun words(text: String) = mutableMapOf("parts" to mutableListOf(mutableMapOf("text" to mutableMapOf("text" to text))))
        // under 1.5 lb in all is worth a warning
        val bananas = item(37004) as MutableMap<String, Any?>
        (bananas["item"] as MutableMap<String, Any?>).putAll(mapOf("flags" to mutableListOf("ITEM_FLAG_SHOULD_SCAN_MULTIPLE_PACKAGES"), "product_codes" to mutableListOf("0033383000015")))
        bananas["validation_rules"] = mutableListOf(mutableMapOf("validation_type" to "PICKING_VALIDATION_TYPE_WEIGHT", "threshold_type" to "PICKING_THRESHOLD_TYPE_MIN",
            "threshold" to 1.5, "is_error" to false, "validation_message" to "Less than ordered", "cost_unit" to "COST_UNITS_LB"))
        bananas["multi_scan_flow"] = mutableMapOf("steps" to mutableListOf(
            mutableMapOf("packages_list" to mutableMapOf("analytics_event_name" to "packages",
                "view" to mutableMapOf("title" to mutableMapOf("text" to "Bananas, bag by bag"), "add_packages_button" to mutableMapOf("text" to "Add a package"),
                    "picked_amount_information" to mutableMapOf("no_packages_picked" to words("No packages yet"), "right_amount_picked" to words("Right amount"),
                        "critical_validation_issue" to words("Wrong amount"), "non_critical_validation_issue" to words("Check the amount")),
                    "footer" to mutableMapOf("button_title" to "Submit packages")),
                "validation_warning_confirmation_sheet" to mutableMapOf("title" to "Less than Alan ordered", "description" to "Submit anyway?",
                    "primary_button_title" to "Submit anyway", "secondary_button_title" to "Go back"))),
            mutableMapOf("scanner" to mutableMapOf("analytics_event_name" to "scan", "view" to mutableMapOf("title" to words("Scan the bag")))),
            mutableMapOf("package_weight_input" to mutableMapOf("analytics_event_name" to "weight",
                "view" to mutableMapOf("title" to words("Weigh the bag"), "footer" to mutableMapOf("button_title" to "Confirm weight"))))))
    }

    @Test(timeout = 180_000)
    fun workTheShoppingList(): Unit = JobRun().use { run ->
        val list = run.shoppingList()
        val texts = run.texts(list)
        // one chip per customer order, the four items to do, each with its aisle and the customer's note
        assertTrue(texts.toString(), texts.containsAll(listOf("Ada L.", "Alan T.", run.app.getString(PickingR.string.tab_title_todo_with_count, "4"),
            "Aisle 4 - Dairy", "Produce", "Bakery", "Sliced, please")))
        assertTrue(texts.any { "Organic Bananas" in it } && texts.any { "Large Brown Eggs" in it } && texts.any { "Sourdough Bread" in it })
        assertTrue(run.backend.requests("$soi.GetShoppingListStatusService/GetShoppingListStatus").isNotEmpty())
        assertTrue(run.backend.requests("$soi.ShopperOrderItemsService/BatchGetShopperOrderItems").isNotEmpty())
    }

    @Test(timeout = 240_000)
    fun lookAtAnItemAndShopItLater(): Unit = JobRun().use { run ->
        // the store lets the shopper shop an item later
        ((run.state.find("machines", "3501")!!["states"] as List<*>)[0] as MutableMap<String, Any?>)["meta"].let { it as MutableMap<String, Any?> }["on_item_not_found_pick_later"] = true
        val list = run.shoppingList()
        run.click(list, "Sourdough Bread")
        val details = run.nextScreen(list)
        run.shows(details, "Sliced, please")
        assertTrue(run.texts(details).toString(), run.texts(details).containsAll(listOf("24 oz", "Bakery", "0078742054321")))
        run.click(details, run.app.getString(PickingR.string.text_shop_item_later))
        run.runJobQueue()
        // the change goes out through the job queue, and the stand-in keeps the item deferred
        val deferred = run.await(30_000) { run.itemChanges().firstOrNull { it.update?.deferred != null } }
        assertEquals(37002L, deferred?.update?.shopper_order_item_id)
        assertTrue((run.item(37002)["flags"] as List<*>).contains("ORDER_ITEM_FLAG_IS_DEFERRED"))
    }

    @Test(timeout = 300_000)
    fun pickScanAndQuantifyAnItem(): Unit = JobRun().use { run ->
        run.cameraAllowed()
        val list = run.shoppingList()
        run.click(list, "Whole Milk")
        val details = run.nextScreen(list)
        run.shows(details, "1 gal")
        run.click(details, run.app.getString(DetailsR.string.is_text_found_item))
        val scanScreen = run.nextScreen(details)
        scan(scanScreen, "0070038000563", "ean13")
        run.returnResult(scanScreen, details)
        val quantify = run.nextScreen(details)
        run.shows(quantify, "Whole Milk")
        // no milk at all: the quantity's lower bound shows, and nothing is marked
        run.type(quantify, null, "0")
        run.shows(quantify, run.app.getString(com.instacart.shopper.picking.item.quantify.R.string.quantify_quantityUnder, 2.0))
        run.click(quantify, run.app.getString(PickingR.string.is_confirm))
        assertTrue(!quantify.isFinishing && run.itemChanges().isEmpty())
        run.type(quantify, null, "2")
        run.idle(1_000)
        run.click(quantify, run.app.getString(PickingR.string.is_confirm))
        run.returnResult(quantify, details)
        run.runJobQueue()
        // the stand-in got the found mark with the quantity and the scan, and keeps it; the list moves the milk to Done
        val found = run.await(30_000) { run.itemChanges().firstOrNull { it.update?.mark_found != null } }!!.update!!
        assertEquals(37001L, found.shopper_order_item_id)
        assertEquals(2L, found.mark_found!!.picking_summary!!.delivered_quantity)
        assertEquals(listOf("0070038000563"), found.mark_found!!.picking_summary!!.item_scans.map { it.barcode })
        assertEquals("ORDER_ITEM_STATUS_FOUND", run.item(37001)["status"])
        run.shows(list, run.app.getString(PickingR.string.tab_title_done_with_count, "1"))
        run.shows(list, run.app.getString(PickingR.string.tab_title_todo_with_count, "3"))
    }

    @Test(timeout = 300_000)
    fun refundAnItem(): Unit = JobRun().use { run ->
        // the customer allows no replacement for the eggs: details offer a refund
        (run.item(37003) as MutableMap<String, Any?>)["flags"] = mutableListOf<Any?>()
        val list = run.shoppingList()
        run.click(list, "Large Brown Eggs")
        val details = run.nextScreen(list)
        run.shows(details, "12 ct")
        run.click(details, run.app.getString(DetailsR.string.is_refund_item))
        run.idle(2_000)
        run.runJobQueue()
        val refund = run.await(30_000) { run.itemChanges().firstOrNull { it.update?.mark_not_found != null } }
        assertEquals(37003L, refund?.update?.shopper_order_item_id)
        assertEquals("ORDER_ITEM_STATUS_TO_REFUND", run.item(37003)["status"])
        run.awaitText(list, run.app.getString(PickingR.string.tab_title_in_review_with_count, "1"), 60_000)
        run.click(list, run.app.getString(PickingR.string.tab_title_in_review_with_count, "1"))
        // the eggs wait in review, marked refunded
        run.shows(list, "Large Brown Eggs")
        run.shows(list, run.app.getString(PickingR.string.sl_text_refunded))
    }

    @Test(timeout = 300_000)
    fun refundAnItemWithItsReason(): Unit = JobRun().use { run ->
        val list = run.shoppingList()
        run.click(list, "Large Brown Eggs")
        val details = run.nextScreen(list)
        run.shows(details, "12 ct")
        // no eggs and no replacement: the shopper skips the aisle photo and refunds, saying why
        run.click(details, run.app.getString(com.instacart.shopper.picking.item.details.impl.R.string.item_unavailable))
        val replacements = run.nextScreen(details)
        val cantFind = run.app.getString(PickingR.string.cant_find_replacement)
        run.shows(replacements, cantFind)
        run.click(replacements, cantFind)
        val aisle = run.nextScreen(replacements)
        run.click(aisle, run.app.getString(PickingR.string.button_skip))
        val suggest = run.nextScreen(aisle)
        val refund = run.app.getString(com.instacart.shopper.picking.suggest.replacement.impl.R.string.itemReplace_refundItem)
        run.shows(suggest, refund)
        run.clickButton(suggest, refund)
        val survey = run.nextScreen(suggest)
        assertEquals("ItemRefundSurveyActivity", survey.javaClass.simpleName)
        val outOfStock = run.app.getString(com.instacart.shopper.data.orderitem.RefundReason.OutOfStock.displayStringId)
        run.shows(survey, outOfStock)
        run.clickBeside(survey, outOfStock)
        run.click(survey, run.app.getString(DetailsR.string.is_refund_item))
        // the shopper is back on the shopping list, and the stand-in gets the eggs refunded as out of stock
        assertEquals("ShoppingListActivity", run.nextScreen(survey).javaClass.simpleName)
        run.runJobQueue()
        val sent = run.await(30_000) { run.itemChanges().firstOrNull { it.update?.mark_not_found != null } }!!.update!!
        assertEquals(37003L, sent.shopper_order_item_id)
        assertEquals(instacart.fulfillment.public_apis.picking.shopper_order_items.v1.RefundReason.REFUND_REASON_OUT_OF_STOCK, sent.mark_not_found!!.refund_reason)
    }

    @Test(timeout = 300_000)
    fun refundFromTheDetailsOnOrdersThatOfferCancelling(): Unit = JobRun().use { run ->
        // both customers allow no replacement for bread and eggs, and the store lets the shopper cancel either order;
        // Alan's bananas were already refunded
        listOf(37002L, 37003L).forEach { (run.item(it) as MutableMap<String, Any?>)["flags"] = mutableListOf<Any?>() }
        (run.item(37004) as MutableMap<String, Any?>)["status"] = "ORDER_ITEM_STATUS_TO_REFUND"
        val picking = (run.state.find("machines", "3501")!!["states"] as List<*>)[0] as MutableMap<String, Any?>
        ((picking["details"] as MutableMap<String, Any?>)["picking_order_deliveries"] as List<*>).map { it as MutableMap<String, Any?> }.forEach {
            (it["picking_options"] as MutableMap<String, Any?>)["cancel_delivery_options"] = mutableMapOf("can_automatically_cancel" to true)
        }
        fun refund(list: Activity, name: String, size: String): Activity {
            run.click(list, name)
            val details = run.nextScreen(list)
            run.shows(details, size)
            run.click(details, run.app.getString(DetailsR.string.is_refund_item))
            return run.nextScreen(details, 30_000)
        }
        // Ada's milk is still to shop: the bread's refund returns to the list
        val list = refund(run.shoppingList(), "Sourdough Bread", "24 oz")
        assertEquals("ShoppingListActivity", list.javaClass.simpleName)
        // the eggs were the last of Alan's items left: their refund opens cancel-order
        assertEquals("CancelOrderActivity", refund(list, "Large Brown Eggs", "12 ct").javaClass.simpleName)
        run.runJobQueue()
        val refunds = { run.itemChanges().filter { it.update?.mark_not_found != null }.map { it.update!!.shopper_order_item_id } }
        run.await(30_000) { refunds().takeIf { it.size >= 2 } }
        run.idle(2_000)
        assertEquals(listOf(37002L, 37003L), refunds())
    }

    @Test(timeout = 300_000)
    fun finishShopping(): Unit = JobRun().use { run ->
        // every item found, and Ada's message not read yet
        run.state.objects("shopper_order_items").filter { State.text(it["order_delivery_id"]) in setOf("3601", "3602") }.forEach {
            it["status"] = "ORDER_ITEM_STATUS_FOUND"; it["delivered_quantity"] = it["ordered_quantity"]; it["picked_at"] = "2026-12-14T10:20:00Z"
        }
        val ada = mutableMapOf<String, Any?>("topic_id" to 3601, "topic_type" to "OrderDelivery", "batch_rank" to 1, "sender_initials" to "AL",
            "sender_name" to "Ada L.", "unread_count" to 1, "last_message" to mapOf("id" to 9301, "body" to "Green bananas please", "created_at" to "2026-12-14T10:15:00Z"))
        ((run.state.obj("communications")["sections"] as MutableList<Any?>)[0] as MutableMap<String, Any?>)["conversations"].let { it as MutableList<Any?> } += ada
        run.signIn()
        run.start()
        val home = run.open("telvaren://home?batch_id=3501")
        val list = if (home is ShoppingListActivity) home else run.nextScreen(home, 30_000)
        val next = run.app.getString(com.instacart.shopper.shopping.list.impl.R.string.button_checkout_order)
        run.shows(list, next)
        val moves = { run.backend.requests("/dispatch/machines/3501.json", "PUT").map { it.bodyJson() } }
        // the unread message stops the move
        run.click(list, next)
        val unread = run.app.getString(com.instacart.shopper.shopping.list.impl.R.string.is_batchPicking_unreadCustmrMsg_error_dialogTitle)
        run.await(15_000) { (run.texts(list) + run.dialogTexts()).firstOrNull { unread in it } } ?: throw AssertionError("no unread dialog: ${run.texts(list)} ${run.dialogTexts()}")
        run.runJobQueue()
        assertTrue(moves().toString(), moves().isEmpty())
        // once the message is read, the list moves on to checkout
        ada["unread_count"] = 0
        run.click(list, next)
        val checkout = run.nextScreen(list)
        run.runJobQueue()
        assertEquals(listOf("NEXT"), moves().map { it["event_name"] })
        assertEquals("checkout", run.state.find("machines", "3501")!!["current_state_id"])
        assertEquals("CheckoutIntroActivity", checkout.javaClass.simpleName)
    }

    @Test(timeout = 300_000)
    fun scanTheWrongProduct(): Unit = JobRun().use { run ->
        run.cameraAllowed()
        val list = run.shoppingList()
        run.click(list, "Whole Milk")
        val details = run.nextScreen(list)
        run.shows(details, "1 gal")
        run.click(details, run.app.getString(DetailsR.string.is_text_found_item))
        val scanScreen = run.nextScreen(details)
        // the shopper scans the oat milk on the shelf beside it: the stand-in's search names it, and the screen says so
        scan(scanScreen, "0078742012345", "ean13")
        val wrong = run.nextScreen(scanScreen)
        run.shows(wrong, "Oat Milk")
        assertEquals(listOf("0078742012345"), run.searches().map { it.raw_code })
        // it names the product scanned beside the one ordered; nothing is marked
        assertTrue(run.texts(wrong).toString(), run.texts(wrong).containsAll(listOf("Whole Milk ", "Make a replacement", "Scan different item")))
        run.click(wrong, "Scan different item")
        assertTrue(wrong.isFinishing && !scanScreen.isFinishing)
        assertTrue(run.itemChanges().isEmpty())
        // a code that the catalog doesn't hold: the incorrect-item screen shows the item ordered, and nothing is marked
        scan(scanScreen, "0000000099999", "ean13")
        val unknown = run.nextScreen(scanScreen)
        assertEquals("IncorrectItemActivity", unknown.javaClass.simpleName)
        run.shows(unknown, run.app.getString(com.instacart.shopper.picking.item.impl.R.string.fm_barcode_not_found))
        run.shows(unknown, "Whole Milk")
        assertEquals("0000000099999", run.searches().last().raw_code)
        assertTrue(run.itemChanges().isEmpty())
    }

    @Test(timeout = 300_000)
    fun searchTheCatalog(): Unit = JobRun().use { run ->
        run.cameraAllowed()
        val list = run.shoppingList()
        // adding an item to Ada's order: the scan screen offers the search
        val add = run.app.getString(com.instacart.shopper.shopping.list.impl.R.string.button_add_new_item)
        run.shows(list, add)
        run.click(list, add)
        run.awaitDialogText("Ada L")
        run.clickDialog("Ada L")
        val scanScreen = run.nextScreen(list)
        val searchButton = run.app.getString(com.instacart.shopper.picking.item.scan.impl.R.string.is_search_for_item).uppercase()
        run.shows(scanScreen, searchButton)
        run.click(scanScreen, searchButton)
        val search = run.nextScreen(scanScreen)
        // two letters search nothing
        run.type(search, null, "mi")
        run.idle(1_500)
        assertTrue(run.searches().isEmpty())
        run.type(search, null, "milk")
        run.shows(search, "Whole Milk")
        assertEquals(listOf("milk"), run.searches().map { it.search_term })
        assertEquals(3601L, run.searches().single().order_delivery_id)
        // nothing in the store by that name
        run.type(search, null, "zzz")
        run.shows(search, run.app.getString(com.instacart.shopper.picking.item.search.impl.R.string.itemSearch_noResult_title, "zzz"))
        assertEquals(listOf("milk", "zzz"), run.searches().map { it.search_term })
    }


    @Test(timeout = 300_000)
    fun verifyProduceByItsPlu(): Unit = JobRun().use { run ->
        val pluChecks = { run.backend.requests("/instacart.fulfillment.public_apis.picking.plu_validation.v1.PluValidationService/GetPluValidation")
            .map { instacart.fulfillment.public_apis.picking.plu_validation.v1.GetPluValidationRequest.ADAPTER.decode(it.body) } }
        val list = run.shoppingList()
        run.click(list, "Organic Bananas")
        val details = run.nextScreen(list)
        run.shows(details, "Produce")
        run.click(details, run.app.getString(DetailsR.string.is_text_found_item))
        val verify = run.nextScreen(details)
        run.shows(verify, "Organic Bananas")
        val confirm = run.app.getString(PickingR.string.is_confirm)
        // not a PLU: the warning shows and nothing is asked
        run.type(verify, null, "12")
        run.click(verify, confirm)
        run.shows(verify, run.app.getString(com.instacart.shopper.picking.plu.verify.R.string.invalid_plu_entry))
        assertTrue(pluChecks().isEmpty())
        // the plantains' PLU: the stand-in names the other product, and the wrong-item screen shows it
        run.type(verify, null, "4235")
        run.click(verify, confirm)
        val wrong = run.nextScreen(verify)
        run.shows(wrong, "Plantains")
        assertEquals(listOf("4235" to 37004L), pluChecks().map { it.plu to it.shopper_order_item_id })
        wrong.finish()
        run.idle(1_000)
        // the bananas' own PLU: quantify opens with no question asked
        run.type(verify, null, "4011")
        run.click(verify, confirm)
        val quantify = run.nextScreen(verify)
        run.shows(quantify, "Organic Bananas")
        assertEquals("ItemQuantifyActivity", quantify.javaClass.simpleName)
        assertEquals(1, pluChecks().size)
    }

    @Test(timeout = 300_000)
    fun cancelAnOrderWithEveryItemRefunded(): Unit = JobRun().use { run ->
        // Alan's eggs and bananas were refunded, and the store lets the shopper cancel such an order
        listOf(37003L, 37004L).forEach { (run.item(it) as MutableMap<String, Any?>)["status"] = "ORDER_ITEM_STATUS_TO_REFUND" }
        val picking = (run.state.find("machines", "3501")!!["states"] as List<*>)[0] as MutableMap<String, Any?>
        val alan = ((picking["details"] as MutableMap<String, Any?>)["picking_order_deliveries"] as List<*>).map { it as MutableMap<String, Any?> }.single { State.same(it["order_delivery_id"], 3602) }
        (alan["picking_options"] as MutableMap<String, Any?>)["cancel_delivery_options"] = mutableMapOf("can_automatically_cancel" to true,
            "confirmation_sheet_title" to "Cancel Alan's order?", "confirmation_sheet_subtitle" to "Every item was refunded", "confirmation_message" to "Alan's order is cancelled")
        val cancels = { run.backend.requests("/order_deliveries/3602/cancel.json", "POST").map { it.bodyJson() } }
        run.signIn()
        run.start()
        val home = run.open("telvaren://home?batch_id=3501")
        val list = if (home is ShoppingListActivity) home else run.nextScreen(home, 30_000)
        val cancelButton = run.app.getString(com.instacart.shopper.shopping.list.impl.R.string.cancelOrder_cancelCustomersOrder, "Alan")
        run.shows(list, cancelButton)
        run.click(list, cancelButton)
        val cancel = run.nextScreen(list)
        val cancelOrder = run.app.getString(com.instacart.telvaren.picking.R.string.cancelOrder_cancel_order)
        val sheet = cancel.findViewById<android.view.View>(com.instacart.telvaren.picking.R.id.sheet_compose)
        run.shows(cancel, cancelOrder)
        // "Never mind" only closes the sheet
        run.click(cancel, cancelOrder)
        run.shows(cancel, "Cancel Alan's order?")
        run.click(sheet, run.app.getString(com.instacart.telvaren.picking.R.string.cancelOrder_never_mind))
        run.idle(1_000)
        assertTrue(cancels().isEmpty())
        run.click(cancel, cancelOrder)
        run.shows(cancel, "Every item was refunded")
        run.click(sheet, cancelOrder)
        val success = run.nextScreen(cancel)
        assertEquals("CancelOrderSuccessActivity", success.javaClass.simpleName)
        // the success screen names the customer and gives the store's confirmation message
        run.shows(success, run.app.getString(com.instacart.shopper.picking.cancel.order.success.R.string.cancel_order_sucess_title, "Alan"))
        run.shows(success, "Alan's order is cancelled")
        assertEquals(listOf("all_refunded_manual"), cancels().map { it["reason"] })
        assertEquals("canceled", ((run.state.find("batches", 3501)!!["order_deliveries"] as List<*>).map { it as Map<*, *> }
            .single { State.same(it["id"], 3602) }["workflow"] as Map<*, *>)["state"])
    }

    @Test(timeout = 300_000)
    fun replaceAnItemOutOfStock(): Unit = JobRun().use { run ->
        run.cameraAllowed()
        val list = run.shoppingList()
        run.click(list, "Large Brown Eggs")
        val details = run.nextScreen(list)
        run.shows(details, "12 ct")
        // no brown eggs on the shelf: the replacement list shows the store's recommended free-range eggs
        run.click(details, run.app.getString(com.instacart.shopper.picking.item.details.impl.R.string.item_unavailable))
        val replacements = run.nextScreen(details)
        run.shows(replacements, "Brown Eggs Free Range")
        assertTrue(run.backend.requests("/instacart.fulfillment.public_apis.picking.replacement.v2.ReplacementsService/GetOrderItemReplacements").isNotEmpty())
        // the store flags oat milk as no replacement for eggs
        run.state.list("item_invalid_statuses") += mutableMapOf<String, Any?>("item_id" to 39005, "status" to "INVALID_STATUS_WARN",
            "message" to "Oat milk is no egg", "replacement_flow" to "INVALID_REPLACEMENT_FLOW_DEFAULT")
        run.click(replacements, "Scan replacement")
        val scanScreen = run.nextScreen(replacements)
        // the oat milk scanned as the replacement: the review screen gives the store's reason, and nothing is sent
        scan(scanScreen, "0078742012345", "ean13")
        val review = run.nextScreen(scanScreen)
        assertEquals("ReplacementReviewActivity", review.javaClass.simpleName)
        run.shows(review, "Oat milk is no egg")
        assertTrue(run.itemChanges().isEmpty())
        review.finish()
        run.idle(1_000)
        scan(scanScreen, "0012345678912", "ean13")
        run.returnResult(scanScreen, replacements)
        // the quantify screen takes the free-range eggs as the replacement of the brown ones
        val quantify = run.nextScreen(replacements)
        run.shows(quantify, "Brown Eggs Free Range")
        run.type(quantify, null, "1")
        run.idle(1_000)
        run.click(quantify, run.app.getString(com.instacart.shopper.picking.item.quantify.impl.R.string.text_quantity_confirm_with_customer))
        run.idle(2_000)
        run.runJobQueue()
        val replaced = run.await(30_000) { run.itemChanges().firstOrNull { it.update?.replace != null } }!!.update!!
        assertEquals(37003L, replaced.shopper_order_item_id)
        assertEquals(39006L, replaced.replace!!.substitute!!.catalog_item!!.item_id)
        assertEquals(listOf("0012345678912"), replaced.replace!!.picking_summary!!.item_scans.map { it.barcode })
        assertEquals("ORDER_ITEM_STATUS_REPLACED", run.item(37003)["status"])
    }

    @Test(timeout = 300_000)
    fun replaceWithACodeThatAnotherProductShares(): Unit = JobRun().use { run ->
        run.cameraAllowed()
        // the store recommends nothing for the eggs; the free-range eggs' code also names a six-pack, and only the six-pack is flagged
        run.state.list("order_item_replacements").clear()
        run.state.list("catalog_items") += mutableMapOf<String, Any?>("id" to 39099, "name" to "Brown Eggs Free Range 6 ct", "display_name" to "Brown Eggs Free Range 6 ct",
            "display_size" to "6 ct", "product_codes" to mutableListOf("0012345678912"), "product_id" to 319099)
        run.state.list("item_invalid_statuses") += mutableMapOf<String, Any?>("item_id" to 39099, "status" to "INVALID_STATUS_WARN",
            "message" to "Half a dozen is too few", "replacement_flow" to "INVALID_REPLACEMENT_FLOW_DEFAULT")
        val list = run.shoppingList()
        run.click(list, "Large Brown Eggs")
        val details = run.nextScreen(list)
        run.shows(details, "12 ct")
        run.click(details, run.app.getString(com.instacart.shopper.picking.item.details.impl.R.string.item_unavailable))
        val replacements = run.nextScreen(details)
        run.shows(replacements, "Scan replacement")
        run.click(replacements, "Scan replacement")
        val scanScreen = run.nextScreen(replacements)
        // the search finds the free-range dozen first, and it has no warning: the scan goes on to quantify it, not to review
        scan(scanScreen, "0012345678912", "ean13")
        val quantify = run.nextScreen(scanScreen)
        assertEquals("ItemQuantifyActivity", quantify.javaClass.simpleName)
        run.shows(quantify, "Brown Eggs Free Range")
        assertEquals(listOf("0012345678912"), run.searches().map { it.raw_code })
    }

    @Test(timeout = 300_000)
    fun actOnACustomerChange(): Unit = JobRun().use { run ->
        run.cameraAllowed()
        // Ada asks for two oat milks instead of the whole milk; the store's options hold the multi-scan settings the change screen reads
        val oat = run.state.objects("catalog_items").single { State.same(it["id"], 39005) }
        (run.item(37001) as MutableMap<String, Any?>)["last_order_item_change"] = mutableMapOf("request" to "CHANGE_REQUEST_TYPE_REPLACEMENT_REQUEST_BY_USER",
            "created_by_type" to "CHANGE_CREATED_BY_TYPE_USER", "quantity" to 2.0, "item" to oat, "created_at" to "2026-12-14T10:10:00Z")
        val picking = (run.state.find("machines", "3501")!!["states"] as List<*>)[0] as MutableMap<String, Any?>
        ((picking["details"] as MutableMap<String, Any?>)["picking_order_deliveries"] as List<*>).forEach {
            ((it as MutableMap<String, Any?>)["picking_options"] as MutableMap<String, Any?>)["multiscan_options"] = mutableMapOf<String, Any?>()
        }
        val list = run.shoppingList()
        run.click(list, "Whole Milk")
        val change = run.nextScreen(list)
        // the screen names the request, the item in the cart and the one the customer wants
        assertEquals(run.app.getString(com.instacart.shopper.picking.item.impl.R.string.title_replace_item_in_cart), change.title.toString())
        run.shows(change, "Oat Milk")
        run.shows(change, "Whole Milk")
        // a refund asks first; "No" sends nothing
        run.click(change, run.app.getString(com.telvaren.fulfillment_utils.R.string.is_refund_item))
        run.awaitDialogText(run.app.getString(com.instacart.shopper.picking.item.impl.R.string.dialog_refund_item_in_cart_message))
        run.clickDialog(run.app.getString(com.instacart.shopper.picking.item.impl.R.string.button_no))
        run.runJobQueue()
        assertTrue(run.itemChanges().isEmpty())
        // the shopper scans the oat milk the customer asked for, and takes two
        run.click(change, run.app.getString(com.telvaren.fulfillment_utils.R.string.button_scan_item))
        val scanScreen = run.nextScreen(change)
        scan(scanScreen, "0078742012345", "ean13")
        run.returnResult(scanScreen, change)
        val quantify = run.nextScreen(change)
        run.shows(quantify, "Oat Milk")
        run.type(quantify, null, "2")
        run.idle(1_000)
        run.click(quantify, run.app.getString(com.instacart.shopper.picking.item.quantify.impl.R.string.text_quantity_confirm_with_customer))
        run.idle(2_000)
        run.runJobQueue()
        val replaced = run.await(30_000) { run.itemChanges().firstOrNull { it.update?.replace != null } }!!.update!!
        assertEquals(37001L, replaced.shopper_order_item_id)
        assertEquals(39005L, replaced.replace!!.substitute!!.catalog_item!!.item_id)
        assertEquals(2L, replaced.replace!!.picking_summary!!.delivered_quantity)
        assertEquals("ORDER_ITEM_STATUS_REPLACED", run.item(37001)["status"])
    }

    @Test(timeout = 300_000)
    fun addAnItemToAnOrder(): Unit = JobRun().use { run ->
        run.cameraAllowed()
        val list = run.shoppingList()
        val add = run.app.getString(com.instacart.shopper.shopping.list.impl.R.string.button_add_new_item)
        run.shows(list, add)
        run.click(list, add)
        run.awaitDialogText("Ada L")
        run.clickDialog("Ada L")
        val scanScreen = run.nextScreen(list)
        // Ada asked for oat milk too: the shopper scans it, and the quantify screen names it
        scan(scanScreen, "0078742012345", "ean13")
        val quantify = run.nextScreen(scanScreen)
        run.shows(quantify, "Oat Milk")
        run.type(quantify, null, "1")
        run.idle(1_000)
        run.click(quantify, run.app.getString(com.instacart.shopper.picking.item.quantify.impl.R.string.text_quantity_confirm_with_customer))
        run.idle(2_000)
        run.runJobQueue()
        // the stand-in got one add of the catalog's oat milk to Ada's order, and keeps it as a found shopper-added item
        val adds = run.itemChanges().filter { it.add != null }
        assertEquals(1, adds.size)
        assertEquals(3601L, adds.single().order_delivery_id)
        assertEquals(39005L, adds.single().add!!.item!!.catalog_item!!.item_id)
        assertEquals(1L, adds.single().add!!.picking_summary!!.delivered_quantity)
        val added = run.state.list("shopper_order_items").map { it as Map<*, *> }.last()
        assertEquals("ORDER_ITEM_STATUS_FOUND", added["status"])
        assertTrue(added.toString(), "ITEM_FLAG_SHOPPER_ADDED" in added.toString())
        // the list counts the added oat milk as done
        run.shows(list, run.app.getString(PickingR.string.tab_title_done_with_count, "1"))
        run.shows(list, run.app.getString(PickingR.string.tab_title_todo_with_count, "4"))
    }

    @Test(timeout = 300_000)
    fun askTheCustomerAboutAMissingItem(): Unit = JobRun().use { run ->
        // Alan can't chat in the app: the suggest-replacement screen offers the message and photo ways
        val picking = (run.state.find("machines", "3501")!!["states"] as List<*>)[0] as MutableMap<String, Any?>
        val alan = ((picking["details"] as MutableMap<String, Any?>)["picking_order_deliveries"] as List<*>).map { it as MutableMap<String, Any?> }.single { State.same(it["order_delivery_id"], 3602) }
        (alan["customer"] as MutableMap<String, Any?>)["can_chat"] = false
        val list = run.shoppingList()
        run.click(list, "Large Brown Eggs")
        val details = run.nextScreen(list)
        run.shows(details, "12 ct")
        run.click(details, run.app.getString(com.instacart.shopper.picking.item.details.impl.R.string.item_unavailable))
        val replacements = run.nextScreen(details)
        val cantFind = run.app.getString(com.instacart.shopper.picking.utils.R.string.cant_find_replacement)
        run.shows(replacements, cantFind)
        run.click(replacements, cantFind)
        val aisle = run.nextScreen(replacements)
        run.click(aisle, run.app.getString(com.instacart.shopper.picking.utils.R.string.button_skip))
        val suggest = run.nextScreen(aisle)
        val message = run.app.getString(com.instacart.shopper.picking.suggest.replacement.impl.R.string.itemReplace_messageCustomer, "Alan")
        run.shows(suggest, message)
        run.click(suggest, message)
        val edit = run.await(15_000) { run.dialogs().firstNotNullOfOrNull { it.findViewById<android.view.View>(com.instacart.shopper.communication.contextual.impl.R.id.contextualComms_edit) as? android.widget.EditText } }
            ?: throw AssertionError("no message sheet: ${run.dialogTexts()}")
        val send = run.dialogs().firstNotNullOf { it.findViewById<android.view.View>(com.instacart.shopper.communication.contextual.impl.R.id.contextualComms_button) as android.view.View? }
        edit.setText("No brown eggs left: white ones instead?")
        run.idle(1_000)
        send.performClick()
        run.idle(2_000)
        run.runJobQueue(com.instacart.shopper.communication.workers.ISChatSendWorker::class.java.name)
        // Alan's chat gets the message
        val thread = run.state.objects("chats").single { State.same(it["topic_id"], 3602) }
        run.await(20_000) { (thread["chat_logs"] as List<*>).map { (it as Map<*, *>)["content"] }.firstOrNull { it == "No brown eggs left: white ones instead?" } }
            ?: throw AssertionError("no chat message: ${run.backend.requests.takeLast(6).map { it.path }}")
    }

    @Test(timeout = 300_000)
    fun replaceTheMissingPart(): Unit = JobRun().use { run ->
        run.cameraAllowed()
        // the store lets the shopper replace what is missing of the milk, from one missing gallon on
        (run.item(37001) as MutableMap<String, Any?>)["partial_replacement_flow"] = mutableMapOf("config" to mutableMapOf("quantity_delta_threshold" to 1),
            "customer_ordered_quantity" to 2.0, "steps" to mutableListOf(mutableMapOf("partial_replacement_introduction" to mutableMapOf("analytics_event_name" to "partial_intro",
                "view" to mutableMapOf("title" to mutableMapOf("parts" to mutableListOf(mutableMapOf("text" to mutableMapOf("text" to "Only part of the milk was found")))),
                    "partial_replacement_information" to mutableMapOf("parts" to mutableListOf(mutableMapOf("text" to mutableMapOf("text" to "Ada allows a replacement for the rest")))),
                    "buttons" to mutableListOf(mutableMapOf("button_title" to "Replace the rest", "footer_action" to "BUTTON_ACTION_CONTINUE_UNFOUND_FLOW"),
                    mutableMapOf("button_title" to "Refund the rest", "footer_action" to "BUTTON_ACTION_REFUND"))))),
                // then the shopper scans what replaces the rest
                mutableMapOf("select_replacement_options_flow" to mutableMapOf("view" to mutableMapOf("title" to "Scan a replacement for the rest"),
                    "scanned_item_limit" to 1, "block_scanning_original_item" to true))))
        // Ada chose oat milk as the milk's replacement
        val oat = run.state.objects("catalog_items").single { State.same(it["id"], 39005) }
        run.state.list("order_item_replacements") += mutableMapOf<String, Any?>("shopper_order_item_id" to 37001, "replacements_created_successfully" to true,
            "customer_selected_replacements" to mutableListOf(mutableMapOf("replacement_item" to oat, "quantity" to 1.0)))
        val list = run.shoppingList()
        run.click(list, "Whole Milk")
        val details = run.nextScreen(list)
        run.shows(details, "1 gal")
        run.click(details, run.app.getString(DetailsR.string.is_text_found_item))
        val scanScreen = run.nextScreen(details)
        scan(scanScreen, "0070038000563", "ean13")
        run.returnResult(scanScreen, details)
        val quantify = run.nextScreen(details)
        run.type(quantify, null, "1")
        run.idle(1_000)
        run.click(quantify, run.app.getString(PickingR.string.is_confirm))
        // one of two gallons is below the store's threshold: the introduction gives the store's texts and both ways on
        val intro = run.nextScreen(quantify)
        assertEquals("PartialReplacementIntroductionActivity", intro.javaClass.simpleName)
        run.shows(intro, "Only part of the milk was found")
        assertTrue(run.texts(intro).toString(), run.texts(intro).containsAll(listOf("Ada allows a replacement for the rest", "Replace the rest", "Refund the rest")))
        // the found gallon goes out as found
        run.runJobQueue()
        val found = run.await(30_000) { run.itemChanges().firstOrNull { it.update?.mark_found != null } }!!.update!!
        assertEquals(37001L, found.shopper_order_item_id)
        assertEquals(1L, found.mark_found!!.picking_summary!!.delivered_quantity)
        // the shopper replaces the rest: the scan screen of the store's replacement step
        run.click(intro, "Replace the rest")
        val options = run.nextScreen(intro)
        assertEquals("SelectReplacementOptionsActivity", options.javaClass.simpleName)
        run.shows(options, "Scan a replacement for the rest")
        val scanOption = { code: String -> (options as com.instacart.shopper.picking.select.replacement.options.SelectReplacementOptionsActivity).scanActions.publisher
            .accept(ScanResult.BarcodeDetected(ISBarcode(code, "ean13"), null)) }
        // the whole milk scanned again as its own replacement: a sheet explains it can't be, and nothing is sent
        scanOption("0070038000563")
        val original = run.app.getString(com.instacart.shopper.picking.select.replacement.options.impl.R.string.scanned_original_item_in_partial_replacement_title)
        run.await(15_000) { (run.texts(options) + run.dialogTexts()).firstOrNull { original in it } } ?: throw AssertionError("no sheet: ${run.texts(options)} ${run.dialogTexts()}")
        run.click(options, run.app.getString(com.instacart.shopper.core.utils.android.R.string.got_it))
        run.idle(1_000)
        assertTrue(run.itemChanges().none { it.add_partial_qty_replacement != null || it.update?.replace != null })
        // Ada's oat milk scanned: the quantify screen splits the milk into the gallon found and the oat milk replacing the rest
        scanOption("0078742012345")
        val split = run.nextScreen(options, skipSame = true) // a loaded full build saw the flow start the options screen twice
        assertEquals("ItemQuantifyActivity", split.javaClass.simpleName)
        run.shows(split, "Oat Milk")
        assertTrue(run.texts(split).toString(), run.texts(split).contains("1 Whole Milk"))
        // one oat milk for the missing gallon: the stand-in gets the partial replacement, not a replace of the milk
        run.type(split, null, "1")
        run.idle(1_000)
        run.click(split, run.app.getString(com.instacart.shopper.picking.item.quantify.impl.R.string.item_quantify_create_partial_replacement_button))
        val partial = run.await(60_000) { run.itemChanges().firstOrNull { it.add_partial_qty_replacement != null } }!!.add_partial_qty_replacement!!
        assertEquals(37001L, partial.shopper_order_item_id)
        assertEquals(39005L, partial.substitute!!.catalog_item!!.item_id)
        assertEquals(1L, partial.picking_summary!!.delivered_quantity)
        assertEquals(1L, partial.partial_quantity_summary!!.partial_qty)
        assertTrue(run.itemChanges().none { it.update?.replace != null })
        // the stand-in splits the milk: the gallon found stays, a child row replaces the missing gallon with oat milk
        val child = run.state.list("shopper_order_items").map { it as Map<*, *> }.single { State.same(it["parentOrderItemId"], run.item(37001)["orderItemId"]) }
        assertEquals(listOf("ORDER_ITEM_STATUS_REPLACED", 1.0), listOf(child["status"], child["orderedQuantity"]))
        assertEquals(1.0, run.item(37001)["deliveredQuantity"])
        // the list shows the milk, its gallon found, and the oat milk replacing the rest in review
        run.awaitText(list, run.app.getString(PickingR.string.tab_title_in_review_with_count, "2"), 60_000)
        run.click(list, run.app.getString(PickingR.string.tab_title_in_review_with_count, "2"))
        run.shows(list, "1 Oat Milk")
        run.shows(list, run.app.getString(PickingR.string.sl_format_partial_quantity, "1 / 2"))
        assertTrue(run.texts(list).toString(), run.texts(list).containsAll(listOf(run.app.getString(PickingR.string.sl_text_replaced), "1  Whole Milk ", "2  Whole Milk ")))
    }

    @Test(timeout = 300_000)
    fun reportWhyShoppingTakesLong(): Unit = JobRun().use { run ->
        // the process lifecycle owner was bound to an earlier test's application, and counts that test's screens: the process
        // comes to the front afresh, and this run's screens tell it the app is in front (the nudge shows in front, not as a notification)
        val owner = androidx.lifecycle.ProcessLifecycleOwner.get()
        listOf("startedCounter", "resumedCounter").forEach { owner.javaClass.getDeclaredField(it).apply { isAccessible = true }.setInt(owner, 0) }
        listOf("pauseSent", "stopSent").forEach { owner.javaClass.getDeclaredField(it).apply { isAccessible = true }.setBoolean(owner, true) }
        androidx.lifecycle.ProcessLifecycleOwner::class.java.getMethod("attach\$lifecycle_process_release", android.content.Context::class.java)
            .invoke(owner, run.app)
        val list = run.shoppingList()
        // the batch's screens' nudge observer loads the batch's nudge config and stores it, and sets the first picking nudge's
        // alarm if the batch is stored by then (on a loaded machine it may not be: the app then clears the nudge and waits for
        // the server's); the server nudges the shopper during picking: its push names the batch and the first picking nudge
        val alarms = org.robolectric.Shadows.shadowOf(run.app.getSystemService(android.app.AlarmManager::class.java))
        run.await(60_000) { run.backend.requests("/batches/3501/nudge/config").firstOrNull() } ?: throw AssertionError("no nudge config asked")
        // (handed to the app's push handling as the messaging service hands it on; the service first offers it to the VoIP SDK,
        // whose native library the tests don't have)
        run.graph().pushNotificationApiImpl().handlePushNotification(mapOf("shopper_push_id" to "4712", "shoppers_push_type" to "picking_first", "batch_id" to "3501"))
        val alarm = run.await(60_000) { alarms.scheduledAlarms.firstOrNull() } ?: throw AssertionError("no nudge alarm")
        // the alarm goes off: the system hands its intent to the receiver, which starts the nudge's work; the list shows the nudge
        val fired = org.robolectric.Shadows.shadowOf(alarm.operation).savedIntent
        assertEquals("PICKING_FIRST", fired.getStringExtra("shoppers_push_type"))
        com.instacart.shopper.batch_nudge.alarm.BatchNudgeReceiver().onReceive(run.app, fired)
        run.runJobQueue(com.instacart.shopper.batch_nudge.worker.BatchNudgeWorker::class.java.name)
        val title = run.app.getString(com.instacart.shopper.data.R.string.is_batchNudgeNotification_first_title)
        run.await(60_000) { run.dialogTexts().firstOrNull { title in it } } ?: throw AssertionError("no nudge sheet: ${run.dialogTexts()}")
        run.clickDialog(run.app.getString(com.instacart.shopper.data.R.string.is_report_issue))
        val report = run.nextScreen(list, 60_000)
        assertEquals("ReportIssueActivity", report.javaClass.simpleName)
        val other = run.app.getString(com.instacart.shopper.picking.reportissue.impl.R.string.is_other)
        run.shows(report, other, 60_000)
        val submit = run.app.getString(com.instacart.shopper.picking.reportissue.R.string.is_contact_care)
        // no reason checked: submit does nothing
        run.click(report, submit)
        run.idle(1_000)
        assertTrue(!report.isFinishing)
        // the reasons list every picking delay, one row each
        assertTrue(run.texts(report).toString(), run.texts(report).containsAll(listOf(other) + listOf(com.instacart.shopper.batch.nudge.impl.R.string.is_batchNudgeReason_cardDeclined,
            com.instacart.shopper.batch.nudge.impl.R.string.is_batchNudgeReason_outOfStock, com.instacart.shopper.batch.nudge.impl.R.string.is_batchNudgeReason_needHelpItem).map { run.app.getString(it) }))
        // a reason checked (its row shows it checked): submit opens the help center's support screen
        run.click(report, other)
        fun checked(v: android.view.View): Boolean = (v is android.widget.CompoundButton && v.isChecked) ||
            (v is android.view.ViewGroup && (0 until v.childCount).any { checked(v.getChildAt(it)) })
        run.await(60_000) { checked(report.window.decorView).takeIf { it } } ?: throw AssertionError("no reason checked: ${run.texts(report)}")
        run.click(report, submit)
        val help = run.nextScreen(report, 60_000)
        assertTrue(report.isFinishing)
        assertEquals("ISHelpCenterScreenActivity", help.javaClass.simpleName)
        run.shows(help, "Getting paid for a batch", 60_000)
        assertTrue(run.backend.requests("/help_center/screen/general").isNotEmpty())
    }

    @Test(timeout = 300_000)
    fun forceMarkAPrescription(): Unit = JobRun().use { run ->
        run.cameraAllowed()
        // Ada's sourdough is filled as a prescription item, to be scanned
        val rx = run.item(37002) as MutableMap<String, Any?>
        rx["flags"] = mutableListOf("ORDER_ITEM_FLAG_IS_RX_ITEM")
        (rx["item"] as MutableMap<String, Any?>)["flags"] = mutableListOf("ITEM_FLAG_SHOULD_SCAN")
        // the batch is picked on the prescription list
        ((run.state.find("machines", "3501")!!["states"] as List<*>)[0] as MutableMap<String, Any?>)["screen"] = "rx_picking"
        run.signIn()
        run.start()
        val home = run.open("telvaren://home?batch_id=3501")
        val list = if (home is ShoppingListActivity) home else run.nextScreen(home, 30_000)
        // the prescription list names it by its product code
        run.shows(list, "0078742054321")
        run.click(list, "0078742054321")
        val details = run.nextScreen(list)
        run.shows(details, "Sliced, please")
        run.click(details, run.app.getString(DetailsR.string.is_text_found_item))
        val scanScreen = run.nextScreen(details)
        // its label won't scan: after a moment the scan screen offers to go on without the scan
        val cantScan = run.app.getString(com.instacart.shopper.picking.item.scan.impl.R.string.fm_cant_scan_barcode)
        run.shows(scanScreen, cantScan)
        run.click(scanScreen, cantScan)
        run.awaitDialogText(run.app.getString(com.instacart.shopper.picking.item.scan.impl.R.string.fm_item_is_correct))
        run.clickDialog(run.app.getString(com.instacart.shopper.picking.item.scan.impl.R.string.fm_item_is_correct))
        val rxScreen = run.nextScreen(scanScreen)
        assertEquals("ForceMarkRxActivity", rxScreen.javaClass.simpleName)
        val submit = run.app.getString(PickingR.string.is_submit)
        // a code that isn't the item's: "invalid barcode", nothing marked
        run.type(rxScreen, null, "RX-0000")
        run.click(rxScreen, submit)
        run.shows(rxScreen, run.app.getString(com.instacart.shopper.picking.forcemark.rx.impl.R.string.text_invalid_barcode))
        assertTrue(run.itemChanges().isEmpty())
        // the item's own product code typed: accepted, and the marking goes on at the item's scan screen
        run.type(rxScreen, null, "0078742054321")
        run.click(rxScreen, submit)
        val scanAgain = run.nextScreen(rxScreen)
        assertEquals("ItemScanActivity", scanAgain.javaClass.simpleName)
        assertEquals(37002L, scanAgain.intent.extras?.get("order_item_id").toString().toLong())
    }

    @Test(timeout = 300_000)
    fun weighProduceOnTheDigitalScale(): Unit = JobRun().use { run ->
        run.cameraAllowed()
        // the store's scales print a price-encoded (type-2) label for the bananas; its screens use the 2024 scale hub
        ((run.item(37004) as MutableMap<String, Any?>)["item"] as MutableMap<String, Any?>)["digital_scale_scan_type"] = "DIGITAL_SCALE_SCAN_TYPE_2_PRICE"
        val details0 = ((run.state.find("machines", "3501")!!["states"] as List<*>)[0] as MutableMap<String, Any?>)["details"] as MutableMap<String, Any?>
        (details0["picking_order_deliveries"] as List<*>).forEach { d -> ((d as MutableMap<String, Any?>)["picking_options"] as MutableMap<String, Any?>)
            .putAll(mapOf("has_digital_scales_experience" to true, "digital_scales_experience" to "DIGITAL_SCALES_EXPERIENCE_2024_REDESIGN")) }
        details0["digital_scale_hub_content"] = mutableMapOf("title" to "Weigh it on the scale", "barcode_validation_types" to listOf("BARCODE_VALIDATION_TYPE_PLU_MATCH"),
            "steps" to listOf(mutableMapOf("step_type" to "STEP_TYPE_FIND_SCALE", "step_number" to 1, "title" to "Find the scale", "button_text" to "Found the scale"),
                mutableMapOf("step_type" to "STEP_TYPE_SCAN_BARCODE", "step_number" to 2, "title" to "Scan the scale's label", "button_text" to "Scan the label")))
        val list = run.shoppingList()
        run.click(list, "Organic Bananas")
        val details = run.nextScreen(list)
        run.shows(details, "Produce")
        run.click(details, run.app.getString(DetailsR.string.is_text_found_item))
        val hub = run.nextScreen(details)
        assertEquals("DigitalScaleHubActivity", hub.javaClass.simpleName)
        run.shows(hub, "Found the scale")
        run.click(hub, "Found the scale")
        run.shows(hub, "Scan the label")
        run.click(hub, "Scan the label")
        val scanScreen = run.nextScreen(hub)
        run.shows(scanScreen, run.app.getString(com.instacart.shopper.picking.item.scan.impl.R.string.title_scan_barcode_from_scale))
        // a scale label without the bananas' PLU (4011): "incorrect item scanned", nothing marked
        scan(scanScreen, "249990001580", "UPC_A")
        run.awaitDialogText(run.app.getString(com.instacart.shopper.picking.item.scan.impl.R.string.digital_scales_wrong_barcode_sheet_title))
        run.clickDialog(run.app.getString(com.instacart.shopper.core.utils.android.R.string.got_it))
        run.runJobQueue()
        assertTrue(run.itemChanges().isEmpty())
        // the bananas' label, $1.58 at $0.79/lb: found, 2 lb, without the quantify screen
        scan(scanScreen, "240110001580", "UPC_A")
        run.idle(2_000)
        run.runJobQueue()
        val found = run.await(30_000) { run.itemChanges().firstOrNull { it.update?.mark_found != null } }!!.update!!
        assertEquals(37004L, found.shopper_order_item_id)
        assertEquals(2.0, found.mark_found!!.picking_summary!!.delivered_weight!!, 0.001)
        assertEquals("ORDER_ITEM_STATUS_FOUND", run.item(37004)["status"])
        run.shows(list, run.app.getString(PickingR.string.tab_title_done_with_count, "1"))
    }

    @Test(timeout = 300_000)
    fun countAnItemBeforeTheDigitalScale(): Unit = JobRun().use { run ->
        // with the condensed scale screens, a counted item (the milk) is counted first, on the quantity screen
        ((run.item(37001) as MutableMap<String, Any?>)["item"] as MutableMap<String, Any?>)["digital_scale_scan_type"] = "DIGITAL_SCALE_SCAN_TYPE_2_PRICE"
        val details0 = ((run.state.find("machines", "3501")!!["states"] as List<*>)[0] as MutableMap<String, Any?>)["details"] as MutableMap<String, Any?>
        (details0["picking_order_deliveries"] as List<*>).forEach { d -> ((d as MutableMap<String, Any?>)["picking_options"] as MutableMap<String, Any?>)
            .putAll(mapOf("has_digital_scales_experience" to true, "digital_scales_experience" to "DIGITAL_SCALES_EXPERIENCE_CONDENSED_REDESIGN")) }
        val list = run.shoppingList()
        run.click(list, "Whole Milk")
        val details = run.nextScreen(list)
        run.shows(details, "Whole Milk")
        run.click(details, run.app.getString(DetailsR.string.is_text_found_item))
        val quantity = run.nextScreen(details)
        assertEquals("DigitalScaleQuantityActivity", quantity.javaClass.simpleName)
        run.shows(quantity, run.app.getString(com.instacart.shopper.picking.digital.scale.quantity.impl.R.string.digital_scale_quantity_item_found))
    }

    @Test(timeout = 300_000)
    fun pickAnItemInSeveralPackages(): Unit = JobRun().use { run ->
        run.cameraAllowed()
        run.bagByBagBananas()
        val list = run.shoppingList()
        run.click(list, "Organic Bananas")
        val details = run.nextScreen(list)
        run.shows(details, "Produce")
        run.click(details, run.app.getString(DetailsR.string.is_text_found_item))
        var packages = run.nextScreen(details)
        assertEquals("MultiScanWeightPackagesActivity", packages.javaClass.simpleName)
        run.shows(packages, "No packages yet")
        // every open flow screen follows the flow's moves (here none is paused), so a step may start its next screen again: the extra starts are let go before each step
        fun letGoOfExtraStarts() { run.idle(500); while (org.robolectric.Shadows.shadowOf(run.app).nextStartedActivity != null) Unit }
        // each bag: Add a package → scan its label → type its weight → back on the list
        fun addBag(weight: String) {
            letGoOfExtraStarts()
            run.click(packages, "Add a package")
            val scanScreen = run.nextScreen(packages, skipSame = true)
            assertEquals("ItemScanActivity", scanScreen.javaClass.simpleName)
            letGoOfExtraStarts()
            scan(scanScreen, "0033383000015", "ean13")
            val input = run.nextScreen(scanScreen, skipSame = true)
            assertEquals("MultiScanWeightInputActivity", input.javaClass.simpleName)
            run.shows(input, "Weigh the bag")
            run.type(input, null, weight)
            run.idle(1_000)
            letGoOfExtraStarts()
            run.click(input, "Confirm weight")
            packages = run.nextScreen(input, skipSame = true)
            assertEquals("MultiScanWeightPackagesActivity", packages.javaClass.simpleName)
        }
        fun row(n: Int, weight: Double) = listOf(run.app.getString(com.instacart.shopper.picking.multiscan.weight.packages.impl.R.string.package_number, n),
            run.app.getString(com.instacart.shopper.picking.multiscan.weight.packages.impl.R.string.package_weight_format, weight, "lb"))
        addBag("0.9")
        // the bag's row shows its weight; 0.9 lb of the 2 lb ordered is worth a look
        run.shows(packages, "Check the amount")
        assertTrue(run.texts(packages).toString(), run.texts(packages).containsAll(row(1, 0.9)))
        // 0.9 lb of 2 lb: submitting warns, and going back sends nothing
        run.click(packages, "Submit packages")
        run.shows(packages, "Less than Alan ordered")
        run.click(packages, "Go back")
        run.runJobQueue()
        assertTrue(run.itemChanges().isEmpty())
        addBag("1.1")
        run.shows(packages, "Right amount")
        assertTrue(run.texts(packages).toString(), run.texts(packages).containsAll(row(1, 0.9) + row(2, 1.1)))
        run.click(packages, "Submit packages")
        run.runJobQueue()
        // the stand-in gets the bananas found: two bags scanned, 2.0 lb in all; the list shows them done
        val found = run.await(30_000) { run.itemChanges().firstOrNull { it.update?.mark_found != null } }!!.update!!
        assertEquals(37004L, found.shopper_order_item_id)
        assertEquals(2.0, found.mark_found!!.picking_summary!!.delivered_weight!!, 0.001)
        assertEquals(listOf("0033383000015", "0033383000015"), found.mark_found!!.picking_summary!!.item_scans.map { it.barcode })
        assertEquals("ORDER_ITEM_STATUS_FOUND", run.item(37004)["status"])
        run.shows(list, run.app.getString(PickingR.string.tab_title_done_with_count, "1"))
    }

    @Test(timeout = 300_000)
    fun pickPackagesForTheOrderAtTheLastRank(): Unit = JobRun().use { run ->
        run.cameraAllowed()
        run.bagByBagBananas()
        // Alan's order holds the last rank there is, the tenth (K)
        val details0 = ((run.state.find("machines", "3501")!!["states"] as List<*>)[0] as MutableMap<String, Any?>)["details"] as MutableMap<String, Any?>
        ((details0["picking_order_deliveries"] as List<*>)[1] as MutableMap<String, Any?>)["batch_rank"] = 10
        ((run.state.find("batches", 3501)!!["order_deliveries"] as List<*>)[1] as MutableMap<String, Any?>)["batch_rank"] = 10
        // the phone is online: its network reaches the internet
        val connectivity = run.app.getSystemService(android.net.ConnectivityManager::class.java)
        org.robolectric.Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
            .also { org.robolectric.Shadows.shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val list = run.shoppingList()
        run.click(list, "Organic Bananas")
        val details = run.nextScreen(list)
        run.shows(details, "Produce")
        run.click(details, run.app.getString(DetailsR.string.is_text_found_item))
        var packages = run.nextScreen(details)
        fun letGoOfExtraStarts() { run.idle(500); while (org.robolectric.Shadows.shadowOf(run.app).nextStartedActivity != null) Unit }
        // one bag of the whole 2 lb: scan its label, type its weight, submit
        letGoOfExtraStarts()
        run.click(packages, "Add a package")
        val scanScreen = run.nextScreen(packages, skipSame = true)
        letGoOfExtraStarts()
        scan(scanScreen, "0033383000015", "ean13")
        val input = run.nextScreen(scanScreen, skipSame = true)
        run.type(input, null, "2.0")
        run.idle(1_000)
        letGoOfExtraStarts()
        run.click(input, "Confirm weight")
        packages = run.nextScreen(input, skipSame = true)
        run.shows(packages, "Right amount")
        letGoOfExtraStarts()
        run.click(packages, "Submit packages")
        // the bananas are found and the shopper is back on the shopping list
        assertEquals("ShoppingListActivity", run.nextScreen(packages, skipSame = true).javaClass.simpleName)
        run.runJobQueue()
        assertEquals("ORDER_ITEM_STATUS_FOUND", run.item(37004)["status"])
    }

    @Test(timeout = 300_000)
    fun forceMarkWithProductVerification(): Unit = JobRun().use { run ->
        run.cameraAllowed()
        run.bagByBagBananas()
        // a bag found without a readable label must be shown on a photo: the store checks such photos of the bananas
        (run.item(37004) as MutableMap<String, Any?>)["requires_item_image_match"] = true
        val details0 = ((run.state.find("machines", "3501")!!["states"] as List<*>)[0] as MutableMap<String, Any?>)["details"] as MutableMap<String, Any?>
        (details0["picking_order_deliveries"] as List<*>).forEach { d -> ((d as MutableMap<String, Any?>)["picking_options"] as MutableMap<String, Any?>)["item_image_match_options"] =
            mutableMapOf("entrypoints" to listOf("ENTRYPOINTS_FOUND"), "feature_duration_ms" to 60_000,
                "polling_config" to mutableMapOf("initial_delay_ms" to 0, "max_delay_ms" to 1_000, "backoff_factor" to 1.0, "max_attempts" to 3)) }
        val list = run.shoppingList()
        run.click(list, "Organic Bananas")
        val details = run.nextScreen(list)
        run.shows(details, "Produce")
        run.click(details, run.app.getString(DetailsR.string.is_text_found_item))
        val packages = run.nextScreen(details)
        run.shows(packages, "No packages yet")
        fun letGoOfExtraStarts() { run.idle(500); while (org.robolectric.Shadows.shadowOf(run.app).nextStartedActivity != null) Unit }
        // a bag whose label won't scan: can't scan → the product verification's introduction → its photo → the verification; the screen after it
        fun photographABag(): Activity {
            letGoOfExtraStarts()
            run.click(packages, "Add a package")
            val scanScreen = run.nextScreen(packages, skipSame = true)
            assertEquals("ItemScanActivity", scanScreen.javaClass.simpleName)
            letGoOfExtraStarts()
            val cantScan = run.app.getString(com.instacart.shopper.picking.item.scan.impl.R.string.fm_cant_scan_barcode)
            run.shows(scanScreen, cantScan)
            run.click(scanScreen, cantScan)
            run.awaitDialogText(run.app.getString(com.instacart.shopper.picking.item.scan.impl.R.string.fm_item_is_correct))
            org.robolectric.Shadows.shadowOf(run.app).denyPermissions(android.Manifest.permission.CAMERA)
            run.clickDialog(run.app.getString(com.instacart.shopper.picking.item.scan.impl.R.string.fm_item_is_correct))
            val intro = run.nextScreen(scanScreen, skipSame = true)
            assertEquals("ProductVerificationIntroActivity", intro.javaClass.simpleName)
            val takePhoto = run.app.getString(com.instacart.shopper.picking.product.verification.intro.impl.R.string.pvi_verify_intro_bottom_btn)
            run.shows(intro, takePhoto)
            run.click(intro, takePhoto)
            val photoScreen = run.nextScreen(intro)
            assertEquals("ItemPhotoActivity", photoScreen.javaClass.simpleName)
            // the device boundary: the camera writes its shot to the file the screen names, and hands it to the camera's listener
            fun camera(v: android.view.View): com.instacart.design.organisms.camera.Camera? = v as? com.instacart.design.organisms.camera.Camera
                ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { camera(g.getChildAt(it)) } }
            val model = com.instacart.design.organisms.camera.Camera::class.java.getDeclaredField("model").apply { isAccessible = true }
                .get(camera(photoScreen.window.decorView)) as com.instacart.design.organisms.camera.RenderModel
            val jpeg = java.io.File(photoScreen.intent.getStringExtra("filePath")!!).apply { parentFile?.mkdirs()
                outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(android.graphics.Color.YELLOW) }.compress(Bitmap.CompressFormat.JPEG, 90, it) } }
            model.cameraListener.onPhotosSubmitted(arrayListOf(android.net.Uri.fromFile(jpeg)))
            val verify = run.nextScreen(photoScreen)
            assertEquals("ProductVerificationActivity", verify.javaClass.simpleName)
            return run.nextScreen(verify, skipSame = true)
        }
        // the mistake: the stand-in's matcher sees no bananas on the photo; the result screen says so and offers another scan; nothing is sent
        run.state.list("item_image_verdicts") += mutableMapOf("item_id" to 39001, "status" to "IMAGE_MATCH_STATUS_WRONG_ITEM", "screen_details" to mutableMapOf(
            "title" to "This doesn't look like bananas", "description" to "Check the bag", "primary_button" to mutableMapOf("text" to "Scan a different bag"), "forcemark_cta_text" to "Mark found anyway"))
        val result = photographABag()
        assertEquals("ForcemarkVerificationResultActivity", result.javaClass.simpleName)
        run.shows(result, "This doesn't look like bananas")
        listOf("Check the bag", "Scan a different bag", "Mark found anyway").forEach { run.shows(result, it) }
        run.click(result, "Scan a different bag")
        run.await(15_000) { result.isFinishing.takeIf { it } } ?: throw AssertionError("the result screen didn't close: ${run.texts(result)}")
        run.runJobQueue()
        assertTrue(run.itemChanges().isEmpty())
        // the next photo shows the bananas
        run.state.list("item_image_verdicts").clear()
        val input = photographABag()
        val requests = run.state.objects("item_image_match_requests")
        assertEquals(listOf("IMAGE_MATCH_STATUS_WRONG_ITEM", "IMAGE_MATCH_STATUS_SAME_ITEM"), requests.map { it["status"] })
        assertEquals(listOf(37004L, "SOURCE_FOUND", "image/jpeg"), listOf(requests[1]["shopper_order_item_id"], requests[1]["source"], requests[1]["mime_type"]))
        // the matcher found the bananas: the flow goes on to the bag's weight
        assertEquals("MultiScanWeightInputActivity", input.javaClass.simpleName)
        run.shows(input, "Weigh the bag")
        run.type(input, null, "2.0")
        run.idle(1_000)
        letGoOfExtraStarts()
        run.click(input, "Confirm weight")
        val after = run.nextScreen(input, skipSame = true)
        run.shows(after, "Right amount")
        run.click(after, "Submit packages")
        run.runJobQueue()
        val found = run.await(30_000) { run.itemChanges().firstOrNull { it.update?.mark_found != null } }!!.update!!
        // the stand-in gets the bananas found by the force button (the bag had no scan), 2 lb
        assertEquals(37004L, found.shopper_order_item_id)
        assertEquals(2.0, found.mark_found!!.picking_summary!!.delivered_weight!!, 0.001)
        assertEquals("PICKED_VIA_FORCE_BUTTON", found.mark_found!!.picking_summary!!.picked_via.name)
        assertTrue(found.mark_found!!.picking_summary!!.item_scans.isEmpty())
        assertEquals("ORDER_ITEM_STATUS_FOUND", run.item(37004)["status"])
        run.shows(list, run.app.getString(PickingR.string.tab_title_done_with_count, "1"))
    }

    @Test(timeout = 300_000)
    fun forceMarkWithAPhoto(): Unit = JobRun().use { run ->
        run.cameraAllowed()
        val list = run.shoppingList()
        run.click(list, "Whole Milk")
        val details = run.nextScreen(list)
        run.shows(details, "1 gal")
        run.click(details, run.app.getString(DetailsR.string.is_text_found_item))
        val scanScreen = run.nextScreen(details)
        // the milk's label won't scan: the shopper goes on without the scan and photographs the item
        val cantScan = run.app.getString(com.instacart.shopper.picking.item.scan.impl.R.string.fm_cant_scan_barcode)
        run.shows(scanScreen, cantScan)
        run.click(scanScreen, cantScan)
        run.awaitDialogText(run.app.getString(com.instacart.shopper.picking.item.scan.impl.R.string.fm_item_is_correct))
        // CameraX can't open a camera here (it would end the photo screen with an error): the camera isn't started, and the test
        // stands at the device boundary, handing the camera's listener the photo a capture gives
        org.robolectric.Shadows.shadowOf(run.app).denyPermissions(android.Manifest.permission.CAMERA)
        run.clickDialog(run.app.getString(com.instacart.shopper.picking.item.scan.impl.R.string.fm_item_is_correct))
        val photoScreen = run.nextScreen(scanScreen)
        assertEquals("ItemPhotoActivity", photoScreen.javaClass.simpleName)
        fun camera(v: android.view.View): com.instacart.design.organisms.camera.Camera? = v as? com.instacart.design.organisms.camera.Camera
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { camera(g.getChildAt(it)) } }
        val model = com.instacart.design.organisms.camera.Camera::class.java.getDeclaredField("model").apply { isAccessible = true }
            .get(camera(photoScreen.window.decorView)) as com.instacart.design.organisms.camera.RenderModel
        val jpeg = java.io.File(run.app.cacheDir, "milk.jpg").apply {
            outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(android.graphics.Color.WHITE) }.compress(Bitmap.CompressFormat.JPEG, 90, it) } }
        model.cameraListener.onPhotosSubmitted(arrayListOf(android.net.Uri.fromFile(jpeg)))
        run.await(15_000) { photoScreen.isFinishing.takeIf { it } } ?: throw AssertionError("the photo screen didn't finish: ${run.texts(photoScreen)}")
        // the scan screen asked for the photo through the photo's link: the result goes to that request
        val scanShadow = org.robolectric.Shadows.shadowOf(scanScreen)
        val link = generateSequence { scanShadow.nextStartedActivityForResult }.first { it.intent.component?.className == AppDeeplinkActivity::class.java.name }
        val photoDone = org.robolectric.Shadows.shadowOf(photoScreen)
        scanShadow.receiveResult(link.intent, photoDone.resultCode, photoDone.resultIntent)
        run.await(15_000) { scanScreen.isFinishing.takeIf { it } } ?: throw AssertionError("the scan screen didn't finish: ${run.texts(scanScreen)}")
        val scanDone = org.robolectric.Shadows.shadowOf(scanScreen)
        val detailsShadow = org.robolectric.Shadows.shadowOf(details)
        val scanAsked = generateSequence { detailsShadow.nextStartedActivityForResult }.first { it.intent.component?.className == ItemScanActivity::class.java.name }
        // the scan screen hands back its own launching intent (its action now force_pick), so the result goes by the request's code, as the system sends it
        Activity::class.java.getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, Intent::class.java).apply { isAccessible = true }
            .invoke(details, scanAsked.requestCode, scanDone.resultCode, scanDone.resultIntent)
        run.idle(1_000)
        // the details go on to the quantity, as for a scanned item
        val quantify = run.nextScreen(details)
        assertEquals("ItemQuantifyActivity", quantify.javaClass.simpleName)
        run.shows(quantify, "Whole Milk")
        run.type(quantify, null, "2")
        run.idle(1_000)
        run.click(quantify, run.app.getString(PickingR.string.is_confirm))
        run.returnResult(quantify, details)
        run.runJobQueue()
        run.runJobQueue(com.instacart.shopper.picking.item.replace.oosfriction.workers.SendPickingImageWorker::class.java.name)
        // the stand-in got the milk marked found by the force button, without scans, and the photo
        val found = run.await(30_000) { run.itemChanges().firstOrNull { it.update?.mark_found != null } }!!.update!!
        assertEquals(37001L, found.shopper_order_item_id)
        assertEquals(2L, found.mark_found!!.picking_summary!!.delivered_quantity)
        assertEquals("PICKED_VIA_FORCE_BUTTON", found.mark_found!!.picking_summary!!.picked_via.name)
        assertTrue(found.mark_found!!.picking_summary!!.item_scans.isEmpty())
        val photo = run.await(30_000) { run.state.list("picking_photos").firstOrNull() as? Map<*, *> } ?: throw AssertionError("no photo: ${run.backend.requests.takeLast(10).map { it.path }}")
        assertEquals("item_force_mark", photo["photo_type"])
        assertTrue(photo.toString(), photo["meta"].toString().contains("\"order_item_id\":37001") && photo["file"].toString().endsWith(".jpg"))
        run.shows(list, run.app.getString(PickingR.string.tab_title_done_with_count, "1"))
    }
}
