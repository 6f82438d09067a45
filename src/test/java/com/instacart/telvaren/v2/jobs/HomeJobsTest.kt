package com.instacart.telvaren.v2.jobs

import com.instacart.shopper.fullscreen_takeover.FullscreenMessageDeeplinks
import com.instacart.shopper.fullscreen_takeover.FullscreenTakeoverActivity
import com.instacart.shopper.yourday.YourDayActivity
import com.instacart.telvaren.v2.ISApplication
import com.instacart.shopper.shopping.list.ShoppingListActivity
import backend.State
import com.instacart.shopper.picking.utils.R
import com.instacart.telvaren.v2.jobs.support.JobRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import androidx.compose.ui.semantics.getOrNull

/** The jobs of area 2 (../shared/jobs/2-home-batches-schedule.md), each from the program's start on the backend's stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ISApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeJobsTest {
    private companion object {
        const val ACCEPT = "/instacart.fulfillment.public_apis.work_details.accept.v2.AcceptBatchService/Accept"
        const val DECLINE = "/instacart.fulfillment.public_apis.work_details.decline.v1.DeclineBatchService/Decline"
        const val OFFERS = "/instacart.fulfillment.public_apis.work_details.work_offers_service.v1.WorkOffersService/GetWorkOffers"
    }

    /** The pages the screen's web views were given. */
    private fun webPages(activity: android.app.Activity): List<String> {
        fun all(v: android.view.View): List<android.view.View> = listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        return all(activity.window.decorView).filterIsInstance<android.webkit.WebView>().mapNotNull { org.robolectric.Shadows.shadowOf(it).let { web -> web.lastLoadDataWithBaseURL?.data ?: web.lastLoadData?.data } }
    }

    /** The space, in dp, between the batch details list's row that holds [text] and the row above it. */
    private fun gapAbove(activity: android.app.Activity, text: String): Float {
        fun views(v: android.view.View): List<android.view.View> = listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        fun nodes(n: androidx.compose.ui.semantics.SemanticsNode): List<androidx.compose.ui.semantics.SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
        val all = views(activity.window.decorView).filterIsInstance<androidx.compose.ui.platform.ViewRootForTest>().flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
        val rows = all.first { it.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.TestTag) == "batch-details-lazy-column" }.children.sortedBy { it.boundsInRoot.top }
        val row = rows.indexOfFirst { r -> nodes(r).any { n -> n.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text).orEmpty().any { it.text == text } } }
        return (rows[row].boundsInRoot.top - rows[row - 1].boundsInRoot.bottom) / activity.resources.displayMetrics.density
    }

    /** Waits for [text] on a screen whose Compose state is written off the main thread: its apply notice is sent as the frame clock would, and the screen drawn. */
    private fun awaitComposed(run: JobRun, activity: android.app.Activity, text: String, timeoutMs: Long = 10_000) {
        val view = activity.window.decorView
        run.await(timeoutMs) {
            androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
            view.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), android.graphics.Bitmap.Config.ARGB_8888)))
            run.texts(activity).firstOrNull { it.contains(text) }
        }
        run.awaitText(activity, text)
    }

    /**
     * The seed's schedule is the week of Mon, Dec 14 2026, and only days from today on can be
     * picked: from Thu, Dec 17 on, its dates (and the time off around it) move on by whole
     * weeks so that Thursday is after today. Gives the seed's [date] ("2026-12-17") as it now stands.
     */
    private fun JobRun.scheduleDay(date: String): java.time.LocalDate {
        val late = java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.of(2026, 12, 17), java.time.LocalDate.now())
        val weeks = if (late < 0) 0 else late / 7 + 1
        if (weeks > 0) {
            fun move(v: Any?): Any? = when (v) {
                is String -> Regex("\\d{4}-\\d{2}-\\d{2}").replace(v) { java.time.LocalDate.parse(it.value).plusWeeks(weeks).toString() }
                is MutableMap<*, *> -> (v as MutableMap<String, Any?>).apply { replaceAll { _, x -> move(x) } }
                is MutableList<*> -> (v as MutableList<Any?>).apply { replaceAll { move(it) } }
                else -> v
            }
            move(state.obj("schedule"))
            move(state.list("time_off_requests"))
        }
        return java.time.LocalDate.parse(date).plusWeeks(weeks)
    }

    /** The day's label on the schedule ("Fri, Dec 18"). */
    private fun label(day: java.time.LocalDate) = day.format(java.time.format.DateTimeFormatter.ofPattern("EEE, MMM d", java.util.Locale.US))

    /** Runs the unique work [name]'s enqueued parts in order, as the system's job scheduler does once their network is there. */
    private fun JobRun.runQueuedWork(name: String) {
        val work = androidx.work.WorkManager.getInstance(app)
        val network = app.getSystemService(android.net.ConnectivityManager::class.java).activeNetwork
        while (true) {
            val next = work.getWorkInfosForUniqueWork(name).get().firstOrNull { it.state == androidx.work.WorkInfo.State.ENQUEUED } ?: return
            val extras = android.os.PersistableBundle().apply { putString("EXTRA_WORK_SPEC_ID", next.id.toString()); putInt("EXTRA_WORK_SPEC_GENERATION", next.generation) }
            org.robolectric.Robolectric.buildService(androidx.work.impl.background.systemjob.SystemJobService::class.java).create().get()
                .onStartJob(android.app.job.JobParameters(null, "androidx.work.systemjobscheduler", 1, extras, android.os.Bundle(), null, 0, false, false, false, null, null, network))
            await(20_000) { work.getWorkInfoById(next.id).get()?.state?.takeIf { it.isFinished } } ?: return
        }
    }

    /** Job 1: the dashboard shows the shift header and the cards; a card's button answers its endpoint and the feed reloads. */
    @Test(timeout = 180_000)
    fun dashboardCards(): Unit = JobRun().use { run ->
        val shift = ((run.state.obj("dashboard")["sections"] as List<*>)[0] as Map<*, *>)["cards"].let { (it as List<*>)[0] as Map<*, *> }
            .let { (it["data"] as Map<*, *>)["shift"] }
        run.state.obj("driver")["current_shift"] = shift
        // a notification card (its title is HTML), and a card with no type, which the list leaves out
        (((run.state.obj("dashboard")["sections"] as List<*>)[1] as Map<*, *>)["cards"] as MutableList<Any?>).addAll(listOf(
            mutableMapOf("identifier" to "holiday-hours", "type" to "notification", "title" to "Stores close at <b>6 PM</b> on Dec 24"),
            mutableMapOf("identifier" to "untyped", "title" to "A card with no type")))
        run.signIn()
        val home = run.start()
        run.awaitText(home, "Take heavy orders?")
        run.awaitText(home, "Mon, Dec 14 \u2022 9 AM - 5 PM")
        run.awaitText(home, "Valencia Market")
        // each card fills the list's height, so the list is scrolled to the notification card, the last one, and back
        val cards = home.findViewById<androidx.recyclerview.widget.RecyclerView>(com.instacart.shopper.dashboard.impl.R.id.fragment_dashboard_native_card_recyclerview)
        cards.scrollToPosition(cards.adapter!!.itemCount - 1)
        run.awaitText(home, "Stores close at 6 PM on Dec 24")
        assertFalse(run.texts(home).toString(), run.texts(home).any { it.contains("A card with no type") })
        cards.scrollToPosition(0)
        run.awaitText(home, "Take heavy orders?")
        // a button with a confirmation asks first
        run.click(home, "No thanks")
        val sheet = checkNotNull(run.dialog()) { "no confirm sheet" }
        assertTrue(run.texts(sheet).toString(), run.texts(sheet).contains("You can change this in settings"))
        run.click(sheet, run.app.getString(R.string.is_confirm))
        run.await { run.backend.requests("/dashboard/cards/heavy-orders.json", "POST").firstOrNull() }
        val answer = run.backend.requests("/dashboard/cards/heavy-orders.json", "POST").single().bodyJson()
        assertEquals("no", answer["answer"])
        // the feed reloads without the answered card
        run.await { run.backend.requests("/driver/dashboard.json").size.takeIf { it >= 2 } }
        run.await { run.texts(home).none { it.contains("Take heavy orders?") }.takeIf { it } }
        // a card url with no host opens nothing
        run.click(home, "Open tips")
        assertNull(run.awaitStarted(1_000))
    }

    /** Job 1's check: a shopper who can take breaks keeps the chat icon beside the pause icon, and the pause icon opens the break. */
    @Test(timeout = 180_000)
    fun breakIconsBesideChat(): Unit = JobRun().use { run ->
        run.state.obj("driver")["can_take_breaks"] = true
        run.state.list("dashboard_message_icons") += mutableMapOf("type" to "start_break", "deeplink" to "telvaren://partner_pick/associate/start_break")
        run.signIn()
        val home = run.start()
        val menu = home.findViewById<androidx.appcompat.widget.Toolbar>(com.instacart.telvaren.R.id.toolbar).menu
        run.await { menu.findItem(com.instacart.shopper.picking.view.R.drawable.is_pause) }
        assertNotNull(menu.findItem(com.telvaren.fulfillment_utils.R.drawable.is_communications_chat_unread))
        menu.performIdentifierAction(com.instacart.shopper.picking.view.R.drawable.is_pause, 0)
        // the system hands the link to the app's deep-link entry
        val link = checkNotNull(run.awaitStarted()?.dataString)
        assertEquals("PartnerPickStartBreakActivity", run.open(link).javaClass.simpleName)
    }

    /** Job 2: an unread "your day" opens from the dashboard's load, shows its metrics, and its read mark is sent. */
    @Test(timeout = 180_000)
    fun yourDaySummary(): Unit = JobRun().use { run ->
        run.state.obj("driver")["your_day_metrics"] = mapOf("type" to "shift", "shift_id" to 7001)
        run.signIn()
        // the home's load opens it (at once, or once the dashboard has come)
        val yourDay = run.start().takeIf { it is YourDayActivity } ?: run.next(20_000)
        assertTrue(yourDay is YourDayActivity)
        run.awaitText(yourDay, "\$84.50")
        run.awaitText(yourDay, "Great work today")
        assertEquals("7001", run.backend.requests("/your_day_metrics").single().query["shift_id"])
        run.idle(1_500)
        run.runWork("yourday_markseen_worker_shift_7001_null")
        run.await { run.backend.requests("/your_day_metrics/read", "POST").firstOrNull() }
        assertEquals(7001.0, run.backend.requests("/your_day_metrics/read", "POST").single().bodyJson()["shift_id"])
        assertNull(run.state.obj("driver")["your_day_metrics"])
    }

    /** Job 3: the Inbox tab lists the messages; a message's detail shows its body, marks it read, and its CTA opens its link. */
    @Test(timeout = 180_000)
    @Config(qualifiers = "w360dp-h1600dp")
    fun inboxMessages(): Unit = JobRun().use { run ->
        run.signIn()
        val home = run.start()
        run.click(home, run.app.getString(com.instacart.telvaren.inbox.R.string.inbox))
        // the list's state is written off the main thread: its apply notice is sent as the frame clock would, and the
        // screen is drawn, as Compose lays out a changed list when it draws
        val view = home.window.decorView
        run.await {
            androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
            view.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), android.graphics.Bitmap.Config.ARGB_8888)))
            run.texts(home).firstOrNull { it.contains("New store in SoMa") }
        }
        run.awaitText(home, "New store in SoMa")
        run.click(home, "Holiday pay boost")
        val detail = run.next()
        run.awaitText(detail, "Holiday pay boost")
        assertTrue(run.await { webPages(detail).firstOrNull { it.contains("earn an extra \$5 a batch") } } != null)
        run.await { run.backend.requests("/messages/801", "PUT").firstOrNull() }
        assertEquals(false, run.state.find("messages", 801)!!["unread"])
        run.click(detail, "See earnings")
        assertEquals("telvaren://earnings", run.awaitStarted()?.dataString ?: run.awaitStarted()?.getStringExtra("deep_link_uri"))
    }

    /** Job 3's list: a message sent yesterday is dated "Yesterday". */
    @Test(timeout = 180_000)
    @Config(qualifiers = "w360dp-h1600dp")
    fun inboxMessageFromYesterday(): Unit = JobRun().use { run ->
        run.state.find("messages", 802)!!["sent_at"] = java.time.ZonedDateTime.now().minusDays(1).toInstant()
            .truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString()
        run.signIn()
        val home = run.start()
        run.click(home, run.app.getString(com.instacart.telvaren.inbox.R.string.inbox))
        awaitComposed(run, home, "New store in SoMa")
        val yesterday = run.app.getString(com.instacart.telvaren.inbox.R.string.yesterday)
        assertTrue(run.texts(home).toString(), run.texts(home).contains(yesterday))
    }

    /** Job 4: a required takeover opens over home, blocks back, posts its CTA's event and closes; an info message opens by its deep-link method. */
    @Test(timeout = 180_000)
    fun fullscreenTakeover(): Unit = JobRun().use { run ->
        run.state.obj("takeover")["required"] = true
        run.signIn()
        val takeover = run.start().takeIf { it is FullscreenTakeoverActivity } ?: run.next(20_000)
        assertTrue(takeover is FullscreenTakeoverActivity)
        run.awaitText(takeover, "New pay model")
        (takeover as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        run.idle()
        assertFalse(takeover.isFinishing)
        run.click(takeover, "Got it")
        run.await { run.backend.requests("/fullscreen_takeover/event", "POST").firstOrNull() }
        assertEquals(mapOf("takeover_id" to "tk-pay-2027", "event_id" to "ack"), run.backend.requests("/fullscreen_takeover/event", "POST").single().bodyJson())
        assertEquals(false, run.state.obj("takeover")["required"])
        assertTrue(run.await { takeover.isFinishing.takeIf { it } } == true)

        val info = run.launch(FullscreenMessageDeeplinks.fullscreenInfoMessage(run.app).putExtra("message_type", "alcohol_policy"))
        run.awaitText(info, "Check the customer's ID at the door.")
        run.click(info, "Read the policy")
        assertEquals("telvaren://help", run.awaitStarted()?.let { it.dataString ?: it.getStringExtra("deep_link_uri") })
    }

    /** Job 4's check: a takeover whose contents are incomplete doesn't open. */
    @Test(timeout = 180_000)
    fun fullscreenTakeoverIncomplete(): Unit = JobRun().use { run ->
        run.state.obj("takeover")["required"] = true
        (run.state.obj("takeover")["takeover_contents"] as MutableMap<String, Any?>).remove("title")
        run.signIn()
        val home = run.start()
        run.await { run.backend.requests("/fullscreen_takeover").firstOrNull() }
        assertTrue(home is com.instacart.telvaren.v2.dashboard.ISHomeActivity)
        assertNull(run.awaitStarted(2_000))
    }

    /** Job 14: the Schedule tab shows the week; past shifts list the worked shifts; the Attendance tab shows the points and their history, and its help row the explainer. */
    @Test(timeout = 240_000)
    @Config(qualifiers = "w360dp-h1600dp")
    fun scheduleAndAttendance(): Unit = JobRun().use { run ->
        run.state.obj("driver")["bottom_nav_bar"] = listOf("home", "schedule", "account")
        run.state.obj("driver")["schedule_tabs"] = listOf("shifts", "attendance")
        run.signIn()
        val home = run.start()
        run.click(home, run.app.getString(com.instacart.shopper.schedule.impl.R.string.schedule))
        run.awaitText(home, "Valencia Market")
        run.await { run.backend.requests("/driver/schedule/upcoming").firstOrNull() }
        run.click(home, run.app.getString(com.instacart.shopper.schedule.impl.R.string.is_past_shifts_epoxy_label))
        val past = run.next()
        awaitComposed(run, past, "500 Valencia St")
        run.awaitText(past, "2000 Mission St")
        // only worked shifts are asked for
        assertEquals("true", run.backend.requests("/driver/shifts", "GET").first().query["filters[worked]"])
        run.click(home, run.app.getString(com.instacart.shopper.schedule.impl.R.string.attendance))
        // 10 points, 2 + 4 lost
        run.awaitText(home, run.app.getString(com.instacart.shopper.schedule.impl.R.string.points_out_of_points_available, 4, 10))
        run.awaitText(home, "No show")
        run.awaitText(home, "Points come back 30 days after they're lost")
        run.click(home, run.app.getString(com.instacart.shopper.schedule.impl.R.string.how_points_work))
        val help = run.next()
        run.awaitText(help, "Recovering points")
        run.awaitText(help, "Each point returns after 30 days")
    }

    /** Job 8: a pushed queued offer's link opens the standalone acceptance; Accept is sent for the queued batch and the app routes to the current batch. */
    @Test(timeout = 240_000)
    fun queuedBatchOffer(): Unit = JobRun().use { run ->
        run.signIn()
        run.start()
        // the shopper is on batch 3501: its machine takes the app to the shopping list
        run.open("telvaren://home?batch_id=3501").takeIf { it is ShoppingListActivity } ?: run.next(30_000)
        val offer = run.open("telvaren://batch_brand_new?batch_id=3501&batch_event_source=queued_replacement&queued_batch_id=4101")
        assertTrue(offer.javaClass.simpleName, offer is com.instacart.shopper.batch.evaluation.batch_acceptance.StandaloneBatchAcceptanceActivity)
        awaitComposed(run, offer, "\$18.40 queued batch")
        run.awaitText(offer, "2 orders")
        run.click(offer, "Accept")
        run.await { run.backend.requests("/instacart.fulfillment.public_apis.work_details.queued_batches.v1.QueuedBatchService/Accept", "POST").firstOrNull() }
        assertEquals(listOf(4101.0), run.state.objects("accepted_batches").map { (it["batch_id"] as Number).toDouble() })
        assertTrue(run.state.objects("queued_offers").none { State.same((it["offer"] as Map<*, *>)["batch_id"], 4101) })
        // the app routes to the current batch's screen
        val next = run.next(20_000)
        assertTrue(next.javaClass.simpleName, next is ShoppingListActivity)
        assertTrue(run.await { offer.isFinishing.takeIf { it } } == true)
    }

    /** Job 8's check: a queued offer's link without its queued batch closes the screen, and nothing is asked or sent. */
    @Test(timeout = 180_000)
    fun queuedBatchOfferWithoutQueuedBatch(): Unit = JobRun().use { run ->
        run.signIn()
        run.start()
        val offer = run.open("telvaren://batch_brand_new?batch_id=3501&batch_event_source=queued_replacement")
        assertTrue(offer.isFinishing)
        run.idle(2_000)
        assertTrue(run.backend.requests.none { it.path.contains("QueuedBatchService") })
    }

    /** Job 15: a day of the week opens its open hours; Save waits for a run of the minimum length, then the checked hours become the day's shift and the screen closes. */
    @Test(timeout = 240_000)
    @Config(qualifiers = "w360dp-h1600dp")
    fun pickUpHours(): Unit = JobRun().use { run ->
        run.state.obj("driver")["bottom_nav_bar"] = listOf("home", "schedule", "account")
        run.state.obj("driver")["schedule_tabs"] = listOf("shifts")
        run.signIn()
        val friday = run.scheduleDay("2026-12-18")
        val home = run.start()
        run.click(home, run.app.getString(com.instacart.shopper.schedule.impl.R.string.schedule))
        run.awaitText(home, label(friday))
        run.click(home, label(friday))
        val day = run.next()
        run.awaitText(day, "7 PM - 8 PM")
        val save = day.findViewById<androidx.appcompat.widget.Toolbar>(com.instacart.shopper.schedule.impl.R.id.shift_day_toolbar).menu.findItem(com.instacart.shopper.schedule.impl.R.id.save)
        // one hour is under the 2-hour minimum: Save stays off
        run.click(day, "5 PM - 6 PM")
        assertFalse(save.isEnabled)
        run.click(day, "6 PM - 7 PM")
        assertTrue(run.await { save.isEnabled.takeIf { it } } == true)
        day.findViewById<androidx.appcompat.widget.Toolbar>(com.instacart.shopper.schedule.impl.R.id.shift_day_toolbar).menu.performIdentifierAction(com.instacart.shopper.schedule.impl.R.id.save, 0)
        run.await { run.backend.requests("/driver/schedule/edit_day", "PUT").firstOrNull() }
        assertTrue(run.await { day.isFinishing.takeIf { it } } == true)
        val dec18 = (run.state.obj("schedule")["days"] as List<*>).map { it as Map<*, *> }.first { it["date"] == "$friday" && State.same(it["warehouse_location_id"], 31) }
        assertEquals(listOf("${friday}T17:00:00Z", "${friday}T18:00:00Z"), ((dec18["shift"] as Map<*, *>)["blocks"] as List<*>).map { (it as Map<*, *>)["starts_at"] })
        assertEquals(listOf("${friday}T19:00:00Z"), (dec18["open_hours"] as List<*>).map { (it as Map<*, *>)["starts_at"] })
    }

    /** Job 15's check: when a store's day fails to load, picking another store still loads its hours. */
    @Test(timeout = 240_000)
    @Config(qualifiers = "w360dp-h1600dp")
    fun pickAnotherStoreAfterOneFailsToLoad(): Unit = JobRun().use { run ->
        run.state.obj("driver")["bottom_nav_bar"] = listOf("home", "schedule", "account")
        run.state.obj("driver")["schedule_tabs"] = listOf("shifts")
        run.signIn()
        val friday = run.scheduleDay("2026-12-18")
        // Mission Grocers has no Friday: its day is not found
        (run.state.obj("schedule")["days"] as MutableList<*>).removeIf { (it as Map<*, *>)["date"] == "$friday" && State.same(it["warehouse_location_id"], 32) }
        val home = run.start()
        run.click(home, run.app.getString(com.instacart.shopper.schedule.impl.R.string.schedule))
        run.awaitText(home, label(friday))
        run.click(home, label(friday))
        val day = run.next()
        run.awaitText(day, "7 PM - 8 PM")
        fun loads() = run.backend.requests("/driver/schedule/edit_day", "GET")
        run.click(day, "Valencia Market")
        run.clickDialog("Mission Grocers")
        run.await { loads().lastOrNull()?.takeIf { it.query["warehouse_location_id"] == "32" } }
        run.idle(1_000)
        run.click(day, "Valencia Market")
        run.clickDialog("Valencia Market")
        assertNotNull(loads().map { it.query }.toString(), run.await { loads().lastOrNull()?.takeIf { it.query["warehouse_location_id"] == "31" } })
        run.awaitText(day, "7 PM - 8 PM")
    }

    /** Job 19: the legacy schedule's pickup hours of a day (`shifts/available?date=`): Save is on only while an hour is claimed; Save posts the claimed hours and the screen shows the day the server answers; cancelling the hours closes it. */
    @Test(timeout = 240_000)
    @Config(qualifiers = "w360dp-h1600dp")
    fun claimLegacyPickupHours(): Unit = JobRun().use { run ->
        val date = moveShiftDay(run)
        run.signIn()
        run.start()
        val hours = run.open("telvaren://shifts/available?date=$date") as com.instacart.telvaren.v2.schedule.ISPickupHoursActivity
        run.awaitText(hours, "11am – 12pm")
        val save = checkNotNull(run.await { hours.saveMenuItem }) { "no Save item" }
        // an hour's row (its time range is spaced as the clock format gives it)
        fun tap(start: String) {
            val list = hours.binding.shiftHoursHoursView
            (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<android.widget.CheckBox>(com.instacart.telvaren.R.id.hour_cb) }
                .first { it.text.toString().startsWith(start) }.performClick()
            run.idle(300)
        }
        // the mistake: an hour claimed and let go again leaves nothing claimed, and Save off
        tap("9 ")
        assertTrue(save.isEnabled)
        tap("9 ")
        assertFalse(save.isEnabled)
        tap("10 ")
        assertTrue(save.isEnabled)
        org.robolectric.Shadows.shadowOf(hours).clickMenuItem(com.instacart.telvaren.R.id.menu_save)
        run.await(60_000) { run.backend.requests("/driver/shifts", "POST").firstOrNull() }
        val sent = run.backend.requests("/driver/shifts", "POST").single().bodyJson()
        assertEquals(date, sent["date"])
        assertEquals(listOf("${date}T18:00:00.000+0000"), (sent["slots"] as List<*>).map { (it as Map<*, *>)["starts_at"] })
        // the stand-in holds exactly that hour claimed (once it has answered)
        fun claimed() = (run.state.objects("shift_days").single()["shift_availability"] as List<*>).map { (it as Map<*, *>)["claimed"] }
        run.await(60_000) { claimed().takeIf { it == listOf(false, true, false) } }
        assertEquals(listOf(false, true, false), claimed())
        // the reply is the day's hours: the screen shows them, with the claimed hour's "cancel hours"
        val cancel = hours.binding.shiftHoursCancelShiftButton
        assertTrue(run.await(30_000) { cancel.isShown.takeIf { it } } == true)
        assertEquals(run.app.getString(com.instacart.telvaren.R.string.is_schedule_cancelHours), cancel.text.toString())
        assertTrue(save.isEnabled)
        assertFalse(hours.isFinishing)
        // cancelling them (confirmed) posts no hours: "schedule updated", and the screen closes
        cancel.performClick()
        run.awaitDialogText(run.app.getString(com.instacart.telvaren.R.string.is_schedule_confirmCancel))
        run.clickDialog(run.app.getString(com.instacart.telvaren.R.string.is_cancel_all_hours))
        run.await(60_000) { run.backend.requests("/driver/shifts", "POST").getOrNull(1) }
        assertEquals(emptyList<Any>(), run.backend.requests("/driver/shifts", "POST")[1].bodyJson()["slots"])
        assertTrue(run.await(30_000) { hours.isFinishing.takeIf { it } } == true)
        assertEquals(run.app.getString(com.instacart.telvaren.R.string.is_schedule_updateSuccess), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(false, false, false), claimed())
    }

    /** The seed's pickup-hours day (Dec 18) moves to three days ahead, clear of the edit-down warning for hours within 24 hours. */
    private fun moveShiftDay(run: JobRun): String {
        val date = java.time.LocalDate.now().plusDays(3).toString()
        fun move(v: Any?): Any? = when (v) {
            is String -> v.replace("2026-12-18", date)
            is MutableMap<*, *> -> (v as MutableMap<String, Any?>).apply { replaceAll { _, x -> move(x) } }
            is MutableList<*> -> (v as MutableList<Any?>).apply { replaceAll { move(it) } }
            else -> v
        }
        move(run.state.list("shift_days"))
        return date
    }

    /** Job 19 (waitlist): the pickup hours' waitlist prompt opens the day's waitlistable hours; Save sends each hour, waited for or not. */
    @Test(timeout = 240_000)
    fun joinLegacyWaitlist(): Unit = JobRun().use { run ->
        val date = moveShiftDay(run)
        run.signIn()
        run.start()
        val hours = run.open("telvaren://shifts/available?date=$date") as com.instacart.telvaren.v2.schedule.ISPickupHoursActivity
        run.awaitText(hours, "11am – 12pm")
        assertTrue(run.await { hours.binding.isWaitlistHoursPromptButton.isShown.takeIf { it } } == true)
        hours.binding.isWaitlistHoursPromptButton.performClick()
        val waitlist = run.next()
        run.awaitText(waitlist, "Join the waitlist")
        val list = waitlist.findViewById<androidx.recyclerview.widget.RecyclerView>(com.instacart.telvaren.R.id.is_select_waitlist_hours_list)
        // a tap shows once its row is drawn again with the new choice
        fun tap(row: Int) {
            val was = checkNotNull(run.await { list.getChildAt(row) }).isSelected
            list.getChildAt(row).performClick()
            checkNotNull(run.await { list.getChildAt(row)?.takeIf { it.isSelected != was } }) { "row $row not toggled" }
        }
        // the mistake: the first hour chosen and let go again is sent as not waited for
        tap(0)
        tap(0)
        tap(1)
        waitlist.findViewById<android.view.View>(com.instacart.telvaren.R.id.is_select_waitlist_hours_save_button).performClick()
        val sent = checkNotNull(run.await(60_000) { run.backend.requests("/driver/shifts/waitlist.json", "POST").firstOrNull() }) {
            "no waitlist save; sent ${run.backend.requests.map { it.toString() }.filter { "shifts" in it }}; shows ${run.texts(waitlist)}; dialogs ${run.dialogTexts()}; finishing ${waitlist.isFinishing}"
        }.bodyJson()
        assertEquals(listOf(false, true), (sent["slots"] as List<*>).map { (it as Map<*, *>)["waitlist"] })
        assertTrue(State.same(sent["zone_id"], 11) && State.same(sent["warehouse_location_id"], 31))
        assertEquals("full_service", sent["role_type"])
        assertTrue(run.await(60_000) { waitlist.isFinishing.takeIf { it } } == true)
        val stored = ((run.state.objects("shift_days").single()["waitlistable_hours"] as Map<*, *>)["hours"] as List<*>).map { (it as Map<*, *>)["waitlisted"] }
        assertEquals(listOf(false, true), stored)
    }

    /**
     * Job 19 (zone map): the pickup hours' current-zones row opens the zone map of the day's zones: their list, and each
     * zone's heat map fetched and kept in the app's cache. (Its GeoJSON layers are drawn once the Google map is ready,
     * which it never is without Google Play services.)
     */
    @Test(timeout = 240_000)
    @Config(qualifiers = "w360dp-h1600dp")
    fun legacyZoneMap(): Unit = JobRun().use { run ->
        val date = moveShiftDay(run)
        run.signIn()
        run.start()
        val hours = run.open("telvaren://shifts/available?date=$date") as com.instacart.telvaren.v2.schedule.ISPickupHoursActivity
        run.awaitText(hours, "11am – 12pm")
        checkNotNull(run.await { hours.findViewById<android.view.View>(com.instacart.telvaren.R.id.list_shift_zone_controls_current_zones)?.takeIf { it.isShown } }).performClick()
        val map = run.next()
        assertTrue(map.javaClass.simpleName, map is com.instacart.telvaren.v2.schedule.ISZoneMapActivity)
        run.awaitText(map, "Mission District")
        val fetch = checkNotNull(run.await(60_000) { run.backend.requests("/driver/heat_map/current_zone_map").firstOrNull() })
        assertEquals("11", fetch.query["zone_id"])
        val cached = run.await(30_000) { run.graph().zoneHeatMapDaoImplProvider.get().db.zoneHeatMapDboQueries.select(11).executeAsOneOrNull() }
        assertTrue(checkNotNull(cached).heatmap.contains("0.8"))
    }

    /** Job 19 (vacation): the legacy schedule's footer opens the vacation screen; two dates, confirmed, make the vacation. */
    @Test(timeout = 240_000)
    @Config(qualifiers = "w360dp-h1600dp")
    fun setLegacyVacation(): Unit = JobRun().use { run ->
        run.signIn()
        run.start()
        val schedule = run.open("telvaren://shifts/available?next_week=true") as com.instacart.telvaren.v2.schedule.legacy.ISScheduleActivity
        // the current week's last row is the footer (every row layout holds the footer's views; only the footer's are live)
        val footer = checkNotNull(run.await(30_000) {
            schedule.adapter.mCurrentWeekRecyclerView?.let { rows -> rows.findViewHolderForAdapterPosition(rows.adapter!!.itemCount - 1) as? com.instacart.telvaren.v2.schedule.shift.ISScheduledShiftAdapter.FooterViewHolder }
        }) { "no schedule footer; shows ${run.texts(schedule)}" }.itemView.findViewById<android.view.View>(com.instacart.telvaren.R.id.list_schedule_footer_set_vacation_textview)
        footer.performClick()
        val vacation = run.next() as com.instacart.telvaren.v2.schedule.legacy.ISVacationActivity
        run.await { run.backend.requests("/driver/vacations.json", "GET").firstOrNull() }
        run.idle()
        fun pick(row: Int, date: java.time.LocalDate) {
            vacation.findViewById<android.view.View>(row).performClick()
            val picker = org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.DatePickerDialog
            picker.datePicker.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
            picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            run.idle(300)
        }
        val start = java.time.LocalDate.now().plusDays(5)
        val end = start.plusDays(4)
        // the mistake: a start date alone leaves the button off, and nothing is sent
        pick(com.instacart.telvaren.R.id.set_vacation_start_date_layout, start)
        assertFalse(vacation.mButton.isEnabled)
        pick(com.instacart.telvaren.R.id.set_vacation_end_layout, end)
        assertTrue(vacation.mButton.isEnabled)
        assertTrue(run.backend.requests("/driver/vacations.json", "POST").isEmpty())
        vacation.mButton.performClick()
        run.clickDialog(run.app.getString(com.instacart.shopper.core.utils.android.R.string.ok))
        run.await(60_000) { run.backend.requests("/driver/vacations.json", "POST").firstOrNull() }
        val sent = run.backend.requests("/driver/vacations.json", "POST").single().bodyJson()
        val zone = java.time.ZoneId.systemDefault()
        assertEquals(start, java.time.OffsetDateTime.parse(sent["starts_at"].toString(), java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")).atZoneSameInstant(zone).toLocalDate())
        assertEquals(end, java.time.OffsetDateTime.parse(sent["ends_at"].toString(), java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")).atZoneSameInstant(zone).toLocalDate())
        assertTrue(run.await(60_000) { vacation.isFinishing.takeIf { it } } == true)
        val set = run.app.getString(com.instacart.telvaren.R.string.text_vacation_set)
        assertTrue(run.await { org.robolectric.shadows.ShadowToast.getLatestToast()?.view?.let { run.texts(it) }?.any { it == set }?.takeIf { it } } == true)
        assertEquals(1, run.state.objects("vacations").size)
    }

    /** Job 19 (schedule): a day with two shifts on the legacy schedule shows each shift's hours on a line of its own, in the row's styles. */
    @Test(timeout = 240_000)
    @Config(qualifiers = "w360dp-h1600dp")
    fun legacyScheduleDayWithTwoShifts(): Unit = JobRun().use { run ->
        // the seed's Dec 18 (9 AM - 1 PM at the store) gets a second shift, 2 PM - 5 PM
        val dec18 = (((run.state.obj("legacy_schedule")["current_week"] as Map<*, *>)["days"] as List<*>)[0] as MutableMap<String, Any?>)["shifts"] as MutableList<Any?>
        dec18 += (dec18[0] as Map<*, *>) + mapOf("id" to 5102, "starts_at" to "2026-12-18T22:00:00.000Z", "ends_at" to "2026-12-19T01:00:00.000Z")
        run.signIn()
        run.start()
        val schedule = run.open("telvaren://shifts/available?next_week=true") as com.instacart.telvaren.v2.schedule.legacy.ISScheduleActivity
        val hours = checkNotNull(run.await(30_000) {
            schedule.adapter.mCurrentWeekRecyclerView?.let { rows -> (0 until rows.childCount).firstNotNullOfOrNull { (rows.getChildViewHolder(rows.getChildAt(it)) as? com.instacart.telvaren.v2.schedule.shift.ISScheduledShiftAdapter.ScheduledShiftViewHolder)?.mHourBlockTextView?.text } }
        }) { "no day with shifts; shows ${run.texts(schedule)}" }
        assertEquals(hours.toString(), listOf("9am – 1pm", "2 – 5pm"), hours.lines().filter { it.endsWith("pm") })
        assertTrue((hours as android.text.Spanned).getSpans(0, hours.length, android.text.style.TextAppearanceSpan::class.java).isNotEmpty())
        assertTrue(hours.toString(), "\u2022 500 Valencia St" in hours)
    }

    /** Job 19 (schedule): the legacy schedule's load fails (the stand-in holds none); a pull to refresh that fails again stops its spinner, and no progress dialog stays. */
    @Test(timeout = 240_000)
    @Config(qualifiers = "w360dp-h1600dp")
    fun legacyScheduleLoadFails(): Unit = JobRun().use { run ->
        run.state.root.remove("legacy_schedule")
        run.signIn()
        run.start()
        val schedule = run.open("telvaren://shifts/available?next_week=true") as com.instacart.telvaren.v2.schedule.legacy.ISScheduleActivity
        fun loads() = run.backend.requests("/driver/schedule/pickup_only.json").size
        // the error shows, and is closed
        val okay = run.app.getString(com.instacart.shopper.core.utils.android.R.string.okay)
        run.clickDialog(run.awaitDialogText(okay, 30_000))
        // a pull to refresh, as the layout answers it: its spinner turns and the screen is asked to load again
        val refresh = schedule.binding.scheduleSwiperefreshlayout
        refresh.isRefreshing = true
        schedule.onRefresh()
        // it fails again: the error shows, the spinner has stopped and no progress dialog stays
        run.awaitDialogText(okay, 30_000)
        assertEquals(2, loads())
        assertFalse("the spinner still turns", refresh.isRefreshing)
        assertTrue(org.robolectric.shadows.ShadowDialog.getShownDialogs().none { it is android.app.ProgressDialog && it.isShowing })
    }

    /** Job 16: a scheduled shift's day offers "Cancel shift"; the cancellation's cost shows, and the slide cancels it. */
    @Test(timeout = 240_000)
    @Config(qualifiers = "w360dp-h1600dp")
    fun cancelShift(): Unit = JobRun().use { run ->
        run.state.obj("driver")["bottom_nav_bar"] = listOf("home", "schedule", "account")
        run.state.obj("driver")["schedule_tabs"] = listOf("shifts")
        run.signIn()
        val thursday = run.scheduleDay("2026-12-17")
        val home = run.start()
        run.click(home, run.app.getString(com.instacart.shopper.schedule.impl.R.string.schedule))
        run.awaitText(home, label(thursday))
        run.click(home, label(thursday))
        val day = run.next()
        run.awaitText(day, run.app.getString(com.instacart.shopper.schedule.impl.R.string.cancel_shift))
        // the cancel row reads as tappable: it has the interactive style
        fun views(v: android.view.View): List<android.view.View> = listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        val cancelRow = views(day.window.decorView).filterIsInstance<android.widget.TextView>().first { it.text == run.app.getString(com.instacart.shopper.schedule.impl.R.string.cancel_shift) }
        val interactive = run.app.obtainStyledAttributes(com.instacart.design.R.style.ds_body_large_1_interactive_primary, intArrayOf(android.R.attr.textColor)).run { getColor(0, 0).also { recycle() } }
        assertEquals(interactive, cancelRow.currentTextColor)
        run.click(day, run.app.getString(com.instacart.shopper.schedule.impl.R.string.cancel_shift))
        val info = run.next()
        // the cost: 2 of the 4 points left; sick pay is offered too, so Continue waits for a choice
        run.awaitText(info, "Cancelling now costs attendance points")
        val next = info.findViewById<android.view.View>(com.instacart.shopper.schedule.impl.R.id.shift_cancellation_info_bottom_buttons)
        assertFalse(next.isEnabled)
        run.click(info, "Use points")
        assertTrue(run.await { next.isEnabled.takeIf { it } } == true)
        // the design button's tap lands on the button view it holds
        (next as android.view.ViewGroup).getChildAt(0).performClick()
        val cancel = run.next()
        run.swipe(cancel, run.app.getString(com.instacart.shopper.schedule.impl.R.string.cancel_shift))
        run.await { run.backend.requests("/driver/schedule/shift_cancelation", "POST").firstOrNull() }
        val sent = run.backend.requests("/driver/schedule/shift_cancelation", "POST").single().bodyJson()
        assertEquals("$thursday", sent["date"])
        assertEquals(false, sent["use_sick_pay"])
        assertTrue(run.await { cancel.isFinishing.takeIf { it } } == true)
        val dec17 = (run.state.obj("schedule")["days"] as List<*>).map { it as Map<*, *> }.first { it["date"] == "$thursday" && State.same(it["warehouse_location_id"], 31) }
        assertNull(dec17["shift"])
        assertEquals(3, run.state.objects("attendance_events").size)
    }

    /** Job 18: the Time off tab lists the requests; a pending one is cancelled after its confirmation, and the list no longer holds it. */
    @Test(timeout = 240_000)
    @Config(qualifiers = "w360dp-h1600dp")
    fun cancelTimeOffRequest(): Unit = JobRun().use { run ->
        run.state.obj("driver")["bottom_nav_bar"] = listOf("home", "schedule", "account")
        run.state.obj("driver")["schedule_tabs"] = listOf("time_off")
        run.signIn()
        val home = run.start()
        run.click(home, run.app.getString(com.instacart.shopper.schedule.impl.R.string.schedule))
        run.awaitText(home, "2027-01-04 - 2027-01-05")
        run.click(home, "2027-01-04 - 2027-01-05")
        val request = run.next()
        run.awaitText(request, "pending")
        // going back from the confirmation sends nothing
        run.click(request, "2027-01-04 - 2027-01-05")
        run.clickDialog(run.app.getString(com.instacart.shopper.core.utils.android.R.string.go_back))
        run.idle(1_000)
        assertTrue(run.backend.requests("/driver/schedule/time_off_request/9102", "DELETE").isEmpty())
        run.click(request, "2027-01-04 - 2027-01-05")
        run.clickDialog(run.app.getString(com.instacart.shopper.schedule.impl.R.string.cancel_request))
        run.await { run.backend.requests("/driver/schedule/time_off_request/9102", "DELETE").firstOrNull() }
        assertTrue(run.await { request.isFinishing.takeIf { it } } == true)
        assertNull(run.state.find("time_off_requests", 9102))
    }

    /** Job 10: the current batches, grouped under their workflow states; the search narrows them. Home's card of the active batch routes to the batch's current screen. */
    @Test(timeout = 240_000)
    @Config(qualifiers = "w360dp-h1600dp")
    fun currentBatches(): Unit = JobRun().use { run ->
        // a shopper with batches done (no redirect row), whose batch 3501 is active
        run.state.obj("driver")["shopper_metrics"] = mapOf("total_batch_count" to 12)
        run.state["active_batches"] = mapOf("batches" to listOf(mapOf("batch_id" to 3501)))
        run.signIn()
        val home = run.start()
        val batches = run.open("telvaren://batches")
        assertTrue(batches.javaClass.simpleName, batches is com.instacart.telvaren.v2.batch.ISBatchesViewActivity)
        val picking = run.app.getString(com.instacart.telvaren.R.string.text_batchstate_picking)
        val delivering = run.app.getString(com.instacart.telvaren.R.string.text_batchstate_delivering)
        fun row(id: Long) = run.app.getString(com.instacart.telvaren.R.string.format_order_cell, id, "")
        run.awaitText(batches, row(3501))
        run.awaitText(batches, delivering)
        run.awaitText(batches, row(501))
        assertTrue(run.texts(batches).contains(picking))
        // the search (typed) keeps the rows whose label holds it, and the headers of their states
        run.type(batches, null, "3501")
        run.await { run.texts(batches).none { it.startsWith(row(501)) }.takeIf { it } }
        assertEquals(run.texts(batches).toString(), listOf(picking), run.texts(batches).filter { it == picking || it == delivering })
        val rv = batches.findViewById<androidx.recyclerview.widget.RecyclerView>(com.instacart.telvaren.R.id.batches_rv)
        // a search nothing matches shows the empty-state row
        run.type(batches, null, "no such batch")
        assertEquals(com.instacart.telvaren.R.layout.item_batches_empty_state, run.await { rv.adapter!!.takeIf { it.itemCount == 1 }?.getItemViewType(0) })
        assertTrue(run.backend.requests("/driver/batches.json").isNotEmpty())
        // back Home, the active batch's card (its store and customers) leads back into the batch
        batches.finish()
        awaitComposed(run, home, "Alan T.")
        run.click(home, "Back to batch")
        val next = run.next(20_000)
        assertTrue(next.javaClass.simpleName, next is ShoppingListActivity)
    }

    /** Job 12: the shopper removes batch 3501: a reason, the confirm prompt, then its reason is sent, the batch is unassigned and the screen closes for the dashboard. */
    @Test(timeout = 240_000)
    @Config(qualifiers = "w360dp-h1600dp")
    fun removeBatch(): Unit = JobRun().use { run ->
        run.signIn()
        run.start()
        // the shopper is on batch 3501 (the app has it once routed to it)
        run.open("telvaren://home?batch_id=3501").takeIf { it is ShoppingListActivity } ?: run.next(30_000)
        val remove = run.open("telvaren://batches/remove_batch?batch_id=3501")
        assertTrue(remove.javaClass.simpleName, remove is com.instacart.shopper.remove.batch.ISRemoveBatchActivity)
        val reason = run.app.resources.getStringArray(com.instacart.shopper.remove.batch.impl.R.array.is_batchRemove_reasons)[1]
        run.awaitText(remove, reason)
        val submit = remove.findViewById<android.view.View>(com.instacart.shopper.remove.batch.impl.R.id.is_batchRemove_submitButton)
        // no reason chosen: Submit does nothing
        assertFalse(submit.isEnabled)
        // the design button's tap lands on the button view it holds
        (submit as android.view.ViewGroup).getChildAt(0).performClick()
        run.idle(1_000)
        assertNull(run.dialog())
        run.click(remove, reason)
        assertTrue(run.await { submit.isEnabled.takeIf { it } } == true)
        (submit as android.view.ViewGroup).getChildAt(0).performClick()
        run.awaitDialogText(run.app.getString(com.instacart.shopper.remove.batch.impl.R.string.is_removeBatch_promptTitle))
        run.clickDialog(run.app.getString(com.instacart.shopper.remove.batch.impl.R.string.is_removeBatch_promptConfirm))
        run.await { run.backend.requests("/batches/3501", "DELETE").firstOrNull() }
        val sent = run.backend.requests("/shopper_survey_responses/unassigned_batch_reason", "POST").single().bodyJson()
        assertEquals(mapOf("response" to reason, "survey_for_id" to 3501.0), sent)
        assertNull(run.state.find("batches", 3501)!!["driver_id"])
        assertTrue(run.await { remove.isFinishing.takeIf { it } } == true)
    }

    /** Job 13: after batch 501, the queued transition fetches the queued batch 3501, routes to its current screen and shows its start-work message; a queued batch the server doesn't have goes Home. */
    @Test(timeout = 240_000)
    fun moveOnToQueuedBatch(): Unit = JobRun().use { run ->
        run.signIn()
        run.start()
        // a queued batch the server doesn't hold (and no batch in progress): the app goes Home
        val home = run.open(com.instacart.shopper.batch.transition.queued.QueuedTransitionRoute(501, com.instacart.shopper.batch.transition.queued.QueuedTransitionRoute.QueuedWork(9999, "9999", null)))
            .takeIf { it is com.instacart.telvaren.v2.dashboard.ISHomeActivity } ?: run.next(30_000)
        assertTrue(home.javaClass.simpleName, home is com.instacart.telvaren.v2.dashboard.ISHomeActivity)
        val modal = com.instacart.shopper.batch.transition.queued.QueuedTransitionRoute.QueuedWork.StartWorkModal("", "Next up: Valencia Market", "Your queued batch is ready", "Start shopping")
        run.open(com.instacart.shopper.batch.transition.queued.QueuedTransitionRoute(501, com.instacart.shopper.batch.transition.queued.QueuedTransitionRoute.QueuedWork(3501, "3501", modal)))
            .takeIf { it is ShoppingListActivity } ?: run.next(30_000).let { assertTrue(it.javaClass.simpleName, it is ShoppingListActivity) }
        assertTrue(run.backend.requests("/batches/3501.json").isNotEmpty())
        // its start-work message is kept for the queued batch
        val messages = run.graph().let { g -> (g.javaClass.getField("defaultAcceptedBatchMessagesProvider").get(g) as dagger.internal.Provider<*>).get() as com.instacart.shopper.accepted_batch_messages.AcceptedBatchMessages }
        assertEquals("Next up: Valencia Market", messages.stream(3501).blockingFirst().title)
    }

    /** Job 18: a new time-off request: Save waits for both dates, then the picked days are sent, the server's message shows and the screen closes. */
    @Test(timeout = 240_000)
    @Config(qualifiers = "w360dp-h1600dp")
    fun requestTimeOff(): Unit = JobRun().use { run ->
        run.signIn()
        run.start()
        val request = run.open("telvaren://schedule/time_off_create_or_edit")
        run.awaitText(request, "Pick the days you won't shop")
        val save = request.findViewById<android.view.View>(com.instacart.shopper.schedule.impl.R.id.time_off_create_or_edit_bottom_buttons)
        // picks a day in the date row's picker, as the shopper does
        fun pick(row: Int, year: Int, month: Int, day: Int) {
            request.findViewById<android.view.View>(row).performClick()
            run.idle(300)
            val picker = org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.DatePickerDialog
            picker.updateDate(year, month, day)
            picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            run.idle(300)
        }
        pick(com.instacart.shopper.schedule.impl.R.id.time_off_create_or_edit_startDate, 2027, 1, 8)
        // one date only: Save stays off
        assertFalse(save.isEnabled)
        pick(com.instacart.shopper.schedule.impl.R.id.time_off_create_or_edit_endDate, 2027, 1, 10)
        assertTrue(run.await { save.isEnabled.takeIf { it } } == true)
        // the design button's tap lands on the button view it holds
        (save as android.view.ViewGroup).getChildAt(0).performClick()
        run.await { run.backend.requests("/driver/schedule/time_off_request", "POST").firstOrNull() }
        val sent = run.backend.requests("/driver/schedule/time_off_request", "POST").single().bodyJson()
        assertEquals(listOf("2027-02-08", "2027-02-10"), listOf(sent["starts_at"], sent["ends_at"]).map { it.toString().take(10) })
        // the server's message shows in the toast
        assertTrue(run.await { org.robolectric.shadows.ShadowToast.getLatestToast()?.view?.let { run.texts(it) }?.any { it == "Time off requested for 2027-02-08 - 2027-02-10" }?.takeIf { it } } == true)
        assertTrue(run.await { request.isFinishing.takeIf { it } } == true)
        assertEquals("pending", run.state.objects("time_off_requests").single { it["starts_at"].toString().startsWith("2027-02-08") }["status"])
    }

    /** Job 20: the best times of the shopper's zone show as charts; another zone picked from the zone list comes back and the screen reloads for it. */
    @Test(timeout = 240_000)
    @Config(qualifiers = "w360dp-h1600dp")
    fun bestTimesToShop(): Unit = JobRun().use { run ->
        run.signIn()
        run.start()
        val best = run.open("telvaren://best_times_to_shop?source=best_times")
        assertTrue(best.javaClass.simpleName, best is com.instacart.shopper.best.times.BestTimesActivity)
        run.awaitText(best, "Best times in Mission")
        run.awaitText(best, "Best days")
        run.click(best, "Change zone")
        val asked = checkNotNull(run.awaitStarted())
        assertEquals(11L, asked.getLongExtra("current_zone_id", 0))
        val zones = run.launch(asked)
        run.awaitText(zones, "Oakland")
        run.click(zones, "SoMa")
        assertTrue(run.await { zones.isFinishing.takeIf { it } } == true)
        // the picked zone goes back to the best times, as the system hands a result
        org.robolectric.Shadows.shadowOf(best).receiveResult(asked, org.robolectric.Shadows.shadowOf(zones).resultCode, org.robolectric.Shadows.shadowOf(zones).resultIntent)
        run.awaitText(best, "Best times in SoMa")
        val rpc = "/instacart.fulfillment.public_apis.lfw.best_times.v1.BestTimesService/GetBestTimesToShop"
        assertEquals(listOf(0L, 12L), run.backend.requests(rpc).map { instacart.fulfillment.public_apis.lfw.best_times.v1.GetBestTimesToShopRequest.ADAPTER.decode(it.body).zone_id })
    }

    /** Job 11: batch 3501's details show its store and its customers' orders; the store row opens the batch map on that store. */
    @Test(timeout = 240_000)
    @Config(qualifiers = "w360dp-h1600dp")
    fun batchDetails(): Unit = JobRun().use { run ->
        run.signIn()
        run.start()
        run.open("telvaren://home?batch_id=3501").takeIf { it is ShoppingListActivity } ?: run.next(30_000)
        val details = run.open("telvaren://batch_details?batch_id=3501&batch_support_type=PICKING")
        assertTrue(details.javaClass.simpleName, details is com.instacart.shopper.batch.details.BatchDetailsWithRpcActivity)
        awaitComposed(run, details, "500 Valencia St")
        run.awaitText(details, "Ada L.")
        run.awaitText(details, "Alan T.")
        run.awaitText(details, "6 items (8 units)")
        // A divider parts the customers' groups.
        assertTrue(gapAbove(details, "Alan T.") > 0f)
        run.click(details, "Valencia Market")
        val map = checkNotNull(run.awaitStarted())
        assertTrue(map.toString(), listOfNotNull(map.dataString, map.getStringExtra("deep_link_uri"), map.component?.className).any { it.contains("batch_map") || it.contains("BatchMap") })
    }

    /** The shopper is online (the session an hour ahead) and map-first, the device gives the app its location; signed in, Home opens on the Shop tab's offers. */
    private fun JobRun.onlineOnShopTab(): android.app.Activity {
        state.obj("lfw_online_status")["online_status"] = mutableMapOf<String, Any?>("is_online" to true, "session_expire" to java.time.Instant.now().plusSeconds(3_600).toString())
        state.obj("driver")["is_map_first_experience_eligible"] = true
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.ACCESS_BACKGROUND_LOCATION, android.Manifest.permission.POST_NOTIFICATIONS)
        org.robolectric.Shadows.shadowOf(app.getSystemService(android.location.LocationManager::class.java)).apply {
            setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true)
            setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, true)
        }
        signIn()
        return start()
    }

    /**
     * Job 6: online, the Shop tab lists the offered batches; a card opens its sheet. Mistake: the
     * $15.10 batch is taken by another shopper while its sheet is open: Accept gets "taken" (410)
     * and the batch-taken toast shows. Then $24.60's Accept takes the batch: the server gets the
     * accept with the offer's metadata, the batch is the shopper's, the app fetches it and routes
     * to its current screen (its machine is at picking).
     */
    @Test(timeout = 240_000)
    @Config(qualifiers = "w360dp-h1600dp")
    fun acceptOfferedBatch(): Unit = JobRun().use { run ->
        val home = run.onlineOnShopTab()
        awaitComposed(run, home, "\$15.10", 60_000)
        run.click(home, "\$15.10")
        awaitComposed(run, home, "1 order \u2022 7 items", 60_000)
        run.state.list("accepted_batches") += mutableMapOf<String, Any?>("batch_id" to 4202L, "source" to "another shopper")
        run.click(home, "Accept")
        awaitComposed(run, home, run.app.getString(com.instacart.shopper.batch.evaluation.impl.R.string.pushed_batch_missing_description), 30_000)
        assertEquals(listOf(4202L), run.backend.requests(ACCEPT).map { instacart.fulfillment.public_apis.work_details.accept.v2.AcceptRequest.ADAPTER.decode(it.body).batch_id })

        awaitComposed(run, home, "\$24.60", 60_000)
        run.click(home, "\$24.60")
        awaitComposed(run, home, "2 orders \u2022 18 items", 60_000)
        run.click(home, "Accept")
        run.await(30_000) { run.backend.requests(ACCEPT).getOrNull(1) }
        val sent = instacart.fulfillment.public_apis.work_details.accept.v2.AcceptRequest.ADAPTER.decode(run.backend.requests(ACCEPT)[1].body)
        assertEquals(4201L to "offer-4201", sent.batch_id to sent.metadata)
        assertTrue(State.same(run.state.find("batches", 4201)!!["driver_id"], run.state.obj("driver")["id"]))
        val next = run.next(30_000)
        assertTrue(next.javaClass.simpleName, next is ShoppingListActivity)
        assertTrue(run.backend.requests("/batches/4201.json").isNotEmpty())
    }

    /**
     * Job 7: the $15.10 batch's sheet: Decline asks first ("Decline this batch?"); "Decline it"
     * takes the card off the list at once, and the decline goes out in the background (the work
     * "decline-virtual-batch-4202"): DeclineBatchService/Decline with the offer's metadata. Hiding
     * the $24.60 card takes it off too, and the next offers' fetch names it as hidden.
     */
    @Test(timeout = 240_000)
    @Config(qualifiers = "w360dp-h1600dp")
    fun declineOrHideOfferedBatch(): Unit = JobRun().use { run ->
        val home = run.onlineOnShopTab()
        awaitComposed(run, home, "\$15.10", 60_000)
        run.click(home, "\$15.10")
        awaitComposed(run, home, "1 order \u2022 7 items", 60_000)
        run.click(home, run.app.getString(com.instacart.shopper.lfw.map.top.bar.impl.R.string.bbn_decline))
        awaitComposed(run, home, "Decline this batch?")
        awaitComposed(run, home, "It goes back to other shoppers.")
        run.click(home, "Decline it")
        // the card leaves the list at once; the decline waits for its background work
        awaitComposed(run, home, "\$24.60", 30_000)
        assertTrue(run.await(30_000) { run.texts(home).none { it.contains("\$15.10") }.takeIf { it } } == true)
        assertTrue(run.backend.requests(DECLINE).isEmpty())
        run.runWork("decline-virtual-batch-4202")
        val declined = instacart.fulfillment.public_apis.work_details.decline.v1.DeclineRequest.ADAPTER.decode(run.backend.requests(DECLINE).single().body)
        assertEquals(Triple(4202L, "offer-4202", instacart.fulfillment.public_apis.work_details.decline.v1.DeclineType.DECLINE_TYPE_DECLINE),
            Triple(declined.batch_id, declined.metadata, declined.decline_type))

        // hide the $24.60 card (its swipe panel's button)
        run.click(home, run.app.getString(com.instacart.shopper.batch.card.R.string.hide_batch_hidden_panel_text))
        assertTrue(run.await(30_000) { run.texts(home).none { it.contains("\$24.60") }.takeIf { it } } == true)
        val hidden = run.await(60_000) {
            run.backend.requests(OFFERS).map { instacart.fulfillment.public_apis.work_details.work_offers_service.v1.GetWorkOffersRequest.ADAPTER.decode(it.body).hidden }.firstOrNull { it.isNotEmpty() }
        }
        assertEquals(listOf("vb-4201"), hidden?.map { it.uuid })
        assertTrue(run.backend.requests(ACCEPT).isEmpty())
    }

    /** Job 9: batch 3801 is assigned (its push names it): the countdown screen shows its store; Accept moves the batch on (acknowledged, then picking), the server gets both moves, and the app routes to the batch's current screen. */
    @Test(timeout = 240_000)
    @Config(qualifiers = "w360dp-h1600dp")
    fun acceptAssignedBatch(): Unit = JobRun().use { run ->
        // the batch is assigned to the shopper now, with ten minutes to accept it
        run.state.find("batches", 3801)!!.apply { this["driver_id"] = run.state.obj("driver")["id"]; this["assigned_at"] = java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString() }
        run.signIn()
        run.start()
        // the batch-assignment push (its short form names the batch): the app fetches the batch and keeps it
        run.graph().setOfPushHandler().forEach { it.handlePush(mapOf("shopper_push_id" to "4801", "type" to "batch_acceptance_dashboard", "batch_id" to "3801"), false).blockingGet() }
        run.await(15_000) { run.backend.requests("/batches/3801.json").firstOrNull() }
        val accept = run.open(com.instacart.shopper.navigation.Route.Batch.AcceptISS(3801))
        assertTrue(accept.javaClass.simpleName, accept is com.instacart.shopper.batch_accept_iss.picking.BatchAcceptPickingActivity)
        run.awaitText(accept, "Valencia Market")
        run.click(accept, "Is accept format")
        // the app's queued workflow updates (its "MainWorkers" work, in order) go out
        run.await(30_000) { run.runQueuedWork("MainWorkers"); run.backend.requests("/batches/3801/state_transitions.json").takeIf { it.size >= 2 } }
        assertEquals(listOf("acknowledged", "picking"), run.backend.requests("/batches/3801/state_transitions.json").map { it.bodyJson()["state"] })
        assertEquals("picking", (run.state.find("batches", 3801)!!["workflow"] as Map<*, *>)["state"])
        // the app routes to the batch's current screen (its workflow machine is at picking)
        val next = run.next(30_000)
        assertTrue(next.javaClass.simpleName, next is ShoppingListActivity)
    }

    /** Job 9's decline: the decline button's confirmation shows first; confirmed, the batch and its orders go to their terminal states and the screen closes. */
    @Test(timeout = 240_000)
    @Config(qualifiers = "w360dp-h1600dp")
    fun declineAssignedBatch(): Unit = JobRun().use { run ->
        run.state.find("batches", 3801)!!.apply { this["driver_id"] = run.state.obj("driver")["id"]; this["assigned_at"] = java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString() }
        run.signIn()
        run.start()
        run.graph().setOfPushHandler().forEach { it.handlePush(mapOf("shopper_push_id" to "4802", "type" to "batch_acceptance_dashboard", "batch_id" to "3801"), false).blockingGet() }
        run.await(15_000) { run.backend.requests("/batches/3801.json").firstOrNull() }
        val accept = run.open(com.instacart.shopper.navigation.Route.Batch.AcceptISS(3801))
        run.awaitText(accept, "Valencia Market")
        run.click(accept, "Decline batch")
        run.awaitDialogText("Give this batch back?")
        run.awaitDialogText("Grace and Edsger get another shopper.")
        assertTrue(run.backend.requests("/batches/3801/state_transitions.json").isEmpty())
        run.clickDialog("Decline batch")
        // the orders, then the batch, are moved to their terminal states (the app's queued workflow updates)
        run.await(30_000) { run.runQueuedWork("MainWorkers"); run.backend.requests("/batches/3801/state_transitions.json").firstOrNull() }
        run.await { (run.state.find("batches", 3801)!!["workflow"] as Map<*, *>)["state"].takeIf { it == "completed" } }
        assertEquals(listOf("delivered"), run.backend.requests("/order_deliveries/3811/state_transitions.json").map { it.bodyJson()["state"] })
        assertTrue(run.await { accept.isFinishing.takeIf { it } } == true)
    }

    /**
     * Job 17: the My availability tab shows the week's hours; the write screen holds Save ("requirements not met")
     * while the priority days (Saturday, Sunday) have no hours; Saturday 9 AM - 5 PM, picked on its day screen,
     * meets them, and Save sends the week, shows "availability saved" and closes.
     */
    @Test(timeout = 240_000)
    @Config(qualifiers = "w360dp-h1600dp")
    fun weeklyAvailability(): Unit = JobRun().use { run ->
        run.state.obj("driver")["bottom_nav_bar"] = listOf("home", "schedule", "account")
        run.state.obj("driver")["schedule_tabs"] = listOf("shifts", "availability")
        run.state.obj("driver")["features"] = listOf("limited_service_offering_v2")
        run.signIn()
        val home = run.start()
        run.click(home, run.app.getString(com.instacart.shopper.schedule.impl.R.string.schedule))
        run.click(home, run.app.getString(com.instacart.shopper.schedule.impl.R.string.my_availability))
        run.awaitText(home, "Tell us when you can shop next week")
        // the link the tab's header builds
        val write = run.open("telvaren://schedule/write_availability")
        assertTrue(write.javaClass.simpleName, write is com.instacart.shopper.schedule.availability.write.WriteAvailabilityActivity)
        val save = write.findViewById<android.view.View>(com.instacart.shopper.schedule.impl.R.id.write_availability_save)
        run.awaitText(write, run.app.getString(com.instacart.shopper.schedule.impl.R.string.requirements_not_met))
        assertFalse(save.isEnabled)
        run.click(write, run.app.getString(com.instacart.shopper.core.utils.android.R.string.saturday))
        val day = run.next()
        run.click(day, run.app.getString(com.instacart.telvaren.R.string.text_add_a_time_range))
        run.awaitText(day, "9 AM")
        run.click(day, "9 AM")
        run.awaitText(day, run.app.getString(com.instacart.telvaren.R.string.text_set_end_time))
        run.click(day, run.app.getString(com.instacart.telvaren.R.string.text_set_end_time))
        run.awaitText(day, "5 PM")
        run.click(day, "5 PM")
        (day as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        run.awaitText(write, run.app.getString(com.instacart.shopper.schedule.impl.R.string.save))
        assertTrue(save.isEnabled)
        run.click(write, run.app.getString(com.instacart.shopper.schedule.impl.R.string.save))
        run.await { run.backend.requests("/driver/schedule/availability", "PUT").firstOrNull() }
        assertTrue(run.await { org.robolectric.shadows.ShadowToast.getLatestToast()?.view?.let { run.texts(it) }?.any { it == run.app.getString(com.instacart.shopper.schedule.impl.R.string.availability_saved) }?.takeIf { it } } == true)
        assertTrue(run.await { write.isFinishing.takeIf { it } } == true)
        // the week the stand-in now holds: Saturday 9 AM - 5 PM (UTC) added to Monday's and Tuesday's hours
        val days = run.await { (run.state["availability"] as? Map<*, *>)?.get("days") as? List<*> }!!.map { it as Map<*, *> }
        assertEquals(listOf(1, 1, 0, 0, 0, 1, 0), days.map { (it["blocks"] as List<*>).size })
        assertEquals("2026-12-26T09:00:00", ((days[5]["blocks"] as List<*>)[0] as Map<*, *>)["starts_at"].toString().take(19))
    }

    /** Job 17's day screen, turned (made again from its saved state, as on a rotation): one back press still closes it. */
    @Test(timeout = 240_000)
    @Config(qualifiers = "w360dp-h1600dp")
    fun availabilityDayClosesAfterRotation(): Unit = JobRun().use { run ->
        run.state.obj("driver")["bottom_nav_bar"] = listOf("home", "schedule", "account")
        run.state.obj("driver")["schedule_tabs"] = listOf("shifts", "availability")
        run.state.obj("driver")["features"] = listOf("limited_service_offering_v2")
        run.signIn()
        val home = run.start()
        run.click(home, run.app.getString(com.instacart.shopper.schedule.impl.R.string.schedule))
        run.click(home, run.app.getString(com.instacart.shopper.schedule.impl.R.string.my_availability))
        run.awaitText(home, "Tell us when you can shop next week")
        val write = run.open("telvaren://schedule/write_availability")
        run.awaitText(write, run.app.getString(com.instacart.shopper.schedule.impl.R.string.requirements_not_met))
        run.click(write, run.app.getString(com.instacart.shopper.core.utils.android.R.string.saturday))
        // the day screen the tap starts, then turned to landscape: it is made again from its saved state
        val day = org.robolectric.Robolectric.buildActivity(com.instacart.telvaren.v2.schedule.availability.AvailabilityDayActivity::class.java, checkNotNull(run.awaitStarted())).setup()
        run.awaitText(day.get(), run.app.getString(com.instacart.telvaren.R.string.text_add_a_time_range))
        day.configurationChange(android.content.res.Configuration(day.get().resources.configuration).apply { orientation = android.content.res.Configuration.ORIENTATION_LANDSCAPE }).visible()
        run.awaitText(day.get(), run.app.getString(com.instacart.telvaren.R.string.text_add_a_time_range))
        day.get().onBackPressedDispatcher.onBackPressed()
        assertTrue("one back press leaves the day screen open", day.get().isFinishing)
        day.pause().stop().destroy()
    }
}
