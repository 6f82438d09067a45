/*
 * Exercises the delivering app's screens end to end under Robolectric: most tests seed the backend
 * state held by a JobRun, move dispatch machine 501 to a chosen state, open Home so it routes to
 * that state's screen, and then tap, type, slide, scan or hand back results the way a shopper and
 * the device would. The private helpers are the shared toolkit: draw forces a Compose pass before
 * any semantics read, find, roots and findView walk the semantics trees, awaitShown, enabled and
 * slide read and drive them, and runQueue plays the system job service so queued WorkManager work
 * actually sends the machine's moves. Each test then checks what reached the backend, through
 * moves for machine PUTs, rpcs for RPC paths and run.state for what the handlers kept. Every
 * JobRun is opened with use, so it is closed when the test body ends, whether it passes or throws.
 */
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
import com.instacart.shopper.packages.consolidation.PackageConsolidationActivity
import com.instacart.shopper.vehicle.loading.instruction.VehicleLoadingInstructionActivity
import com.instacart.shopper.location.LocationClientImpl
import com.instacart.telvaren.v2.ISApplication
import com.instacart.shopper.delivery.feedback.DeliveryFeedbackActivity
import com.instacart.shopper.delivery.feedback.block.BlockCustomerActivity
import com.instacart.shopper.returns.decline.ReturnsDeclineActivity
import com.instacart.shopper.returns.decline.ReturnsDeclineRoute
import com.instacart.telvaren.v2.jobs.support.JobRun
import com.jakewharton.rxrelay3.BehaviorRelay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.instacart.shopper.delivering.impl.R as DeliveringR
import com.instacart.shopper.delivery.returns.to.hub.impl.R as HubR
import com.instacart.shopper.delivery.feedback.intro.impl.R as FeedbackIntroR
import com.instacart.shopper.delivery.feedback.block.impl.R as BlockR
import com.instacart.shopper.returns.decline.impl.R as DeclineR
import com.instacart.shopper.delivery.confirm.handoff.pin.entry.impl.R as PinR
import com.instacart.shopper.delivering.customer.mia.impl.R as MiaR
import backend.State
import backend.delivery.DeliveryHandlers
import com.instacart.shopper.head.to.store.impl.R as StoreR
import com.instacart.shopper.delivery.scan.feedback.impl.R as ScanR
import com.instacart.shopper.delivery.vehicle.preferences.impl.R as VehicleR
import com.instacart.shopper.delivery.agecheck.impl.R as AgeR
import com.instacart.shopper.delivery.alcohol.refund.impl.R as RefundR

