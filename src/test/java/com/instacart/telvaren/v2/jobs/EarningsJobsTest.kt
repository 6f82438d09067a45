package com.instacart.telvaren.v2.jobs

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.instacart.telvaren.v2.ISApplication
import com.instacart.telvaren.v2.jobs.support.JobRun
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.instacart.shopper.earnings.cashout.R as CashoutR
import com.instacart.shopper.earnings.landing.impl.R as LandingR

/**
 * The jobs of area 6 (earnings, cashout, payment methods, reimbursements, referrals, promotions,
 * achievements, metrics), each from the program's start on the backend stand-in, as
 * ../shared/jobs/6-earnings-money-metrics.md names them. A tall screen keeps the lists' rows on it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ISApplication::class, qualifiers = "w400dp-h2400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EarningsJobsTest {

    /** Job 1: the balance, the current week and the weeks before it, page by page; cashout closed shows the server's reason. */
    @Test(timeout = 180_000)
    fun earningsOverview(): Unit = JobRun().use { run ->
        val weeks = run.state.list("earnings_weeks")
        // ten more past weeks, so the first page says there are more
        for (i in 1..10) {
            val start = LocalDate.parse("2026-11-30").minusWeeks(i.toLong())
            weeks += mutableMapOf("start_date" to "${start}T00:00:00Z", "end_date" to "${start.plusDays(6)}T00:00:00Z", "total_amount" to "$1${i + 10}.00")
        }
        run.state.obj("earnings_balance")["cashout_balance"] = "$0.00"
        val home = run.earningsTab()
        run.awaitText(home, "$245.30")
        run.awaitText(home, "$318.75")
        assertEquals(listOf("GET /earnings/previous/2026-12-14"), run.backend.requests.filter { it.path.startsWith("/earnings/previous") }.map { "${it.method} ${it.path}" })
        assertEquals("10", run.backend.requests("/earnings/previous/2026-12-14").single().query["per"])

        run.tapRow(home, run.app.getString(LandingR.string.is_earnings_load_more))
        run.awaitText(home, "$120.00")
        // the second page starts at the last week the first one gave, and has no more after it
        assertEquals(1, run.backend.requests("/earnings/previous/2026-10-05").size)
        run.idle(500)
        assertTrue(run.texts(home).none { it == run.app.getString(LandingR.string.is_earnings_load_more) })

        // the mistake: cashout is closed (no cashout balance), so the tap shows the server's reason
        run.tapRow(home, run.app.getString(CashoutR.string.is_instant_cashout_button))
        run.awaitText(home, "There is no balance to cash out yet")
        assertTrue(run.backend.requests("/payouts/new").isEmpty())
    }

    /** Job 2: a past week's days, then one day's batches. */
    @Test(timeout = 180_000)
    fun payWeekAndDay(): Unit = JobRun().use { run ->
        val home = run.earningsTab()
        run.awaitText(home, "Dec 7 – 13")
        run.tapRow(home, "Dec 7 – 13")
        val week = run.next()
        run.awaitText(week, "Thu, Dec 10")
        assertTrue(run.texts(week).containsAll(listOf("$318.75", "$150.00", "$168.75")))
        assertEquals(1, run.backend.requests("/earnings/week/2026-12-07...2026-12-13.json").size)

        run.click(week, "Thu, Dec 10")
        val day = run.next()
        run.awaitText(day, "Noe Valley Market")
        assertTrue(run.texts(day).containsAll(listOf("$168.75", "Castro Corner Store", "$77.50")))
        assertEquals(1, run.backend.requests("/earnings/day_batch/2026-12-10.json").size)
    }

    /** Job 3: one batch's pay, and thanking its customers for their tips. */
    @Test(timeout = 180_000)
    fun batchPayAndTipThanks(): Unit = JobRun().use { run ->
        val home = run.earningsTab()
        run.tapRow(home, run.app.getString(com.instacart.shopper.earnings.weeklysummary.R.string.is_earnings_current_week))
        val week = run.next()
        run.awaitText(week, "Mon, Dec 14")
        run.click(week, "Mon, Dec 14")
        val day = run.next()
        run.awaitText(day, "Mission Market")
        run.tapRow(day, "Mission Market")
        val batch = run.next()
        run.awaitText(batch, "2 customers tipped you $16.00")
        assertTrue(run.texts(batch).containsAll(listOf("$58.20", "Peak boost", "$4.00")))
        assertEquals(1, run.backend.requests("/earnings/batch/7001.json").size)

        run.click(batch, "Thank customers")
        run.await { run.backend.requests("/earnings/batch/7001/tip_thanks", "POST").firstOrNull() }
        val sent = run.backend.requests("/earnings/batch/7001/tip_thanks", "POST").single().bodyJson()
        assertEquals(listOf("8101", "8102"), sent["delivery_ids"])
        assertEquals(true, (run.state.find("earnings_batches", 7001)!!["tip_card"] as Map<*, *>)["disable_thanks"])
    }

    /** Job 4: an instant cashout to the chosen card lowers the balance; then nothing is left, and the payout screen shows its error. */
    @Test(timeout = 180_000)
    fun instantCashout(): Unit = JobRun().use { run ->
        val home = run.earningsTab()
        run.awaitText(home, "$245.30")
        run.tapRow(home, run.app.getString(CashoutR.string.is_instant_cashout_button))
        val cashout = run.next()
        run.awaitText(cashout, "Visa ••4242")
        assertTrue(run.texts(cashout).containsAll(listOf("$245.30", "Instant cashout fee", "-$0.50", "$244.80", "This card has expired")))

        run.tapRow(cashout, run.app.getString(CashoutR.string.is_instant_cashout_button))
        run.await { run.backend.requests("/payouts", "POST").firstOrNull() }
        assertEquals("card_4242", run.backend.requests("/payouts", "POST").single().bodyJson()["selected_card_id"])
        assertEquals("$0.00", run.state.obj("earnings_balance")["cashout_balance"])
        assertEquals("$0.00", run.state.obj("earnings_balance")["current_balance"])
        assertEquals("$244.80", run.state.objects("payment_transactions").first()["amount"])

        // Done goes back to the payout, which has nothing left to pay: its answer has no line items,
        // which the screen takes as a failed load (its generic error passes no error, which shows nothing)
        run.click(cashout, run.app.getString(com.instacart.shopper.core.utils.android.R.string.done))
        checkNotNull(run.await { run.backend.requests("/payouts/new").size.takeIf { it >= 2 } })
        run.idle(500)
        assertTrue(!cashout.isFinishing && run.backend.requests("/payouts", "POST").size == 1)
    }

    /** Job 7: the payouts by status, and one payout's details; a payout without line items shows an error row. */
    @Test(timeout = 180_000)
    fun transactionHistory(): Unit = JobRun().use { run ->
        val home = run.earningsTab()
        run.tapRow(home, run.app.getString(LandingR.string.is_earnings_view_more))
        val history = run.next()
        run.awaitText(history, "$318.75")
        assertEquals(setOf("processing", "paid", "failed"), run.backend.requests("/payment_transactions").map { it.query["status"] }.toSet())
        assertTrue(run.texts(history).containsAll(listOf("$204.10", "$88.40")))

        run.click(history, "$318.75")
        run.awaitText(history, "Week of Dec 7")
        assertEquals(1, run.backend.requests("/payment_transactions/5101").size)

        run.click(history, "$88.40")
        run.await { run.backend.requests("/payment_transactions/5104").firstOrNull() }
        run.awaitText(history, "The card declined the transfer")
    }

    // --- the steps the jobs share ---

    /** The seed's shopper signed in, on the Earnings tab of home. */
    private fun JobRun.earningsTab(): Activity {
        state.obj("driver").putAll(mapOf("instacash_eligible" to true))
        signIn()
        val home = start()
        // the tab shows its name as its content description once the shopper is read
        val tab = app.getString(LandingR.string.is_earningsLanding_toolbarTitle)
        if (await { runCatching { click(home, tab) }.getOrNull() } == null) {
            screenshot(home, "notab.png")
            fun roots(v: View): List<ViewRootForTest> = (if (v is ViewRootForTest) listOf(v) else emptyList()) +
                (if (v is ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList())
            fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
            println("NOTAB " + roots(home.window.decorView).flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }.map { it.config.toString() })
            println("NOTAB requests " + backend.requests)
            throw IllegalStateException("no Earnings tab on ${home.javaClass.simpleName}")
        }
        return home
    }

    /** Taps the row that shows [text]: the tappable part nearest to it (a row's chevron or button), or the view itself. */
    private fun JobRun.tapRow(activity: Activity, text: String) {
        fun roots(v: View): List<ViewRootForTest> = (if (v is ViewRootForTest) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList())
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        val node = await(3_000) {
            roots(activity.window.decorView).flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }
                .firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.contains(text) } }
        } ?: return click(activity, text)
        var row: SemanticsNode? = node
        while (row != null) {
            row.all().firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }?.let {
                it.config[SemanticsActions.OnClick].action!!.invoke()
                idle(300)
                return
            }
            row = row.parent
        }
        throw AssertionError("nothing to tap near \"$text\" on ${activity.javaClass.simpleName}")
    }
}
