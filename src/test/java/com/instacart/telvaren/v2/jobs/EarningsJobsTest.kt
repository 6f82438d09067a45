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
import com.instacart.shopper.earnings.payment.methods.R as PaymentMethodsR
import com.instacart.shopper.earnings.landing.impl.R as LandingR
import com.instacart.shopper.referrals.impl.R as ReferralsR
import com.instacart.shopper.earnings.peak.pay.impl.R as PeakPayR
import instacart.fulfillment.public_apis.lfw.opportunities.v1.GetOpportunitiesOverviewRequest as OpportunitiesOverviewRequest
import instacart.fulfillment.public_apis.lfw.opportunities.v1.GetOpportunitiesZonesRequest as OpportunitiesZonesRequest
import org.robolectric.Shadows.shadowOf
import com.instacart.shopper.heavy.pay.eligibility.navigation.HeavyPayEligibilityDeepLinkModule
import instacart.fulfillment.public_apis.heavy_pay.v1.GetTrustworthyHeavyPayRequest as HeavyPayRequest
import instacart.fulfillment.public_apis.incentives.v1.GetIncentiveDetailsRequest as IncentiveDetailsRequest
import instacart.fulfillment.public_apis.achievement_program.v1.GetRewardsDetailScreenRequest
import com.instacart.shopper.achievement.rewards_detail_screen.AchievementRewardsDetailDeeplinkModule
import instacart.fulfillment.public_apis.shopper_metrics.order_issues.v1.GetOrderIssuesRequest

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
        // no payouts yet: the balance answers an empty recent_transactions, and the landing still shows the balance and weeks
        run.state.list("payment_transactions").clear()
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

    /** Job 2: a past week's days, then one day's batches; a day's batch without its amount, or a jurisdiction adjustment link without its dates, shows the error. */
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

        // the mistake: a day's batch without its amount: the error, not a batch with no pay
        ((run.state.find("earnings_days", "2026-12-10", "date")!!["batches"] as List<*>).last() as MutableMap<String, Any?>).remove("amount")
        run.click(week, "Thu, Dec 10")
        run.seesError(run.next())

        // the mistake: a jurisdiction adjustment link (a server link, by its link method) with a start but no end or batch: the error, nothing asked
        val adjustment = run.launch(viaLinkMethod(com.instacart.shopper.earnings.weeklyadjustment.WeeklyAdjustmentDeepLinks.weeklyAdjustment(run.app),
            android.net.Uri.parse("telvaren://earnings/jurisdiction_adjustment?start=2026-12-07")))
        run.seesError(adjustment)
        assertTrue(run.backend.requests.none { it.path.startsWith("/earnings/jurisdiction_adjustment") })
    }

    /** Job 3: one batch's pay, and thanking its customers for their tips, on the screen and from the tip push. */
    @Test(timeout = 180_000)
    fun batchPayAndTipThanks(): Unit = job { run ->
        val home = run.earningsTab()
        run.tapRow(home, run.app.getString(com.instacart.shopper.earnings.weeklysummary.R.string.is_earnings_current_week))
        val week = run.next()
        run.sees(week, "Mon, Dec 14")
        run.click(week, "Mon, Dec 14")
        val day = run.next()
        run.sees(day, "Mission Market")
        run.tapRow(day, "Mission Market")
        val batch = run.next()
        run.sees(batch, "2 customers tipped you $16.00")
        assertTrue(run.texts(batch).containsAll(listOf("$58.20", "Peak boost", "$4.00")))
        assertTrue(run.backend.requests("/earnings/batch/7001.json").isNotEmpty())

        run.click(batch, "Thank customers")
        run.await { run.backend.requests("/earnings/batch/7001/tip_thanks", "POST").firstOrNull() }
        val sent = run.backend.requests("/earnings/batch/7001/tip_thanks", "POST").single().bodyJson()
        assertEquals(listOf("8101", "8102"), sent["delivery_ids"])
        assertEquals(true, (run.state.find("earnings_batches", 7001)!!["tip_card"] as Map<*, *>)["disable_thanks"])

        // from the tip push: its Thank action sends the thanks for batch 7002; the mistake: a push without its batch id shows nothing
        val manager = run.app.getSystemService(android.app.NotificationManager::class.java)
        val tip = arrayOf("type" to "tip_thanks", "title" to "Sam tipped you $6.00", "message" to "Say thanks", "delivery_ids" to """["8103"]""", "action_text" to "Thank")
        push(*tip, "shopper_push_id" to "4801", "batch_id" to "7002")
        val shown = checkNotNull(run.await { shadowOf(manager).allNotifications.firstOrNull() }) { "no notification" }
        assertEquals("Sam tipped you $6.00", shadowOf(shown).contentTitle)
        shown.actions.single { it.title == "Thank" }.actionIntent.send()
        run.runWork("thanktip_worker_7002")
        assertEquals(listOf("8103"), run.backend.requests("/earnings/batch/7002/tip_thanks", "POST").single().bodyJson()["delivery_ids"])
        manager.cancelAll()
        push(*tip, "shopper_push_id" to "4802")
        run.idle(1_500)
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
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

    /**
     * Job 6: the payment methods from the cashout screen: auto cashout turned on for a card, an expired card removed; then
     * direct deposit: blank numbers (the mistake), an unknown routing number declined by the payment SDK's token service,
     * and a known one's bank-account token saved, closing the screen.
     */
    @Test(timeout = 180_000)
    fun paymentMethods(): Unit = job { run ->
        val cashout = run.cashoutScreen()
        run.tapRow(cashout, "This card has expired")
        val methods = run.next()
        run.sees(methods, "Mastercard ••1881")
        assertTrue(run.texts(methods).containsAll(listOf("Visa ••4242", "Checking ••6789", "Savings ••1122")))

        run.tapRow(methods, "Auto cashout", within = "Visa ••4242")
        run.await { run.backend.requests(PAYMENT_METHODS + "Toggle").firstOrNull() }
        run.sees(methods, "Auto cashout to Visa ••4242 is on")
        assertEquals(true, run.state.find("debit_cards", "card_4242")!!["auto_transfer"])

        run.tapRow(methods, "Remove", within = "Mastercard ••1881")
        run.sees(methods, "Remove card")
        run.click(methods, "Remove card")
        run.sees(methods, "Mastercard ••1881 was removed")
        assertEquals(listOf("card_4242"), run.state.objects("debit_cards").map { it["id"] })

        // the mistake: the bank account's Edit opens direct deposit (its server link, by the link method); Save with blank numbers
        run.tapRow(methods, "Edit", within = "Checking ••6789")
        val link = checkNotNull(run.awaitStarted()) { "Edit opened nothing" }.data!!
        assertEquals("telvaren://add_direct_deposit", link.toString())
        val deposit = run.launch(viaLinkMethod(com.instacart.shopper.earnings.adddirectdeposit.AddDirectDepositDeeplinkModule.addDirectDeposit(run.app), link))
        run.click(deposit, run.app.getString(com.telvaren.coreui.R.string.is_save))
        run.sees(deposit, run.app.getString(com.instacart.shopper.earnings.add.direct.deposit.impl.R.string.field_is_missing))
        assertTrue(run.backend.requests("/payment_methods", "POST").isEmpty())

        // the bank account: the payment SDK's token service (the stand-in, as for a debit card) declines an unknown routing
        // number; a known one's token goes to the app's backend, and the screen closes with the account saved
        com.stripe.android.core.networking.ConnectionFactory.Default.connectionOpener = ToStandIn(run.backend.url)
        try {
            val ids = com.instacart.shopper.earnings.add.direct.deposit.impl.R.id::class.java
            fun field(name: String) = deposit.findViewById<ViewGroup>(ids.getField(name).getInt(null)).editText()
            fun save(routing: String) {
                field("is_direct_deposit_us_routing_number_et").setText(routing)
                field("is_direct_deposit_us_acc_number_et").setText("000123456789")
                run.click(deposit, run.app.getString(com.telvaren.coreui.R.string.is_save))
            }
            save("021000021")
            assertEquals("Invalid routing number", run.await(60_000) { deposit.findViewById<android.widget.TextView>(ids.getField("is_direct_deposit_error").getInt(null)).text?.toString()?.takeIf { it.isNotBlank() } })
            assertEquals(listOf("021000021"), run.backend.requests("/v1/tokens", "POST").map { it.form()["bank_account[routing_number]"] })
            assertTrue(run.backend.requests("/payment_methods", "POST").isEmpty())
            deposit.findViewById<View>(ids.getField("is_direct_deposit_retry").getInt(null)).performClick()
            save("110000000")
            checkNotNull(run.await(60_000) { deposit.isFinishing.takeIf { it } }) { "direct deposit didn't close; it shows ${run.texts(deposit)}" }
            val token = run.state.objects("card_tokens").last()
            assertEquals(mapOf("stripe_token_id" to token["id"], "stripe_token_type" to "bank_account", "request_id" to "", "tos" to false),
                run.backend.requests("/payment_methods", "POST").single().bodyJson())
            assertEquals(Activity.RESULT_OK, shadowOf(deposit).resultCode)
            assertEquals("Checking ••6789", run.state.objects("bank_accounts").last()["name"])
        } finally {
            com.stripe.android.core.networking.ConnectionFactory.Default.connectionOpener = com.stripe.android.core.networking.ConnectionFactory.ConnectionOpener.Default
        }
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

    /** Job 8: peak pay for the shopper's zone; another zone picked on the map comes back, and peak pay reloads for it. */
    @Test(timeout = 180_000)
    fun peakPayChangeZone(): Unit = job { run ->
        val home = run.earningsTab()
        run.tapRow(home, "Peak pay in Mission District")
        val peak = run.next()
        run.sees(peak, "Mission District")
        assertTrue(run.texts(peak).containsAll(listOf("Fri", "+$4", "Sat", "+$5")))
        run.clickBeside(peak, "Mission District")
        // the map is started for its result, through the link's trampoline
        val request = checkNotNull(run.awaitStarted()) { "no map was started" }
        val map = run.settle(run.launch(request))
        assertEquals("11", OpportunitiesZonesRequest.ADAPTER.decode(run.backend.requests(OPPORTUNITIES + "GetOpportunitiesZones").single().body).zone_id?.toString())
        // the zone sheet takes back presses while it rests open; the pick hides it, and back goes to the screen once the sheet lets go of it
        val screenOwn = run.backHandlers(map)
        run.click(map, run.app.getString(PeakPayR.string.change_zone_map_cta))
        checkNotNull(run.await(15_000) { run.backHandlers(map).takeIf { it.size > screenOwn.size } }) { "the zone sheet didn't open" }
        run.tapRow(map, "SoMa")
        checkNotNull(run.await(15_000) { run.backHandlers(map).takeIf { it == screenOwn } }) { "the zone sheet still takes back presses" }
        (map as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        run.await { map.isFinishing.takeIf { it } }
        assertEquals("12", shadowOf(map).resultIntent?.getStringExtra("zone_id"))
        // the system hands the map's result to peak pay, which loads the zone picked
        shadowOf(peak).receiveResult(request, shadowOf(map).resultCode, shadowOf(map).resultIntent)
        run.sees(peak, "SoMa")
        assertTrue(run.texts(peak).containsAll(listOf("Tue", "+$3")))
        assertEquals(listOf(null, 12L), run.backend.requests(OPPORTUNITIES + "GetOpportunitiesOverview").map { OpportunitiesOverviewRequest.ADAPTER.decode(it.body).zone_id })
    }

    /**
     * Job 13: the program's landing (opened by its link method: no link names it): level, progress and rewards; its
     * program details button and a reward's row open their (server) links, which the dispatcher hands to those screens'
     * link methods: the details' tables, a reward's detail, whose Redeem opens its link; a celebration, recorded as seen
     * when its button is tapped. A tier the app doesn't know fails the load: the alert's Back closes the screen, and nothing is asked.
     */
    @Test(timeout = 180_000)
    fun achievements(): Unit = job { run ->
        run.signIn()
        val landing = run.launch(com.instacart.shopper.achievement.landing.screen.AchievementLandingScreenDeepLinks.getAchievementLandingScreen(run.app))
        run.sees(landing, "1,240 points this period")
        assertTrue(run.texts(landing).containsAll(listOf("Gold", "760 points to Platinum", "Your rewards", "A free coffee each week", "Platinum rewards", "A car wash each month")))
        assertEquals(1, run.backend.requests(ACHIEVEMENTS + "GetLandingScreen").size)

        run.click(landing, "View program details")
        val detailsLink = checkNotNull(run.awaitStarted()) { "the program details button opened nothing" }.data!!
        assertEquals("telvaren://achievement_program_details", detailsLink.toString())
        val details = run.launch(viaLinkMethod(com.instacart.shopper.achievement_program_details.AchievementProgramDetailsDeeplinkModule.achievementProgramDetails(run.app), detailsLink))
        run.sees(details, "Rewards by level")
        assertTrue(run.texts(details).containsAll(listOf("Earn points as you shop", "Finish batches", "Free coffee", "Points to reach each level", "1,000", "2,000")))
        assertEquals(1, run.backend.requests(ACHIEVEMENTS + "GetProgramDetailsScreen").size)

        run.tapRow(landing, "A free coffee each week")
        val rewardLink = checkNotNull(run.awaitStarted()) { "the reward's row opened nothing" }.data!!
        val reward = run.launch(viaLinkMethod(AchievementRewardsDetailDeeplinkModule.achievementRewardsDetail(run.app), rewardLink))
        run.sees(reward, "A free coffee each week")
        assertTrue(run.texts(reward).contains("Redeem"))
        val asked = { run.backend.requests(ACHIEVEMENTS + "GetRewardsDetailScreen").map { GetRewardsDetailScreenRequest.ADAPTER.decode(it.body).let { r -> r.reward_id_v2 to r.tier.name } } }
        assertEquals(listOf("free_coffee" to "TIER_2"), asked())
        run.click(reward, "Redeem")
        assertEquals("telvaren://shopper_promotions", checkNotNull(run.awaitStarted()) { "Redeem opened nothing" }.dataString)
        // the landing's top bar holds one help item, however often its state is shown again (the device's system bars change)
        androidx.core.view.ViewCompat.dispatchApplyWindowInsets(landing.window.decorView, androidx.core.view.WindowInsetsCompat.Builder()
            .setInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars(), androidx.core.graphics.Insets.of(0, 63, 0, 126)).build())
        run.idle(500)
        val help = run.app.getString(com.instacart.shopper.core.utils.android.R.string.text_help)
        fun toolbars(v: View): List<androidx.appcompat.widget.Toolbar> = listOfNotNull(v as? androidx.appcompat.widget.Toolbar) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { toolbars(g.getChildAt(it)) } } ?: emptyList())
        assertEquals(1, toolbars(landing.window.decorView).sumOf { t -> (0 until t.menu.size()).count { t.menu.getItem(it).title.toString() == help } })

        val celebration = run.launch(viaLinkMethod(com.instacart.shopper.achievement.celebration.AchievementCelebrationDeepLinks.getAchievementCelebrationActivity(run.app),
            android.net.Uri.parse("telvaren://achievement_celebration?key=gold_2026&title=You%20reached%20Gold&subtitle=Your%20new%20rewards%20are%20ready&primary_button_text=See%20rewards&primary_button_cta=telvaren%3A%2F%2Fshopper_promotions&image_url=")))
        run.sees(celebration, "You reached Gold")
        run.click(celebration, "See rewards")
        checkNotNull(run.await { run.state.list("achievement_celebrations_shown").takeIf { it.isNotEmpty() } }) { "the celebration was not recorded" }
        assertEquals(listOf("gold_2026"), run.state.list("achievement_celebrations_shown"))
        assertTrue(celebration.isFinishing)

        // the mistake: a tier the app doesn't know
        val broken = run.launch(viaLinkMethod(AchievementRewardsDetailDeeplinkModule.achievementRewardsDetail(run.app), android.net.Uri.parse("telvaren://achievement_rewards_detail?reward_id=free_coffee&tier=GOLD")))
        run.awaitDialogText(run.app.getString(com.instacart.shopper.core.errors.R.string.error_something_wrong))
        run.clickDialog(run.app.getString(com.instacart.shopper.core.utils.android.R.string.back))
        checkNotNull(run.await { broken.isFinishing.takeIf { it } }) { "the alert's Back left the screen open" }
        assertEquals(1, asked().size)
    }

    /** Job 14: the Ratings tab's stats; a card's button opens that kind's order issues; the other button's link names no kind and shows the error. */
    @Test(timeout = 180_000)
    fun yourStats(): Unit = job { run ->
        run.signIn()
        val home = run.start()
        val tab = run.app.getString(com.instacart.telvaren.R.string.is_ratings)
        checkNotNull(run.await(30_000) { relayout(home.window.decorView); runCatching { run.click(home, tab) }.getOrNull() }) { "no Ratings tab on ${home.javaClass.simpleName}" }
        run.sees(home, "Average customer rating")
        assertTrue(run.texts(home).containsAll(listOf("4.98", "2 damaged items")))
        assertEquals(1, run.backend.requests(YOUR_STATS).size)

        run.tapRow(home, "See damaged items")
        val issues = run.next()
        run.sees(issues, "Eggs, 12 count")
        assertTrue(run.texts(issues).contains("Glass jar salsa"))
        assertEquals(listOf("damaged"), run.backend.requests(ORDER_ISSUES).map { GetOrderIssuesRequest.ADAPTER.decode(it.body).issues_type })

        // the mistake: the link names no kind of issue, so nothing is asked and the error shows
        run.tapRow(home, "See all order issues")
        run.seesError(run.next())
        assertEquals(1, run.backend.requests(ORDER_ISSUES).size)
    }

    /** Job 17: the recap of the last shift, opened by home when the shopper's profile names a shift not shown yet; its referral page opens refer-a-friend. Shown once a shift. */
    @Test(timeout = 180_000)
    fun shiftRecap(): Unit = job { run ->
        run.state.obj("driver")["previous_shift_metrics"] = mutableMapOf("shift_id" to 501, "shift_starts_at" to "2026-12-14T09:00:00Z", "has_picking" to true, "tip_id" to -1,
            "metric_value" to 8, "threshold_great" to 10, "threshold_good" to 15, "threshold_ok" to 20, "order_count" to 3, "items_picked" to 42)
        val opened = mutableListOf<Activity>()
        run.app.registerActivityLifecycleCallbacks(object : android.app.Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(a: Activity, b: android.os.Bundle?) { opened += a }
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, b: android.os.Bundle) {}
            override fun onActivityDestroyed(a: Activity) {}
        })
        run.signIn()
        run.start()
        // home opens the recap (the start may already have followed it)
        val recap = checkNotNull(run.await(15_000) {
            opened.firstOrNull { it is com.instacart.shopper.shift_metrics.ISShiftMetricsActivity }
                ?: shadowOf(run.app).nextStartedActivity?.takeIf { it.component?.className?.endsWith("ISShiftMetricsActivity") == true }?.let(run::launch)
        }) { "no shift recap was opened; opened ${opened.map { it.javaClass.simpleName }}" }
        run.sees(recap, run.app.getString(com.instacart.shopper.shift.metrics.impl.R.string.is_shiftMetrics_messageGreat, "Dana"))
        assertTrue(run.texts(recap).containsAll(listOf("3", "42", run.app.getString(com.instacart.shopper.shift.metrics.impl.R.string.is_shiftMetrics_targetPicking, 15))))

        shadowOf(run.app).clearNextStartedActivities()
        run.click(recap, run.app.getString(ReferralsR.string.refer_a_friend))
        assertEquals("telvaren://refer?placement=unknown", checkNotNull(run.awaitStarted()) { "refer-a-friend was not opened" }.dataString)
        assertTrue(recap.isFinishing)

        // the mistake: the program started again reads the same shift, and shows no recap again
        val before = opened.count { it is com.instacart.shopper.shift_metrics.ISShiftMetricsActivity }
        val loads = run.backend.requests("/me.json").size
        run.start()
        checkNotNull(run.await { run.backend.requests("/me.json").size.takeIf { it > loads } })
        run.idle(2_000)
        assertEquals(before, opened.count { it is com.instacart.shopper.shift_metrics.ISShiftMetricsActivity })
    }

    /**
     * Job 17's post-batch recap: the handoff slider ends batch 501's workflow (its last state is final); the app asks for
     * the batch's unseen events and opens their card. The mistake: the events were seen, so the next end opens nothing.
     */
    @Test(timeout = 240_000)
    fun postBatchRecap(): Unit = job { run ->
        run.state.find("machines", "501")!!["current_state_id"] = "s-driver"
        run.signIn()
        // the app is installed (the rating prompt on Home asks who installed it)
        shadowOf(run.app.packageManager).setInstallSourceInfo(run.app.packageName, null, null)
        // Home for the batch routes it to its workflow's screen: the runner's handoff to the driver
        fun handoff(): Activity {
            val home = run.open("telvaren://home?batch_id=501")
            val handoff = if (home !is com.instacart.telvaren.v2.dashboard.ISHomeActivity) home
                else run.settle(run.launch(checkNotNull(run.awaitStarted(20_000)) { "Home routed nowhere: ${run.texts(home)}" }))
            return handoff.also { run.sees(it, "Hand the bags to Lee") }
        }
        val handoff = handoff()
        slide(run, handoff)
        checkNotNull(run.await(30_000) { runQueue(run); run.state.find("machines", "501")!!["current_state_id"].takeIf { it == "s-done" } }) { "the workflow didn't end" }
        val asked = checkNotNull(run.await(30_000) { run.backend.requests(EVENT_INFO + "GetUnseenEventInfo").firstOrNull() }) { "no unseen events were asked" }
        val request = instacart.fulfillment.public_apis.event_info.v1.GetUnseenEventInfoRequest.ADAPTER.decode(asked.body)
        assertEquals(listOf(501L), request.batch_context?.batch_ids)
        assertEquals("EVENT_INFO_TYPE_BATCH_COMPLETE", request.event_info_type.name)
        val link = checkNotNull(started(run) { it.dataString == "telvaren://unseen_event_info" }) { "no recap was opened" }
        // the link's entry hands it on to the recap (home, which the workflow's end opens, may come in between)
        run.launch(link)
        val recap = run.launch(checkNotNull(started(run) { it.component?.className == "com.instacart.shopper.metrics.event.info.EventInfoActivity" }) { "the link opened no recap" })
        run.sees(recap, "Nice work, Dana!")
        assertTrue(run.texts(recap).containsAll(listOf("Sam L. loved how you handled the bags", "2 orders", "18 min")))
        assertEquals(true, run.state.find("event_infos", "ev-501")!!["seen"])

        // the mistake: the batch's events were seen; the workflow ending again asks, gets none, and opens nothing
        recap.finish()
        run.state.find("machines", "501")!!["current_state_id"] = "s-driver"
        // the app keeps its ended machine (the final move's flush stores it back): it forgets it, as a new start would
        run.graph().omegaEngineImplProvider.get().localMachine.accept(com.instacart.shopper.common.ISOptional(null))
        shadowOf(run.app).clearNextStartedActivities()
        slide(run, handoff())
        checkNotNull(run.await(30_000) { runQueue(run); run.backend.requests(EVENT_INFO + "GetUnseenEventInfo").takeIf { it.size == 2 } }) { "the second end asked nothing" }
        assertEquals(null, started(run, 3_000) { it.dataString == "telvaren://unseen_event_info" })
    }

    /** Job 10: the referral code copied, the invite shared through a chooser, and the referrals by status. */
    @Test(timeout = 180_000)
    fun referAFriend(): Unit = job { run ->
        val home = run.earningsTab()
        run.tapRow(home, run.app.getString(LandingR.string.peak_refer_title))
        val refer = run.next()
        run.sees(refer, "DANA42")
        run.click(refer, run.app.getString(ReferralsR.string.copy))
        run.sees(refer, run.app.getString(ReferralsR.string.copied))
        assertEquals("DANA42", run.app.getSystemService(android.content.ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)

        run.click(refer, run.app.getString(ReferralsR.string.share_invites))
        val chooser = checkNotNull(run.await { shadowOf(refer).nextStartedActivity }) { "no chooser was started" }
        assertEquals(android.content.Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
        assertEquals(run.state.obj("driver")["referral_sms_text"], share.getStringExtra(android.content.Intent.EXTRA_TEXT))

        run.click(refer, run.app.getString(ReferralsR.string.view_history))
        val history = run.next()
        run.sees(history, "Riley Park")
        assertTrue(run.texts(history).containsAll(listOf("$200.00", "Sam Lee", "Ari Cohen", "Mission District, 8 batches to go", "Chris Doe")))
        assertTrue(run.backend.requests("/referrals/status").size >= 2)
    }

    /** Job 11: the promotions, then one promotion's details as its link opens them; an id that isn't a number loads nothing and shows the error. */
    @Test(timeout = 180_000)
    fun promotions(): Unit = job { run ->
        val home = run.earningsTab()
        run.tapRow(home, run.app.getString(LandingR.string.peak_promotion_title_text))
        val promotions = run.next()
        run.sees(promotions, "Weekend quest")
        assertTrue(run.texts(promotions).containsAll(listOf("Active now", "Morning streak", "Finished", "Thanksgiving boost: you earned $30")))

        run.click(promotions, "Weekend quest")
        // the card's link is the server's; the dispatcher hands its query to the details screen's link method
        val link = checkNotNull(run.awaitStarted()) { "the card opened nothing" }.data!!
        assertEquals("telvaren://promotion_details?id=301&incentive_type=quest", link.toString())
        val details = run.launch(promotionDetails(run, link))
        run.sees(details, "6 of 10 batches done")
        assertTrue(run.texts(details).containsAll(listOf("Complete 10 batches by Sunday, earn $50", "See the zones")))
        val detailsRequests = { run.backend.requests("/instacart.fulfillment.public_apis.incentives.v1.IncentivesService/GetIncentiveDetails").map { IncentiveDetailsRequest.ADAPTER.decode(it.body) } }
        assertEquals(listOf(301L to "quest"), detailsRequests().map { it.id to it.type })

        // the mistake: an id that isn't a number goes out as -1, whose answer holds no details
        val broken = run.launch(promotionDetails(run, android.net.Uri.parse("telvaren://promotion_details?id=abc&incentive_type=quest")))
        run.seesError(broken)
        assertEquals(-1L, detailsRequests().last().id)
    }

    /** Job 12: the club membership card the store screens open: name and number, screenshots blocked. */
    @Test(timeout = 180_000)
    fun clubMembershipCard(): Unit = job { run ->
        run.signIn()
        val card = run.open(com.instacart.shopper.club.membership.navigation.ClubMembershipRoute("4421 9870 1234", "Dana Rivera", null, true, "CODE_128", null, "Member since 2024"))
        run.sees(card, "Dana Rivera")
        assertTrue(card.window.attributes.flags and android.view.WindowManager.LayoutParams.FLAG_SECURE != 0)
    }

    /** Job 18: a batch's heavy pay from its summary's row, and the policy its link opens; a batch without heavy pay shows the error. */
    @Test(timeout = 180_000)
    fun heavyPay(): Unit = job { run ->
        run.signIn()
        val batch = run.open(com.instacart.shopper.navigation.Route.Earnings.BatchSummary("7001", "2026-12-14"))
        run.sees(batch, "Heavy pay")
        run.tapRow(batch, "Heavy pay")
        // the row's link is the server's; the dispatcher hands its query to the screen's link method
        val link = checkNotNull(run.awaitStarted()) { "the row opened nothing" }.data!!
        val eligibility = run.launch(viaLinkMethod(HeavyPayEligibilityDeepLinkModule.heavyPayEligibility(run.app), link))
        run.sees(eligibility, "Cat litter, 40 lb")
        assertTrue(run.texts(eligibility).containsAll(listOf("Heavy pay added", "+$5.00", "Heavy items in this batch", "Water, 24 pack", "38 lb")))
        assertEquals(listOf(7001L), heavyPayRequests(run))
        // the batch's other items wait under the show-all row until it is opened
        run.tapRow(eligibility, "Show all items")
        run.sees(eligibility, "Bananas")

        run.tapSpan(eligibility, "Read the policy")
        val policyLink = checkNotNull(run.awaitStarted()) { "the policy link opened nothing" }.data!!
        val policy = run.launch(viaLinkMethod(com.instacart.shopper.heavy.pay.policy.HeavyPayPolicyDeepLinkModule.heavyPayPolicy(run.app), policyLink))
        run.sees(policy, "You earn extra for each batch with items over 25 lb.")
        assertEquals(1, run.backend.requests(HEAVY_PAY + "GetHeavyPayPolicy").size)

        // the mistake: the state holds no heavy pay for batch 7002, so its answer has no eligibility screen
        val none = run.launch(viaLinkMethod(HeavyPayEligibilityDeepLinkModule.heavyPayEligibility(run.app), android.net.Uri.parse("telvaren://heavy_pay_eligibility?batch_id=7002")))
        run.seesError(none)
        assertEquals(listOf(7001L, 7002L), heavyPayRequests(run).distinct())
    }

    /** Job 15: the pages the stats link to (server links, opened by their link methods): feedback stats, comments, removed ratings, lessons. */
    @Test(timeout = 180_000)
    fun feedbackAndLessons(): Unit = job { run ->
        run.signIn()
        val stats = run.launch(com.instacart.shopper.metrics.customer_feedback_stats.CustomerFeedbackStatsDeeplinkModule.customerFeedbackStats(run.app))
        run.sees(stats, "Great communication")
        assertTrue(run.texts(stats).containsAll(listOf("What customers liked", "14", "What could be better", "Late delivery")))

        val comments = run.launch(com.instacart.shopper.performance.MetricsDeeplinks.userFeedback(run.app))
        run.sees(comments, "Very friendly and quick!")
        assertTrue(run.texts(comments).contains("Great replacements"))

        val removed = run.launch(com.instacart.shopper.metrics.removed.ratings.RemovedRatingsDeeplinkModule.removedRatings(run.app))
        run.sees(removed, "1 star on Dec 3")
        assertTrue(run.texts(removed).containsAll(listOf("The store was out of stock", "2 stars on Nov 28")))

        // the lessons' link method is a Dagger provision; it makes this intent
        val lessons = run.launch(android.content.Intent(run.app, com.instacart.shopper.metrics.how.to.improve.HowToImproveActivity::class.java))
        run.sees(lessons, "Picking fresh produce")
        assertTrue(run.texts(lessons).containsAll(listOf("Talking to customers", "3 min")))
        run.tapRow(lessons, "Picking fresh produce")
        assertEquals("telvaren://help/article/101", checkNotNull(run.awaitStarted()) { "the lesson opened nothing" }.dataString)
        assertEquals(1, run.backend.requests("/metrics/user_feedback").size)
    }

    /** Job 16: the past daily summaries, and one day's summary as its (server) link opens it; then the speed cards and the speed history by day. */
    @Test(timeout = 180_000)
    fun pastSummaries(): Unit = job { run ->
        run.signIn()
        val summaries = run.launch(com.instacart.shopper.metrics.MetricsDeepLinks.historicalSummaries(run.app))
        run.sees(summaries, "Mon, Dec 14")
        assertTrue(run.texts(summaries).contains("Sun, Dec 13"))
        run.tapRow(summaries, "Mon, Dec 14")
        val link = checkNotNull(run.awaitStarted()) { "the day opened nothing" }.data!!
        val day = run.launch(viaLinkMethod(com.instacart.shopper.metrics.MetricsDeepLinks.historicalSummaryDetail(run.app), link))
        run.sees(day, "Mission Market")
        assertTrue(run.texts(day).containsAll(listOf("2 orders", "31 of 32", "Valencia Grocers", "Ratings can take up to 3 days to show")))
        assertEquals(1, run.backend.requests("/metrics/historical_summary/2026-12-14").size)

        // the speed cards, as their (server) link opens them; the first opens the speed history: the batches by the day they were given, one never assigned left out
        val landing = run.launch(com.instacart.shopper.performance.MetricsDeeplinks.metricsSubpage(run.app, android.os.Bundle().apply { putString("deep_link_uri", "telvaren://metrics/speed") }))
        run.sees(landing, "See your ratings")
        run.click(landing, "See speed by batch")
        val speedLink = checkNotNull(run.awaitStarted()) { "the card opened nothing" }.data!!
        assertEquals("telvaren://metrics/speed_detail", speedLink.toString())
        val speed = run.launch(viaLinkMethod(com.instacart.shopper.performance.MetricsDeeplinks.speedDetail(run.app), speedLink))
        run.sees(speed, "Valencia Grocers")
        assertTrue(run.texts(speed).containsAll(listOf("Mon, Dec 14", "Mission Market", "890 Valencia St", "110", "Sat, Dec 12", "Noe Valley Market", "84")))
        assertTrue(run.texts(speed).none { it == "Castro Corner Store" })
        assertEquals(listOf(1, 1), listOf(run.backend.requests("/metrics/speed").size, run.backend.requests("/metrics/speed_detail").size))
    }

    /**
     * Job 5's other mistake: the add-card form from the cashout screen checks 2FA first; unverified, it opens SMS
     * verification.
     */
    @Test(timeout = 180_000)
    fun addDebitCardUnverified(): Unit = job { run ->
        run.state.obj("payment_settings")["two_factor_required"] = true
        val cashout = run.cashoutScreen()
        run.tapRow(cashout, "Add a debit card")
        val formIntent = checkNotNull(run.awaitStarted()) { "no form was started" }
        assertEquals("ISAddDebitCardActivity", formIntent.component!!.shortClassName.substringAfterLast('.'))
        run.launch(formIntent)
        val check = checkNotNull(run.await { run.backend.requests("/payment_methods/pre_verify", "POST").firstOrNull() }).bodyJson()
        assertEquals(mapOf("request_id" to "", "payment_method_type" to "card"), check)
        // the stand-in refuses the unverified request, and the form sends the shopper to SMS verification
        val verify = checkNotNull(run.awaitStarted()) { "no verification was started" }
        assertTrue(verify.dataString.orEmpty(), verify.dataString.orEmpty().startsWith("telvaren://security/verification?medium=sms"))
    }

    /**
     * Job 20: online with no batch offered, the Shop tab's sheet shows the recommendations with the open guarantee offer's
     * steps; "No thanks" declines it (the next offer shows), "Accept guarantee" takes that one: its first step is under way.
     */
    @Test(timeout = 240_000)
    @Config(qualifiers = "w360dp-h1600dp")
    fun guaranteeOffer(): Unit = job { run ->
        run.state.obj("lfw_online_status")["online_status"] = mutableMapOf<String, Any?>("is_online" to true, "session_expire" to java.time.Instant.now().plusSeconds(3_600).toString())
        run.state.obj("driver")["is_map_first_experience_eligible"] = true
        // no batch is offered now
        run.state["work_offers"] = mapOf<String, Any?>()
        // the device allows the app its location, and its location is on
        shadowOf(run.app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.ACCESS_BACKGROUND_LOCATION, android.Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(run.app.getSystemService(android.location.LocationManager::class.java)).apply {
            setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true)
            setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, true)
        }
        // the process lifecycle owner was bound to the first test's application: this run's screens tell it when the app is in front
        androidx.lifecycle.ProcessLifecycleOwner::class.java.getMethod("attach\$lifecycle_process_release", android.content.Context::class.java)
            .invoke(androidx.lifecycle.ProcessLifecycleOwner.get(), run.app)
        run.signIn()
        val home = run.start()
        // the device's fix (the app's location client has no provider here)
        fix(run, 37.764, -122.422)
        run.drawn(home, "No batches nearby right now", 60_000)
        run.drawn(home, "Arrive at Valencia Market by 4:30 PM", 60_000)
        run.click(home, "No thanks")
        checkNotNull(run.await(60_000) { run.backend.requests(GUARANTEE + "RejectGuaranteeOffer").firstOrNull() }) { "no decline was sent" }
        assertEquals(8801L, instacart.fulfillment.public_apis.lfw.positioning_guarantee_offer.v1.RejectGuaranteeOfferRequest.ADAPTER.decode(run.backend.requests(GUARANTEE + "RejectGuaranteeOffer").single().body).guarantee_id)
        assertEquals("declined", run.state.find("guarantee_offers", 8801)!!["status"])
        // the recommendations are fetched again: the next offer shows
        run.drawn(home, "Arrive at Mission Market by 5:00 PM", 60_000)
        run.click(home, "Accept guarantee")
        checkNotNull(run.await(60_000) { run.backend.requests(GUARANTEE + "AcceptGuaranteeOffer").firstOrNull() }) { "no accept was sent" }
        assertEquals(8802L, instacart.fulfillment.public_apis.lfw.positioning_guarantee_offer.v1.AcceptGuaranteeOfferRequest.ADAPTER.decode(run.backend.requests(GUARANTEE + "AcceptGuaranteeOffer").single().body).guarantee_id)
        run.drawn(home, "Head to Mission Market", 60_000)
        assertTrue(run.texts(home).none { it.contains("Accept guarantee") })
        assertTrue(run.backend.requests(RECOMMENDATIONS).size >= 3)
    }

    /**
     * Job 9: from the reimbursements link, a new request for an order: the amount typed on its screen (0 is refused there),
     * the receipt from the camera, a description; Submit sends them and the list shows the request in review with the
     * success sheet. Mistakes: Submit with no amount, then with no photo, shows each alert and sends nothing.
     * The camera's own screen gets no frame here: the test hands the form what the capture returns (a small JPEG it wrote).
     */
    @Test(timeout = 240_000)
    fun reimbursement(): Unit = job { run ->
        run.signIn()
        run.start()
        val list = run.open("telvaren://reimbursements")
        run.sees(list, "Castro Corner Store")
        assertTrue(run.texts(list).containsAll(listOf("Paid", "$8.50")))
        run.click(list, "New request")
        val ordersRequest = checkNotNull(started(run) { it.dataString.orEmpty().startsWith("telvaren://reimbursement_order_list") }) { "no order list was opened" }
        val orders = run.settle(run.launch(ordersRequest))
        run.sees(orders, "Valencia Market")
        assertTrue(run.texts(orders).none { it.contains("Castro Corner Store") })
        run.tapRow(orders, "Valencia Market")
        val formRequest = checkNotNull(started(run) { it.dataString.orEmpty().startsWith("telvaren://view_reimbursement?order_delivery_id=7301") }) { "no form was opened" }
        val form = run.settle(run.launch(formRequest))
        run.sees(form, "Ana C.")
        val noAmount = run.app.getString(com.instacart.shopper.reimbursement.create.edit.impl.R.string.reimbursement_no_requested_amount)
        val noPhoto = run.app.getString(com.instacart.shopper.reimbursement.create.edit.impl.R.string.reimbursement_no_photo)

        // the mistake: no amount yet
        run.tapRow(form, "Submit request")
        run.seesAlert(form, noAmount)
        run.dismissAlerts(form)

        // the amount's screen: 0 is refused there too, then $12.50
        run.tapRow(form, "Edit")
        val amountRequest = checkNotNull(started(run) { it.dataString.orEmpty().startsWith("telvaren://reimbursement_edit_amount") }) { "no amount screen was opened" }
        val amount = run.settle(run.launch(amountRequest))
        run.sees(amount, "Enter the amount on your receipt")
        run.type(amount, null, "0")
        run.tapRow(amount, "Save")
        run.seesAlert(amount, run.app.getString(com.instacart.shopper.reimbursement.edit.requested.amount.impl.R.string.reimbursement_no_requested_amount))
        run.dismissAlerts(amount)
        run.type(amount, null, "1250")
        run.tapRow(amount, "Save")
        assertTrue(run.await(60_000) { amount.isFinishing.takeIf { it } } == true)
        shadowOf(form).receiveResult(amountRequest, shadowOf(amount).resultCode, shadowOf(amount).resultIntent)
        run.sees(form, "12.50")

        // the mistake: no receipt photo yet
        run.tapRow(form, "Submit request")
        run.seesAlert(form, noPhoto)
        run.dismissAlerts(form)
        assertTrue(run.backend.requests(REIMBURSEMENTS + "SubmitReimbursement").isEmpty())

        // the receipt from the camera
        run.tapRow(form, "Add photo")
        val takePhoto = run.app.getString(com.instacart.shopper.reimbursement.create.edit.impl.R.string.reimbursement_add_more_photos_primary_action)
        run.seesAlert(form, takePhoto)
        runCatching { run.clickDialog(takePhoto) }.getOrElse { run.tapRow(form, takePhoto) }
        val camera = checkNotNull(started(run) { it.getStringExtra("route_class") == com.instacart.shopper.camera.CameraRoute::class.java.name }) { "no camera was opened" }
        val receipt = java.io.File(run.app.cacheDir, "receipt-capture.jpg").apply {
            outputStream().use { android.graphics.Bitmap.createBitmap(40, 60, android.graphics.Bitmap.Config.ARGB_8888).apply { eraseColor(android.graphics.Color.WHITE) }.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
        }
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, android.content.Intent().putParcelableArrayListExtra("image_paths", arrayListOf(android.net.Uri.fromFile(receipt))))
        run.type(form, "Describe the cost", "Parking at the store")
        // the photo shows on the form once the app has stored it; the request goes out
        val photo = run.app.getString(com.instacart.shopper.reimbursement.create.edit.impl.R.string.reimbursement_bitmap)
        checkNotNull(run.await(60_000) { run.described(form, photo) }) { "the receipt photo didn't show: ${run.texts(form)}" }
        run.tapRow(form, "Submit request")
        checkNotNull(run.await(60_000) { run.backend.requests(REIMBURSEMENTS + "SubmitReimbursement").firstOrNull() }) { "no request was sent: ${run.texts(form)}, dialogs ${run.dialogTexts()}" }
        val sent = instacart.fulfillment.public_apis.earnings.reimbursements.v1.SubmitReimbursementRequest.ADAPTER.decode(run.backend.requests(REIMBURSEMENTS + "SubmitReimbursement").single().body)
        assertEquals(Triple(7301L, 1250L, "Parking at the store"), Triple(sent.order_delivery_id, sent.amount_cents, sent.description))
        assertEquals(listOf("image/jpeg"), sent.images.map { it.mime_type })
        assertTrue(android.graphics.BitmapFactory.decodeByteArray(sent.images.single().data_.toByteArray(), 0, sent.images.single().data_.size) != null)

        // the form hands the answer back to the order list, which hands it to the list: the success sheet, the request in review
        assertTrue(run.await(60_000) { form.isFinishing.takeIf { it } } == true)
        shadowOf(orders).receiveResult(formRequest, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        assertTrue(run.await(60_000) { orders.isFinishing.takeIf { it } } == true)
        shadowOf(list).receiveResult(ordersRequest, shadowOf(orders).resultCode, shadowOf(orders).resultIntent)
        run.awaitDialogText("We'll review your $12.50 request for Valencia Market within 3 days", 60_000)
        run.sees(list, "In review")
        assertEquals("in_review", run.state.find("reimbursements", 7301, "order_delivery_id")!!["status"])
    }

    /**
     * Job 19: the health care subsidy's status (a server link, by its link method) → "Send proof" → the kinds of proof
     * (a server link) → Premium invoice, Continue → the photo screen; a photo, Submit: the upload and the submit go out,
     * the screens close and the status shows the proof in review. The camera's preview gets no frame here: the photo
     * screen's camera is a plain stand-in that writes a small JPEG where the capture would (everything after it is the
     * app's). Mistake: the service is down at the first Submit: the error sheet, nothing submitted; closed, tried again.
     */
    @Test(timeout = 240_000)
    fun healthCareSubsidy(): Unit = job { run ->
        shadowOf(run.app).grantPermissions(android.Manifest.permission.CAMERA)
        run.signIn()
        run.start()
        val status = run.launch(viaLinkMethod(com.instacart.shopper.health_care_subsidy.HealthCareSubsidyDeeplinks.healthCareSubsidyStatus(run.app),
            android.net.Uri.parse("telvaren://healthcare_subsidy/status")))
        run.sees(status, "You qualify for up to $150 a month")
        run.click(status, "Send proof")
        val link = checkNotNull(run.awaitStarted()) { "Send proof opened nothing" }.data!!
        assertEquals("telvaren://healthcare_subsidy/evidence_list", link.toString())
        val kinds = run.launch(viaLinkMethod(com.instacart.shopper.health_care_subsidy.HealthCareSubsidyDeeplinks.healthCareSubsidyEvidenceList(run.app), link))
        run.sees(kinds, "Insurance card")
        run.tapRow(kinds, "Premium invoice")

        // Continue, the camera hint's Continue: a proof of that kind is started, and its photo screen opens
        fun photoScreen(): Activity {
            run.click(kinds, "Continue")
            run.clickDialog(run.app.getString(com.instacart.shopper.earnings.health.care.subsidy.impl.R.string.submission_continue))
            val photos = run.launch(checkNotNull(started(run, 60_000) { it.component?.className?.endsWith("HealthCareSubsidyMultiPhotoSubmissionActivity") == true }) { "no photo screen was opened" })
            // the camera: a stand-in that writes the photo where the capture would
            photos.javaClass.getDeclaredField("controller\$delegate").apply { isAccessible = true }.set(photos, lazyOf(
                com.instacart.shopper.health_care_subsidy.photoSubmission.PhotoController(ReceiptCamera)))
            photos.findViewById<View>(com.instacart.shopper.earnings.health.care.subsidy.impl.R.id.healthCare_multiPhoto_cameraButton).performClick()
            run.awaitDialogText(run.app.getString(com.instacart.shopper.earnings.health.care.subsidy.impl.R.string.multiPhoto_submitPhoto), 60_000)
            return photos
        }
        val submitPhoto = run.app.getString(com.instacart.shopper.earnings.health.care.subsidy.impl.R.string.multiPhoto_submitPhoto)

        // the mistake: the service is down: the error sheet; nothing is submitted
        run.state.obj("healthcare_subsidy")["unavailable"] = true
        val first = photoScreen()
        assertEquals("premium_invoice", run.backend.requests("/healthcare_subsidy/evidence", "POST").single().bodyJson()["evidence_type_id"])
        run.clickDialog(submitPhoto)
        run.awaitDialogText(run.app.getString(com.instacart.shopper.earnings.health.care.subsidy.impl.R.string.multiPhoto_error_title), 60_000)
        assertTrue(run.backend.requests("/healthcare_subsidy/evidence/submit").isEmpty() && !first.isFinishing)
        first.findViewById<View>(com.instacart.shopper.earnings.health.care.subsidy.impl.R.id.healthCare_multiPhoto_close).performClick()

        // the service is back: a new proof, its photo uploaded and submitted; the screens close and the status is in review
        run.state.obj("healthcare_subsidy")["unavailable"] = false
        val photos = photoScreen()
        run.clickDialog(submitPhoto)
        assertTrue(run.await(60_000) { photos.isFinishing.takeIf { it } } == true)
        assertEquals(Activity.RESULT_OK, shadowOf(photos).resultCode)
        val evidence = run.state.objects("healthcare_subsidy_evidence").last()
        assertEquals(true, evidence["submitted"])
        assertEquals(evidence["id"].toString(), run.backend.requests("/healthcare_subsidy/evidence/submit").last().bodyJson()["evidence_id"].let { backend.State.text(it) })
        assertEquals(1, (evidence["photos"] as List<*>).size)
        shadowOf(kinds).receiveResult(photos.intent, shadowOf(photos).resultCode, shadowOf(photos).resultIntent)
        assertTrue(run.await(60_000) { kinds.isFinishing.takeIf { it } } == true)
        run.leaveAndReturn(status)
        run.sees(status, "We're reviewing your proof")
    }

    /**
     * Job 5: from the cashout screen, the add-card form (the 2FA check passes) shows the server's header and takes the card
     * as typed (number in fours, expiry as MM/YY). The payment SDK asks its token service (its own server; the SDK's
     * connection setting points it at the stand-in) for a token; the mistake: a credit card's token shows the inline
     * credit-card error and nothing is saved. A debit card's token goes to the app's backend; the form closes with the
     * card added, and the cashout screen, reloaded, shows the card.
     */
    @Test(timeout = 180_000)
    fun addDebitCard(): Unit = job { run ->
        com.stripe.android.core.networking.ConnectionFactory.Default.connectionOpener = ToStandIn(run.backend.url)
        try {
            val cashout = run.cashoutScreen()
            run.tapRow(cashout, "Add a debit card")
            val formIntent = checkNotNull(run.awaitStarted()) { "no form was started" }
            val form = run.launch(formIntent) as com.instacart.shopper.earnings.adddebitcard.ISAddDebitCardActivity
            assertEquals(mapOf("request_id" to "", "payment_method_type" to "card"),
                checkNotNull(run.await(60_000) { run.backend.requests("/payment_methods/pre_verify", "POST").firstOrNull() }).bodyJson())
            run.sees(form, "Add a Visa or Mastercard debit card in your name")
            run.typeCard(form, "5555555555554444", "1229", "123")
            assertEquals(listOf("5555 5555 5555 4444", "12/29"), listOf(form.binding.cardNumber.text.toString(), form.binding.cardExpiration.text.toString()))
            form.binding.saveButton.clickTarget().performClick()
            run.sees(form, run.app.getString(PaymentMethodsR.string.is_cashout_add_card_credit_error))
            assertEquals(listOf("5555555555554444"), run.backend.requests("/v1/tokens", "POST").map { it.form()["card[number]"].orEmpty().filter(Char::isDigit) })
            assertTrue(run.backend.requests("/payment_methods", "POST").isEmpty())

            run.typeCard(form, "4000056655665556", "1229", "123")
            form.binding.saveButton.clickTarget().performClick()
            checkNotNull(run.await(60_000) { form.isFinishing.takeIf { it } }) { "the form didn't close; it shows ${run.texts(form)}" }
            val token = run.state.objects("card_tokens").last()
            assertEquals(mapOf("stripe_token_id" to token["id"], "stripe_token_type" to "card", "request_id" to "", "tos" to false),
                run.backend.requests("/payment_methods", "POST").single().bodyJson())
            assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
            assertEquals(true, shadowOf(form).resultIntent.getBooleanExtra("add_or_update_debit_card_status", false))
            shadowOf(cashout).receiveResult(formIntent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
            run.sees(cashout, "Visa ••5556")
            val saved = run.app.getString(PaymentMethodsR.string.is_debit_card_saved)
            checkNotNull(run.await { org.robolectric.shadows.ShadowToast.getLatestToast()?.view?.let { run.texts(it) }?.firstOrNull { it == saved } }) { "no \"$saved\" toast" }
        } finally {
            com.stripe.android.core.networking.ConnectionFactory.Default.connectionOpener = com.stripe.android.core.networking.ConnectionFactory.ConnectionOpener.Default
        }
    }

    // --- the steps the jobs share ---

    /** Types a card into the add-card form, and waits until the form has read the fields (a moment after typing stops). */
    private fun JobRun.typeCard(form: com.instacart.shopper.earnings.adddebitcard.ISAddDebitCardActivity, number: String, expiry: String, cvv: String) {
        form.binding.cardNumber.setText(number)
        form.binding.cardExpiration.setText(expiry)
        form.binding.cardCvv.setText(cvv)
        checkNotNull(await(30_000) { form.currentState.takeIf { it.inputs.cardNumber.filter(Char::isDigit) == number && it.inputs.cvv == cvv && it.validity == com.instacart.shopper.earnings.adddebitcard.InputValidity(true, true, true) } }) {
            "the form didn't read the fields: ${form.currentState}"
        }
    }

    /**
     * How the payment SDK opens its connections (its own setting): those to its API host go to the stand-in, at the same
     * path; its other hosts (analytics, fraud signals) can't be reached here.
     */
    private class ToStandIn(private val base: String) : com.stripe.android.core.networking.ConnectionFactory.ConnectionOpener {
        override fun open(request: com.stripe.android.core.networking.StripeRequest,
                          callback: (java.net.HttpURLConnection, com.stripe.android.core.networking.StripeRequest) -> Unit): javax.net.ssl.HttpsURLConnection {
            val url = java.net.URL(request.url)
            if (!request.url.startsWith(com.stripe.android.core.networking.ApiRequest.API_HOST + "/")) throw java.io.IOException("${url.host} can't be reached here")
            val connection = java.net.URL(base.trimEnd('/') + url.file).openConnection() as java.net.HttpURLConnection
            callback(connection, request)
            return Plain(url, connection)
        }
    }

    /** The stand-in's plain connection in the secure connection's type that the SDK reads its answer from. */
    private class Plain(url: java.net.URL, private val connection: java.net.HttpURLConnection) : javax.net.ssl.HttpsURLConnection(url) {
        override fun connect() = connection.connect()
        override fun disconnect() = connection.disconnect()
        override fun usingProxy() = false
        override fun getResponseCode() = connection.responseCode
        override fun getInputStream(): java.io.InputStream = connection.inputStream
        override fun getErrorStream(): java.io.InputStream? = connection.errorStream
        override fun getHeaderFields(): Map<String, List<String>> = connection.headerFields
        override fun getCipherSuite() = ""
        override fun getLocalCertificates(): Array<java.security.cert.Certificate>? = null
        override fun getServerCertificates(): Array<java.security.cert.Certificate> = emptyArray()
    }

    /** The photo screen's camera: a plain stand-in that writes a small JPEG where the capture goes (the preview gets no frame here). */
    @Suppress("DEPRECATION")
    private object ReceiptCamera : com.instacart.shopper.camera.legacy.CameraApi {
        override fun initialize(context: android.content.Context, previewView: androidx.camera.view.PreviewView, cameraSelector: androidx.camera.core.CameraSelector) {}
        override fun freezeFrame(view: android.widget.ImageView) {}
        override fun restartPreview() {}
        override fun takePicture(file: java.io.File): io.reactivex.rxjava3.core.Single<java.io.File> = io.reactivex.rxjava3.core.Single.fromCallable {
            file.outputStream().use { android.graphics.Bitmap.createBitmap(40, 60, android.graphics.Bitmap.Config.ARGB_8888).apply { eraseColor(android.graphics.Color.WHITE) }.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
            file
        }
    }

    /** The composable the screen shows (laid out first) whose content description holds [description], if any. */
    private fun JobRun.described(activity: Activity, description: String): SemanticsNode? {
        fun roots(v: View): List<ViewRootForTest> = (if (v is ViewRootForTest) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList())
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        relayout(activity.window.decorView)
        return roots(activity.window.decorView).flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }
            .firstOrNull { n -> n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it.contains(description) } }
    }

    /** Waits until an alert (a dialog, or one drawn on the screen) shows [text]. */
    private fun JobRun.seesAlert(activity: Activity, text: String) {
        checkNotNull(await(60_000) { relayout(activity.window.decorView); (dialogTexts() + texts(activity)).firstOrNull { it.contains(text) } }) {
            "no alert shows \"$text\"; it shows ${texts(activity)}, dialogs ${dialogTexts()}"
        }
    }

    /** Dismisses the alerts showing, as their OK does. */
    private fun JobRun.dismissAlerts(activity: Activity) {
        val ok = app.getString(com.instacart.shopper.core.utils.android.R.string.okay)
        runCatching { clickDialog(ok) }.recoverCatching { click(activity, ok) }
        idle(300)
    }

    /** The device's location fix (the app's location client has no provider here). */
    @Suppress("UNCHECKED_CAST")
    private fun fix(run: JobRun, lat: Double, lng: Double) {
        val client = run.graph().locationClientImplProvider.get() as com.instacart.shopper.location.LocationClientImpl
        val relay = com.instacart.shopper.location.LocationClientImpl::class.java.getDeclaredField("locations").apply { isAccessible = true }.get(client)
            as com.jakewharton.rxrelay3.BehaviorRelay<com.instacart.shopper.common.ISOptional<com.instacart.shopper.location.Location>>
        relay.accept(com.instacart.shopper.common.ISOptional(com.instacart.shopper.location.Location(lat, lng, latLonAccuracy = 5.0, timeMillis = System.currentTimeMillis())))
    }

    /** Waits until the screen, drawn (its compositions take their state as they draw), shows [text]. */
    private fun JobRun.drawn(activity: Activity, text: String, timeoutMs: Long = 15_000): String {
        val view = activity.window.decorView
        return await(timeoutMs) {
            androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
            view.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), android.graphics.Bitmap.Config.ARGB_8888)))
            texts(activity).firstOrNull { it.contains(text) }
        } ?: throw AssertionError("${activity.javaClass.simpleName} doesn't show \"$text\"; it shows ${texts(activity)}; the stand-in got ${backend.requests.map { it.toString() }.takeLast(30)}")
    }

    /** A job's run. */
    private fun job(steps: (JobRun) -> Unit) = JobRun().use(steps)

    /** Pushes [data] as the Firebase service hands a message that is neither Twilio's nor Braze's to the app's push API (Twilio's native library can't load here). */
    private fun push(vararg data: Pair<String, String>) = org.robolectric.Robolectric.buildService(com.instacart.telvaren.v2.push.FirebaseMessagingServiceImpl::class.java).create().get()
        .pushNotificationApi.handlePushNotification(mapOf(*data))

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

    /** The first screen the app started (from any screen or the application) that [match] takes, within the time given. */
    private fun started(run: JobRun, timeoutMs: Long = 30_000, match: (android.content.Intent) -> Boolean): android.content.Intent? =
        run.await(timeoutMs) { generateSequence { shadowOf(run.app).nextStartedActivity }.firstOrNull(match) }

    /** Swipes the screen's slider from its start to its end, as a finger does. */
    private fun slide(run: JobRun, activity: Activity) {
        fun roots(v: View): List<ViewRootForTest> = (if (v is ViewRootForTest) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList())
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        val (root, node) = checkNotNull(run.await {
            relayout(activity.window.decorView)
            roots(activity.window.decorView).firstNotNullOfOrNull { r -> r.semanticsOwner.unmergedRootSemanticsNode.all().firstOrNull { it.config.getOrNull(SemanticsActions.SetProgress) != null }?.let { r to it } }
        }) { "no slider on ${activity.javaClass.simpleName}: ${run.texts(activity)}" }
        val b = node.boundsInRoot
        val y = (b.top + b.bottom) / 2
        val t = android.os.SystemClock.uptimeMillis()
        root.view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, b.left + 10, y, 0))
        for (i in 1..20) {
            root.view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 16, android.view.MotionEvent.ACTION_MOVE, b.left + 10 + (b.width - 10) * i / 20, y, 0))
            run.idle(20)
        }
        root.view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 400, android.view.MotionEvent.ACTION_UP, b.right - 1, y, 0))
        run.idle(1_000)
    }

    /** Runs the app's queued jobs (the workflow's moves go to the server through them), as the system's job service does. */
    private fun runQueue(run: JobRun) {
        val wm = androidx.work.WorkManager.getInstance(run.app)
        val network = run.app.getSystemService(android.net.ConnectivityManager::class.java).activeNetwork
        repeat(10) {
            val work = run.await(500) { wm.getWorkInfosForUniqueWork("MainWorkers").get().firstOrNull { !it.state.isFinished } } ?: return
            val extras = android.os.PersistableBundle().apply {
                putString("EXTRA_WORK_SPEC_ID", work.id.toString())
                putInt("EXTRA_WORK_SPEC_GENERATION", work.generation)
            }
            org.robolectric.Robolectric.buildService(androidx.work.impl.background.systemjob.SystemJobService::class.java).create().get()
                .onStartJob(android.app.job.JobParameters(null, "androidx.work.systemjobscheduler", 1, extras, android.os.Bundle(), null, 0, false, false, false, null, null, network))
            run.await(20_000) { wm.getWorkInfoById(work.id).get()?.state?.takeIf { it.isFinished } }
        }
    }

    /** The back handlers the screen has on (laid out first): its own, and a sheet's while it rests open. */
    private fun JobRun.backHandlers(activity: Activity): List<androidx.activity.OnBackPressedCallback> {
        relayout(activity.window.decorView)
        val field = androidx.activity.OnBackPressedDispatcher::class.java.getDeclaredField("onBackPressedCallbacks").apply { isAccessible = true }
        return (field.get((activity as androidx.activity.ComponentActivity).onBackPressedDispatcher) as List<*>)
            .filterIsInstance<androidx.activity.OnBackPressedCallback>().filter { it.isEnabled }
    }

    /** Lays out the screen's compositions (under the paused frames a list's new rows wait for a layout). */
    private fun relayout(view: View) {
        if (view is ViewRootForTest) view.measureAndLayoutForTest()
        if (view is ViewGroup) for (i in 0 until view.childCount) relayout(view.getChildAt(i))
    }

    /** Waits until the screen shows [text] (laid out first), as JobRun.awaitText. */
    private fun JobRun.sees(activity: Activity, text: String): String =
        await(60_000) { relayout(activity.window.decorView); texts(activity).firstOrNull { it.contains(text) } }
            ?: throw AssertionError("${activity.javaClass.simpleName} doesn't show \"$text\"; it shows ${texts(activity)}")

    /** The screen a server link opens, as the dispatcher does: the link method's intent, with the link and its query as extras. */
    private fun viaLinkMethod(intent: android.content.Intent, link: android.net.Uri): android.content.Intent =
        intent.setData(link).apply { link.queryParameterNames.forEach { putExtra(it, link.getQueryParameter(it)) } }

    /** The details screen as the dispatcher opens a promotion's link. */
    private fun promotionDetails(run: JobRun, link: android.net.Uri): android.content.Intent =
        viaLinkMethod(com.instacart.shopper.promotion.details.PromotionDetailsDeepLinks.promotionDetails(run.app), link)

    /** The batch ids that heavy pay was asked for. */
    private fun heavyPayRequests(run: JobRun) =
        run.backend.requests(HEAVY_PAY + "GetTrustworthyHeavyPay").map { HeavyPayRequest.ADAPTER.decode(it.body).batch_id }

    /** Waits until the screen (or its dialog) shows the error the app makes of a failure it can't name (its internal-error title). */
    private fun JobRun.seesError(activity: Activity) {
        val error = app.getString(com.instacart.shopper.core.errors.R.string.error_internal_title)
        checkNotNull(await(60_000) { relayout(activity.window.decorView); (dialogTexts() + texts(activity)).firstOrNull { it.contains(error) } }) {
            "no error shown; it shows ${texts(activity)}, dialogs ${dialogTexts()}"
        }
    }

    /** Taps the link [link] inside a rich text, where a finger would: on its place in the text's layout. */
    private fun JobRun.tapSpan(activity: Activity, link: String) {
        fun roots(v: View): List<ViewRootForTest> = (if (v is ViewRootForTest) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList())
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        fun SemanticsNode.shows() = config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.contains(link) }
        relayout(activity.window.decorView)
        val owner = roots(activity.window.decorView).first { it.semanticsOwner.unmergedRootSemanticsNode.all().any { n -> n.shows() } }
        val node = owner.semanticsOwner.unmergedRootSemanticsNode.all().first { it.shows() }
        val layout = mutableListOf<androidx.compose.ui.text.TextLayoutResult>().also { node.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(it) }.first()
        val box = layout.getBoundingBox(layout.layoutInput.text.text.indexOf(link) + link.length / 2)
        val at = IntArray(2).also { owner.view.getLocationInWindow(it) }
        val x = node.positionInWindow.x + box.center.x - at[0]
        val y = node.positionInWindow.y + box.center.y - at[1]
        val start = android.os.SystemClock.uptimeMillis()
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            val event = android.view.MotionEvent.obtain(start, android.os.SystemClock.uptimeMillis(), action, x, y, 0)
            owner.view.dispatchTouchEvent(event)
            event.recycle()
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        }
        idle(300)
    }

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
        const val ACHIEVEMENTS = "/instacart.fulfillment.public_apis.achievement_program.v1.AchievementProgramService/"
        const val HEAVY_PAY = "/instacart.fulfillment.public_apis.heavy_pay.v1.TrustworthyHeavyPayService/"
        const val YOUR_STATS = "/instacart.fulfillment.public_apis.shopper_metrics.your_stats.v2.YourStatsService/GetYourStats"
        const val ORDER_ISSUES = "/instacart.fulfillment.public_apis.shopper_metrics.order_issues.v1.OrderIssuesService/GetOrderIssues"
        const val EVENT_INFO = "/instacart.fulfillment.public_apis.event_info.v1.EventInfoService/"
        const val GUARANTEE = "/instacart.fulfillment.public_apis.lfw.positioning_guarantee_offer.v1.PositioningGuaranteeOfferService/"
        const val RECOMMENDATIONS = "/instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.EmptyStateRecommendationsService/GetEmptyStateRecommendations"
        const val REIMBURSEMENTS = "/instacart.fulfillment.public_apis.earnings.reimbursements.v1.ReimbursementsService/"
        const val OPPORTUNITIES = "/instacart.fulfillment.public_apis.lfw.opportunities.v1.OpportunitiesService/"
    }
}
