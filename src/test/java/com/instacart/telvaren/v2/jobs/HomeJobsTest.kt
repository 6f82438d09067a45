package com.instacart.telvaren.v2.jobs

import com.instacart.shopper.yourday.YourDayActivity
import com.instacart.telvaren.v2.ISApplication
import com.instacart.shopper.picking.utils.R
import com.instacart.telvaren.v2.jobs.support.JobRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The jobs of area 2 (../shared/jobs/2-home-batches-schedule.md), each from the program's start on the backend's stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ISApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeJobsTest {

    private fun log() {
        com.instacart.shopper.log.legacy.Timber.FOREST.add(object : com.instacart.shopper.log.legacy.Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String?, t: Throwable?, attributes: Array<out com.instacart.shopper.log.LogAttribute>?) {
                println("APPLOG $priority $tag $message ${t?.stackTraceToString()?.take(1500) ?: ""}")
            }
        })
        com.instacart.shopper.log.legacy.Timber.forestAsArray = com.instacart.shopper.log.legacy.Timber.FOREST.toTypedArray()
    }

    /** Job 1: the dashboard shows the shift header and the cards; a card's button answers its endpoint and the feed reloads. */
    @Test(timeout = 180_000)
    fun dashboardCards(): Unit = JobRun().use { run ->
        log()
        val shift = ((run.state.obj("dashboard")["sections"] as List<*>)[0] as Map<*, *>)["cards"].let { (it as List<*>)[0] as Map<*, *> }
            .let { (it["data"] as Map<*, *>)["shift"] }
        run.state.obj("driver")["current_shift"] = shift
        run.signIn()
        val home = run.start()
        run.awaitText(home, "Take heavy orders?")
        run.awaitText(home, "Mon, Dec 14 \u2022 9 AM - 5 PM")
        run.awaitText(home, "Valencia Market")
        // a button with a confirmation asks first
        run.click(home, "No thanks")
        val sheet = checkNotNull(run.dialog()) { "no confirm sheet" }
        assertTrue(run.texts(sheet).toString(), run.texts(sheet).contains("You can change this in settings"))
        run.screenshot(home, "job1-confirm.png")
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

    /** Job 2: an unread "your day" opens from the dashboard's load, shows its metrics, and its read mark is sent. */
    @Test(timeout = 180_000)
    fun yourDaySummary(): Unit = JobRun().use { run ->
        log()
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
    fun inboxMessages(): Unit = JobRun().use { run ->
        log()
        run.signIn()
        val home = run.start()
        run.click(home, run.app.getString(com.instacart.telvaren.inbox.R.string.inbox))
        run.awaitText(home, "New store in SoMa")
        run.click(home, "Holiday pay boost")
        val detail = run.next()
        run.awaitText(detail, "earn an extra \$5 a batch")
        run.await { run.backend.requests("/messages/801", "PUT").firstOrNull() }
        assertEquals(false, run.state.find("messages", 801)!!["unread"])
        run.click(detail, "See earnings")
        assertEquals("telvaren://earnings", run.awaitStarted()?.dataString ?: run.awaitStarted()?.getStringExtra("deep_link_uri"))
    }
}
