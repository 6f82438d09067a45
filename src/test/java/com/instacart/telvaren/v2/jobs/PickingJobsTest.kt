package com.instacart.telvaren.v2.jobs

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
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
    private fun JobRun.nextScreen(from: Activity, timeoutMs: Long = 15_000): Activity {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            val intent = awaitStarted(maxOf(1, end - System.currentTimeMillis()))
                ?: error("no screen opened from ${from.javaClass.simpleName}; it shows ${texts(from)}")
            val cls = intent.component?.className
            if (cls == AppDeeplinkActivity::class.java.name) { launch(intent); continue }
            if (cls == from.javaClass.name && intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0) continue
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

    /** The shopper, signed in, starts the app and opens the current batch from Home: its machine routes to the shopping list. */
    private fun JobRun.shoppingList(): Activity {
        signIn()
        start()
        // Home follows the batch's machine to the list, at once or a moment later
        val home = open("telvaren://home?batch_id=3501")
        val list = if (home is ShoppingListActivity) home else nextScreen(home, 30_000)
        return list.also { shows(it, "Whole Milk") }
    }

    /** A barcode handed to the scan screen as the scanner's capture listener hands it. */
    private fun scan(screen: Activity, code: String, format: String = "upca") =
        (screen as ItemScanActivity).scanActions.publisher.accept(ScanResult.BarcodeDetected(ISBarcode(code, format), null))

    private fun JobRun.itemChanges() = backend.requests("$soi.ShopperOrderItemsService/AddOrUpdateShopperOrderItem")
        .map { AddOrUpdateShopperOrderItemRequest.ADAPTER.decode(it.body) }

    /** Runs the job queue's work ("MainWorkers", one after another) as the system's job service would, until none is left waiting. */
    private fun JobRun.runJobQueue() {
        val wm = androidx.work.WorkManager.getInstance(app)
        repeat(10) {
            val waiting = wm.getWorkInfosForUniqueWork("MainWorkers").get().filter { !it.state.isFinished }
            val next = waiting.firstOrNull { it.state == androidx.work.WorkInfo.State.ENQUEUED } ?: return
            val extras = android.os.PersistableBundle().apply { putString("EXTRA_WORK_SPEC_ID", next.id.toString()); putInt("EXTRA_WORK_SPEC_GENERATION", next.generation) }
            org.robolectric.Robolectric.buildService(androidx.work.impl.background.systemjob.SystemJobService::class.java).create().get()
                .onStartJob(android.app.job.JobParameters(null, "androidx.work.systemjobscheduler", 1, extras, android.os.Bundle(), null, 0, false, false, false, null, null, app.getSystemService(android.net.ConnectivityManager::class.java).activeNetwork))
            await(20_000) { wm.getWorkInfoById(next.id).get()?.state?.takeIf { it != androidx.work.WorkInfo.State.RUNNING && it != androidx.work.WorkInfo.State.ENQUEUED } }
        }
    }

    private fun JobRun.item(id: Long) = state.list("shopper_order_items").map { it as Map<*, *> }.single { State.same(it["id"], id) }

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
}
