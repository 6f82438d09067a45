package com.instacart.telvaren.v2.jobs

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.instacart.telvaren.v2.ISApplication
import com.instacart.telvaren.v2.jobs.support.JobRun
import java.time.LocalDate
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import kotlin.coroutines.ContinuationInterceptor
import org.junit.Before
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

    /**
     * Compose's UI dispatcher is made once a JVM, on the Choreographer of the first test; Robolectric
     * makes a new one each test, so from the second test on no frame would reach the compositions.
     * Each test hands it this test's Choreographer (and drops the dispatches the last test left).
     */
    @Before
    fun composeFramesOnThisTest() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        for ((field, value) in listOf("choreographer" to Choreographer.getInstance(), "scheduledTrampolineDispatch" to false, "scheduledFrameDispatch" to false)) {
            AndroidUiDispatcher::class.java.getDeclaredField(field).apply { isAccessible = true }.set(dispatcher, value)
        }
    }

    /** Job 1: the balance, the current week and the weeks before it, page by page; cashout closed shows the server's reason. */
    @Test(timeout = 180_000)
    fun earningsOverview(): Unit = job { run ->
        val weeks = run.state.list("earnings_weeks")
        // ten more past weeks, so the first page says there are more
        for (i in 1..10) {
            val start = LocalDate.parse("2026-11-30").minusWeeks(i.toLong())
            weeks += mutableMapOf("start_date" to "${start}T00:00:00Z", "end_date" to "${start.plusDays(6)}T00:00:00Z", "total_amount" to "$1${i + 10}.00")
        }
        run.state.obj("earnings_balance")["cashout_balance"] = "$0.00"
        val home = run.earningsTab()
        run.sees(home, "$245.30")
        run.sees(home, "$318.75")
        assertEquals(listOf("GET /earnings/previous/2026-12-14"), run.backend.requests.filter { it.path.startsWith("/earnings/previous") }.map { "${it.method} ${it.path}" })
        assertEquals("10", run.backend.requests("/earnings/previous/2026-12-14").single().query["per"])

        run.tapRow(home, run.app.getString(LandingR.string.is_earnings_load_more))
        run.sees(home, "$120.00")
        // the second page starts at the last week the first one gave, and has no more after it
        assertEquals(1, run.backend.requests("/earnings/previous/2026-10-05").size)
        run.idle(500)
        assertTrue(run.texts(home).none { it == run.app.getString(LandingR.string.is_earnings_load_more) })

        // the mistake: cashout is closed (no cashout balance), so the tap shows the server's reason
        run.tapRow(home, run.app.getString(CashoutR.string.is_instant_cashout_button, "$0.00"))
        run.sees(home, "There is no balance to cash out yet")
        assertTrue(run.backend.requests("/payouts/new").isEmpty())
    }

    /** Job 2: a past week's days, then one day's batches. */
    @Test(timeout = 180_000)
    fun payWeekAndDay(): Unit = job { run ->
        val home = run.earningsTab()
        run.sees(home, "Dec 7 – 13")
        run.tapRow(home, "Dec 7 – 13")
        val week = run.next()
        run.sees(week, "Thu, Dec 10")
        assertTrue(run.texts(week).containsAll(listOf("$318.75", "$150.00", "$168.75")))
        assertEquals(1, run.backend.requests("/earnings/week/2026-12-07...2026-12-13.json").size)

        run.click(week, "Thu, Dec 10")
        val day = run.next()
        run.sees(day, "Noe Valley Market")
        assertTrue(run.texts(day).containsAll(listOf("$168.75", "Castro Corner Store", "$77.50")))
        assertEquals(1, run.backend.requests("/earnings/day_batch/2026-12-10.json").size)
    }

    /** Job 4: an instant cashout to the chosen card lowers the balance; then nothing is left, and the payout screen shows its error. */
    @Test(timeout = 180_000)
    fun instantCashout(): Unit = job { run ->
        val home = run.earningsTab()
        run.sees(home, "$245.30")
        run.tapRow(home, run.app.getString(CashoutR.string.is_instant_cashout_button, "$245.30"))
        val cashout = run.next()
        run.sees(cashout, "Visa ••4242")
        assertTrue(run.texts(cashout).containsAll(listOf("$245.30", "Instant cashout fee", "-$0.50", "$244.80", "This card has expired")))

        run.tapRow(cashout, run.app.getString(CashoutR.string.is_instant_cashout_button, "$244.80"))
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

    /** Job 7: the payouts by status, and one payout's details; a payout without line items shows the error. */
    @Test(timeout = 180_000)
    fun transactionHistory(): Unit = job { run ->
        val home = run.earningsTab()
        run.tapRow(home, run.app.getString(LandingR.string.is_earnings_view_more))
        val history = run.next()
        run.sees(history, "$318.75")
        assertEquals(setOf("processing", "paid", "failed"), run.backend.requests("/payment_transactions").map { it.query["status"] }.toSet())
        assertTrue(run.texts(history).containsAll(listOf("$204.10", "$88.40")))

        run.click(history, "$318.75")
        run.sees(history, "Week of Dec 7")
        assertEquals(1, run.backend.requests("/payment_transactions/5101").size)

        run.click(history, "$88.40")
        run.await { run.backend.requests("/payment_transactions/5104").firstOrNull() }
        // the mistake: that payout's detail has no line items, so the screen shows the error instead of its invoice
        val error = run.app.getString(com.instacart.shopper.core.errors.R.string.error_unexpectedError)
        checkNotNull(run.await { (run.dialogTexts() + run.texts(history)).firstOrNull { it.contains(error) } }) { "no error shown; dialogs ${run.dialogTexts()}" }
    }

    /** Job 12: the club membership card the store screens open: name and number, screenshots blocked. */
    @Test(timeout = 180_000)
    fun clubMembershipCard(): Unit = job { run ->
        run.signIn()
        val card = run.open(com.instacart.shopper.club.membership.navigation.ClubMembershipRoute("4421 9870 1234", "Dana Rivera", null, true, "CODE_128", null, "Member since 2024"))
        run.sees(card, "Dana Rivera")
        assertTrue(card.window.attributes.flags and android.view.WindowManager.LayoutParams.FLAG_SECURE != 0)
        println("job 12: the card shows ${run.texts(card)}")
    }

    // --- the steps the jobs share ---

    /** A job's run; when it fails, what the stand-in got is printed with the failure. */
    private fun job(steps: (JobRun) -> Unit) = JobRun().use { run ->
        try {
            steps(run)
        } catch (e: Throwable) {
            println("JOB FAILED; the stand-in got: " + run.backend.requests.joinToString("\n  ", "\n  ") { "$it ${String(it.body).take(200)}" })
            throw e
        }
    }

    /** The seed's shopper signed in, on the Earnings tab of home. */
    private fun JobRun.earningsTab(): Activity {
        signIn()
        val home = start()
        // the tab shows its name as its content description once the shopper is read
        val tab = app.getString(LandingR.string.is_earningsLanding_toolbarTitle)
        checkNotNull(await(30_000) { relayout(home.window.decorView); runCatching { click(home, tab) }.getOrNull() }) {
            "no Earnings tab on ${home.javaClass.simpleName}; the stand-in got ${backend.requests}"
        }
        return home
    }

    /** Lays out the screen's compositions (under the paused frames a list's new rows wait for a layout). */
    private fun relayout(view: View) {
        if (view is ViewRootForTest) view.measureAndLayoutForTest()
        if (view is ViewGroup) for (i in 0 until view.childCount) relayout(view.getChildAt(i))
    }

    /** Waits until the screen shows [text] (laid out first), as JobRun.awaitText. */
    private fun JobRun.sees(activity: Activity, text: String): String =
        await(15_000) { relayout(activity.window.decorView); texts(activity).firstOrNull { it.contains(text) } }
            ?: throw AssertionError("${activity.javaClass.simpleName} doesn't show \"$text\"; it shows ${texts(activity)}")

    /** The cashout screen, from the landing's Instant Cashout button. */
    private fun JobRun.cashoutScreen(): Activity {
        val home = earningsTab()
        tapRow(home, app.getString(CashoutR.string.is_instant_cashout_button, "$245.30"))
        return next().also { sees(it, "Visa ••4242") }
    }

    /** The view that takes a design button's clicks (its inner button), or the view itself. */
    private fun View.clickTarget(): View = if (hasOnClickListeners() || this !is ViewGroup) this
        else (0 until childCount).map { getChildAt(it).clickTarget() }.firstOrNull { it.hasOnClickListeners() } ?: this

    /** The text field inside a design input. */
    private fun ViewGroup.editText(): EditText =
        (0 until childCount).map { getChildAt(it) }.firstNotNullOf { it as? EditText ?: (it as? ViewGroup)?.let { g -> runCatching { g.editText() }.getOrNull() } }

    private fun Activity.onBackPressedDispatcherCompat() = (this as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()

    /**
     * Taps the row that shows [text]: the tappable part nearest to it (a row's chevron or button),
     * or the view itself. With [within], the [text] in the row that also shows [within].
     */
    private fun JobRun.tapRow(activity: Activity, text: String, within: String? = null) {
        fun roots(v: View): List<ViewRootForTest> = (if (v is ViewRootForTest) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList())
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        fun SemanticsNode.shows(t: String) = config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.contains(t) }
        val node = await(3_000) {
            relayout(activity.window.decorView)
            val nodes = roots(activity.window.decorView).flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }
            if (within == null) nodes.firstOrNull { it.shows(text) }
            else nodes.firstOrNull { it.shows(within) }?.let { w ->
                generateSequence(w) { it.parent }.firstNotNullOfOrNull { up -> up.all().firstOrNull { it.shows(text) } }
            }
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

    private companion object {
        const val PAYMENT_METHODS = "/instacart.fulfillment.public_apis.earnings.payment_methods.v1.PaymentMethodsScreenDetailsService/"
        const val OPPORTUNITIES = "/instacart.fulfillment.public_apis.lfw.opportunities.v1.OpportunitiesService/"
    }
}