/** The jobs of area 5 (delivery, handoff, returns), each from the program's start on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ISApplication::class, qualifiers = "w360dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeliveryJobsTest {

    /** The batch's machine stands on [stateId]; the shopper opens Home for the batch, which routes it by the machine. */
    private fun routeBatch(run: JobRun, stateId: String): Activity {
        // The machine's state is written before signIn and the Home link, because Home reads the
        // machine to decide where to go; the !! fails at once if the seeded state has no machine
        // "501".
        run.state.find("machines", "501")!!["current_state_id"] = stateId
        // Sign-in comes before the link so Home opens in a signed-in session.
        run.signIn()
        // the app is installed (the rating prompt on Home asks who installed it)
        org.robolectric.Shadows.shadowOf(run.app.packageManager).setInstallSourceInfo(run.app.packageName, null, null)
        // The link names batch 501; whatever screen it yields comes back even when it is not Home,
        // so the caller's own type assertion reports an unexpected landing.
        val screen = run.open("telvaren://home?batch_id=501")
        // Only Home routes by starting another screen; any other first screen is already the
        // answer.
        if (screen !is com.instacart.telvaren.v2.dashboard.ISHomeActivity) return screen
        // Waits up to 20 s for the intent Home starts; a null here means Home never routed, and
        // the error prints both the texts Home shows and every request the backend got, which
        // points at the fetch that failed.
        val started = run.awaitStarted(20_000)
            ?: error("Home routed nowhere: shows ${run.texts(screen)}; requests ${run.backend.requests}")
        // The started intent is launched and settled before it is returned, so callers receive the
        // screen the machine's state chose, not Home, and can read it at once.
        return run.settle(run.launch(started))
    }

    /** The screens the app creates from now on, newest last (one another opens over stays reachable). */
    private fun created(run: JobRun): List<Activity> = mutableListOf<Activity>().also { seen ->
        run.app.registerActivityLifecycleCallbacks(object : android.app.Application.ActivityLifecycleCallbacks {
            // Appends each activity as it is created; the list that created returns is this same
            // list, so it keeps growing after the call and a test can later find a screen that
            // another one was opened over.
            override fun onActivityCreated(a: Activity, b: android.os.Bundle?) { seen += a }
            // The remaining callbacks are required by the interface and do nothing; only creation
            // is recorded, and the registration is never removed, so the list collects screens
            // until the run ends.
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, b: android.os.Bundle) {}
            override fun onActivityDestroyed(a: Activity) {}
        })
    }

    /** The device's location fix (the app's location client has no provider here). */
    @Suppress("UNCHECKED_CAST")
    private fun fix(run: JobRun, lat: Double, lng: Double) {
        // Takes the location client from the app's own graph, so the fix reaches the same instance
        // the screens subscribe to; the cast fails if the graph hands out another implementation.
        val client = run.graph().locationClientImplProvider.get() as LocationClientImpl
        // Reads the private "locations" relay by reflection; renaming or retyping that field
        // breaks every test that sets a fix, with a NoSuchFieldException or a ClassCastException.
        val relay = LocationClientImpl::class.java.getDeclaredField("locations").apply { isAccessible = true }.get(client) as BehaviorRelay<ISOptional<Location>>
        // A BehaviorRelay replays its latest value to new subscribers, so a fix pushed before
        // routeBatch is seen by the delivery screen opened afterwards; the fix claims 5 m accuracy
        // and carries the current wall-clock time.
        relay.accept(ISOptional(Location(lat, lng, latLonAccuracy = 5.0, timeMillis = System.currentTimeMillis())))
    }

    /** Swipes the screen's slider from its start to its end, as a finger does. */
    private fun slide(run: JobRun, activity: Activity) {
        // Polls until some composition in the window holds a node with a SetProgress action, which
        // is how the slider is recognised, and keeps that root with it because the touch events
        // must go to the root's view.
        val (root, node) = run.await {
            // Drawing before each look lets a freshly recomposed slider show up in the semantics
            // tree.
            draw(activity)
            // Every Compose root under the decor view is searched, not only the first, since the
            // slider may live in a different composition than the screen's main one; the first
            // root holding a match wins.
            roots(activity.window.decorView).firstNotNullOfOrNull { r -> find(r.semanticsOwner.unmergedRootSemanticsNode) { it.config.getOrNull(SemanticsActions.SetProgress) != null }?.let { r to it } }
        } ?: error("no slider on ${activity.javaClass.simpleName}: ${run.texts(activity)}")
        // boundsInRoot are pixel coordinates relative to that root, the same space
        // dispatchTouchEvent on the root's view uses.
        val b = node.boundsInRoot
        // The gesture runs along the slider's vertical middle so every event stays inside its
        // bounds.
        val y = (b.top + b.bottom) / 2
        val view = root.view
        // All events share this down time, which makes them one gesture; their event times advance
        // from it.
        val t = SystemClock.uptimeMillis()
        // The press lands 10 px inside the left edge, where the slider starts.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, b.left + 10, y, 0))
        // Twenty moves spread the drag over 320 ms of event time, like a finger rather than a
        // jump.
        for (i in 1..20) {
            // x = left + 10 + (width - 10) * i / 20, so the drag ends exactly at the right edge;
            // with left 0 and width 330, move 10 is at 170 and move 20 at 330, while event times
            // step 16 ms apart.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, b.left + 10 + (b.width - 10) * i / 20, y, 0))
            // Idling 20 ms after each move lets the slider process it before the next one arrives.
            run.idle(20)
        }
        // The release goes 1 px inside the right edge at 400 ms, after the last move at 320 ms, so
        // the slider ends fully dragged.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, b.right - 1, y, 0))
        // A second of idle lets the slider's completion action run before the caller checks its
        // effects.
        run.idle(1_000)
    }

    /**
     * Depth-first, returns the first Compose host in child order, or null when the window has
     * none; enabled relies on it for the screen's main composition, and the refund test uses the
     * null to show that no composition is there yet.
     */
    private fun findView(view: android.view.View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findView(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Collects every Compose host in child order; the search does not descend into a host it has
     * found, since that host's content is reached through its semantics tree instead.
     */
    private fun roots(view: android.view.View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Pre-order depth-first: the node itself is tested before its children, so an outer match
     * beats an inner one; callers pass the unmerged root, so texts and actions are seen on the
     * nodes that declare them.
     */
    private fun find(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (match(node)) node else node.children.firstNotNullOfOrNull { find(it, match) }

    /**
     * Waits until the screen shows [text]. Each look draws the window first: Compose measures and
     * lays out a changed screen as it draws, and only then are its new texts there to read.
     */
    private fun awaitShown(run: JobRun, activity: Activity, text: String): String =
        run.await(15_000) { draw(activity); run.texts(activity).firstOrNull { it.contains(text) } }
            ?: throw AssertionError("${activity.javaClass.simpleName} doesn't show \"$text\"; it shows ${run.texts(activity)}")

    /**
     * Draws the window into a throwaway bitmap only for the side effect on layout and semantics;
     * nothing reads the bitmap afterwards.
     */
    private fun draw(activity: Activity) {
        val view = activity.window.decorView
        // Bitmap.createBitmap throws for a zero width or height, so both are raised to at least 1
        // for a window not yet laid out.
        view.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), android.graphics.Bitmap.Config.ARGB_8888)))
    }

    /** Runs the app's queued jobs (the machine's moves go to the server through them), as the system's job service does. */
    private fun runQueue(run: JobRun) {
        // The app's own WorkManager, whose queued work carries the machine's moves and the
        // uploads.
        val wm = androidx.work.WorkManager.getInstance(run.app)
        // The active network goes into the job parameters so work that needs a network finds one.
        val network = run.app.getSystemService(android.net.ConnectivityManager::class.java).activeNetwork
        // At most ten jobs run per call; callers that poll call it again on every look, so a
        // longer queue drains over several looks.
        repeat(10) {
            // Picks the first unfinished work of the unique chain "MainWorkers"; when none shows
            // up within 500 ms the queue counts as empty and the call returns early.
            val work = run.await(500) { wm.getWorkInfosForUniqueWork("MainWorkers").get().firstOrNull { !it.state.isFinished } } ?: return
            // The extras tell the service which work spec and which generation of it to run, the
            // values the system scheduler would pass.
            val extras = android.os.PersistableBundle().apply {
                putString("EXTRA_WORK_SPEC_ID", work.id.toString())
                putInt("EXTRA_WORK_SPEC_GENERATION", work.generation)
            }
            // Creates the system job service and calls onStartJob directly, which is what the
            // platform's job scheduler does once a job's constraints are met.
            org.robolectric.Robolectric.buildService(androidx.work.impl.background.systemjob.SystemJobService::class.java).create().get()
                .onStartJob(android.app.job.JobParameters(null, "androidx.work.systemjobscheduler", 1, extras, android.os.Bundle(), null, 0, false, false, false, null, null, network))
            // Waits up to 20 s for this work to finish; the result is not checked, so work still
            // running afterwards is picked again on the next round.
            run.await(20_000) { wm.getWorkInfoById(work.id).get()?.state?.takeIf { it.isFinished } }
        }
    }

    /** Waits until the machine stands on [stateId] (the app's move reached the stand-in). */
    private fun awaitState(run: JobRun, stateId: String) {
        // The machine map is read by reference, so each poll sees the state the backend's handler
        // writes after the app's PUT.
        val machine = run.state.find("machines", "501")!!
        // Every look runs the queue first, since the app sends the move from queued work and
        // nothing else runs that work here; on a 20 s timeout the error shows the current state
        // and every move sent.
        run.await(20_000) { runQueue(run); machine["current_state_id"].takeIf { it == stateId } }
            ?: throw AssertionError("machine at ${machine["current_state_id"]}, not $stateId; moves ${moves(run)}")
    }

    /**
     * Every PUT to machine 501's endpoint, as its JSON body; tests compare these lists in order,
     * e.g. [NEXT, NEXT] after two moves, and use single() to insist on exactly one.
     */
    private fun moves(run: JobRun) = run.backend.requests("/dispatch/machines/501.json", "PUT").map { it.bodyJson() }

    /** The RPCs the stand-in got for [method] ("/package.Service/Method"). */
    private fun rpcs(run: JobRun, method: String) = run.backend.requests.filter { it.path.endsWith("/$method") }

    /** Whether the control that shows [text] takes taps (a disabled one is marked so for the user). */
    private fun enabled(run: JobRun, activity: Activity, text: String): Boolean {
        // Only the first composition is searched, unlike slide, which covers the screen's own
        // content; the wait ends as soon as it exists.
        val root = run.await { draw(activity); findView(activity.window.decorView) } ?: error("no composition")
        // Texts match by prefix, so a label followed by a countdown or another suffix is still
        // found; the node carrying the text is often a child of the control that takes the tap.
        var node = find(root.semanticsOwner.unmergedRootSemanticsNode) { n -> n.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text).orEmpty().any { it.text.startsWith(text) } }
            ?: error("nothing shows \"$text\": ${run.texts(activity)}")
        // Climbs to the nearest ancestor with a click action; text with no clickable ancestor
        // counts as not enabled.
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent ?: return false
        // Compose marks a disabled clickable with the Disabled property, so its absence means the
        // control takes taps.
        return node.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Disabled) == null
    }

    /**
     * From the list state, picking the first customer opens the active delivery for order delivery
     * 601, and the pick sends one NEXT move that puts the machine on s-601.
     */
    @Test(timeout = 180_000)
    fun job01_chooseNextDeliveryFromTheList(): Unit = JobRun().use { run ->
        fix(run, 37.7700, -122.4200)
        // The machine stands on s-list, so routing returns the list; the fix set just before
        // reaches the delivery screen opened later through the relay's replay.
        val list = routeBatch(run, "s-list")
        assertTrue(list is DeliveryIntroActivity)
        // Both customers' rows must show before the tap, so the list has fully loaded.
        awaitShown(run, list, "Sam L.")
        awaitShown(run, list, "Ana C.")
        run.click(list, "Sam L.")
        // run.next gives the screen the tap started.
        val delivery = run.next()
        assertTrue(delivery is ActiveDeliveryActivity)
        // Runs the queue until the machine reaches s-601, proving the move was sent rather than
        // only queued.
        awaitState(run, "s-601")
        // single() fails on zero or several moves, so picking a row sends exactly one.
        assertEquals("NEXT", moves(run).single()["event_name"])
        // The extra is compared through toString, so the check holds whether it was put as a
        // number or as text.
        assertEquals("601", delivery.intent.extras?.get("order_delivery_id")?.toString())
        // The arrival button shows that the screen has loaded the delivery's steps.
        awaitShown(run, delivery, run.app.getString(DeliveringR.string.is_deliverOrder_confirmArrival))
        // the top bar names the delivery's customer
        awaitShown(run, delivery, run.app.getString(DeliveringR.string.ad_screen_title, "Sam"))
    }

    /**
     * With the fix at the drop-off, confirming arrival posts the arrival, and the handed-over
     * choice plus the slider complete delivery 601 with one NEXT move.
     */
    @Test(timeout = 180_000)
    fun job02_driveToTheCustomerConfirmArrivalAndDeliver(): Unit = JobRun().use { run ->
        fix(run, 37.7881, -122.3961)
        val delivery = routeBatch(run, "s-601")
        assertTrue(delivery is ActiveDeliveryActivity)
        // The confirm text comes from the app's resources, so the test follows any change of
        // wording.
        val confirm = run.app.getString(DeliveringR.string.is_deliverOrder_confirmArrival)
        awaitShown(run, delivery, confirm)
        run.click(delivery, confirm)
        // The arrival POST has to arrive before the handoff choices; the wait fails with a message
        // if none is recorded.
        run.await { run.backend.requests("/order_deliveries/601/arrival", "POST").firstOrNull() } ?: error("no arrival sent")
        awaitShown(run, delivery, "Handed to Sam")
        // Choosing the handed-over option then needs the slider to confirm it.
        run.click(delivery, "Handed to Sam")
        slide(run, delivery)
        // s-602 is the backend's next state after this move.
        awaitState(run, "s-602")
        val move = moves(run).single()
        assertEquals("NEXT", move["event_name"])
        // JSON numbers come back from bodyJson as Double, so the id is compared as 601.0; the cast
        // throws if event_arguments is not a map.
        assertEquals(601.0, (move["event_arguments"] as Map<*, *>)["orderDeliveryId"])
    }

    /**
     * Same confirm as the delivery test but with the fix away from the drop-off: the app explains
     * navigation in a sheet and no arrival request reaches the backend.
     */
    @Test(timeout = 180_000)
    fun job02_outsideTheGeofenceExplainsNavigationAndPostsNothing(): Unit = JobRun().use { run ->
        fix(run, 37.7700, -122.4200)
        val delivery = routeBatch(run, "s-602")
        val confirm = run.app.getString(DeliveringR.string.is_deliverOrder_confirmArrival)
        awaitShown(run, delivery, confirm)
        run.click(delivery, confirm)
        awaitShown(run, delivery, run.app.getString(DeliveringR.string.smart_geocode_navigation_sheet_title))
        // No method filter here, so a request of any method to the arrival path fails the check.
        assertTrue(run.backend.requests("/order_deliveries/602/arrival").isEmpty())
    }

    /**
     * A thumbs-up on the feedback intro sends one NEXT move carrying the survey's sentiment, and
     * the machine reaches s-hub.
     */
    @Test(timeout = 180_000)
    fun job10_rateTheDelivery(): Unit = JobRun().use { run ->
        val intro = routeBatch(run, "s-feedback")
        assertTrue(intro is com.instacart.shopper.delivery.feedback.intro.FeedbackIntroActivity)
        awaitShown(run, intro, run.app.getString(FeedbackIntroR.string.sheet_title))
        // The like control is found beside its content description rather than by text of its own.
        run.clickBeside(intro, run.app.getString(FeedbackIntroR.string.cd_like))
        awaitState(run, "s-hub")
        val move = moves(run).single()
        assertEquals("NEXT", move["event_name"])
        // The sentiment sits two maps deep, under event_arguments and then
        // delivery_feedback_survey.
        assertEquals("thumbs_up", ((move["event_arguments"] as Map<*, *>)["delivery_feedback_survey"] as Map<*, *>)["sentiment"])
    }

    /**
     * Return to hub: backing out of the confirm sheet changes nothing; confirming moves the
     * machine to s-vehicle and opens vehicle loading.
     */
    @Test(timeout = 180_000)
    fun job11_returnUndeliveredOrdersToTheHub(): Unit = JobRun().use { run ->
        val hub = routeBatch(run, "s-hub")
        assertTrue(hub is ReturnToHubActivity)
        awaitShown(run, hub, run.app.getString(HubR.string.return_to_hub_step_1))
        val complete = run.app.getString(HubR.string.return_to_hub_complete_batch)
        // the mistake: the shopper backs out of the confirm sheet; the screen stays, nothing moves
        run.click(hub, complete)
        awaitShown(run, hub, run.app.getString(HubR.string.return_to_hub_confirm_title))
        run.click(hub, run.app.getString(com.instacart.shopper.core.utils.android.R.string.go_back))
        // A second of idle lets the sheet close before the texts are read.
        run.idle(1_000)
        // The sheet's title is checked by exact equality, so a similar text elsewhere does not
        // count.
        assertTrue(run.texts(hub).none { it == run.app.getString(HubR.string.return_to_hub_confirm_title) })
        // The queue runs before asserting no moves, so a move that was queued but not yet sent
        // would still be caught.
        runQueue(run)
        assertTrue(moves(run).isEmpty())
        // confirmed: the machine moves on, and the app opens its next screen
        run.click(hub, complete)
        // Two taps are needed: the first opens the sheet again, the second confirms it.
        run.click(hub, run.app.getString(HubR.string.return_to_hub_confirm_complete))
        awaitState(run, "s-vehicle")
        assertEquals("NEXT", moves(run).single()["event_name"])
        // The next screen starts only after the move, hence the longer 20 s wait.
        val next = run.next(20_000)
        assertTrue(next is com.instacart.shopper.vehicle.loading.instruction.VehicleLoadingInstructionActivity)
    }

    /**
     * Thumbs-down opens the survey; after one reason with text and one without, the block screen
     * opens, and blocking sends one move with the survey and should_block_customer set to true.
     */
    @Test(timeout = 180_000)
    fun job10_thumbsDownSurveyBlocksTheCustomer(): Unit = JobRun().use { run ->
        val intro = routeBatch(run, "s-feedback")
        awaitShown(run, intro, run.app.getString(FeedbackIntroR.string.sheet_title))
        run.clickBeside(intro, run.app.getString(FeedbackIntroR.string.cd_dislike))
        val survey = run.next()
        assertTrue(survey is DeliveryFeedbackActivity)
        awaitShown(run, survey, "What went wrong?")
        // The reason's text field shows only after the reason is chosen, hence the wait for its
        // prompt.
        run.clickBeside(survey, "Hard to find the address")
        awaitShown(run, survey, "What made it hard?")
        run.type(survey, "What made it hard?", "No gate code")
        run.clickBeside(survey, "The customer was rude")
        run.click(survey, "Send feedback")
        val block = run.next()
        assertTrue(block is BlockCustomerActivity)
        // Nothing is sent while the block choice is pending; the survey travels with the single
        // move sent after it.
        assertTrue(moves(run).isEmpty())
        awaitShown(run, block, run.app.getString(BlockR.string.bc_block))
        run.click(block, run.app.getString(BlockR.string.bc_block))
        awaitState(run, "s-hub")
        val sent = (moves(run).single()["event_arguments"] as Map<*, *>)["delivery_feedback_survey"] as Map<*, *>
        assertEquals("thumbs_down", sent["sentiment"])
        assertEquals(true, sent["should_block_customer"])
        // Responses are compared in the order chosen; a reason picked without text is sent with an
        // empty value.
        assertEquals(listOf("hard_to_find" to "No gate code", "rude_customer" to ""),
            (sent["selected_responses"] as List<*>).map { it as Map<*, *>; it["id"] to it["value"] })
    }

    /**
     * Declining an accepted return batch from Home's card: a whitespace-only reason keeps Decline
     * off, a real reason goes out once through UploadDeclineReturnReasons and is kept on batch
     * 501, and Got it closes the screen.
     */
    @Test(timeout = 180_000)
    fun job18_declineAnAcceptedReturnBatch(): Unit = JobRun().use { run ->
        // the accepted return batch 501 stands in Home's list, and may be declined
        val home = homeWithReturnCard(run, 501, "CANCELLABLE_STATE_TRUE")
        run.click(home, run.app.getString(com.instacart.shopper.batch.card.R.string.decline_batch_hidden_panel_text))
        val decline = run.next(20_000)
        assertTrue(decline is ReturnsDeclineActivity)
        // The case extra holds the enum constant's name, here the case that asks for a reason
        // before declining.
        assertEquals(ReturnsDeclineRoute.Case.SUBMIT_REASON_AND_DECLINE.name, decline.intent.getStringExtra("returns_decline_case"))
        val submit = run.app.getString(DeclineR.string.decline_return)
        awaitShown(run, decline, run.app.getString(DeclineR.string.decline_reason_message))
        // the mistake: a blank reason leaves Decline off
        run.type(decline, run.app.getString(DeclineR.string.share_details), "   ")
        // Half a second lets the field's change reach the button's state before it is read.
        run.idle(500)
        assertFalse(enabled(run, decline, submit))
        run.type(decline, null, "The customer already returned the items in store")
        // takeIf turns false into null so run.await keeps polling until Decline turns on.
        run.await { draw(decline); enabled(run, decline, submit).takeIf { it } } ?: error("Decline stays off")
        run.click(decline, submit)
        awaitShown(run, decline, run.app.getString(DeclineR.string.under_review_title))
        assertEquals(1, rpcs(run, "UploadDeclineReturnReasons").size)
        // The backend handler keeps the reason on the batch record, which is where this check
        // reads it.
        assertEquals("The customer already returned the items in store", run.state.find("batches", 501)!!["decline_reason"])
        run.click(decline, run.app.getString(com.instacart.shopper.core.utils.android.R.string.got_it))
        // The screen has to finish after Got it; a screen that only hides a sheet fails this.
        run.await { decline.isFinishing.takeIf { it } } ?: error("the screen stays open")
    }

    /** Online on Home's Shop tab, whose list holds the return batch [batchId] in its returns section, declinable as [cancellable]. */
    private fun homeWithReturnCard(run: JobRun, batchId: Long, cancellable: String): Activity {
        // the list holds it alone (the offered batches have decline panels too)
        run.state.obj("work_offers")["work_offer_sections"] = mutableListOf<Any?>(mutableMapOf<String, Any?>("type" to "returns",
            "header" to mapOf("title_singular" to "{number_of_batches} return", "title_plural" to "{number_of_batches} returns"),
            "work_offers" to listOf(mapOf("common" to mapOf("virtual_batch_id" to 90000 + batchId, "batch_id" to batchId, "uuid" to "vb-$batchId", "metadata" to "return-$batchId",
                "title" to mapOf("text" to "Return $batchId"), "zone_id" to 11, "earnings" to "9.40"),
                "batch_list_card" to mapOf("cancellable_state" to cancellable, "addresses" to listOf(mapOf("parts" to listOf(mapOf("text" to mapOf("text" to "Return to Mission Market")))))),
                "batch_evaluation_sheet" to mapOf("subtitle" to mapOf("text" to "1 return"))))))
        // Marks the shopper online with a session expiring an hour from now, written as ISO-8601
        // text by Instant.toString.
        run.state.obj("lfw_online_status")["online_status"] = mutableMapOf<String, Any?>("is_online" to true, "session_expire" to java.time.Instant.now().plusSeconds(3_600).toString())
        // The same driver flag is set by the other tests that start on Home's offers.
        run.state.obj("driver")["is_map_first_experience_eligible"] = true
        // Location and notification permissions are granted before start, so none is missing when
        // Home opens.
        org.robolectric.Shadows.shadowOf(run.app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.ACCESS_BACKGROUND_LOCATION, android.Manifest.permission.POST_NOTIFICATIONS)
        // Both the GPS and the network provider are switched on in the shadowed location manager.
        org.robolectric.Shadows.shadowOf(run.app.getSystemService(android.location.LocationManager::class.java)).apply {
            setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true)
            setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, true)
        }
        run.signIn()
        // The screen start returns is the one the card is searched on and handed back.
        val home = run.start()
        // sendApplyNotifications applies snapshot writes made outside a frame so recomposition
        // sees them, and the draw brings the new card into the semantics tree; loading offers may
        // take up to a minute.
        run.await(60_000) { androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications(); draw(home); run.texts(home).firstOrNull { it.contains("Return $batchId") } }
            ?: error("no return card on Home: ${run.texts(home)}")
        // Home is returned with the card shown, ready for a tap on its decline panel.
        return home
    }

    /** Job 18's info case: a return batch not yet declinable (too early) only tells so; there is nothing to type or submit, Got it closes, nothing is sent. */
    @Test(timeout = 180_000)
    fun job18_aReturnBatchNotYetDeclinableOnlyInforms(): Unit = JobRun().use { run ->
        val home = homeWithReturnCard(run, 501, "CANCELLABLE_STATE_NOT_ALLOWED_TIME")
        // Same decline panel as in the accept-and-decline test; the card's cancellable state
        // decides which case the decline screen opens in.
        run.click(home, run.app.getString(com.instacart.shopper.batch.card.R.string.decline_batch_hidden_panel_text))
        val info = run.next(20_000)
        // The exact class is compared rather than an instance check, so a subclass would fail.
        assertEquals(ReturnsDeclineActivity::class.java, info.javaClass)
        awaitShown(run, info, run.app.getString(DeclineR.string.unable_to_decline_message))
        // Neither the details field nor the Decline button may show; the message lists what the
        // screen shows when it fails.
        assertFalse(run.texts(info).toString(), run.texts(info).any { it == run.app.getString(DeclineR.string.share_details) || it == run.app.getString(DeclineR.string.decline_return) })
        run.click(info, run.app.getString(com.instacart.shopper.core.utils.android.R.string.got_it))
        run.await { info.isFinishing.takeIf { it } } ?: error("the screen stays open")
        // No reasons were uploaded, as the info case has nothing to submit.
        assertTrue(rpcs(run, "UploadDeclineReturnReasons").isEmpty())
    }

    /**
     * Job 20 on Home: the offline dashboard asks for the day's vehicle before going online (the
     * go-online dashboard's vehicle-selection interstitial). Go online opens the sheet; with no
     * vehicle picked its confirm sends nothing; Bike, confirm: the selection is saved, then GoOnline.
     */
    @Test(timeout = 180_000)
    fun job20_chooseTheVehicleOnTheHomeDashboard(): Unit = JobRun().use { run ->
        fun option(id: String, title: String) = mapOf("vehicle_id" to id, "title" to mapOf("text" to title), "is_enabled" to true)
        (run.state.obj("go_online_dashboards")["offline"] as MutableMap<String, Any?>)["blocking_interstitials"] = mapOf("vehicle_selection" to mapOf(
            "title" to mapOf("text" to "What are you driving today?"), "vehicle_options" to listOf(option("car", "Car"), option("bike", "Bike")),
            "primary_button" to mapOf("text" to "Use this vehicle", "type" to "BUTTON_TYPE_PRIMARY")))
        // Same Home setup as homeWithReturnCard without the online status, so the dashboard starts
        // offline and offers Go online.
        run.state.obj("driver")["is_map_first_experience_eligible"] = true
        org.robolectric.Shadows.shadowOf(run.app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.ACCESS_BACKGROUND_LOCATION, android.Manifest.permission.POST_NOTIFICATIONS)
        org.robolectric.Shadows.shadowOf(run.app.getSystemService(android.location.LocationManager::class.java)).apply {
            setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true)
            setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, true)
        }
        run.signIn()
        val home = run.start()
        // Waits up to a minute for the go-online dashboard's text to show.
        run.await(60_000) { androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications(); draw(home); run.texts(home).firstOrNull { it.contains("Busy near Mission Market") } }
            ?: error("no go-online dashboard: ${run.texts(home)}")
        run.idle(1_100)
        // Go online has to open the vehicle sheet first, because of the blocking interstitial
        // seeded above.
        run.click(home, "Go online")
        // The sheet lives in a dialog window, so its texts are read with dialogTexts rather than
        // from the activity.
        run.await(20_000) { run.dialogTexts().firstOrNull { it.contains("What are you driving today?") } } ?: error("no vehicle sheet: ${run.dialogTexts()}")
        // The open dialog becomes the target of the sheet's taps; !! fails if it is already gone.
        val sheet = run.dialog()!!
        // the mistake: nothing picked yet, the confirm sends nothing
        run.click(sheet, "Use this vehicle")
        // A second of idle gives any request a chance to go out before checking that none did.
        run.idle(1_000)
        assertTrue(rpcs(run, "UpdateComplianceVehicleSelection").isEmpty())
        run.click(sheet, "Bike")
        run.click(sheet, "Use this vehicle")
        // GoOnline must follow the saved selection; the error shows the last ten paths the backend
        // got.
        run.await(30_000) { rpcs(run, "GoOnline").firstOrNull() } ?: error("not online: ${run.backend.requests.map { it.path }.takeLast(10)}")
        // Each request body is decoded with the message's ADAPTER and only the selected vehicle id
        // kept, so exactly one save of "bike" passes.
        assertEquals(listOf("bike"), rpcs(run, "UpdateComplianceVehicleSelection").map { instacart.fulfillment.public_apis.compliance.v1.UpdateComplianceVehicleSelectionRequest.ADAPTER.decode(it.body).selected_vehicle_id })
        // The backend's vehicle rows, in stored order, show only bike selected.
        assertEquals(listOf("car" to false, "bike" to true, "scooter" to false),
            (run.state.obj("vehicle_selection")["vehicle_rows"] as List<*>).map { it as Map<*, *>; it["vehicle_id"] to it["is_selected"] })
    }

    /**
     * Combining packages and then loading the vehicle: confirm stays off until a bag is chosen and
     * a countdown ends, each screen sends one NEXT, and the loading screen fetches its
     * instructions once.
     */
    @Test(timeout = 180_000)
    fun job19_consolidatePackagesAndLoadTheVehicle(): Unit = JobRun().use { run ->
        val pack = routeBatch(run, "s-pack")
        assertTrue(pack is PackageConsolidationActivity)
        awaitShown(run, pack, "Combine Sam's packages")
        awaitShown(run, pack, "Dry bag")
        val confirm = "Packages combined"
        // Nothing chosen yet, so confirm is off.
        assertFalse(enabled(run, pack, confirm))
        run.clickBeside(pack, "Cold bag")
        // the mistake: right after the first choice, confirm waits out its countdown
        run.idle(1_000)
        // A second after the first choice the countdown still runs, so confirm is still off.
        assertFalse(enabled(run, pack, confirm))
        // Up to 20 s for the countdown to end and confirm to turn on.
        run.await(20_000) { enabled(run, pack, confirm).takeIf { it } } ?: error("confirm stays off: ${run.texts(pack)}")
        // Turning confirm on sends nothing by itself.
        assertTrue(moves(run).isEmpty())
        run.click(pack, confirm)
        awaitState(run, "s-load")
        assertEquals("NEXT", moves(run).single()["event_name"])
        // loading the car: the batch's instructions, fetched for the machine's state
        val load = run.next(20_000)
        assertTrue(load is VehicleLoadingInstructionActivity)
        awaitShown(run, load, "Load your car")
        awaitShown(run, load, "Keep the orders apart")
        awaitShown(run, load, "Ana's order on the back seat")
        // Exactly one GetScreenDetails request whose path names the loading instructions, so the
        // screen does not fetch them twice.
        assertEquals(1, rpcs(run, "GetScreenDetails").count { "VehicleLoadingInstructions" in it.path })
        run.click(load, "Car loaded")
        awaitState(run, "s-list")
        // Both moves are NEXT, in order: combining, then loading.
        assertEquals(listOf("NEXT", "NEXT"), moves(run).map { it["event_name"] })
        // The list screen opens once the machine reaches s-list.
        assertTrue(run.next(20_000) is DeliveryIntroActivity)
    }

    /**
     * On a delivery that needs the customer's code, confirming arrival offers code entry instead
     * of handing over; a wrong code keeps the PIN screen open with an error, and the right code
     * closes it so the delivery offers the handover.
     */
    @Test(timeout = 180_000)
    fun job04_confirmTheHandoffWithTheCustomersPin(): Unit = JobRun().use { run ->
        fix(run, 37.7900, -122.3900)
        val delivery = routeBatch(run, "s-602")
        val confirm = run.app.getString(DeliveringR.string.is_deliverOrder_confirmArrival)
        awaitShown(run, delivery, confirm)
        run.click(delivery, confirm)
        awaitShown(run, delivery, "Enter Ana's code")
        // Before the code, the handover choice must not be offered at all.
        assertTrue(run.texts(delivery).none { it.contains("Handed to Ana") })
        run.click(delivery, "Enter Ana's code")
        val pin = run.next()
        // The PIN screen's class is compared by simple name, as the test does not import it.
        assertEquals("ConfirmHandoffPinEntryActivity", pin.javaClass.simpleName)
        // the mistake: a wrong code shows the error under the field, and the screen stays
        run.type(pin, null, "1111")
        // The error string comes from resources, so the match follows its wording.
        awaitShown(run, pin, run.app.getString(PinR.string.confirm_handoff_input_error_string))
        // The wrong code must not close the screen.
        assertFalse(pin.isFinishing)
        run.type(pin, null, "48")
        // After a partial entry the full code is typed; the test only requires that the screen
        // then finishes.
        run.type(pin, null, "4821")
        run.await { pin.isFinishing.takeIf { it } } ?: error("the PIN screen stays: ${run.texts(pin)}")
        // the code step is done: the delivery goes on to handing the order over
        awaitShown(run, delivery, "Handed to Ana")
    }

    /**
     * The longer 240 s timeout covers a second screen and a queued upload: Save is off and ignored
     * until a stroke is drawn, then the screen closes, its result goes back to the delivery, and
     * the PATCH carries a PNG named signature_.
     */
    @Test(timeout = 240_000)
    fun job04_theCustomerSignsForTheOrder(): Unit = JobRun().use { run ->
        fix(run, 37.7881, -122.3961)
        val delivery = routeBatch(run, "s-sign")
        val confirm = run.app.getString(DeliveringR.string.is_deliverOrder_confirmArrival)
        awaitShown(run, delivery, confirm)
        run.click(delivery, confirm)
        awaitShown(run, delivery, "Collect the signature")
        run.click(delivery, "Collect the signature")
        // The delivery starts the signature screen for a result; its intent is kept to hand the
        // result back later.
        val link = checkNotNull(run.awaitStarted()) { "no signature screen was started" }
        val sign = run.settle(run.launch(link))
        assertEquals("SignatureActivity", sign.javaClass.simpleName)
        val save = run.app.getString(com.instacart.shopper.delivery.signature.impl.R.string.is_text_save)
        awaitShown(run, sign, save)
        // the mistake: nothing drawn yet, Save takes no taps and nothing is saved
        assertFalse(enabled(run, sign, save))
        // A tap on the disabled Save must leave the screen open.
        run.click(sign, save)
        run.idle(500)
        assertFalse(sign.isFinishing)
        // A real stroke on the pad is what turns Save on.
        signOnPad(run, sign)
        run.await { enabled(run, sign, save).takeIf { it } } ?: error("Save stays off: ${run.texts(sign)}")
        run.click(sign, save)
        run.await(20_000) { sign.isFinishing.takeIf { it } } ?: error("the signature screen stays: ${run.texts(sign)}")
        // Robolectric does not pass results between activities by itself, so the signature
        // screen's code and intent are handed to the delivery as the result of the request made
        // with link.
        org.robolectric.Shadows.shadowOf(delivery).receiveResult(link, org.robolectric.Shadows.shadowOf(sign).resultCode, org.robolectric.Shadows.shadowOf(sign).resultIntent)
        // the signature step is done: the delivery goes on to handing the order over
        awaitShown(run, delivery, "Handed to Sam")
        // the queued upload sends the drawn signature with the delivery
        run.await(30_000) { runQueue(run); run.backend.requests("/order_deliveries/601.json", "PATCH").firstOrNull() }
            ?: error("no signature sent; requests ${run.backend.requests.map { it.method + " " + it.path }}")
        // The backend keeps exactly one update for delivery 601; single() fails if the upload went
        // out twice.
        val kept = ((DeliveryHandlers.delivery(run.state, 601)!!["updates"] as List<*>).single() as Map<*, *>)["signature"] as Map<*, *>
        assertTrue(kept["filename"].toString().let { it.startsWith("signature_") && it.endsWith(".png") })
        // A non-zero size shows the drawn image was sent, not an empty file.
        assertTrue(kept["size"] as Int > 0)
    }

    /**
     * At the store, Notify store stays off until car, colour and parking spot are all given;
     * sending them moves to waiting in the car, where the call button waits out a countdown, and
     * the associate's arrival then sends a second NEXT.
     */
    @Test(timeout = 180_000)
    fun job14_notifyTheStoreFromTheCar(): Unit = JobRun().use { run ->
        val notify = routeBatch(run, "s-notify")
        assertEquals("NotifyStoreActivity", notify.javaClass.simpleName)
        awaitShown(run, notify, "Let the store know you're here")
        val button = "Notify store"
        // Empty form, so Notify is off.
        assertFalse(enabled(run, notify, button))
        run.type(notify, "Car make and model", "Honda Civic")
        run.type(notify, "Car colour", "Blue")
        // the mistake: with the parking spot still empty, Notify stays off
        run.idle(500)
        // Two of the three fields are filled; the empty spot keeps Notify off.
        assertFalse(enabled(run, notify, button))
        run.type(notify, "Parking spot", "12")
        run.await { enabled(run, notify, button).takeIf { it } } ?: error("Notify stays off: ${run.texts(notify)}")
        run.click(notify, button)
        awaitState(run, "s-wait")
        // The backend keeps the parking info with an empty note, since no note was typed.
        assertEquals(mapOf("car" to "Honda Civic", "color" to "Blue", "spot" to "12", "note" to ""), run.state.find("batches", 501)!!["parking_info"])
        // Exactly one SendParkingInfo RPC.
        assertEquals(1, rpcs(run, "SendParkingInfo").size)
        assertEquals("NEXT", moves(run).single()["event_name"])
        // waiting in the car: calling the store waits out the countdown
        val wait = run.next(20_000)
        assertEquals("WaitInCarActivity", wait.javaClass.simpleName)
        awaitShown(run, wait, "Call store in")
        // While the countdown runs, the button's label starts with this text and it takes no taps.
        assertFalse(enabled(run, wait, "Call store in"))
        awaitShown(run, wait, "Call the store")
        // Once the countdown ends, the label changes and the button takes taps.
        assertTrue(enabled(run, wait, "Call the store"))
        run.click(wait, "Call the store")
        // The calling sheet may be drawn in the activity or in a dialog, so both are searched.
        run.await { (run.texts(wait) + run.dialogTexts()).firstOrNull { it.contains("Calling the store") } } ?: error("no calling sheet: ${run.texts(wait)}")
        // The backend counts store calls on the batch; one tap makes one call.
        assertEquals(1, run.state.find("batches", 501)!!["store_calls"])
        // Got it is tapped wherever the sheet was drawn.
        if (run.dialogTexts().any { it.contains("Got it") }) run.clickDialog("Got it") else run.click(wait, "Got it")
        run.click(wait, "Associate has arrived")
        awaitState(run, "s-pack")
        // One NEXT from notifying the store, one from the associate's arrival.
        assertEquals(listOf("NEXT", "NEXT"), moves(run).map { it["event_name"] })
    }

    /**
     * A delivery-only pickup: the arrival choice shows only after the store is called and the
     * sheet dismissed, and taking it sends one NEXT to s-done.
     */
    @Test(timeout = 180_000)
    fun job14_callTheStoreForADeliveryOnlyPickup(): Unit = JobRun().use { run ->
        val call = routeBatch(run, "s-callstore")
        assertEquals("CallStoreActivity", call.javaClass.simpleName)
        awaitShown(run, call, "Pick up at Mission Market")
        awaitShown(run, call, "Sam L.")
        // the mistake: until the wait is over there is no going on ("Associate has arrived" isn't offered)
        assertTrue(run.texts(call).none { it.contains("Associate has arrived") })
        run.click(call, "Call the store")
        run.await { (run.texts(call) + run.dialogTexts()).firstOrNull { it.contains("Calling the store") } } ?: error("no calling sheet: ${run.texts(call)}")
        assertEquals(1, run.state.find("batches", 501)!!["store_calls"])
        if (run.dialogTexts().any { it.contains("Got it") }) run.clickDialog("Got it") else run.click(call, "Got it")
        awaitShown(run, call, "Associate has arrived")
        // Dismissing the sheet sends nothing; only the arrival tap moves the machine.
        assertTrue(moves(run).isEmpty())
        run.click(call, "Associate has arrived")
        awaitState(run, "s-done")
        assertEquals("NEXT", moves(run).single()["event_name"])
    }

    /**
     * A runner retrieving staged orders: tapping the first customer's order sends SCAN_BAGS for
     * its delivery, Start handoff sends NEXT, and handing the order over sends
     * RUNNER_HANDOFF_ORDERS, ending on s-list.
     */
    @Test(timeout = 180_000)
    fun job13_runnerRetrievesTheStagedOrders(): Unit = JobRun().use { run ->
        val retrieval = routeBatch(run, "s-retrieve")
        assertEquals("RunnerOrderRetrievalActivity", retrieval.javaClass.simpleName)
        awaitShown(run, retrieval, "Retrieve 2 orders")
        awaitShown(run, retrieval, "1 bag on shelf B")
        // Sam's order goes to the bag scan with its delivery
        run.click(retrieval, "Sam L.")
        // The SCAN_BAGS move goes out through queued work, so each look runs the queue.
        run.await(20_000) { runQueue(run); moves(run).firstOrNull() } ?: error("no move sent")
        val scan = moves(run).single()
        assertEquals("SCAN_BAGS", scan["event_name"])
        // The ids list holds Doubles, as JSON numbers are parsed that way.
        assertEquals(listOf(601.0), (scan["event_arguments"] as Map<*, *>)["order_delivery_ids"])
        run.click(retrieval, "Start handoff")
        // awaitState runs the queue until the NEXT from Start handoff lands the machine on
        // s-handoff.
        awaitState(run, "s-handoff")
        // the handoff: Sam's card, handed over, moves the machine on with Sam's delivery
        val handoff = run.next(20_000)
        assertEquals("RunnerOrderHandoffActivity", handoff.javaClass.simpleName)
        awaitShown(run, handoff, "Blue Honda Civic")
        run.click(handoff, "Hand over Sam's order")
        awaitState(run, "s-list")
        // Three moves, in the order sent.
        assertEquals(listOf("SCAN_BAGS", "NEXT", "RUNNER_HANDOFF_ORDERS"), moves(run).map { it["event_name"] })
        // The last move names only 601, so only that order was handed over.
        assertEquals(listOf(601.0), (moves(run).last()["event_arguments"] as Map<*, *>)["order_delivery_ids"])
    }

    /**
     * An order with returns: the instructions lead to an item list, marking the delivered items
     * brings up the items to take back, and the slider sends one NEXT to s-feedback.
     */
    @Test(timeout = 180_000)
    fun job16_deliverAnOrderThatHasReturns(): Unit = JobRun().use { run ->
        val intro = routeBatch(run, "s-return")
        assertEquals("ReturnsInitiationInstructionActivity", intro.javaClass.simpleName)
        awaitShown(run, intro, "Sam has items to return")
        awaitShown(run, intro, "Take back the unopened oat milk")
        run.click(intro, "See the items")
        val items = run.next()
        assertEquals("ReturnsInitiationItemListActivity", items.javaClass.simpleName)
        awaitShown(run, items, "1 x Bananas")
        // Marking the delivered items is the step that brings up the return items.
        run.click(items, run.app.getString(com.instacart.shopper.returns.initiation.impl.R.string.returns_initiation_items_delivered))
        awaitShown(run, items, "2 x Oat Milk")
        // Nothing moves until the slider.
        assertTrue(moves(run).isEmpty())
        slide(run, items)
        awaitState(run, "s-feedback")
        assertEquals("NEXT", moves(run).single()["event_name"])
    }

    /**
     * Customer not available: while the wait runs, the footer counts down and is disabled and
     * calling posts a customer call; with the wait's start moved ten minutes back, the footer
     * turns on and its sheet opens care.
     */
    @Test(timeout = 180_000)
    fun job06_customerNotAvailable(): Unit = JobRun().use { run ->
        fix(run, 37.7881, -122.3961)
        val delivery = routeBatch(run, "s-601")
        val confirm = run.app.getString(DeliveringR.string.is_deliverOrder_confirmArrival)
        awaitShown(run, delivery, confirm)
        run.click(delivery, confirm)
        awaitShown(run, delivery, "Sam isn't here")
        run.click(delivery, "Sam isn't here")
        val mia = run.next()
        assertEquals("CustomerMiaActivity", mia.javaClass.simpleName)
        // the mistake: while the wait runs, the footer counts down and takes no taps
        val waiting = run.app.getString(MiaR.string.customer_mia_btn_footer_wait, "9:")
        // awaitShown matches by containment, so the footer passes while its text contains this
        // resource formatted with "9:" as the argument.
        awaitShown(run, mia, waiting)
        // Cutting at " 9:" leaves the label before the time, which enabled matches as a prefix of
        // the footer's text.
        assertFalse(enabled(run, mia, waiting.substringBefore(" 9:")))
        run.click(mia, run.app.getString(MiaR.string.customer_mia_call))
        // The call request is a POST to delivery 601's calls; the wait fails with every request
        // listed if none is seen.
        run.await { run.backend.requests("/order_deliveries/601/calls.json", "POST").firstOrNull() } ?: error("no call asked for: ${run.backend.requests}")
        // The backend records who was called, in order.
        assertEquals(listOf("customer"), DeliveryHandlers.delivery(run.state, 601)!!["calls"])
        // ten minutes on (the wait's start, as the app stored it, lies ten minutes back), the shopper opens it again
        mia.finish()
        // The start is written through the app's own delivery API; blockingAwait makes the write
        // finish before the screen opens again, and the earlier screen was finished first so the
        // new one reads the moved start.
        run.graph().orderDeliveryApiImplProvider.get().updateDeliverySetting(
            com.instacart.shopper.delivering.customer.mia.DeliverySettingsUpdateMiaStartTimerDate(java.util.Date(System.currentTimeMillis() - 600_000)), 601).blockingAwait()
        run.click(delivery, "Sam isn't here")
        val again = run.next()
        val footer = run.app.getString(MiaR.string.customer_mia_btn_footer)
        // The finished wait shows the footer's plain text, matched exactly, not the countdown
        // variant.
        run.await { draw(again); run.texts(again).firstOrNull { it == footer } } ?: error("the wait isn't over: ${run.texts(again)}")
        assertTrue(enabled(run, again, footer))
        run.click(again, footer)
        awaitShown(run, again, run.app.getString(MiaR.string.customer_mia_sheet_title))
        run.click(again, run.app.getString(MiaR.string.customer_mia_sheet_primary))
        val care = run.awaitStarted() ?: error("care isn't opened")
        // The care intent passes if its data mentions help or its component class names a help
        // center; component!! throws when the data does not match and there is no component.
        assertTrue(care.toString(), care.dataString.orEmpty().contains("help") || care.component!!.className.contains("HelpCenter"))
    }

    /**
     * An age check failed on the verbal answer leads to the alcohol refund screen, whose
     * contact-care button closes it with result code 16.
     */
    @Test(timeout = 180_000)
    fun job07_failedAgeCheckLeadsToTheRefund(): Unit = JobRun().use { run ->
        fix(run, 37.7900, -122.3900)
        val delivery = routeBatch(run, "s-age")
        val confirm = run.app.getString(DeliveringR.string.is_deliverOrder_confirmArrival)
        awaitShown(run, delivery, confirm)
        run.click(delivery, confirm)
        awaitShown(run, delivery, "Start the ID check")
        run.click(delivery, "Start the ID check")
        // run.next gives the age check directly here, while the hand-entry tests launch it from
        // the intent the delivery started.
        val age = run.next()
        assertEquals("AgeCheckActivity", age.javaClass.simpleName)
        // the customer can't confirm their age: the verbal check fails
        val fails = run.app.getString(AgeR.string.age_check_verbal_secondary)
        // The verbal step's secondary button is the failing answer.
        awaitShown(run, age, fails)
        run.click(age, fails)
        val refund = run.next()
        assertEquals("AlcoholRefundActivity", refund.javaClass.simpleName)
        // The row text is formatted with the alcohol item label, so both come from resources.
        awaitShown(run, refund, run.app.getString(RefundR.string.is_refundAlcohol_row3, run.app.getString(RefundR.string.refund_item_label_alcohol)))
        run.click(refund, run.app.getString(RefundR.string.is_contact_care))
        run.await { refund.isFinishing.takeIf { it } } ?: error("the refund screen stays: ${run.texts(refund)}")
        // The refund screen's result code is read from its shadow after it finishes.
        assertEquals(16, org.robolectric.Shadows.shadowOf(refund).resultCode)
    }

    /** Taps the icon of the form field labelled [label] (its picker opens from there): the nearest tappable node without text around the label. */
    private fun tapFieldIcon(run: JobRun, activity: Activity, label: String) {
        // Short alias for the property keys used by the icon test below.
        val p = androidx.compose.ui.semantics.SemanticsProperties
        // An icon is a clickable node with no text, no editable text and no SetText action, which
        // rules out both the label and the text field itself.
        fun icon(n: SemanticsNode) = n.config.getOrNull(SemanticsActions.OnClick) != null && n.config.getOrNull(p.Text) == null &&
            n.config.getOrNull(p.EditableText) == null && n.config.getOrNull(SemanticsActions.SetText) == null
        // Every composition is searched, since the form's content may sit in another root.
        val node = run.await {
            draw(activity)
            roots(activity.window.decorView).firstNotNullOfOrNull { r ->
                var at = find(r.semanticsOwner.unmergedRootSemanticsNode) { n -> n.config.getOrNull(p.Text).orEmpty().any { it.text == label } }
                // found stays null until an icon turns up in the subtree of the label or of one of
                // its ancestors.
                var found: SemanticsNode? = null
                // Climbs from the label one ancestor at a time and searches each ancestor's whole
                // subtree, so the first icon found is the one closest around the label; a label
                // and its icon in one row are found at that row.
                while (at != null && found == null) { found = find(at) { icon(it) }; at = at.parent }
                found
            }
        } ?: error("no field \"$label\" with an icon: ${run.texts(activity)}")
        // The click action is invoked directly instead of dispatching touches; action!! fails if
        // the action carries no lambda.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        // A short idle lets the picker open before the next step.
        run.idle(300)
    }

    /** Picks [date] in the date sheet now open, and confirms it. */
    private fun pickDate(run: JobRun, activity: Activity, year: Int, month: Int, day: Int) {
        // Finds the first classic DatePicker view in the window, which the date sheet holds.
        fun picker(v: android.view.View): android.widget.DatePicker? = when (v) {
            is android.widget.DatePicker -> v
            is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { picker(v.getChildAt(it)) }
            else -> null
        }
        // Polls with a draw until the sheet's picker exists.
        val datePicker = run.await { draw(activity); picker(activity.window.decorView) } ?: error("no date picker: ${run.texts(activity)}")
        // updateDate takes a zero-based month, like java.util.Calendar's constants, so
        // Calendar.MAY can be passed as it is.
        datePicker.updateDate(year, month, day)
        run.idle(300)
        // The sheet's confirm text from resources closes it with the picked date.
        run.click(activity, run.app.getString(com.instacart.shopper.picking.utils.R.string.is_confirm))
    }

    /** Types [text] into the text field tagged [tag] (its label hides once it holds text). */
    private fun typeInto(run: JobRun, activity: Activity, tag: String, text: String) {
        // Finds the field by its test tag, then the node inside it that accepts SetText, since the
        // tag may sit on a wrapper around the editable node.
        val node = run.await {
            draw(activity)
            roots(activity.window.decorView).firstNotNullOfOrNull { r ->
                find(r.semanticsOwner.unmergedRootSemanticsNode) { it.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.TestTag) == tag }
                    ?.let { t -> find(t) { it.config.getOrNull(SemanticsActions.SetText) != null } }
            }
        } ?: error("no field tagged $tag: ${run.texts(activity)}")
        // SetText replaces the whole text; an empty string clears the field.
        node.config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(text))
        // A short idle lets the form's validation run before the next step.
        run.idle(300)
    }

    /**
     * Resolves a string resource by its field name through reflection; an unknown name throws
     * NoSuchFieldException rather than reading a wrong text.
     */
    private fun formText(run: JobRun, name: String): String =
        run.app.getString(com.instacart.shopper.delivery.identification.impl.R.string::class.java.getField(name).getInt(null))

    /**
     * Fills the ID form by hand: a passport of [name] with [number], born on the date given,
     * expiring in three years; [mistake] runs once the ID type is chosen. Then taps Next, and the
     * form closes with RESULT_OK.
     */
    private fun idForm(run: JobRun, form: Activity, name: String, number: String, year: Int, month: Int, day: Int, mistake: () -> Unit) {
        // The form's class is compared by simple name.
        assertEquals("IdentificationActivity", form.javaClass.simpleName)
        // The name header marks a loaded form.
        awaitShown(run, form, formText(run, "is_alcoholVerificationForm_headerName"))
        // The ID type is chosen through the icon beside its header, which opens the type list.
        tapFieldIcon(run, form, formText(run, "is_alcoholVerificationForm_headerType"))
        val passport = run.app.getString(com.instacart.shopper.data.R.string.is_identification_passport)
        awaitShown(run, form, passport)
        run.click(form, passport)
        // The expiry header shows only once a type is chosen.
        awaitShown(run, form, formText(run, "is_alcoholVerificationForm_headerDoe"))
        typeInto(run, form, "Name", name)
        // The hook runs after the name and before the number, so a hook that clears or breaks the
        // number is followed by a valid one, and an expiry picked in the hook is overridden by the
        // expiry picked below.
        mistake()
        typeInto(run, form, "IdNumber", number)
        tapFieldIcon(run, form, formText(run, "is_alcoholVerificationForm_headerDob"))
        pickDate(run, form, year, month, day)
        // The expiry is three years from today's date.
        val expiry = java.util.Calendar.getInstance().apply { add(java.util.Calendar.YEAR, 3) }
        tapFieldIcon(run, form, formText(run, "is_alcoholVerificationForm_headerDoe"))
        // Calendar's MONTH is zero-based, which is what pickDate hands on to the date picker.
        pickDate(run, form, expiry[java.util.Calendar.YEAR], expiry[java.util.Calendar.MONTH], expiry[java.util.Calendar.DAY_OF_MONTH])
        val next = formText(run, "is_next")
        // Next turns on only once the form accepts every field; each look draws first.
        run.await { draw(form); enabled(run, form, next).takeIf { it } } ?: error("Next stays disabled: ${run.texts(form)}")
        run.click(form, next)
        run.await { form.isFinishing.takeIf { it } } ?: error("the form stays: ${run.texts(form)}")
        // The form has to finish with RESULT_OK, which callers then hand on.
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(form).resultCode)
    }

    /**
     * An admin role lets the shopper type the ID in: after the verbal, photo and scan steps, the
     * hand-filled passport goes back through the age check to delivery 602, whose age-check step
     * is then DONE with the typed name, number, type and birth date.
     */
    @Test(timeout = 240_000)
    fun job07_idCheckTypedInByHand(): Unit = JobRun().use { run ->
        // the shopper may enter an ID by hand (an admin's right on the scan step)
        run.state.obj("driver")["roles"] = listOf("full_service", "admin")
        fix(run, 37.7900, -122.3900)
        // s-age is the state whose delivery carries the age check.
        val delivery = routeBatch(run, "s-age")
        val confirm = run.app.getString(DeliveringR.string.is_deliverOrder_confirmArrival)
        awaitShown(run, delivery, confirm)
        run.click(delivery, confirm)
        awaitShown(run, delivery, "Start the ID check")
        run.click(delivery, "Start the ID check")
        val ageLink = checkNotNull(run.awaitStarted()) { "no age check was started" }
        val age = run.settle(run.launch(ageLink))
        assertEquals("AgeCheckActivity", age.javaClass.simpleName)
        // Ana says her age and her photo matches; the ID is typed in by hand
        awaitShown(run, age, run.app.getString(AgeR.string.age_check_verbal_primary, "0"))
        // The verbal primary text is formatted with "0" both when awaited and when tapped, so the
        // two match exactly.
        run.click(age, run.app.getString(AgeR.string.age_check_verbal_primary, "0"))
        awaitShown(run, age, run.app.getString(AgeR.string.age_check_photo_primary))
        run.click(age, run.app.getString(AgeR.string.age_check_photo_primary))
        awaitShown(run, age, run.app.getString(AgeR.string.age_check_scan_secondary))
        // The scan step's secondary button leads to the hand-entry form.
        run.click(age, run.app.getString(AgeR.string.age_check_scan_secondary))
        val formLink = checkNotNull(run.awaitStarted()) { "no ID form was started" }
        val form = run.settle(run.launch(formLink))
        // the mistake: an ID number typed and cleared again is marked invalid
        idForm(run, form, "Ana Cruz", "P1234567", 1990, java.util.Calendar.MAY, 17) {
            // A number typed and then cleared has to make the form show its invalid-number
            // message.
            typeInto(run, form, "IdNumber", "P")
            typeInto(run, form, "IdNumber", "")
            awaitShown(run, form, formText(run, "id_number_invalid"))
        }
        // the system hands the form's result to the request the age check made (through the link trampoline)
        org.robolectric.Shadows.shadowOf(age).receiveResult(formLink, org.robolectric.Shadows.shadowOf(form).resultCode, org.robolectric.Shadows.shadowOf(form).resultIntent)
        // every step is done: the age check hands the ID back to the delivery
        run.await(20_000) { age.isFinishing.takeIf { it } } ?: error("the age check stays: ${run.texts(age)}")
        // The age check must close with RESULT_OK once the ID is back.
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(age).resultCode)
        // The age check's result goes to the delivery for the request made with ageLink, closing
        // the chain from form to age check to delivery.
        org.robolectric.Shadows.shadowOf(delivery).receiveResult(ageLink, org.robolectric.Shadows.shadowOf(age).resultCode, org.robolectric.Shadows.shadowOf(age).resultIntent)
        val deliveries = run.graph().orderDeliveryApiImplProvider.get()
        // Polls the stored delivery 602 until its age-check step is DONE; each look fetches it
        // again with blockingGet.
        val saved = run.await(20_000) {
            deliveries.deliveryOnce(602).blockingGet().value?.takeIf { d -> d.clientSettings.instructSteps.any { it.type == com.instacart.shopper.data.delivery.StepType.VERIFY_AGE_CHECK && it.state == com.instacart.shopper.data.delivery.StepState.DONE } }
        } ?: error("the ID step isn't done: ${deliveries.deliveryOnce(602).blockingGet().value?.clientSettings?.instructSteps}")
        val id = saved.clientSettings.deliveryIdentification
        // The birth date is stored as year-month-day text: 1990 with Calendar.MAY, month index 4,
        // becomes "1990-05-17".
        assertEquals(listOf("Ana Cruz", "P1234567", com.instacart.shopper.data.scan.IdentificationType.passport, "1990-05-17"), listOf(id.name, id.idNumber, id.idType, id.dateOfBirthString))
    }

    /**
     * Same path as the passport test, with the type switched to a driver's licence inside the
     * hook; the form's own result must then carry the licence type.
     */
    @Test(timeout = 240_000)
    fun job07_idCheckOfADriversLicenceTypedInByHand(): Unit = JobRun().use { run ->
        // the shopper may enter an ID by hand (an admin's right on the scan step)
        run.state.obj("driver")["roles"] = listOf("full_service", "admin")
        fix(run, 37.7900, -122.3900)
        val delivery = routeBatch(run, "s-age")
        val confirm = run.app.getString(DeliveringR.string.is_deliverOrder_confirmArrival)
        awaitShown(run, delivery, confirm)
        run.click(delivery, confirm)
        awaitShown(run, delivery, "Start the ID check")
        run.click(delivery, "Start the ID check")
        // The age check is launched straight from the intent it started, without keeping the link,
        // since its result is not handed on in this test.
        val age = run.settle(run.launch(checkNotNull(run.awaitStarted()) { "no age check was started" }))
        // The three steps are awaited and tapped in order, each showing after the previous tap.
        for (step in listOf(run.app.getString(AgeR.string.age_check_verbal_primary, "0"), run.app.getString(AgeR.string.age_check_photo_primary), run.app.getString(AgeR.string.age_check_scan_secondary))) {
            awaitShown(run, age, step)
            run.click(age, step)
        }
        val form = run.settle(run.launch(checkNotNull(run.awaitStarted()) { "no ID form was started" }))
        // the mistake: a passport is chosen, but Ana's ID is a driver's licence, whose expiry date the form asks for too
        val passport = run.app.getString(com.instacart.shopper.data.R.string.is_identification_passport)
        val licence = run.app.getString(com.instacart.shopper.data.R.string.is_identification_drivers_license)
        // The hook replaces the passport that idForm chose with the licence.
        idForm(run, form, "Ana Cruz", "D7654321", 1990, java.util.Calendar.MAY, 17) {
            tapFieldIcon(run, form, formText(run, "is_alcoholVerificationForm_headerType"))
            awaitShown(run, form, licence)
            run.click(form, licence)
            // Waits until the passport text is gone, which shows the choice was replaced.
            run.await { draw(form); run.texts(form).takeIf { t -> t.none { it.contains(passport) } } } ?: error("the passport stays chosen: ${run.texts(form)}")
            // The expiry header stays, as a licence asks for an expiry too.
            awaitShown(run, form, formText(run, "is_alcoholVerificationForm_headerDoe"))
        }
        // The identification is read from the form's result intent; !! fails if the extra is
        // missing.
        val id = org.robolectric.Shadows.shadowOf(form).resultIntent.getParcelableExtra<com.instacart.shopper.data.delivery.OrderDeliveryIdentification>("order_delivery_identification")!!
        assertEquals(com.instacart.shopper.data.scan.IdentificationType.drivers_license, id.idType)
    }

    /**
     * A runner checks the customer's ID at handoff: delivery 602 is seeded with an alcohol
     * restriction, the check sends RUNNER_VERIFY_ID, a passport with a past expiry is flagged, the
     * valid entry then goes back, the machine reaches s-done and the ID is POSTed.
     */
    @Test(timeout = 240_000)
    fun job13_runnerChecksTheCustomersId(): Unit = JobRun().use { run ->
        // Ana's order holds wine; the runner may enter an ID by hand (an admin's right on the scan step)
        run.state.obj("driver")["roles"] = listOf("full_service", "admin")
        // The delivery is changed in place before routing, so the handoff screen loads it with the
        // restriction and without a signature step.
        DeliveryHandlers.delivery(run.state, 602)!!.putAll(mapOf(
            "needs_alcohol_identification" to true, "needs_signature" to false,
            "item_restrictions_details" to listOf(mapOf("restricted_item_type" to "ALCOHOL", "minimum_age" to 21, "order_item_ids" to listOf(16704)))))
        val handoff = routeBatch(run, "s-handoff-id")
        assertEquals("RunnerOrderHandoffActivity", handoff.javaClass.simpleName)
        awaitShown(run, handoff, "Red Mazda 3")
        run.click(handoff, "Check Ana's ID")
        awaitState(run, "s-verify-id")
        assertEquals("RUNNER_VERIFY_ID", moves(run).single()["event_name"])
        val check = run.next(20_000)
        assertEquals("HandoffVerificationActivity", check.javaClass.simpleName)
        val hvR = com.instacart.shopper.handoff.verification.impl.R.string::class.java
        // Formats a handoff verification string found by field name.
        fun hv(name: String, vararg args: Any) = run.app.getString(hvR.getField(name).getInt(null), *args)
        // "21" matches the minimum age seeded on the delivery above.
        awaitShown(run, check, hv("handoff_verification_verbal_primary", "21"))
        run.click(check, hv("handoff_verification_verbal_primary", "21"))
        awaitShown(run, check, hv("handoff_verification_photo_primary"))
        run.click(check, hv("handoff_verification_photo_primary"))
        awaitShown(run, check, hv("handoff_verification_scan_secondary"))
        run.click(check, hv("handoff_verification_scan_secondary"))
        val formLink = checkNotNull(run.awaitStarted()) { "no ID form was started" }
        val form = run.settle(run.launch(formLink))
        // the mistake: a passport that expired last year is marked so
        idForm(run, form, "Ana Cruz", "X7654321", 1988, java.util.Calendar.MARCH, 2) {
            // An expiry one year back; idForm's own expiry pick afterwards overrides it with a
            // valid date.
            val expired = java.util.Calendar.getInstance().apply { add(java.util.Calendar.YEAR, -1) }
            tapFieldIcon(run, form, formText(run, "is_alcoholVerificationForm_headerDoe"))
            pickDate(run, form, expired[java.util.Calendar.YEAR], expired[java.util.Calendar.MONTH], expired[java.util.Calendar.DAY_OF_MONTH])
            awaitShown(run, form, run.app.getString(com.instacart.shopper.picking.utils.R.string.license_expiry_not_of_age))
        }
        // the system hands the form's result to the request the check made (through the link trampoline)
        org.robolectric.Shadows.shadowOf(check).receiveResult(formLink, org.robolectric.Shadows.shadowOf(form).resultCode, org.robolectric.Shadows.shadowOf(form).resultIntent)
        // the ID goes to the server, and the handoff moves on
        awaitState(run, "s-done")
        // The verify move, then the NEXT, in that order.
        assertEquals(listOf("RUNNER_VERIFY_ID", "NEXT"), moves(run).map { it["event_name"] })
        // The ID upload runs from queued work, so each look runs the queue until the POST appears.
        run.await(20_000) { runQueue(run); run.backend.requests("/order_deliveries/602/alcohol_identifications.json", "POST").firstOrNull() } ?: error("no ID sent: ${run.backend.requests}")
        // Only these four keys are compared; Calendar.MARCH, month index 2, is stored as 03,
        // giving "1988-03-02".
        assertEquals(mapOf("name" to "Ana Cruz", "id_number" to "X7654321", "id_type" to "passport", "date_of_birth" to "1988-03-02"),
            (DeliveryHandlers.delivery(run.state, 602)!!["alcohol_identification"] as Map<*, *>).filterKeys { it in setOf("name", "id_number", "id_type", "date_of_birth") })
    }

    /**
     * Vehicle preferences: choosing Bike saves it through UpdateComplianceVehicleSelection; after
     * the scooter row is removed on the backend, choosing Scooter shows the save error and a
     * retry, and the stored rows keep bike selected.
     */
    @Test(timeout = 180_000)
    fun job20_setTheDeliveryVehicle(): Unit = JobRun().use { run ->
        run.signIn()
        // The preferences screen opens from the intent its deep-link module builds.
        val prefs = run.settle(run.launch(com.instacart.shopper.delivery.vehicle.preferences.DeliveryVehiclePreferencesDeeplinkModule.deliveryVehiclePreferences(run.app)))
        awaitShown(run, prefs, "Your delivery vehicle")
        awaitShown(run, prefs, "Small batches nearby")
        run.clickBeside(prefs, "Bike")
        // The save is one RPC; the wait fails with the screen's texts if it never goes out.
        run.await { rpcs(run, "UpdateComplianceVehicleSelection").firstOrNull() } ?: error("nothing saved: ${run.texts(prefs)}")
        // A lambda, so each call reads the rows afresh from the backend.
        val rows = { (run.state.obj("vehicle_selection")["vehicle_rows"] as List<*>).map { it as Map<*, *>; it["vehicle_id"] to it["is_selected"] } }
        assertEquals(listOf("car" to false, "bike" to true, "scooter" to false), rows())
        // the mistake: the scooter was withdrawn meanwhile, the save is refused and the shopper may try again
        (run.state.obj("vehicle_selection")["vehicle_rows"] as MutableList<*>).removeAt(2)
        // The backend no longer has the scooter row, so this save is refused.
        run.clickBeside(prefs, "Scooter")
        awaitShown(run, prefs, run.app.getString(VehicleR.string.failed_to_save_vehicle_selection))
        awaitShown(run, prefs, run.app.getString(com.instacart.shopper.core.utils.android.R.string.text_try_again))
        // Two rows remain and bike is still the selected one.
        assertEquals(listOf("car" to false, "bike" to true), rows())
    }

    /**
     * The bag scan's cannot-scan feedback: a blank reason shows an error, a real one is stored as
     * bag-scan feedback on delivery 601, and the thanks screen's button closes it.
     */
    @Test(timeout = 180_000)
    fun job09_reportThatTheBagsCantBeScanned(): Unit = JobRun().use { run ->
        fix(run, 37.7881, -122.3961)
        val delivery = routeBatch(run, "s-601")
        // A loaded delivery screen is enough; the feedback screen is then opened straight from its
        // link.
        awaitShown(run, delivery, run.app.getString(DeliveringR.string.is_deliverOrder_confirmArrival))
        // the scan screen's help menu: "can't scan", other reason
        val feedback = run.open("telvaren://ScanFeedback?batch_id=501&order_delivery_id=601&scan_type=BAG_SCAN")
        // Compared by simple name.
        assertEquals("ScanFeedbackActivity", feedback.javaClass.simpleName)
        awaitShown(run, feedback, run.app.getString(ScanR.string.dsf_title_1))
        // the mistake: a blank reason is marked as an error
        run.type(feedback, run.app.getString(ScanR.string.dsf_placeholder), "   ")
        // Whitespace alone counts as a blank reason.
        awaitShown(run, feedback, run.app.getString(ScanR.string.dsf_error))
        run.type(feedback, null, "The labels are torn")
        run.click(feedback, run.app.getString(ScanR.string.dsf_btn_1))
        awaitShown(run, feedback, run.app.getString(ScanR.string.dsf_title_2))
        // Exactly one feedback entry, holding the typed text.
        assertEquals(listOf(mapOf("type" to "FEEDBACK_TYPE_BAG_SCAN", "text" to "The labels are torn")), DeliveryHandlers.delivery(run.state, 601)!!["open_feedback"])
        run.click(feedback, run.app.getString(ScanR.string.dsf_btn_2))
        // The second button closes the thanks screen.
        run.await { feedback.isFinishing.takeIf { it } } ?: error("the thanks screen stays: ${run.texts(feedback)}")
    }

    /**
     * Reporting a missing item on the item scan: the missing-item screen's continue button closes
     * it and the delivery's SCAN_ITEMS_BAGS step becomes DONE.
     */
    @Test(timeout = 180_000)
    fun job09_reportThatAnItemIsMissing(): Unit = JobRun().use { run ->
        fix(run, 37.7881, -122.3961)
        val delivery = routeBatch(run, "s-items")
        val confirm = run.app.getString(DeliveringR.string.is_deliverOrder_confirmArrival)
        awaitShown(run, delivery, confirm)
        run.click(delivery, confirm)
        val deliveries = run.graph().orderDeliveryApiImplProvider.get()
        // Reads delivery 601 again on each call and takes its item-scan step, or null.
        fun scanStep() = deliveries.deliveryOnce(601).blockingGet().value?.clientSettings?.instructSteps
            ?.firstOrNull { it.type == com.instacart.shopper.data.delivery.StepType.SCAN_ITEMS_BAGS }
        // Confirming arrival brings the steps; the wait is for the scan step to exist.
        run.await(20_000) { scanStep() } ?: error("no item scan step: ${deliveries.deliveryOnce(601).blockingGet().value?.clientSettings?.instructSteps}")
        // The step must not be done before the missing item is reported.
        assertTrue(scanStep()!!.state != com.instacart.shopper.data.delivery.StepState.DONE)
        // the item scan's help menu: "can't scan", the item is missing
        val missing = run.open("telvaren://delivery_scan_item_missing?batch_id=501&order_delivery_id=601&order_item_id=16011&reason=ITEM_MISSING")
        // The screen is opened straight from the item-missing link for order item 16011.
        assertEquals("DeliveryScanItemMissingActivity", missing.javaClass.simpleName)
        val missingR = com.instacart.shopper.delivery.scan.item.missing.impl.R.string::class.java
        // Resolves an item-missing string by field name.
        fun text(name: String) = run.app.getString(missingR.getField(name).getInt(null))
        awaitShown(run, missing, text("sdsim_title_item_missing"))
        // the missing item's row: its delivered quantity
        awaitShown(run, missing, "1 ct")
        // Continuing the delivery is what marks the scan step done.
        run.click(missing, text("sdsim_continue_delivering"))
        run.await { missing.isFinishing.takeIf { it } } ?: error("the item-missing screen stays: ${run.texts(missing)}")
        // the scan step is done: the delivery goes on
        run.await(20_000) { scanStep()?.takeIf { it.state == com.instacart.shopper.data.delivery.StepState.DONE } }
            ?: error("the scan step isn't done: ${scanStep()}")
    }

    /**
     * Heading to the store: with the fix at another store, Start shows a compliance sheet and
     * sends nothing; at the batch's store, Start sends one NEXT to s-notify and opens the store
     * notify screen.
     */
    @Test(timeout = 180_000)
    fun job15_headToTheStoreAndStart(): Unit = JobRun().use { run ->
        org.robolectric.Shadows.shadowOf(run.app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        // the mistake: the shopper stands at the chain's other store
        fix(run, 37.7800, -122.4100)
        // Routing runs with only notification permission granted and the fix at another store,
        // both set just before.
        val drive = routeBatch(run, "s-drive")
        assertEquals("HeadToStoreActivity", drive.javaClass.simpleName)
        awaitShown(run, drive, "2000 Mission St, San Francisco")
        awaitShown(run, drive, "Sam L.")
        run.click(drive, "Start the batch")
        val elsewhere = run.app.getString(StoreR.string.whl_compliance_allowed_alternative_desc)
        // The compliance text may be drawn in the screen or in a dialog; the match is exact.
        run.await { draw(drive); (run.texts(drive) + run.dialogTexts()).firstOrNull { it == elsewhere } } ?: error("no compliance sheet: ${run.texts(drive)}")
        // The queue runs first, so an unsent move would still be seen.
        runQueue(run)
        assertTrue(moves(run).isEmpty())
        // at the batch's store, Start moves the machine on to the store's check-in
        fix(run, 37.7650, -122.4194)
        // By now the fix has moved to the batch's store; the sheet is then dismissed wherever it
        // was drawn.
        val dismiss = run.app.getString(com.instacart.shopper.core.utils.android.R.string.text_dismiss)
        if (run.dialogTexts().contains(elsewhere)) run.clickDialog(dismiss) else run.click(drive, dismiss)
        run.click(drive, "Start the batch")
        awaitState(run, "s-notify")
        // Exactly one move, sent only for the second Start.
        assertEquals("NEXT", moves(run).single()["event_name"])
        assertEquals("NotifyStoreActivity", run.next(20_000).javaClass.simpleName)
    }

    /**
     * A runner hands the bags to the driver: the screen shows the driver, the car and the bag
     * count, nothing moves before the slider, and the slider sends one NEXT to s-done.
     */
    @Test(timeout = 180_000)
    fun job13_runnerHandsTheBagsToTheDriver(): Unit = JobRun().use { run ->
        val handoff = routeBatch(run, "s-driver")
        assertEquals("DriverHandoffActivity", handoff.javaClass.simpleName)
        awaitShown(run, handoff, "Hand the bags to Lee")
        awaitShown(run, handoff, "Silver Toyota Prius")
        awaitShown(run, handoff, "1 bag for Ana C.")
        assertTrue(moves(run).isEmpty())
        slide(run, handoff)
        awaitState(run, "s-done")
        assertEquals("NEXT", moves(run).single()["event_name"])
    }

    /**
     * Calling the customer from the delivery POSTs a call for delivery 601 with toll_free false
     * and target_recipient customer, which the backend records.
     */
    @Test(timeout = 180_000)
    fun job03_callTheCustomerFromTheDelivery(): Unit = JobRun().use { run ->
        fix(run, 37.7881, -122.3961)
        val delivery = routeBatch(run, "s-601")
        awaitShown(run, delivery, "500 Howard St")
        // The call control is found beside the label formatted with the customer's first name.
        run.clickBeside(delivery, run.app.getString(DeliveringR.string.ad_call_x, "Sam"))
        run.await { run.backend.requests("/order_deliveries/601/calls.json", "POST").firstOrNull() } ?: error("no call asked for: ${run.texts(delivery)}")
        // single() requires exactly one call request.
        assertEquals(mapOf("toll_free" to false, "target_recipient" to "customer"), run.backend.requests("/order_deliveries/601/calls.json", "POST").single().bodyJson())
        assertEquals(listOf("customer"), DeliveryHandlers.delivery(run.state, 601)!!["calls"])
    }

    /**
     * Refunding an item at handoff: with nothing selected there is no refund text and no
     * composition; selecting one item shows the one-item refund slider, sliding sends NEXT to
     * s-handoff, and the queued AddOrUpdateShopperOrderItem marks item 6701 to refund.
     */
    @Test(timeout = 180_000)
    fun job13_runnerRefundsAnItemAtTheHandoff(): Unit = JobRun().use { run ->
        val refund = routeBatch(run, "s-refund")
        assertEquals("ISItemsRefundActivity", refund.javaClass.simpleName)
        awaitShown(run, refund, "Oat Milk")
        awaitShown(run, refund, "Bananas")
        // the mistake: with nothing selected there is no refund slider to swipe
        val refundText = { n: Int -> run.app.resources.getQuantityString(com.instacart.shopper.handoff.impl.R.plurals.handoff_return_items, n, n) }
        // The plural text for zero is compared exactly; it must not show.
        assertTrue(run.texts(refund).none { it == refundText(0) })
        // No Compose host at all in the window yet, so no slider can exist.
        assertTrue(findView(refund.window.decorView) == null)
        run.click(refund, "Oat Milk")
        // Selecting one item shows the refund text for one.
        awaitShown(run, refund, refundText(1))
        slide(run, refund)
        awaitState(run, "s-handoff")
        assertEquals("NEXT", moves(run).single()["event_name"])
        // The refund goes out through queued work, so each look runs the queue.
        run.await(20_000) { runQueue(run); rpcs(run, "AddOrUpdateShopperOrderItem").firstOrNull() } ?: error("no refund sent")
        // first throws if no stored item matches 6701 by State.same.
        val item = run.state.list("shopper_order_items").map { it as Map<*, *> }.first { State.same(it["id"], 6701) }
        assertEquals("ORDER_ITEM_STATUS_TO_REFUND", item["status"])
    }

    /**
     * Reviewing an order's items: tapping the customer on the drive screen opens that order's
     * items with their quantities, without the other order's items, after one GET of the batch's
     * items.
     */
    @Test(timeout = 180_000)
    fun job03_reviewTheOrdersItems(): Unit = JobRun().use { run ->
        fix(run, 37.7650, -122.4194)
        val drive = routeBatch(run, "s-drive")
        awaitShown(run, drive, "Sam L.")
        run.click(drive, "Sam L.")
        val items = run.next()
        assertEquals("DeliveryItemsActivity", items.javaClass.simpleName)
        // Sam's items as the batch's items list gave them, with their quantities; not Ana's
        awaitShown(run, items, "2 Oat Milk")
        awaitShown(run, items, "1 Bananas")
        assertTrue(run.texts(items).none { it.contains("Brown Eggs") })
        // Exactly one GET of the items endpoint, with a batch_id query of 501.
        assertTrue(run.backend.requests("/shopper_order_items.json", "GET").single().query["batch_id"] == "501")
    }

    /**
     * Curbside handoff: created is registered before routing so the list screen opened under the
     * orientation is recorded; after the orientation is finished, the list's slider sends one NEXT
     * for delivery 601.
     */
    @Test(timeout = 180_000)
    fun job12_curbsideHandoffToTheWaitingCustomer(): Unit = JobRun().use { run ->
        val screens = created(run)
        // the list's orientation opens over it; the shopper closes it
        val orientation = routeBatch(run, "s-curbside")
        assertEquals("ISOrientationBSActivity", orientation.javaClass.simpleName)
        // finish closes the orientation so the list beneath takes the slide.
        orientation.finish()
        // single fails if the list was created zero or several times.
        val list = screens.single { it.javaClass.simpleName == "ISPSHandoffListActivity" }
        // The hand-off text is formatted with the customer's name as the list shows it.
        awaitShown(run, list, run.app.getString(com.instacart.shopper.handoff.impl.R.string.handoff_hand_off_to, "Sam L"))
        assertTrue(moves(run).isEmpty())
        slide(run, list)
        awaitState(run, "s-curbside-ana")
        val move = moves(run).single()
        assertEquals("NEXT", move["event_name"])
        // 601.0, since JSON numbers are parsed as Double.
        assertEquals(601.0, (move["event_arguments"] as Map<*, *>)["orderDeliveryId"])
    }

    /**
     * Leaving the order at the door with a photo: a camera result with no photo makes the photo
     * screen return 1002 and the delivery show its failure text with no verification request; a
     * real photo passes verification and the delivery's UNATTENDED step becomes DONE.
     */
    @Test(timeout = 180_000)
    fun job05_leaveTheOrderAtTheDoorWithAPhoto(): Unit = JobRun().use { run ->
        fix(run, 37.7881, -122.3961)
        val delivery = routeBatch(run, "s-door")
        val confirm = run.app.getString(DeliveringR.string.is_deliverOrder_confirmArrival)
        awaitShown(run, delivery, confirm)
        run.click(delivery, confirm)
        /** The door step opens the photo screen; its camera (the device) hands back [photo]; the screen's result goes back to the delivery. */
        fun leave(photo: java.io.File?): Int {
            // leave starts at the delivery's door step each time, so it can run again after a
            // failed photo.
            awaitShown(run, delivery, "Take the door photo")
            run.click(delivery, "Take the door photo")
            val link = checkNotNull(run.awaitStarted()) { "no photo screen was started" }
            // The photo screen is launched from the intent the delivery started, kept as link.
            val door = run.settle(run.launch(link))
            assertEquals("UnattendedActivity", door.javaClass.simpleName)
            val take = run.app.getString(com.instacart.shopper.delivering.unattended.impl.R.string.unattended_take_photo)
            awaitShown(run, door, take)
            run.click(door, take)
            // The camera intent carries the directory the screen expects the shot in.
            val camera = checkNotNull(run.awaitStarted()) { "no camera was started" }
            val taken = photo?.let { f ->
                // the camera writes its shot into the directory the screen gave it
                val dir = java.io.File(checkNotNull(camera.data?.getQueryParameter("directory")) { "no photo directory: $camera" })
                // The shot is copied into that directory under its own file name, overwriting any
                // earlier copy.
                java.io.File(dir.apply { mkdirs() }, f.name).also { f.copyTo(it, overwrite = true) }
            }
            // With no photo the image list is empty, not missing.
            val images = arrayListOf<android.os.Parcelable>().apply { taken?.let { add(android.net.Uri.parse(it.absolutePath)) } }
            // The camera's result goes to the photo screen as RESULT_OK even when no image came
            // back.
            org.robolectric.Shadows.shadowOf(door).receiveResult(camera, Activity.RESULT_OK, android.content.Intent().putExtra("image_paths", images))
            run.await(30_000) { door.isFinishing.takeIf { it } } ?: error("the photo screen stays: ${run.texts(door)}")
            val code = org.robolectric.Shadows.shadowOf(door).resultCode
            // The photo screen's code goes back to the delivery for link, with no data.
            org.robolectric.Shadows.shadowOf(delivery).receiveResult(link, code, null)
            // Returning the code lets the caller assert the outcome of each attempt.
            return code
        }
        // the mistake: the camera hands back no photo: the photo screen asks for a retake, nothing is sent
        assertEquals(1002, leave(null))
        // After the empty camera result, the delivery shows the failure text.
        awaitShown(run, delivery, run.app.getString(DeliveringR.string.approved_mia_sent_failed))
        // No request of any method to the model verification path.
        assertTrue(run.backend.requests("/order_delivery_photos/model_verifications").isEmpty())
        // a photo of the door: the model passes it, and the door step is done
        val shot = java.io.File(run.app.cacheDir, "door.jpg").apply {
            // A blank 64x64 bitmap compressed as JPEG at quality 90 gives a small readable image
            // file.
            outputStream().use { android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
        }
        // leave returns the photo screen's result code, RESULT_OK this time.
        assertEquals(Activity.RESULT_OK, leave(shot))
        // single fails unless exactly one verification was stored.
        val check = run.state.objects("photo_verifications").single()
        // The stored location is the fix set at the start, kept as text, and the image keeps the
        // file name the camera wrote.
        assertEquals(listOf("unattended_delivery", "true", "37.7881", "-122.3961", "door.jpg", true),
            listOf(check["model_feature"], check["has_location"], check["latitude"], check["longitude"], check["image"], check["passed"]))
        val deliveries = run.graph().orderDeliveryApiImplProvider.get()
        // Polls delivery 601 until exactly one UNATTENDED step is DONE.
        run.await(20_000) {
            deliveries.deliveryOnce(601).blockingGet().value?.clientSettings?.instructSteps?.singleOrNull { it.type == com.instacart.shopper.data.delivery.StepType.UNATTENDED && it.state == com.instacart.shopper.data.delivery.StepState.DONE }
        } ?: error("the door step isn't done: ${deliveries.deliveryOnce(601).blockingGet().value?.clientSettings?.instructSteps}")
    }

    /**
     * Scanning the bags at the door, with the second bag already verified on the backend: a label
     * of no bag, a bag of the other order and the already verified bag each show their error; the
     * first bag completes the scan, the step turns DONE, and only bag 1 is sent.
     */
    @Test(timeout = 180_000)
    fun job08_scanTheBagsAtTheDoor(): Unit = JobRun().use { run ->
        fix(run, 37.7881, -122.3961)
        // bag 2 was read on the shopper's earlier visit to the door: the server holds it verified
        val bags = ((run.state.find("machines", "501")!!["states"] as List<*>).map { it as Map<*, *> }.first { it["id"] == "s-bags" }["details"] as Map<*, *>)["delivery_bag_data"] as Map<*, *>
        // The unchecked cast lets the test mark the second bag, index 1, as verified in the seeded
        // state before routing.
        @Suppress("UNCHECKED_CAST")
        (bags["bags"] as List<MutableMap<String, Any?>>)[1].putAll(mapOf("verified_at" to "2026-12-14T18:20:00Z", "verified_via" to "VERIFIED_VIA_SCANNER"))
        // Routing comes after the bag is marked, so the delivery loads both bags with one already
        // verified.
        val delivery = routeBatch(run, "s-bags")
        val confirm = run.app.getString(DeliveringR.string.is_deliverOrder_confirmArrival)
        awaitShown(run, delivery, confirm)
        run.click(delivery, confirm)
        awaitShown(run, delivery, "Scan the bags")
        run.click(delivery, "Scan the bags")
        val link = checkNotNull(run.awaitStarted()) { "no bag scan was started" }
        val scan = run.settle(run.launch(link))
        // An instance check, since the scan screen's class is reachable here.
        assertTrue(scan is com.instacart.shopper.delivery.scan.DeliveryScanActivity)
        val scanR = com.instacart.shopper.delivery.scan.impl.R.string::class.java
        // Resolves a scan string by field name, with format arguments.
        fun text(name: String, vararg args: Any) = run.app.getString(scanR.getField(name).getInt(null), *args)
        /** The device's scanner reads [code] (as its capture listener hands it to the screen). */
        fun read(code: String) {
            (scan as com.instacart.shopper.delivery.scan.DeliveryScanActivity).scanActions.publisher
                .accept(com.instacart.shopper.scan.ScanResult.BarcodeDetected(com.instacart.shopper.scan.ISBarcode(code, "code128"), null))
            // A short idle lets the screen react to each scan before the next check.
            run.idle(300)
        }
        // Progress reads 1 of 2 from the start, as the second bag counts as scanned.
        awaitShown(run, scan, text("sds_scan_labels_progress_text", 1, 2))
        // the mistakes: a label of no bag of Sam's, and a bag of Ana's order
        read("601-7")
        // 601-7 names no bag of this delivery.
        awaitShown(run, scan, text("sds_scan_bags_is_bad_index"))
        read("602-1")
        // 602-1 is a bag of delivery 602, the other order.
        awaitShown(run, scan, text("sds_scan_bags_wrong_order"))
        // and a repeat: bag 2 again
        read("601-2")
        // 601-2 repeats the bag already verified.
        awaitShown(run, scan, text("sds_scan_bags_is_bag_already_scanned"))
        read("601-1")
        // 601-1 is the last unscanned bag, making 2 of 2.
        awaitShown(run, scan, text("sds_scan_bags_correct", 2, 2))
        // both bags read: the scan step is done and the screen closes OK
        run.await(20_000) { scan.isFinishing.takeIf { it } } ?: error("the scan stays: ${run.texts(scan)}")
        // -1 is Activity.RESULT_OK.
        assertEquals(-1, org.robolectric.Shadows.shadowOf(scan).resultCode)
        // The same OK goes back to the delivery for link.
        org.robolectric.Shadows.shadowOf(delivery).receiveResult(link, -1, null)
        val deliveries = run.graph().orderDeliveryApiImplProvider.get()
        run.await(20_000) {
            // Exactly one SCAN_PACKAGES step must be DONE.
            deliveries.deliveryOnce(601).blockingGet().value?.clientSettings?.instructSteps?.singleOrNull { it.type == com.instacart.shopper.data.delivery.StepType.SCAN_PACKAGES && it.state == com.instacart.shopper.data.delivery.StepState.DONE }
        } ?: error("the scan step isn't done: ${deliveries.deliveryOnce(601).blockingGet().value?.clientSettings?.instructSteps}")
        // the server got bag 1 (once), verified by the scanner
        run.await(30_000) { runQueue(run); rpcs(run, "UpdateDeliveryBag").takeIf { it.isNotEmpty() } } ?: error("no bag sent")
        // A second of idle after the first update lets any extra update arrive before counting.
        run.idle(1_000)
        // Only bag_index 1 is sent, and once; the already verified bag is not sent again.
        assertEquals(listOf(1L), rpcs(run, "UpdateDeliveryBag").map { instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.UpdateDeliveryBagRequest.ADAPTER.decode(it.body).bag_index })
        // bags refers to the maps inside run.state, so both now show scanner verification.
        assertEquals(listOf("VERIFIED_VIA_SCANNER", "VERIFIED_VIA_SCANNER"), (bags["bags"] as List<*>).map { (it as Map<*, *>)["verified_via"] })
    }

    /**
     * Moving misplaced items: the review sheet opens the move-items screen, Next shows the item
     * and the orders it goes from and to, continuing marks MOVE_ITEMS DONE and closes OK, and the
     * delivery shows the done sheet.
     */
    @Test(timeout = 180_000)
    fun job08_moveTheMisplacedItems(): Unit = JobRun().use { run ->
        fix(run, 37.7881, -122.3961)
        // Sam's bread was bagged with Ana's order: the delivery's screen details carry a move-items review step
        val delivery = routeBatch(run, "s-move")
        awaitShown(run, delivery, run.app.getString(DeliveringR.string.ad_move_item_sheet_title))
        // The sheet's primary button starts the move-items screen for a result.
        run.click(delivery, run.app.getString(DeliveringR.string.ad_move_item_sheet_primary_btn))
        val link = checkNotNull(run.awaitStarted()) { "no move-items screen was started" }
        val move = run.settle(run.launch(link))
        assertEquals("MoveItemActivity", move.javaClass.simpleName)
        val moveR = com.instacart.shopper.delivery.move.item.impl.R.string::class.java
        // Resolves a move-items string by field name.
        fun text(name: String) = run.app.getString(moveR.getField(name).getInt(null))
        val deliveries = run.graph().orderDeliveryApiImplProvider.get()
        // Reads delivery 601 again on each call and takes its MOVE_ITEMS step.
        fun moveStep() = deliveries.deliveryOnce(601).blockingGet().value?.clientSettings?.instructSteps
            ?.firstOrNull { it.type == com.instacart.shopper.data.delivery.StepType.MOVE_ITEMS }
        // The step exists and is not done before moving; !! fails if there is no such step.
        assertTrue(moveStep()!!.state != com.instacart.shopper.data.delivery.StepState.DONE)
        // the screen opens before the first item; Next shows the bread, to go from Ana's bags to Sam's
        run.click(move, text("next_item"))
        awaitShown(run, move, "Sourdough Bread")
        // The header is formatted with the two customers' names, the order the item leaves first.
        awaitShown(run, move, run.app.getString(moveR.getField("move_item_info_header").getInt(null), "Ana", "Sam"))
        run.click(move, text("continue_delivery"))
        // the item is moved: the step is done and the screen closes OK
        run.await(20_000) { move.isFinishing.takeIf { it } } ?: error("the move-items screen stays: ${run.texts(move)}")
        // -1 is Activity.RESULT_OK.
        assertEquals(-1, org.robolectric.Shadows.shadowOf(move).resultCode)
        // The step is already done when the screen closes, before its result reaches the delivery.
        assertEquals(com.instacart.shopper.data.delivery.StepState.DONE, moveStep()!!.state)
        org.robolectric.Shadows.shadowOf(delivery).receiveResult(link, -1, null)
        // The done sheet shows once the result is handed back.
        awaitShown(run, delivery, run.app.getString(DeliveringR.string.ad_move_item_done_sheet_title))
        // the server was asked for Sam's screen details on load, and again when the review steps were refreshed
        assertEquals(listOf(601L, 601L), rpcs(run, "GetScreenDetails").map { instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.GetScreenDetailsRequest.ADAPTER.decode(it.body).order_delivery_id })
    }

    /** A finger draws a stroke from left to right across the screen's signature pad. */
    private fun signOnPad(run: JobRun, activity: Activity) {
        // Finds the first GestureOverlayView, the classic view the signature pad is built on.
        fun pad(v: android.view.View): android.gesture.GestureOverlayView? = when (v) {
            is android.gesture.GestureOverlayView -> v
            is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { pad(v.getChildAt(it)) }
            else -> null
        }
        // Waits until the pad is laid out with a non-zero size, since the stroke is placed as
        // fractions of its width and height.
        val view = run.await { draw(activity); pad(activity.window.decorView)?.takeIf { it.width > 0 && it.height > 0 } } ?: error("no signature pad: ${run.texts(activity)}")
        // The stroke runs along the pad's middle row.
        val y = view.height / 2f
        val t = SystemClock.uptimeMillis()
        // The stroke starts at 10% of the width.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, view.width * 0.1f, y, 0))
        // Ten moves at width * (0.1 + 0.08 * i), ending at 90%, with y alternating 8 px down and
        // up so the stroke is not a straight line; on a 300 px pad the first move is at 54 and the
        // last at 270, 16 ms apart.
        for (i in 1..10) view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, view.width * (0.1f + 0.08f * i), y + (if (i % 2 == 0) 8f else -8f), 0))
        // The release is at 90% and 200 ms, after the last move at 160 ms.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, view.width * 0.9f, y, 0))
        // Half a second lets the pad report the gesture before Save is checked.
        run.idle(500)
    }

    /**
     * Returning items at the store: the items' photo comes from the camera, the associate signs
     * and gives a name, and the slider sends one NEXT to s-done with a PNG signature, the name and
     * one JPEG photo kept on batch 501.
     */
    @Test(timeout = 240_000)
    fun job17_returnItemsAtTheStoreWithTheAssociatesSignature(): Unit = JobRun().use { run ->
        val returns = routeBatch(run, "s-returns")
        assertEquals("ReturnsInstructionsActivity", returns.javaClass.simpleName)
        val returnsR = com.instacart.shopper.returns.impl.R.string::class.java
        fun text(name: String) = run.app.getString(returnsR.getField(name).getInt(null))
        // The count line marks the loaded returns screen.
        awaitShown(run, returns, "3 items to return")
        // the returned items' photo: the camera (the device) writes its shot into the directory the screen gave it
        run.click(returns, text("take_photo"))
        // The camera was started by the tap; its intent says where to write.
        val camera = checkNotNull(run.awaitStarted()) { "no camera was started" }
        // The directory comes from the camera route's query; mkdirs creates it if absent.
        val dir = java.io.File(checkNotNull(camera.data?.getQueryParameter("directory")) { "no photo directory: $camera" }).apply { mkdirs() }
        val shot = java.io.File(dir, "items.jpg").apply {
            outputStream().use { android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
        }
        // The shot's path goes back as a parcelable Uri in image_paths, as a camera result would.
        org.robolectric.Shadows.shadowOf(returns).receiveResult(camera, Activity.RESULT_OK,
            android.content.Intent().putExtra("image_paths", arrayListOf<android.os.Parcelable>(android.net.Uri.parse(shot.absolutePath))))
        // the associate signs
        awaitShown(run, returns, text("get_signature"))
        // The signature screen is started for a result and then launched from its intent.
        run.click(returns, text("get_signature"))
        val link = checkNotNull(run.awaitStarted()) { "no signature screen was started" }
        val sign = run.settle(run.launch(link))
        assertEquals("ReturnsSignatureActivity", sign.javaClass.simpleName)
        val save = run.app.getString(com.telvaren.coreui.R.string.is_save)
        awaitShown(run, sign, save)
        // the mistake: Save stays off until there is both a signature and a name
        assertFalse(enabled(run, sign, save))
        // A stroke alone does not turn Save on.
        signOnPad(run, sign)
        // Still off: the name is missing.
        assertFalse(enabled(run, sign, save))
        // The name field is found by its label text.
        run.type(sign, text("returns_signature_name_label"), "Jordan Park")
        run.await { enabled(run, sign, save).takeIf { it } } ?: error("Save stays off: ${run.texts(sign)}")
        run.click(sign, save)
        run.await(20_000) { sign.isFinishing.takeIf { it } } ?: error("the signature screen stays: ${run.texts(sign)}")
        // The signature screen's result goes back to the returns screen for link.
        org.robolectric.Shadows.shadowOf(returns).receiveResult(link, org.robolectric.Shadows.shadowOf(sign).resultCode, org.robolectric.Shadows.shadowOf(sign).resultIntent)
        // The returns screen shows the name from that result.
        awaitShown(run, returns, "Jordan Park")
        // Nothing has moved before the slider.
        assertTrue(moves(run).isEmpty())
        // the complete slider sends the signature and the photo, then moves the machine on
        awaitShown(run, returns, text("complete_return"))
        // the slider slides up into place first (a second of frames on the looper's clock)
        repeat(60) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(org.robolectric.shadows.ShadowChoreographer.getFrameDelay()) }
        // After sixty frame delays on the main looper's clock the slider is in place to be
        // dragged.
        slide(run, returns)
        awaitState(run, "s-done")
        assertEquals("NEXT", moves(run).single()["event_name"])
        // The batch record holds what the returns upload sent.
        val sent = run.state.find("batches", 501)!!["return_signature"] as Map<*, *>
        assertEquals("Jordan Park", sent["associate_full_name"])
        assertEquals("image/png", (sent["associate_signature"] as Map<*, *>)["mime_type"])
        // One returned-items photo, sent as JPEG.
        assertEquals(listOf("image/jpeg"), (sent["returned_items_photos"] as List<*>).map { (it as Map<*, *>)["mime_type"] })
    }

    /** The camera (the device) hands back a small JPEG, written into the directory its route names. */
    private fun takePhoto(run: JobRun, screen: Activity, camera: android.content.Intent, name: String) {
        // The directory comes from the camera intent's query, as in the signature test, and is
        // created if missing.
        val dir = java.io.File(checkNotNull(camera.data?.getQueryParameter("directory")) { "no photo directory: $camera" }).apply { mkdirs() }
        // A blank 64x64 JPEG at quality 90 under the given name.
        val shot = java.io.File(dir, name).apply {
            outputStream().use { android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
        }
        // The path goes back in image_paths with RESULT_OK to the screen that started the camera.
        org.robolectric.Shadows.shadowOf(screen).receiveResult(camera, Activity.RESULT_OK,
            android.content.Intent().putExtra("image_paths", arrayListOf<android.os.Parcelable>(android.net.Uri.parse(shot.absolutePath))))
    }

    /**
     * Returns with receipt photos: the receipt screen opens the camera at once; cancelling leaves
     * no Save, a photo brings Save, saving closes OK, and the slider sends one NEXT with one JPEG
     * receipt.
     */
    @Test(timeout = 240_000)
    fun job17_returnItemsAtTheStoreWithTheReceiptPhotos(): Unit = JobRun().use { run ->
        val returns = routeBatch(run, "s-receipts")
        assertEquals("ReturnsInstructionsActivity", returns.javaClass.simpleName)
        val returnsR = com.instacart.shopper.returns.impl.R.string::class.java
        fun text(name: String) = run.app.getString(returnsR.getField(name).getInt(null))
        awaitShown(run, returns, "2 items to return")
        run.click(returns, text("take_photo"))
        // The returns screen's photo button starts a link, not the receipt screen itself.
        val link = checkNotNull(run.awaitStarted()) { "no receipt photo screen was started" }
        // the route's link: the deep-link entry hands on to the receipt screen (which opens the camera at once)
        var receipts = run.launch(link)
        // Link hops are followed until a screen other than the deep-link entry opens; each hop
        // waits for the next started intent and fails if there is none.
        while (receipts is com.instacart.telvaren.v2.navigation.AppDeeplinkActivity) receipts = run.launch(checkNotNull(run.awaitStarted()) { "the link led nowhere" })
        assertEquals("ReceiptPhotosActivity", receipts.javaClass.simpleName)
        val save = run.app.getString(com.telvaren.coreui.R.string.is_save)
        // with no receipt photo yet, the camera opens at once; the mistake: the shopper closes it with no photo: no Save
        val first = checkNotNull(run.awaitStarted()) { "no camera was started" }
        // A cancelled camera, with no data.
        org.robolectric.Shadows.shadowOf(receipts).receiveResult(first, Activity.RESULT_CANCELED, null)
        awaitShown(run, receipts, text("take_photo"))
        // No Save without a receipt photo.
        assertFalse(run.texts(receipts).any { it == save })
        run.click(receipts, text("take_photo"))
        // The second camera start gets a real photo.
        takePhoto(run, receipts, checkNotNull(run.awaitStarted()) { "no camera was started again" }, "receipt.jpg")
        awaitShown(run, receipts, save)
        run.click(receipts, save)
        run.await(20_000) { receipts.isFinishing.takeIf { it } } ?: error("the receipt screen stays: ${run.texts(receipts)}")
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(receipts).resultCode)
        // The receipt screen's OK and its intent go back to the returns screen for link.
        org.robolectric.Shadows.shadowOf(returns).receiveResult(link, Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(receipts).resultIntent)
        // the receipt is there: the complete slider sends it, then moves the machine on
        awaitShown(run, returns, text("complete_return"))
        // The slider has not been used, so nothing has moved.
        assertTrue(moves(run).isEmpty())
        // Sixty frame delays let the slider slide into place, as in the signature test.
        repeat(60) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(org.robolectric.shadows.ShadowChoreographer.getFrameDelay()) }
        slide(run, returns)
        awaitState(run, "s-done")
        assertEquals("NEXT", moves(run).single()["event_name"])
        // One receipt stored on batch 501, as JPEG.
        assertEquals(listOf("image/jpeg"), (run.state.find("batches", 501)!!["return_receipts"] as List<*>).map { (it as Map<*, *>)["mime_type"] })
    }

    /**
     * The store refuses all items: the help screen leads to a reason form whose Submit needs both
     * the manager's name and the details; the reason is stored on batch 501 and the help screen
     * then offers discarding, whose slider sends one NEXT.
     */
    @Test(timeout = 240_000)
    fun job17_theStoreDoesNotAcceptTheItems(): Unit = JobRun().use { run ->
        val returns = routeBatch(run, "s-returns")
        val returnsR = com.instacart.shopper.returns.impl.R.string::class.java
        fun text(name: String) = run.app.getString(returnsR.getField(name).getInt(null))
        awaitShown(run, returns, "3 items to return")
        awaitShown(run, returns, text("get_help_with_return"))
        run.click(returns, text("get_help_with_return"))
        awaitShown(run, returns, text("returns_help_all_items_not_accepted"))
        run.click(returns, text("returns_help_all_items_not_accepted"))
        val help = run.next()
        assertEquals("ReturnsGetHelpActivity", help.javaClass.simpleName)
        awaitShown(run, help, text("returns_all_item_not_accepted_title"))
        run.click(help, text("returns_still_not_accepted_button"))
        val link = checkNotNull(run.awaitStarted()) { "no reason screen was started" }
        // The reason form is launched from the intent the help screen started.
        val reason = run.settle(run.launch(link))
        assertEquals("NotAcceptedReasonActivity", reason.javaClass.simpleName)
        val submit = text("returns_not_accepted_submit")
        awaitShown(run, reason, submit)
        // the mistake: Submit stays off until both the store's name and the details are given
        assertFalse(enabled(run, reason, submit))
        run.type(reason, text("returns_not_accepted_store_manager"), "Lee Wong")
        // One of two fields filled, so Submit is still off.
        assertFalse(enabled(run, reason, submit))
        run.type(reason, text("returns_not_accepted_details"), "Opened items are not taken back")
        run.await { enabled(run, reason, submit).takeIf { it } } ?: error("Submit stays off: ${run.texts(reason)}")
        run.click(reason, submit)
        run.await(20_000) { reason.isFinishing.takeIf { it } } ?: error("the reason screen stays: ${run.texts(reason)}")
        // The backend keeps the name and the reason under not_accepted.
        assertEquals(mapOf("associate_full_name" to "Lee Wong", "not_accepted_reasons" to "Opened items are not taken back"), run.state.find("batches", 501)!!["not_accepted"])
        // The reason form's code goes back to the help screen, with no data.
        org.robolectric.Shadows.shadowOf(help).receiveResult(link, org.robolectric.Shadows.shadowOf(reason).resultCode, null)
        // the items are to be discarded; the complete slider moves the machine on
        awaitShown(run, help, text("returns_discard_all_items"))
        // Nothing has moved before the slider.
        assertTrue(moves(run).isEmpty())
        // Frame delays let the slider reach its place before the drag.
        repeat(60) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(org.robolectric.shadows.ShadowChoreographer.getFrameDelay()) }
        slide(run, help)
        awaitState(run, "s-done")
        assertEquals("NEXT", moves(run).single()["event_name"])
    }

    /**
     * Return codes at the store: the intro shows only the deliveries of warehouse 31, requested
     * through one SendReturnCodesToShopper, and a delivery's row opens its details with its code.
     */
    @Test(timeout = 180_000)
    fun job17_showTheReturnCodesAtTheStore(): Unit = JobRun().use { run ->
        run.signIn()
        // the server's link for the store's return codes, as the dispatcher calls its method (query values come as text)
        val intro = run.settle(run.launch(com.instacart.shopper.returns.code.ReturnsCodeDeeplinkModule.returnsCodeIntro(run.app).putExtra("warehouse_id", "31")))
        // The screen comes from the intent the deep-link module builds, with warehouse_id added as
        // text.
        assertEquals("ReturnsCodeIntroActivity", intro.javaClass.simpleName)
        val codeR = com.instacart.shopper.returns.code.impl.R.string::class.java
        // The title is formatted with the store's name.
        awaitShown(run, intro, run.app.getString(codeR.getField("return_code_intro_title").getInt(null), "Mission Market"))
        awaitShown(run, intro, "Delivered Dec 14, 7:05 PM")
        awaitShown(run, intro, "Delivered Dec 14, 6:40 PM")
        // another store's order is not listed
        assertFalse(run.texts(intro).any { it.contains("Dec 12") })
        // The text "31" from the extra is sent as the number 31 in the decoded request.
        assertEquals(31L, instacart.fulfillment.public_apis.support_and_protect.v1.SendReturnCodesToShopperRequest.ADAPTER.decode(rpcs(run, "SendReturnCodesToShopper").single().body).warehouse_id)
        run.clickBeside(intro, "Delivered Dec 14, 6:40 PM")
        val details = run.next()
        assertEquals("ReturnsCodeDetailsActivity", details.javaClass.simpleName)
        awaitShown(run, details, run.app.getString(codeR.getField("qr_code_section_title").getInt(null)))
        // The details show the code of the delivery tapped.
        awaitShown(run, details, "4821")
        awaitShown(run, details, "Delivered Dec 14, 6:40 PM")
    }

    /**
     * Vehicle capture: Save is off and sends nothing with no vehicle picked; picking one and
     * saving sends it in PostVehicleSubmission, the backend keeps it, and the screen closes OK
     * with opted_in true.
     */
    @Test(timeout = 180_000)
    fun job20_pickTheVehicleOnTheVehicleCaptureScreen(): Unit = JobRun().use { run ->
        run.signIn()
        // the server's link for the screen, as the dispatcher calls its method
        val capture = run.settle(run.launch(com.instacart.shopper.vehicle.capture.VehicleCaptureDeeplink.vehicleCaptureActivity(run.app)))
        assertEquals("VehicleCaptureActivity", capture.javaClass.simpleName)
        awaitShown(run, capture, "What do you drive?")
        awaitShown(run, capture, "Pickup truck")
        // The Save button is a view reached through findViewById, so its isEnabled is read
        // directly rather than through semantics.
        val save = capture.findViewById<com.instacart.shopper.onboarding.utils.views.FooterButtons>(com.instacart.shopper.vehicle.capture.impl.R.id.footer_buttons).bottomButton
        // the mistake: no vehicle picked, Save vehicle is off and sends nothing; the screen stays
        assertFalse(save.isEnabled)
        run.click(capture, "Save vehicle")
        // The tap on a disabled Save sends nothing.
        assertTrue(rpcs(run, "PostVehicleSubmission").isEmpty())
        assertFalse(capture.isFinishing)
        run.click(capture, "Pickup truck")
        // Picking a vehicle turns Save on at once, with no wait.
        assertTrue(save.isEnabled)
        run.click(capture, "Save vehicle")
        val sent = run.await { rpcs(run, "PostVehicleSubmission").firstOrNull() } ?: error("nothing sent: ${run.texts(capture)}")
        val request = instacart.fulfillment.public_apis.onboarding.vehicle_capture.v1.PostVehicleSubmissionRequest.ADAPTER.decode(sent.body)
        // The identifier list holds only the picked vehicle.
        assertEquals(listOf("pickup_truck"), request.identifier)
        assertEquals(listOf("pickup_truck"), run.state.obj("vehicle_capture")["vehicles"])
        // the server's answer (a truck carries big and bulky orders) goes back with the screen's result
        run.await { capture.isFinishing.takeIf { it } } ?: error("the screen stayed open")
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(capture).resultCode)
        // opted_in defaults to false when missing, so only a true extra passes.
        assertTrue(org.robolectric.Shadows.shadowOf(capture).resultIntent.getBooleanExtra("opted_in", false))
    }

    /**
     * A returns order ending with a delivery photo: an empty camera result gives 1002 and an
     * upload error dialog with no move; a real photo passes verification and sends one NEXT to
     * s-done.
     */
    @Test(timeout = 240_000)
    fun job16_theReturnsOrderEndsWithADeliveryPhoto(): Unit = JobRun().use { run ->
        fix(run, 37.7881, -122.3961)
        // s-return-photo ends the returns order with the photo step.
        val intro = routeBatch(run, "s-return-photo")
        assertEquals("ReturnsInitiationInstructionActivity", intro.javaClass.simpleName)
        awaitShown(run, intro, "Sam has items to return")
        run.click(intro, "See the items")
        val items = run.next()
        assertEquals("ReturnsInitiationItemListActivity", items.javaClass.simpleName)
        awaitShown(run, items, "2 x Oat Milk")
        val initR = com.instacart.shopper.returns.initiation.impl.R.string::class.java
        // Resolves a returns-initiation string by field name.
        fun text(name: String) = run.app.getString(initR.getField(name).getInt(null))
        /** The last instruction's photo button opens the photo screen; its camera (the device) hands back [photo]; its result goes back to the list. */
        fun photo(photo: String?): Int {
            // photo starts from the list's last instruction each time, so it can run again after a
            // failure.
            awaitShown(run, items, text("returns_initiation_take_delivery_photo"))
            run.click(items, text("returns_initiation_take_delivery_photo"))
            val link = checkNotNull(run.awaitStarted()) { "no photo screen was started" }
            val door = run.settle(run.launch(link))
            assertEquals("UnattendedActivity", door.javaClass.simpleName)
            val take = run.app.getString(com.instacart.shopper.delivering.unattended.impl.R.string.unattended_take_photo)
            awaitShown(run, door, take)
            run.click(door, take)
            val camera = checkNotNull(run.awaitStarted()) { "no camera was started" }
            // A name writes a real JPEG through takePhoto; null hands back OK with an empty image
            // list.
            if (photo != null) takePhoto(run, door, camera, photo)
            else org.robolectric.Shadows.shadowOf(door).receiveResult(camera, Activity.RESULT_OK, android.content.Intent().putExtra("image_paths", arrayListOf<android.os.Parcelable>()))
            run.await(30_000) { door.isFinishing.takeIf { it } } ?: error("the photo screen stays: ${run.texts(door)}")
            val code = org.robolectric.Shadows.shadowOf(door).resultCode
            // The photo screen's code goes back to the list for link.
            org.robolectric.Shadows.shadowOf(items).receiveResult(link, code, null)
            return code
        }
        // the mistake: the camera hands back no photo: the upload error shows, the machine stays
        assertEquals(1002, photo(null))
        // The upload error is shown in a dialog.
        run.awaitDialogText(text("returns_initiation_photo_upload_error"))
        assertTrue(moves(run).isEmpty())
        // OK dismisses the dialog before the retry.
        run.clickDialog(run.app.getString(com.instacart.shopper.core.utils.android.R.string.ok))
        // a photo of the doorstep: it passes, and the order is complete
        assertEquals(Activity.RESULT_OK, photo("returns-door.jpg"))
        awaitState(run, "s-done")
        assertEquals("NEXT", moves(run).single()["event_name"])
        val check = run.state.objects("photo_verifications").single()
        // The stored verification keeps the file name the camera wrote.
        assertEquals(listOf("unattended_delivery", "returns-door.jpg", true), listOf(check["model_feature"], check["image"], check["passed"]))
    }

    /**
     * A return offer on the Shop tab, for a shopper assigned the new returns policy, opens the
     * returns orientation once; Got it closes it and batch 4301 is then kept as seen.
     */
    @Test(timeout = 240_000)
    fun job18_theReturnsOrientationShowsOnceForAReturnOffer(): Unit = JobRun().use { run ->
        // a return batch (4301) is offered beside the others, and the shopper is in the new returns policy's group
        (run.state.obj("work_offers")["work_offer_sections"] as MutableList<Any?>) += mutableMapOf<String, Any?>("type" to "returns",
            "header" to mapOf("title_singular" to "{number_of_batches} return", "title_plural" to "{number_of_batches} returns"),
            "work_offers" to listOf(mapOf("common" to mapOf("virtual_batch_id" to 94301, "batch_id" to 4301, "uuid" to "vb-4301", "metadata" to "offer-4301",
                "title" to mapOf("text" to "\$9.40"), "zone_id" to 11, "earnings" to "9.40", "order_deliveries" to listOf(mapOf("id" to 43011))),
                "batch_list_card" to mapOf("addresses" to listOf(mapOf("parts" to listOf(mapOf("text" to mapOf("text" to "Return to Mission Market")))))),
                "batch_evaluation_sheet" to mapOf("subtitle" to mapOf("text" to "1 return"), "accept_action" to mapOf("text" to mapOf("text" to "Accept"))))))
        // A roulette assignment puts this device in the treatment variant of the returns policy
        // feature.
        run.state.list("roulette") += mutableMapOf<String, Any?>("feature_name" to "mp_shopper_delivery_return_2_policy", "variant" to "treatment", "version" to 1,
            "ruleset" to "all", "partition_key" to "device_id", "partition_value" to "any", "reason" to "static_assignment", "track_exposure" to false)
        // online on the Shop tab's offers, with the device's location
        run.state.obj("lfw_online_status")["online_status"] = mutableMapOf<String, Any?>("is_online" to true, "session_expire" to java.time.Instant.now().plusSeconds(3_600).toString())
        // Online status, location permissions and providers are set as in homeWithReturnCard.
        run.state.obj("driver")["is_map_first_experience_eligible"] = true
        org.robolectric.Shadows.shadowOf(run.app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.ACCESS_BACKGROUND_LOCATION, android.Manifest.permission.POST_NOTIFICATIONS)
        org.robolectric.Shadows.shadowOf(run.app.getSystemService(android.location.LocationManager::class.java)).apply {
            setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true)
            setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, true)
        }
        run.signIn()
        // The orientation may be the first screen start returns, or Home may start it once the
        // offers load; the next lines handle both, polling Home with snapshot flushes and draws
        // for up to a minute.
        val home = run.start()
        // the offers load: the list has a return batch, so the returns orientation opens over it
        val orientation = if (home.javaClass.simpleName == "DeliveryOrientationActivity") home else run.settle(run.launch(checkNotNull(
            run.await(60_000) { androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications(); draw(home); org.robolectric.Shadows.shadowOf(run.app).nextStartedActivity }
        ) { "no orientation was started: ${run.texts(home)}" }))
        // Compared by simple name.
        assertEquals("DeliveryOrientationActivity", orientation.javaClass.simpleName)
        val oR = com.instacart.shopper.delivery.orientation.impl.R.string::class.java
        fun text(name: String) = run.app.getString(oR.getField(name).getInt(null))
        awaitShown(run, orientation, text("do_header"))
        // All four rows must show.
        listOf("do_row1", "do_row2", "do_row3", "do_row4").forEach { awaitShown(run, orientation, text(it)) }
        run.click(orientation, run.app.getString(com.instacart.shopper.core.utils.android.R.string.got_it))
        // The orientation must finish after Got it; the preference check after it reads the app's
        // own store to confirm batch 4301 can no longer show it.
        run.await(20_000) { orientation.isFinishing.takeIf { it } } ?: error("the orientation stays: ${run.texts(orientation)}")
        // it is shown once a batch: the batch is kept as seen
        assertFalse(com.instacart.shopper.delivery.orientation.DeliveryOrientationPrefImpl(run.graph().preferenceStoreRouletteWrapperProvider.get()).canShowReturnPolicyOrientation(4301).blockingGet())
    }

    /**
     * Bags already delivered: the scan's cannot-scan row leads to a list of reasons; the delivered
     * reason opens a screen whose button closes it, the delivery's SCAN_PACKAGES step turns DONE,
     * and no bag update is sent.
     */
    @Test(timeout = 180_000)
    fun job09_theBagsWereAlreadyDelivered(): Unit = JobRun().use { run ->
        fix(run, 37.7881, -122.3961)
        val delivery = routeBatch(run, "s-bags")
        val confirm = run.app.getString(DeliveringR.string.is_deliverOrder_confirmArrival)
        awaitShown(run, delivery, confirm)
        run.click(delivery, confirm)
        awaitShown(run, delivery, "Scan the bags")
        run.click(delivery, "Scan the bags")
        val scan = run.next()
        val scanR = com.instacart.shopper.delivery.scan.impl.R.string::class.java
        fun text(name: String) = run.app.getString(scanR.getField(name).getInt(null))
        // the scan's "can't scan" row, then the reason: the bags were already delivered
        run.click(scan, awaitShown(run, scan, text("ds_cant_scan_barcode")))
        val reason = text("ds_cant_bag_scan_reason3")
        // The reasons may show in the screen or in a dialog; the tap goes to whichever holds the
        // reason.
        run.await { (run.texts(scan) + run.dialogTexts()).firstOrNull { it.contains(reason) } } ?: error("no reasons: ${run.texts(scan)} ${run.dialogTexts()}")
        if (run.dialogTexts().any { it.contains(reason) }) run.clickDialog(reason) else run.click(scan, reason)
        val delivered = run.next()
        assertEquals("AlreadyDeliveredActivity", delivered.javaClass.simpleName)
        awaitShown(run, delivered, run.app.getString(com.instacart.shopper.delivery.delivered.impl.R.string.dd_title))
        run.click(delivered, run.app.getString(com.instacart.shopper.delivery.delivered.impl.R.string.dd_btn_primary))
        run.await(20_000) { delivered.isFinishing.takeIf { it } } ?: error("the screen stays: ${run.texts(delivered)}")
        // the bag scan step is done: the delivery goes on
        val deliveries = run.graph().orderDeliveryApiImplProvider.get()
        run.await(20_000) {
            deliveries.deliveryOnce(601).blockingGet().value?.clientSettings?.instructSteps?.singleOrNull { it.type == com.instacart.shopper.data.delivery.StepType.SCAN_PACKAGES && it.state == com.instacart.shopper.data.delivery.StepState.DONE }
        } ?: error("the scan step isn't done: ${deliveries.deliveryOnce(601).blockingGet().value?.clientSettings?.instructSteps}")
        // No bag was scanned, so no UpdateDeliveryBag RPC went out.
        assertTrue(rpcs(run, "UpdateDeliveryBag").isEmpty())
    }

    /**
     * Scanning another order's item at the door: the scan opens the wrong-item screen naming the
     * item and the current customer, and its review button opens the order's items.
     */
    @Test(timeout = 180_000)
    fun job09_anItemOfAnotherOrderIsScanned(): Unit = JobRun().use { run ->
        fix(run, 37.7881, -122.3961)
        val delivery = routeBatch(run, "s-wrong-item")
        val confirm = run.app.getString(DeliveringR.string.is_deliverOrder_confirmArrival)
        awaitShown(run, delivery, confirm)
        run.click(delivery, confirm)
        // the item-scan step's button only marks it done; the scan itself is the next step's
        val itemStep = run.app.getString(com.instacart.shopper.data.R.string.scan_items_primary_btn)
        // awaitShown returns the full text it found, so the tap uses the exact shown text.
        run.click(delivery, awaitShown(run, delivery, itemStep))
        awaitShown(run, delivery, "Scan the items")
        run.click(delivery, "Scan the items")
        val scan = run.next()
        assertTrue(scan is com.instacart.shopper.delivery.scan.DeliveryScanActivity)
        // A second of idle lets the scan screen settle before the barcode is pushed.
        run.idle(1_000)
        // the mistake: the scanner reads Ana's eggs at Sam's door (as its capture listener hands it to the screen)
        (scan as com.instacart.shopper.delivery.scan.DeliveryScanActivity).scanActions.publisher
            .accept(com.instacart.shopper.scan.ScanResult.BarcodeDetected(com.instacart.shopper.scan.ISBarcode("0070038000603", "upc_a"), null))
        // The wrong-item screen is started by the scan, so it is awaited as the next screen.
        val wrong = run.next(20_000)
        assertEquals("WrongItemActivity", wrong.javaClass.simpleName)
        val sdsR = com.instacart.shopper.delivery.scan.impl.R.string::class.java
        fun text(name: String, vararg args: Any) = run.app.getString(sdsR.getField(name).getInt(null), *args)
        awaitShown(run, wrong, text("sds_wrong_item_title"))
        awaitShown(run, wrong, "Brown Eggs")
        // The description is formatted with the customer's name twice.
        awaitShown(run, wrong, text("sds_wrong_item_description", "Sam", "Sam"))
        run.click(wrong, text("sds_wrong_item_review_order"))
        val items = run.next()
        assertEquals("DeliveryItemsActivity", items.javaClass.simpleName)
    }

    /**
     * A certified delivery: the server's certified status is seeded on delivery 601, the delivery
     * screen GETs it, and the signature flow then runs as for a plain signature, ending in a PATCH
     * with the signature file.
     */
    @Test(timeout = 240_000)
    fun job04_theCustomerSignsForACertifiedDelivery(): Unit = JobRun().use { run ->
        fix(run, 37.7881, -122.3961)
        // the server holds the certified delivery's status: waiting for the shopper at the door
        DeliveryHandlers.delivery(run.state, 601)!!["certified_delivery_status"] = mapOf("state" to "awaiting_arrival", "fallback_title" to "Certified delivery")
        // The status is seeded before routing, so it is there at the first fetch.
        val delivery = routeBatch(run, "s-certified")
        val confirm = run.app.getString(DeliveringR.string.is_deliverOrder_confirmArrival)
        awaitShown(run, delivery, confirm)
        // the delivery screen asked the server for the certified delivery's status
        assertTrue(run.backend.requests("/order_deliveries/601/certified_delivery.json", "GET").isNotEmpty())
        // The GET has to come before arrival is confirmed.
        run.click(delivery, confirm)
        awaitShown(run, delivery, "Collect the signature")
        run.click(delivery, "Collect the signature")
        val link = checkNotNull(run.awaitStarted()) { "no signature screen was started" }
        val sign = run.settle(run.launch(link))
        assertEquals("SignatureActivity", sign.javaClass.simpleName)
        val save = run.app.getString(com.instacart.shopper.delivery.signature.impl.R.string.is_text_save)
        awaitShown(run, sign, save)
        // the mistake: nothing drawn yet, Save takes no taps
        assertFalse(enabled(run, sign, save))
        signOnPad(run, sign)
        run.await { enabled(run, sign, save).takeIf { it } } ?: error("Save stays off: ${run.texts(sign)}")
        run.click(sign, save)
        run.await(20_000) { sign.isFinishing.takeIf { it } } ?: error("the signature screen stays: ${run.texts(sign)}")
        // The signature's result goes back to the delivery by hand, as Robolectric does not pass
        // it on.
        org.robolectric.Shadows.shadowOf(delivery).receiveResult(link, org.robolectric.Shadows.shadowOf(sign).resultCode, org.robolectric.Shadows.shadowOf(sign).resultIntent)
        awaitShown(run, delivery, "Handed to Sam")
        // the queued upload sends the drawn signature with the delivery
        run.await(30_000) { runQueue(run); run.backend.requests("/order_deliveries/601.json", "PATCH").firstOrNull() }
            ?: error("no signature sent; requests ${run.backend.requests.map { it.method + " " + it.path }}")
        val kept = ((DeliveryHandlers.delivery(run.state, 601)!!["updates"] as List<*>).single() as Map<*, *>)["signature"] as Map<*, *>
        // Only the file name is checked here.
        assertTrue(kept["filename"].toString().let { it.startsWith("signature_") && it.endsWith(".png") })
    }

    /**
     * Resuming the next batch: machine 501 on s-resume and batch 503 owned by the driver and
     * stored locally make Home open the resume screen; tapping resume moves machine 503 with one
     * NEXT to r-done and leaves machine 501 unmoved.
     */
    @Test(timeout = 180_000)
    fun job11_resumeTheNextBatch(): Unit = JobRun().use { run ->
        run.state.find("machines", "501")!!["current_state_id"] = "s-resume"
        // The machine's state is set before sign-in, as in routeBatch.
        run.signIn()
        // Same install source as in routeBatch.
        org.robolectric.Shadows.shadowOf(run.app.packageManager).setInstallSourceInfo(run.app.packageName, null, null)
        // the shopper accepted Lee's batch (503) earlier: it is theirs, and the app keeps it, as its acceptance does
        run.state.find("batches", 503)!!["driver_id"] = run.state.obj("driver")["id"]
        // Batch 503 is fetched into the app's local store and blockingGet waits, so Home sees it
        // when routing; this step sits between sign-in and the Home link, which routeBatch leaves
        // no room for.
        run.graph().iSBatchRepoApiImplProvider.get().fetchBatchWithOrderDeliveriesAndUpdateLocally(503).blockingGet()
        val home = run.open("telvaren://home?batch_id=501")
        // Same routing as routeBatch, written inline.
        val resume = if (home !is com.instacart.telvaren.v2.dashboard.ISHomeActivity) home
            else run.settle(run.launch(run.awaitStarted(20_000) ?: error("Home routed nowhere: shows ${run.texts(home)}; requests ${run.backend.requests.map { it.method + " " + it.path }}")))
        assertEquals("ISPSBatchResumeActivity", resume.javaClass.simpleName)
        val r = com.instacart.telvaren.R.string::class.java
        fun text(name: String, arg: String) = run.app.getString(r.getField(name).getInt(null), arg)
        // Sam was just served; Lee's batch (503) comes next
        run.await(20_000) { run.texts(resume).firstOrNull { it == text("batch_resume_subtitle", "Lee") } } ?: error("no next batch: ${run.texts(resume)}")
        // The title names the customer just served.
        assertTrue(run.texts(resume).contains(text("batch_resume_title", "Sam")))
        // the countdown runs: nothing moves until it ends or the shopper resumes
        val button = run.await { run.texts(resume).firstOrNull { it.startsWith(text("batch_resume_button", "")) } } ?: error("no resume button: ${run.texts(resume)}")
        // Nothing moved while the countdown runs.
        assertTrue(moves(run).isEmpty())
        // button is the full shown text starting with the resume resource formatted with an empty
        // argument, so the tap hits the button whatever the countdown shows.
        run.click(resume, button)
        // Lee's batch goes on: its machine moves NEXT
        val next = run.state.find("machines", "503")!!
        // Machine 503 moves through queued work, so each look runs the queue, for up to 20 s.
        run.await(20_000) { runQueue(run); next["current_state_id"].takeIf { it == "r-done" } }
            ?: error("machine 503 at ${next["current_state_id"]}; shows ${run.texts(resume)} ${run.dialogTexts()}")
        // One NEXT PUT to machine 503.
        assertEquals(listOf("NEXT"), run.backend.requests("/dispatch/machines/503.json", "PUT").map { it.bodyJson()["event_name"] })
        // moves reads machine 501's PUTs, which must stay empty.
        assertTrue(moves(run).isEmpty())
    }

    /**
     * Last-mile pickup check-in: Start opens the arrival screen without moving the machine; Store
     * notified shows after the store is called, and tapping it sends one NEXT to s-done.
     */
    @Test(timeout = 180_000)
    fun job14_checkInAtTheStoreForALastMilePickup(): Unit = JobRun().use { run ->
        org.robolectric.Shadows.shadowOf(run.app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        // The fix is at the batch's store, so Start goes straight on.
        fix(run, 37.7650, -122.4194)
        val drive = routeBatch(run, "s-drive-lmd")
        assertEquals("HeadToStoreActivity", drive.javaClass.simpleName)
        awaitShown(run, drive, "2000 Mission St, San Francisco")
        run.click(drive, "Start the batch")
        // The time of the tap bounds how long the arrival screen can have been loaded.
        val tapped = System.nanoTime()
        // the batch starts at the store's check-in (a phone-call store): the machine stays until the check-in moves it
        val arrival = run.next(20_000)
        assertEquals("LmdArrivalActivity", arrival.javaClass.simpleName)
        val lmdR = com.instacart.shopper.last.mile.delivery.impl.R.string::class.java
        fun text(name: String) = run.app.getString(lmdR.getField(name).getInt(null))
        val call = text("lmd_call_store")
        // Up to 20 s for the call button to show.
        run.awaitText(arrival, call, 20_000)
        // the mistake: before the store is called, "Store notified" isn't offered (the screen offers it anyway once its
        // 10 s timer from the screen's load has run out, which a stalled machine may reach before this reads it)
        val notified = text("lmd_store_notified")
        // The texts are read once, right after the call button shows.
        val seen = run.texts(arrival)
        // 8_000_000_000 ns is 8 s; the screen loaded after the tap, so under 8 s since the tap
        // means under 8 s since load, short of the 10 s timer, and only then must Store notified
        // be absent.
        if (System.nanoTime() - tapped < 8_000_000_000L) assertTrue(seen.none { it == notified })
        // the batch's two orders, Sam's and Ana's
        run.awaitText(arrival, "Sam")
        run.awaitText(arrival, "Ana")
        // The machine stays put until the check-in moves it.
        assertTrue(moves(run).isEmpty())
        run.click(arrival, call)
        // Polls the batch's store_calls until the backend has recorded a call.
        run.await(20_000) { run.state.find("batches", 501)!!["store_calls"] } ?: error("no call asked for; requests ${run.backend.requests.map { it.method + " " + it.path }}")
        assertEquals(1, run.state.find("batches", 501)!!["store_calls"])
        // the sheet says the server is calling the store
        val sheet = text("lmd_call_info_sheet_title")
        // The calling sheet may be in the screen or in a dialog; its title is matched exactly.
        run.await { (run.texts(arrival) + run.dialogTexts()).firstOrNull { it == sheet } } ?: error("no calling sheet: ${run.texts(arrival)} ${run.dialogTexts()}")
        val close = text("lmd_call_info_sheet_close")
        // Closes the sheet wherever it was drawn.
        if (run.dialogTexts().contains(close)) run.clickDialog(close) else run.click(arrival, close)
        // Store notified shows once the store has been called.
        run.awaitText(arrival, notified)
        run.click(arrival, notified)
        awaitState(run, "s-done")
        // Exactly one NEXT.
        assertEquals("NEXT", moves(run).single()["event_name"])
    }
}
