/*
 * Robolectric UI tests that drive the app's checkout, bag staging, bag scanning, receipt check and
 * payment-card screens from start to end against the backend state a JobRun holds. Each test seeds
 * or edits that state, signs in and opens the batch or cards page by deep link, then acts on the
 * screens through their Compose semantics trees or their Views. It then asserts on the requests
 * the backend recorded and on the state it holds afterwards. The private helpers split into three
 * groups: tree search (composeRoots, find, all), input that acts as a finger, scanner or the
 * system would (slide, scan, cameraScan, tap, returnResult), and machine helpers (machine,
 * stateAfter, moves, awaitState). State edits have to come before batchAt or cardsPage opens the
 * screens, and awaitState runs the app's queued WorkManager jobs so that queued moves actually
 * reach the backend.
 */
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
import com.instacart.telvaren.v2.ISApplication
import com.instacart.telvaren.v2.jobs.support.JobRun
import com.instacart.shopper.automate.staging.impl.R as StagingR
import com.instacart.shopper.picking.bagstaging.impl.R as BagStagingR
import com.instacart.shopper.picking.bagscan.impl.R as BagScanR
import com.instacart.shopper.checkout.rx.impl.R as RxCheckoutR
import com.instacart.shopper.checkout.impl.R as CheckoutR
import com.instacart.shopper.marqeta.impl.R as MarqetaR
import com.instacart.shopper.payment.card.interstitial.impl.R as InterstitialR
import com.instacart.shopper.payment.cards.R as CardsR
import com.instacart.shopper.receipt.check.impl.R as ReceiptCheckR
import instacart.fulfillment.public_apis.omega.screens.bag_amount_entry_screen_details.v1.UpdateBagAmountRequest
import instacart.fulfillment.public_apis.omega.screens.bag_staging.assign_labels_screen_details.v1.UpdateAssignedLabelsRequest
import instacart.fulfillment.public_apis.omega.screens.bag_staging.count_items_screen_details.v1.PackagingType
import instacart.fulfillment.public_apis.omega.screens.bag_staging.count_items_screen_details.v1.UpdatePackagingCountRequest
import instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1.LocationType
import instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1.PostItemIssueReasonRequest
import instacart.fulfillment.public_apis.omega.screens.checkout.v1.GetPaymentAttemptRequest
import instacart.fulfillment.public_apis.order_reconciliation.v1.SubmitReconciliationShopperFeedbackRequest
import instacart.fulfillment.public_apis.omega.screens.checkout_self_resolution.v1.extra_items_screen_details.v1.ResolutionType
import instacart.fulfillment.public_apis.omega.screens.checkout_self_resolution.v1.extra_items_screen_details.v1.ResolveRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The qualifiers give every screen a 411dp by 1400dp window, and NATIVE graphics mode makes
 * Robolectric measure and draw with real graphics. Slide and stepper then read bounds from real
 * layouts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ISApplication::class, qualifiers = "w411dp-h1400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CheckoutJobsTest {
    /**
     * Runs what the closed screens left posted on the main thread (Compose's dispatcher posts once
     * and waits for that post to run; dropped by the looper's reset, it would never post again, and
     * the next test's screens would never recompose).
     */
    @org.junit.After
    fun drainMainThread() {
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** The shopper, signed in, returns to the batch from Home; the batch's machine stands at [stateId]. */
    private fun JobRun.batchAt(stateId: String, batchId: Long = 701, shopped: Boolean = false): Activity {
        // The machine's current state is set before signing in and opening Home, so the app reads
        // it on its first load and opens that state's screen. machine throws when no machine is
        // seeded for batchId.
        machine(batchId)["current_state_id"] = stateId
        // Adds a feature assignment to the backend's roulette list that enables
        // android_mvi_logging_detailed for any device id, with exposure tracking off. It is added
        // once per call, so calling batchAt twice in one run adds it twice.
        state.list("roulette") += mutableMapOf<String, Any?>("feature_name" to "android_mvi_logging_detailed", "variant" to "enabled", "version" to 1, "ruleset" to "all",
            "partition_key" to "device_id", "partition_value" to "any", "reason" to "static_assignment", "track_exposure" to false)
        // Signing in comes before the stored batch and before Home, so the app's graph and
        // requests carry the signed-in shopper.
        signIn()
        // the batch was shopped on this phone: it is stored with its orders (as its shopping left it)
        if (shopped) graph().batchRepoApi().fetchBatchWithOrderDeliveriesAndUpdateLocally(batchId).toFuture()
            .let { stored -> checkNotNull(await(20_000) { stored.takeIf { it.isDone }?.get() }) { "batch $batchId not stored" } }
        // the app is installed (the rating prompt on Home asks who installed it)
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, null, null)
        // Opening Home with batch_id makes Home move on to the batch's current screen.
        val home = open("telvaren://home?batch_id=$batchId")
        // When the link landed on Home, next(20_000) waits up to 20 s for the screen Home starts
        // and returns it. Otherwise the link already opened the batch's screen, and that screen is
        // returned.
        return if (home is com.instacart.telvaren.v2.dashboard.ISHomeActivity) next(20_000) else home
    }

    /** The shopper, signed in and on Home (which loads them), follows the account tab's link to the cards page. */
    private fun JobRun.cardsPage(): Activity {
        signIn()
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, null, null)
        val home = open("telvaren://home")
        // Waits until Home has requested /me.json (the account it loads) before the cards page
        // opens, then idles a second so the answer is handled.
        await(10_000) { backend.requests("/me.json").firstOrNull() }
        idle(1_000)
        // The check makes sure the cards link started a new activity rather than handing back
        // Home.
        return open("telvaren://payment_card").also { check(home !== it) }
    }

    /**
     * The backend's mutable map for the batch's machine, looked up under "machines" by the batch
     * id as a string. Tests write into it (current state, meta, details) to change what the
     * backend answers. checkNotNull throws IllegalStateException when no machine is seeded.
     */
    private fun JobRun.machine(batchId: Long = 701) = checkNotNull(state.find("machines", "$batchId"))

    /** Drags the slider of the screen from its start to its end, as a finger does. */
    private fun JobRun.slide(activity: Activity) {
        // Layout comes first so that the semantics bounds read below are current.
        layout(activity)
        // Picks the first composition whose tree holds a node with SetProgress (the slider). first
        // throws NoSuchElementException when no root has one.
        val root = composeRoots(activity.window.decorView).first { r -> find(r.semanticsOwner.unmergedRootSemanticsNode) { SemanticsActions.SetProgress in it.config } != null }
        val node = find(root.semanticsOwner.unmergedRootSemanticsNode) { SemanticsActions.SetProgress in it.config }!!
        // Bounds in the root's coordinates. Because every event goes to the root's view, these are
        // the coordinates the view expects.
        val b = node.boundsInRoot
        val view = root.view
        // One down time is shared by every event of the gesture, and each event's time is start
        // plus t ms, as one continuous drag.
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float, t: Long) {
            // Every event is at the slider's vertical center with no meta state, so only x changes
            // along the drag.
            val e = MotionEvent.obtain(start, start + t, action, x, b.center.y, 0)
            view.dispatchTouchEvent(e)
            e.recycle()
        }
        // The finger goes down 40 px inside the slider's left edge, where its thumb is grabbed.
        touch(MotionEvent.ACTION_DOWN, b.left + 40f, 0)
        // Twenty moves 16 ms apart, each a twentieth of (width − 40) further. For a width of 340,
        // step 10 is at left + 40 + 300·10/20 = left + 190 and step 20 is at left + 340, the right
        // edge. The 20 ms idle after each move lets the composition handle it.
        for (i in 1..20) {
            touch(MotionEvent.ACTION_MOVE, b.left + 40f + (b.width - 40f) * i / 20, i * 16L)
            idle(20)
        }
        // The finger lifts 2 px inside the right edge at 336 ms, just after the last move's 320
        // ms.
        touch(MotionEvent.ACTION_UP, b.right - 2f, 21 * 16L)
        // A full second of idling lets what the completed slide starts run before the caller waits
        // on the machine.
        idle(1000)
    }

    /** Hands a code to the screen as the device's scanner does (its broadcast). */
    private fun JobRun.scan(code: String) {
        // setPackage limits the broadcast to the app's own receivers. The data_string extra
        // carries the code and the label_type extra marks it as a QR code, whatever the code's
        // content.
        app.sendBroadcast(android.content.Intent("com.instacart.shopper.SCAN").setPackage(app.packageName)
            .putExtra("com.symbol.datawedge.data_string", code).putExtra("com.symbol.datawedge.label_type", "LABEL-TYPE-QRCODE"))
        idle(500)
    }

    /** Hands a code (of the symbology [format]) to the screen's camera scanner as its capture listener does. */
    private fun cameraScan(screen: Activity, code: String, format: String = "qr_code") =
        (screen.javaClass.getDeclaredField("scanActions").apply { isAccessible = true }.get(screen) as com.instacart.shopper.scan.belritra.ScanActionsImpl)
            .publisher.accept(com.instacart.shopper.scan.ScanResult.BarcodeDetected(com.instacart.shopper.scan.ISBarcode(code, format), null))

    /** The steppers of the screen, each its (decrement, increment) buttons, top to bottom. */
    private fun JobRun.steppers(activity: Activity): List<Pair<SemanticsNode, SemanticsNode>> =
        layout(activity).let { composeRoots(activity.window.decorView).mapNotNull { root ->
            val buttons = all(root.semanticsOwner.unmergedRootSemanticsNode).filter {
                // A stepper button is a Role.Button with OnClick and no text (an icon). Text
                // buttons such as Next are left out.
                it.config.getOrNull(SemanticsProperties.Role) == Role.Button && SemanticsActions.OnClick in it.config &&
                    it.config.getOrNull(SemanticsProperties.Text).isNullOrEmpty()
            }
            // Each composition root counts only when it holds exactly two such buttons. A root
            // with one, three or four of them yields nothing, so the list follows the order of
            // roots in the view tree.
            if (buttons.size == 2) buttons[0] to buttons[1] else null
        } }

    private fun JobRun.tap(node: SemanticsNode) {
        // The OnClick action is invoked directly instead of a touch, so a button whose action is
        // null is skipped without error. The 300 ms idle lets the click's recomposition run.
        node.config[SemanticsActions.OnClick].action?.invoke()
        idle(300)
    }

    /** Taps the control of the row that shows [text] (a radio or a check beside it). */
    private fun JobRun.tapRow(activity: Activity, text: String) {
        // sees first waits up to 15 s for the text, so the search below runs on a screen that
        // already shows it.
        sees(activity, text)
        // The first node across all roots whose text contains the given text, found in pre-order.
        // When none matches, the AssertionError lists everything the screen shows.
        val node = composeRoots(activity.window.decorView).firstNotNullOfOrNull { r ->
            find(r.semanticsOwner.unmergedRootSemanticsNode) { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.contains(text) } }
        } ?: throw AssertionError("no row \"$text\": ${texts(activity)}")
        // Climbs from the text node toward the root. At each level the first clickable node of
        // that subtree, itself first, is tapped. For a label with a radio as its sibling, the
        // label's level has no OnClick, and the row one level up yields the radio (or the row
        // itself, when the row is clickable). The method returns after one tap.
        var row: SemanticsNode? = node
        while (row != null) {
            all(row).firstOrNull { SemanticsActions.OnClick in it.config }?.let { tap(it); return }
            row = row.parent
        }
        // Reached only when no ancestor's subtree has any clickable node.
        throw AssertionError("nothing to tap by \"$text\"")
    }

    /** The dialog or sheet showing now. */
    private fun dialogView(): View? = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView

    /** The texts a view shows (its text views and compositions). */
    private fun viewTexts(view: View): List<String> = when {
        // A view that is not VISIBLE hides its whole subtree, so the recursion stops there and its
        // children's texts are not listed.
        view.visibility != View.VISIBLE -> emptyList()
        // A composition contributes the text of every node in its unmerged tree, so one row can
        // give several strings.
        view is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        view is android.widget.TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps what shows [text] in the dialog showing now. */
    private fun JobRun.tapInDialog(text: String) {
        // Waits with await's default timeout until the showing dialog has a text that contains the
        // given text. On failure the message lists what the current dialog shows, or null when
        // none is up.
        val dialog = checkNotNull(await { dialogView()?.takeIf { d -> viewTexts(d).any { it.contains(text) } } }) { "no dialog shows \"$text\": ${dialogView()?.let { viewTexts(it) }}" }
        fun tapView(view: View): Boolean = when {
            // In a composition, finds the first node whose text contains the given text and climbs
            // from it, itself included, to the nearest clickable node, taps it and reports true.
            view is ViewRootForTest -> find(view.semanticsOwner.unmergedRootSemanticsNode) { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.contains(text) } }
                ?.let { generateSequence(it) { n -> n.parent }.firstOrNull { n -> SemanticsActions.OnClick in n.config } }?.let { tap(it); true } ?: false
            // A matching TextView climbs its view parents to the first clickable one, itself
            // included, and clicks it. first throws when no ancestor is clickable, and the branch
            // yields performClick's own result.
            view is android.widget.TextView && view.text.contains(text) -> generateSequence(view as View) { it.parent as? View }.first { it.isClickable }.performClick()
            // any stops at the first child that taps something, so only one control is ever
            // tapped.
            view is ViewGroup -> (0 until view.childCount).any { tapView(view.getChildAt(it)) }
            else -> false
        }
        // Fails when the dialog's tree holds the text but nothing tappable was reached from it.
        check(tapView(dialog)) { "nothing to tap by \"$text\" in the dialog" }
        // Lets the click's work run before the caller goes on.
        idle(500)
    }

    /**
     * Hands [finished]'s result to [caller], as the system does when a screen started for a result
     * finishes: to the request that the caller made (through the link trampoline whose link holds [link]).
     */
    private fun JobRun.returnResult(finished: Activity, caller: Activity, link: String) {
        // The lifecycle monitor knows every activity of the run in each lifecycle stage, finished
        // ones included, so the trampoline that carried the request can still be found.
        val monitor = androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance()
        // Keeps the app's deep link activities whose link contains link and takes the last one in
        // the listing. Its intent is the request the result must answer. last throws
        // NoSuchElementException when no link matches.
        val request = androidx.test.runner.lifecycle.Stage.values().flatMap { monitor.getActivitiesInStage(it) }
            .filterIsInstance<com.instacart.telvaren.v2.navigation.AppDeeplinkActivity>().last { it.intent.dataString?.contains(link) == true }.intent
        // receiveResult delivers the finished screen's result code and data to the caller's
        // onActivityResult for that request, which Robolectric does not do by itself when a
        // started screen finishes.
        shadowOf(caller).receiveResult(request, shadowOf(finished).resultCode, shadowOf(finished).resultIntent)
        idle(500)
    }

    /** The (decrement, increment) buttons of the stepper in the row that shows [label] (level with it). */
    private fun JobRun.stepper(activity: Activity, label: String): Pair<SemanticsNode, SemanticsNode> {
        // Waits for the label first, so the root search below finds it.
        sees(activity, label)
        // The root is the composition whose tree holds a node whose text equals the label exactly.
        // A text that only contains the label does not match.
        val root = composeRoots(activity.window.decorView).first { r ->
            find(r.semanticsOwner.unmergedRootSemanticsNode) { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } } != null
        }.semanticsOwner.unmergedRootSemanticsNode
        // The label's vertical center in root coordinates is used as the row's line.
        val y = find(root) { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }!!.boundsInRoot.center.y
        // Keeps the icon buttons whose vertical span contains the label's center and orders them
        // left to right, decrement first. With a label centered at y = 520, a button from 500 to
        // 540 is kept and one from 560 to 600 is not.
        val buttons = all(root).filter {
            it.config.getOrNull(SemanticsProperties.Role) == Role.Button && SemanticsActions.OnClick in it.config &&
                it.config.getOrNull(SemanticsProperties.Text).isNullOrEmpty() && y in it.boundsInRoot.top..it.boundsInRoot.bottom
        }.sortedBy { it.boundsInRoot.left }
        // Fails unless exactly two buttons sit level with the label, for example when a
        // neighbouring row's stepper overlaps that line.
        check(buttons.size == 2) { "no stepper by \"$label\": ${buttons.size} buttons" }
        return buttons[0] to buttons[1]
    }

    /**
     * Flattens the tree in pre-order, the node before its children, with each child's subtree in
     * full before the next child.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /** Runs the app's queued jobs (the "MainWorkers" work) in the system's job service, as the system does once the network is up. */
    private fun JobRun.runQueue() {
        // Needs the app's WorkManager to be initialised already, because getInstance reads the
        // running instance.
        val wm = androidx.work.WorkManager.getInstance(app)
        // The active network is passed into each job's parameters, so work that requires a
        // connection sees one.
        val network = app.getSystemService(android.net.ConnectivityManager::class.java).activeNetwork
        // At most ten jobs run per call. Work that keeps re-enqueuing is left for the next call
        // instead of looping forever.
        repeat(10) {
            // Waits up to 500 ms for unfinished work in the unique "MainWorkers" chain, preferring
            // an ENQUEUED item over a running or blocked one. The method returns as soon as none
            // is left.
            val work = await(500) { wm.getWorkInfosForUniqueWork("MainWorkers").get().filter { !it.state.isFinished }.let { w -> w.firstOrNull { it.state == androidx.work.WorkInfo.State.ENQUEUED } ?: w.firstOrNull() } } ?: return
            // The extras name the work spec by id and generation, which is how the system job
            // service finds the work to run.
            val extras = android.os.PersistableBundle().apply {
                putString("EXTRA_WORK_SPEC_ID", work.id.toString())
                putInt("EXTRA_WORK_SPEC_GENERATION", work.generation)
            }
            // A new job service is built and created for every job, and onStartJob gets parameters
            // with job id 1, the extras and the active network, as the job scheduler would hand
            // them.
            org.robolectric.Robolectric.buildService(androidx.work.impl.background.systemjob.SystemJobService::class.java).create().get()
                .onStartJob(android.app.job.JobParameters(null, "androidx.work.systemjobscheduler", 1, extras, android.os.Bundle(), null, 0, false, false, false, null, null, network))
            // Waits up to 20 s for that work to reach a finished state. A timeout is not checked
            // here, and the loop moves on to the next unfinished work.
            await(20_000) { wm.getWorkInfoById(work.id).get()?.state?.takeIf { it.isFinished } }
        }
    }

    /** The state the seed's machine lists after [stateId] (where NEXT leads). */
    @Suppress("UNCHECKED_CAST")
    private fun JobRun.stateAfter(stateId: String, batchId: Long = 701): String {
        // The ids of the machine's states, in the order the seed lists them.
        val ids = (machine(batchId)["states"] as List<Map<String, Any?>>).map { it["id"] as String }
        // The state right after stateId. For states [a, leave-bags, b], stateAfter("leave-bags")
        // is "b". When stateId is the last one, the index is out of bounds and this throws.
        return ids[ids.indexOf(stateId) + 1]
    }

    /**
     * The bodies of the machine moves the app sent to batch 701's machine, parsed as JSON, in the
     * order the backend recorded them. The path is fixed to 701 whatever batch a test uses.
     */
    private fun JobRun.moves() = backend.requests("/dispatch/machines/701.json", "PUT").map { it.bodyJson() }

    /** Waits until the machine is at [stateId] (the app's move reached the stand-in). */
    private fun JobRun.awaitState(stateId: String, batchId: Long = 701) =
        await(20_000) { runQueue(); machine(batchId)["current_state_id"].takeIf { it == stateId } }
            ?: throw AssertionError("machine at ${machine(batchId)["current_state_id"]}, not $stateId; moves ${moves()}")

    /** Lays the screen's compositions out, as a frame's draw does (lists compose their rows then). */
    private fun layout(activity: Activity) = composeRoots(activity.window.decorView).forEach { it.measureAndLayoutForTest() }

    /** Waits until the screen shows [text], laying it out as frames do. */
    private fun JobRun.sees(activity: Activity, text: String, wait: Long = 15_000): String =
        await(wait) { layout(activity); texts(activity).firstOrNull { it.contains(text) } }
            ?: throw AssertionError("${activity.javaClass.simpleName} doesn't show \"$text\"; it shows ${texts(activity)}")

    /** Taps what shows [text] once the screen shows it. */
    private fun JobRun.tapText(activity: Activity, text: String) {
        sees(activity, text)
        // click is JobRun's own tap by text. The layout after it lets the screen's next state
        // compose right away.
        click(activity, text)
        layout(activity)
    }

    /** Waits until the screen, or a dialog or sheet over it, shows [text]. */
    private fun JobRun.seesOrSheet(activity: Activity, text: String): String =
        await(15_000) { layout(activity); (texts(activity) + dialogTexts()).firstOrNull { it.contains(text) } }
            ?: throw AssertionError("${activity.javaClass.simpleName} shows no \"$text\": ${texts(activity)} ${dialogTexts()}")

    /** Taps [text] in the dialog or sheet that shows it, else on the screen. */
    private fun JobRun.tapOrSheet(activity: Activity, text: String) {
        seesOrSheet(activity, text)
        // When the showing dialog has the text it is tapped there, otherwise on the screen. A text
        // shown in both places is only tapped in the dialog.
        if (dialogTexts().any { it.contains(text) }) clickDialog(text) else tapText(activity, text)
    }

    /** Whether what shows [text] on the screen (its tappable node) is disabled. */
    private fun JobRun.disabled(activity: Activity, text: String): Boolean {
        sees(activity, text)
        // The first node across roots whose text contains the given text. firstNotNullOf throws
        // when none does, which the preceding sees makes unlikely.
        val node = composeRoots(activity.window.decorView).firstNotNullOf { r ->
            find(r.semanticsOwner.unmergedRootSemanticsNode) { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.contains(text) } }
        }
        // Climbs from the text node, itself included, to its nearest clickable ancestor and
        // reports whether that node carries the Disabled property. first throws when no ancestor
        // is clickable.
        return generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config.contains(SemanticsProperties.Disabled)
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when {
        // A compose root ends the search in that branch, so compositions nested inside another
        // compose root are not listed separately.
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun find(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (match(node)) node else node.children.firstNotNullOfOrNull { find(it, match) }

    @Test(timeout = 180_000)
    fun leaveBagsAtTheDropZone(): Unit = JobRun().use { run ->
        val zone = run.batchAt("leave-bags")
        // Lets the drop-zone screen finish loading before it is read.
        run.idle(3000)
        run.sees(zone, "Find the drop zone")
        run.tapText(zone, "Next")
        // The slider comes only after Next has moved to its step.
        run.slide(zone)
        run.awaitState(run.stateAfter("leave-bags"))
        // single fails unless exactly one machine move was sent, and that move must be NEXT.
        assertEquals("NEXT", run.moves().single()["event_name"])
    }

    @Test(timeout = 180_000)
    fun restageBagsAfterAFailedHandoff(): Unit = JobRun().use { run ->
        val restage = run.batchAt("restage")
        // The restage state opens the restage screen directly, without an intermediate screen.
        assertTrue(restage is com.instacart.shopper.picking.bagstaging.restage.BagRestageActivity)
        run.sees(restage, "D7011")
        run.sees(restage, "D7012")
        run.sees(restage, run.app.getString(BagStagingR.string.bag_staging_unassign))
        run.slide(restage)
        run.awaitState(run.stateAfter("restage"))
        // The parsed JSON gives numbers as Double, so the two order delivery ids read as 7011.0
        // and 7012.0.
        assertEquals(listOf(7011.0, 7012.0), (run.moves().single()["event_arguments"] as Map<*, *>)["order_delivery_ids"])
        // Restaging keeps the batch: no DELETE of it reaches the backend.
        assertTrue(run.backend.requests("/batches/701", "DELETE").isEmpty())
    }

    @Test(timeout = 180_000)
    fun stageBagsByScanningLocationCodes(): Unit = JobRun().use { run ->
        val stage = run.batchAt("scan-bag-collection")
        assertTrue(stage is com.instacart.shopper.automate.staging.StageBagsActivity)
        // The text a stored bag shows for slot A1, built from the app's own string resource so the
        // count below matches what the screen prints.
        val slot = run.app.getString(StagingR.string.is_stage_bags_slot, "A1")
        run.sees(stage, run.app.getString(StagingR.string.is_stage_bags_other_bags_heading))
        // The count before the scan, because the seed may already show bags at A1. Success means
        // exactly one more.
        val before = run.texts(stage).count { it == slot }
        run.scan("""{"location_name": "A1", "location_type": "slot"}""")
        // Waits with await's default timeout until the screen shows exactly one more A1 bag.
        run.await { run.texts(stage).count { it == slot }.takeIf { it == before + 1 } } ?: throw AssertionError("no new bag: ${run.texts(stage)}")
        // mistakes: the same location again, and a code that is no location
        run.idle(2_100)
        // Scanning A1 again must give the already-scanned error and add no bag.
        run.scan("""{"location_name": "A1", "location_type": "slot"}""")
        run.sees(stage, run.app.getString(StagingR.string.is_stage_bags_error_already_scanned_title))
        run.tapText(stage, run.app.getString(StagingR.string.is_stage_bags_error_close))
        run.idle(2_100)
        // Plain text that is not a location's JSON must give the invalid-code error.
        run.scan("shelf 12")
        run.sees(stage, run.app.getString(StagingR.string.is_stage_bags_error_invalid_code_title))
        run.tapText(stage, run.app.getString(StagingR.string.is_stage_bags_error_close))
        run.slide(stage)
        run.awaitState(run.stateAfter("scan-bag-collection"))
        // Only the one good scan reaches the move's arguments, with the duplicate and the invalid
        // code left out.
        assertEquals(listOf(mapOf("location_type" to "slot", "location_name" to "A1")), (run.moves().single()["event_arguments"] as Map<*, *>)["locations"])
    }

    @Test(timeout = 180_000)
    fun enterHowManyBagsEachOrderUsed(): Unit = JobRun().use { run ->
        val instructions = run.batchAt("bagging-instructions")
        // The instructions screen shows the batch's tip and an order's customer before its button
        // is tapped.
        run.sees(instructions, "Keep cold items together")
        run.sees(instructions, "Sam L.")
        run.tapText(instructions, "Bags ready")
        val entry = run.next()
        assertEquals("BagAmountEntryActivity", entry.javaClass.simpleName)
        run.sees(entry, "Count the bags of each order")
        // Waits until two steppers are found, one per order. The AssertionError lists the texts
        // when they never appear.
        val steppers = run.await { run.steppers(entry).takeIf { it.size == 2 } } ?: throw AssertionError("steppers: ${run.texts(entry)}")
        // the mistake: below zero is not offered
        assertTrue(SemanticsProperties.Disabled in steppers[0].first.config)
        // The steppers are read again after each tap instead of reusing the earlier nodes. Two
        // increments on the first order and one on the second give counts 2 and 1.
        run.tap(steppers[0].second)
        run.tap(run.steppers(entry)[0].second)
        run.tap(run.steppers(entry)[1].second)
        run.tapText(entry, run.app.getString(com.instacart.shopper.core.utils.android.R.string.next))
        // The move goes from the bag-amount state, which lies after bagging-instructions in the
        // seed's list.
        run.awaitState(run.stateAfter("bag-amount"))
        val update = run.backend.requests("/instacart.fulfillment.public_apis.omega.screens.bag_amount_entry_screen_details.v1.BagAmountEntryScreenDetailsService/UpdateBagAmount").single()
        // The request body is protobuf, decoded with the generated ADAPTER.
        val amounts = UpdateBagAmountRequest.ADAPTER.decode(update.body).delivery_bag_amounts
        // Each order's count is matched by delivery id: 7011 gets 2 and 7012 gets 1.
        assertEquals(mapOf(7011L to 2L, 7012L to 1L), amounts.associate { it.order_delivery_id to it.bag_count })
        assertEquals(listOf(88011L, 88012L), amounts.first().ordered_work_unit_ids)
        // The backend also stores the first order's count as its num_of_bags.
        assertEquals(2L, run.state.find("batches", 701)!!.let { (it["order_deliveries"] as List<*>).first() as Map<*, *> }["num_of_bags"])
    }

    @Test(timeout = 180_000)
    fun handleFlaggedItemsBeforeCheckout(): Unit = JobRun().use { run ->
        val verify = run.batchAt("verify-items")
        run.sees(verify, "Spinach 1 lb")
        // the mistake: Next waits for the server to report the move satisfied
        run.tapText(verify, "Items checked")
        run.idle(500)
        // With the state's meta not allowing the move, tapping sends no NEXT.
        assertTrue(run.moves().none { it["event_name"] == "NEXT" })
        @Suppress("UNCHECKED_CAST")
        (run.machine()["states"] as List<MutableMap<String, Any?>>).first { it["id"] == "verify-items" }.let { (it["meta"] as MutableMap<String, Any?>)["can_transition"] = true }
        // Waits up to 15 s for the app to refresh the meta (a REFRESH_META move), running its
        // queued jobs on each poll.
        run.await(15_000) { run.runQueue(); run.moves().firstOrNull { it["event_name"] == "REFRESH_META" } }
        // Lets the refreshed meta reach the screen before tapping again.
        run.idle(1_500)
        run.tapText(verify, "Items checked")
        val remove = run.next()
        run.sees(remove, "Oat milk")
        run.tapText(remove, "Items returned")
        val cancelled = run.next()
        run.sees(cancelled, "Order cancelled")
        run.tapText(cancelled, "Return to shop")
        run.awaitState(run.stateAfter("order-cancelled"))
        // Three NEXT moves in all: the verified items, the returned items and the cancelled order.
        assertEquals(3, run.moves().count { it["event_name"] == "NEXT" })
    }

    @Test(timeout = 180_000)
    fun explainOrderDiscrepancies(): Unit = JobRun().use { run ->
        val survey = run.batchAt("reconciliation")
        run.sees(survey, "Bananas were refunded")
        // the mistake: no answer chosen yet, so Continue does nothing
        run.tapText(survey, "Continue")
        run.sees(survey, "Bananas were refunded")
        run.tapRow(survey, "It was out of stock")
        run.tapText(survey, "Continue")
        run.sees(survey, "Oat milk cost more")
        run.tapText(survey, "Submit")
        // The free-text answer is empty, so Submit sends no feedback.
        assertTrue(run.backend.requests(FEEDBACK).isEmpty())
        // type with null is JobRun's own typing into the screen's text field. Layout afterwards
        // lets the typed text compose.
        run.type(survey, null, "Store raised the price")
        layout(survey)
        run.tapText(survey, "Submit")
        run.awaitState(run.stateAfter("reconciliation"))
        val sent = SubmitReconciliationShopperFeedbackRequest.ADAPTER.decode(run.backend.requests(FEEDBACK).single().body)
        assertEquals(7011L, sent.order_delivery_id)
        // The backend receives out_of_stock with no message and other with the typed text, in the
        // order the questions were answered.
        assertEquals(listOf("out_of_stock" to null, "other" to "Store raised the price"), sent.shopper_feedback.map { it.reason_type_id to it.optional_message })
        // Both answers are stored on the first order delivery in the backend.
        assertEquals(2, (run.state.find("batches", 701)!!.let { (it["order_deliveries"] as List<*>).first() as Map<*, *> }["reconciliation_feedback"] as List<*>).size)
    }

    @Test(timeout = 180_000)
    fun giveReasonsForItemIssues(): Unit = JobRun().use { run ->
        val interventions = run.batchAt("intervention")
        run.sees(interventions, "Some items need a reason")
        run.tapText(interventions, "Start")
        run.sees(interventions, "Why wasn't it scanned?")
        // the mistake: nothing chosen, so nothing is sent
        run.tapText(interventions, "Send reason")
        // No reason is chosen, so nothing is posted.
        assertTrue(run.backend.requests(POST_REASON).isEmpty())
        run.tapRow(interventions, "It had no barcode")
        run.tapText(interventions, "Send reason")
        run.sees(interventions, "Thanks for the reason")
        run.tapText(interventions, "Done")
        run.sees(interventions, "Why did the price change?")
        // The second issue takes a typed note. The idle and layout let the typed text reach the
        // screen's state before Send note is tapped.
        run.type(interventions, null, "Shelf tag was wrong")
        run.idle(1_000)
        layout(interventions)
        run.tapText(interventions, "Send note")
        run.sees(interventions, "Thanks for the reason")
        run.tapText(interventions, "Done")
        run.awaitState(run.stateAfter("intervention"))
        // Each request carries exactly one reason, and single fails when it carries more.
        val posted = run.backend.requests(POST_REASON).map { PostItemIssueReasonRequest.ADAPTER.decode(it.body).reasons.single() }
        // The first issue sends no free text and the second sends the typed note.
        assertEquals(listOf(Triple("unscanned_item", "no_barcode", null), Triple("price_override", "note", "Shelf tag was wrong")),
            posted.map { Triple(it.reason_type_id, it.subreason_type_id, it.free_form_text_reason) })
        // Each reason names one item: the unscanned one and then the price-changed one.
        assertEquals(listOf(70111L, 70121L), posted.map { it.items.single().item_id })
        // Both reasons are kept on the batch in the backend.
        assertEquals(2, (run.state.find("batches", 701)!!["item_issue_reasons"] as List<*>).size)
    }

    @Test(timeout = 180_000)
    fun checkOutAPrescriptionOrder(): Unit = JobRun().use { run ->
        val rx = run.batchAt("rx-checkout")
        assertTrue(rx is com.instacart.shopper.checkout.rx.RxCheckoutActivity)
        // The button text comes from the screen's own string resource, so a change to the wording
        // does not break the test.
        val go = run.app.getString(RxCheckoutR.string.text_go_to_grocery_checkout)
        // each order's payment card in turn; the machine waits for both
        run.sees(rx, go)
        run.tapText(rx, go)
        run.idle(500)
        // After the first card no move has been sent, because the machine waits for both orders.
        assertTrue(run.moves().isEmpty())
        run.sees(rx, go)
        run.tapText(rx, go)
        // The second tap completes both orders, and the machine moves on.
        run.awaitState(run.stateAfter("rx-checkout"))
    }

    @Test(timeout = 180_000)
    fun viewPaymentCardsAndReportALostCard(): Unit = JobRun().use { run ->
        val cards = run.cardsPage()
        run.sees(cards, "Physical card")
        run.sees(cards, "Virtual card")
        run.sees(cards, "Lost your card?")
        run.tapText(cards, "Report lost card")
        // a confirmation comes before the card is deactivated
        assertTrue(run.backend.requests("/marqeta_cards/report").isEmpty())
        // Confirms in the dialog, which sends the report and opens the next screen.
        run.tapInDialog(run.app.getString(CardsR.string.marqeta_report_and_deactivate_card))
        val reorder = run.next()
        // Exactly one report is posted.
        assertEquals(1, run.backend.requests("/marqeta_cards/report", "POST").size)
        // After the report the app opens the address screen to reorder the card.
        assertTrue(reorder is com.instacart.shopper.profile.address.EditAddressRedesignActivity)
        // The backend marks the first card inactive.
        assertEquals(false, ((run.state.obj("payment_cards")["cards"] as List<*>).first() as Map<*, *>).let { (it["status"] as Map<*, *>)["active"] })
    }

    @Test(timeout = 240_000)
    fun scanTheStoreRegisterQrCodeDuringCheckout(): Unit = JobRun().use { run ->
        // the store asks for its register's QR code on Ana's order
        @Suppress("UNCHECKED_CAST")
        val orders = ((run.machine()["states"] as List<Map<String, Any?>>).first { it["id"] == "checkout" }["details"] as Map<String, Any?>)["checkout_order_deliveries"] as List<MutableMap<String, Any?>>
        // Turns on the register QR scan for the first order only, replacing any checkout options
        // it had.
        orders.first()["checkout_options"] = mutableMapOf<String, Any?>("has_publix_qr_scan" to true)
        // Gives the first order one checked-out item, which its checkout screen lists.
        run.state.list("checkout_order_items") += mutableMapOf<String, Any?>("id" to 70111, "order_item_id" to 70111, "order_delivery_id" to 7011,
            "ordered_quantity" to 1, "delivered_quantity" to 1, "item" to mutableMapOf<String, Any?>("id" to 501, "name" to "Spinach 1 lb"))
        // The camera permission is granted up front so the scanner screen opens without asking.
        shadowOf(run.app).grantPermissions(android.Manifest.permission.CAMERA)
        val intro = run.batchAt("checkout")
        // Tapping the first order's name opens its checkout.
        run.tapText(intro, "Ana C.")
        val checkout = run.next()
        val scanLabel = run.app.getString(CheckoutR.string.scan_qr_code)
        // the mistake: another register's code is refused, and the shopper scans again
        run.tapText(checkout, scanLabel)
        val scanner = run.next()
        assertTrue(scanner is com.instacart.shopper.checkout_publix.scan_qr.CheckoutPublixScanQRActivity)
        // A code for another order's register, which the backend refuses.
        cameraScan(scanner, "POS-31-9999-0001")
        // The scanner finishes as soon as it has a code, valid or not.
        run.await { scanner.isFinishing.takeIf { it } } ?: throw AssertionError("the scanner stays open: ${run.texts(scanner)}")
        // Hands the scanner's result back to the checkout, as the system would for the request
        // made through the QR-scan link.
        run.returnResult(scanner, checkout, "delivery/publix_scan_qr?")
        // The invalid-code dialog appears after the checkout posts the code and reads the answer,
        // so it gets up to 30 s.
        run.awaitDialogText(run.app.getString(CheckoutR.string.is_checkout_publix_scan_qr_invalid_title), 30_000)
        // The dialog's own scan button opens a new scanner.
        run.clickDialog(scanLabel)
        val again = run.next()
        cameraScan(again, "POS-31-7011-0042")
        run.await { again.isFinishing.takeIf { it } } ?: throw AssertionError("the scanner stays open: ${run.texts(again)}")
        run.returnResult(again, checkout, "delivery/publix_scan_qr?")
        run.sees(checkout, run.app.getString(CheckoutR.string.is_checkout_qrScan_success))
        // Both codes were posted for the first order, the refused one first.
        assertEquals(listOf("POS-31-9999-0001", "POS-31-7011-0042"),
            run.backend.requests("/order_deliveries/7011/checkout_pos_qr_code", "POST").map { it.bodyJson()["qr_code"] })
        // The backend records the register's QR code as valid once the right code is posted.
        assertEquals("valid", ((run.state.find("batches", 701)!!["order_deliveries"] as List<*>).first() as Map<*, *>).let { (it["retailer_modifications"] as Map<*, *>)["checkout_pos_qr_code_status"] })
    }

    @Test(timeout = 240_000)
    fun resolveADeclinedCardPayment(): Unit = JobRun().use { run ->
        // Sam's card was declined, and the card network's answer holds the self-resolution link
        val link = "telvaren://checkout_self_padding_extra_items?batch_id=701&order_delivery_id=7012"
        // Makes the second order's last payment attempt a failure, with its title, description and
        // the link the app is to open.
        run.state.find("checkout_payment_attempts", 7012, "order_delivery_id")!!.apply {
            this["payment_attempt_result"] = "PAYMENT_ATTEMPT_RESULT_FAILURE"
            this["failure_details"] = mutableMapOf<String, Any?>("title" to "Card declined", "description" to "The total is more than the order's")
            this["payment_failure_resolution_url"] = link
        }
        val intro = run.batchAt("checkout")
        run.tapText(intro, "Sam L.")
        val checkout = run.next()
        // Tapping resolve makes the app open the attempt's resolution link.
        run.tapText(checkout, run.app.getString(CheckoutR.string.payment_resolve_issues))
        // no path of the link index names these screens: the dispatcher's method opens the link
        val extra = run.launch(serverLink(run, link, com.instacart.shopper.checkout.self.padding.extra.items.CheckoutSelfPaddingExtraItemsDeeplinkModule.checkoutSelfPaddingExtraItems(run.app)))
        run.sees(extra, "Sam's card was declined")
        run.tapText(extra, "Remove the extra items")
        val results = run.launch(serverLink(run, "telvaren://checkout_self_padding_results?batch_id=701&order_delivery_id=7012",
            com.instacart.shopper.checkout.self.padding.results.CheckoutSelfPaddingResultsDeeplinkModule.checkoutSelfPaddingResults(run.app)))
        val resolve = run.backend.requests("/instacart.fulfillment.public_apis.omega.screens.checkout_self_resolution.v1.extra_items_screen_details.v1.SelfResolutionExtraItemsScreenDetailsService/Resolve").single()
        // The top button of the extra-items screen resolves the issue.
        assertEquals(ResolutionType.RESOLUTION_TYPE_TOP_BUTTON_CLICKED, ResolveRequest.ADAPTER.decode(resolve.body).resolve_type)
        // Resolving resets the payment attempt to unknown in the backend.
        assertEquals("PAYMENT_ATTEMPT_RESULT_UNKNOWN", run.state.find("checkout_payment_attempts", 7012, "order_delivery_id")!!["payment_attempt_result"])
        run.sees(results, "The extra items were removed")
        run.tapText(results, "Back to checkout")
        // back at the checkout: the intro opens Sam's order again
        val back = run.next()
        // The way back may go through the checkout intro, which reopens the order's checkout.
        // Either way the screen reached is the checkout.
        assertEquals("CheckoutActivity", (if (back is com.instacart.shopper.checkout.intro.CheckoutIntroActivity) run.next() else back).javaClass.simpleName)
        // the mistake: the SMS link names an order the checkout doesn't have, so it goes Home
        run.launch(com.instacart.shopper.checkout.self.padding.sms.CheckoutSelfPaddingSmsDeeplinkModule.smsTransition(run.app).putExtra("order_delivery_index", "5"))
        assertTrue(run.next() is com.instacart.telvaren.v2.dashboard.ISHomeActivity)
    }

    /** The app opens [link] (the next screen it starts); [method]'s intent gets the link's values, as the dispatcher hands them on. */
    private fun serverLink(run: JobRun, link: String, method: android.content.Intent): android.content.Intent {
        // awaitStarted gives the next intent the app started. checkNotNull fails when the app
        // opened nothing.
        val opened = checkNotNull(run.awaitStarted()) { "no link was opened" }
        // The intent's data must be the link exactly, query included.
        assertEquals(link, opened.dataString)
        val uri = android.net.Uri.parse(link)
        // Each query parameter becomes a string extra. For batch_id=701&order_delivery_id=7012
        // that gives batch_id "701" and order_delivery_id "7012".
        uri.queryParameterNames.forEach { method.putExtra(it, uri.getQueryParameter(it)) }
        // The whole link goes along under deep_link_uri as well.
        return method.putExtra("deep_link_uri", link)
    }

    @Test(timeout = 180_000)
    fun activateThePhysicalPaymentCard(): Unit = JobRun().use { run ->
        val cards = run.cardsPage()
        run.tapText(cards, "Activate a new card")
        val intro = run.next()
        // The activate option passes through an intro screen before the activation form.
        assertTrue(intro is com.instacart.shopper.payment_cards.interstitial.PaymentCardInterstitialActivity)
        run.tapText(intro, run.app.getString(InterstitialR.string.payment_card_interstitial_activate_intro_action))
        val activation = run.next()
        assertTrue(activation is com.instacart.shopper.marqeta.activation.updated.MarqetaActivationActivity)
        // Reads the edit text inside the design system's Input view with the given id.
        fun field(id: Int) = activation.findViewById<com.instacart.design.inputs.Input>(id).editText
        val number = field(MarqetaR.id.payment_card_number)
        val code = field(MarqetaR.id.payment_card_security_code)
        // The continue control is the first child of its container, and that child is what enables
        // and clicks.
        val continueButton = activation.findViewById<ViewGroup>(MarqetaR.id.payment_continue_button).getChildAt(0)
        // the mistake: 15 digits keep Continue disabled
        number.setText("4111 2222 3333 444")
        code.setText("999")
        run.idle(500)
        assertTrue(!continueButton.isEnabled)
        number.setText("4111222233334444")
        // With 16 digits Continue is enabled.
        run.await { continueButton.isEnabled.takeIf { it } } ?: throw AssertionError("Continue stays disabled")
        // a security code the card doesn't have: the server's title and message
        continueButton.performClick()
        run.awaitDialogText("Card not recognized")
        run.awaitDialogText("Check the card number and security code")
        run.clickDialog(run.app.getString(com.instacart.shopper.core.utils.android.R.string.ok))
        // A new security code enables Continue again.
        code.setText("321")
        run.await { continueButton.isEnabled.takeIf { it } } ?: throw AssertionError("Continue stays disabled")
        continueButton.performClick()
        run.awaitDialogText(run.app.getString(MarqetaR.string.dialog_completion_title))
        val posted = run.backend.requests("/marqeta_cards", "POST").map { it.form() }
        // Two activation posts were sent, with the security codes in the order they were tried.
        assertEquals(listOf("999", "321"), posted.map { it["security_code"] })
        // Both posts carry the number without spaces, because it was retyped before the first
        // post.
        assertTrue(posted.all { it["card_number"] == "4111222233334444" })
        // The backend's card is activated after the second post.
        assertEquals(true, run.state.obj("marqeta_card")["activated"])
        run.clickDialog(run.app.getString(MarqetaR.string.dialog_replace_card_completion_button))
        assertTrue(run.await { activation.isFinishing.takeIf { it } } == true)
        // The activation screen ends with RESULT_OK for its caller.
        assertEquals(Activity.RESULT_OK, shadowOf(activation).resultCode)
    }

    @Test(timeout = 240_000)
    fun stageAnOrdersGroceries(): Unit = JobRun().use { run ->
        // Ana's order is split: its bags are labelled from the split's collection id, in plain digits on a phone set to Arabic
        backend.checkout.CheckoutHandlers.delivery(run.state, 7011)!!["order_splits"] =
            mutableListOf(mutableMapOf("batch_id" to 701, "item_collection_id" to 123456, "associate" to "", "items" to 1, "units" to 1))
        // shopped stores the batch with its orders first, as the staging screens read them from
        // the device.
        val intro = run.batchAt("stage-groceries", shopped = true)
        val next = run.app.getString(com.instacart.shopper.picking.bagstaging.R.string.bag_staging_text_next)
        // each order: its splash, number of labels, the label's QR code, then the drop-off steps; the last uploads its bags
        for ((name, id) in listOf("Ana C." to 7011, "Sam L." to 7012)) {
            // The first order's name gets up to 60 s, because the orders load before the list
            // shows them.
            run.sees(intro, name, 60_000) // the orders load before the list shows them
            run.tapText(intro, name)
            val staging = run.next()
            assertTrue(staging is com.instacart.shopper.picking.bagstaging.BagStagingActivity)
            run.sees(staging, name)
            // Retries typing the label count every 300 ms for up to 15 s, until typing stops
            // throwing because the field is present.
            run.await(15_000) { run.idle(300); runCatching { run.type(staging, null, "2") }.getOrNull() }
                ?: throw AssertionError("no label count field: ${run.texts(staging)}")
            run.tapText(staging, next)
            run.sees(staging, run.app.getString(BagStagingR.string.bag_staging_title_label_print_subtitle))
            run.tapText(staging, next)
            run.sees(staging, "Leave the bags")
            // The default locale is saved so it can be restored after the upload.
            val locale = java.util.Locale.getDefault()
            // For the first order, the default locale becomes Arabic (Egypt) while Next uploads
            // the bags. This checks that identifiers built from numbers stay in plain digits.
            if (id == 7011) java.util.Locale.setDefault(java.util.Locale.forLanguageTag("ar-EG"))
            // The finally block restores the locale even when the tap or the wait fails, so later
            // steps and tests are not run in Arabic.
            val put = (try {
                run.tapText(staging, next)
                run.await(20_000) { run.backend.requests("/order_deliveries/$id/bags.json", "PUT").firstOrNull() }
            } finally { java.util.Locale.setDefault(locale) }) ?: throw AssertionError("no bags sent: ${run.texts(staging)}")
            // Two labels were typed, so two bags are sent.
            assertEquals(2, (put.bodyJson()["bags"] as List<*>).size)
            // The first order's first bag carries the plain-digit identifier "45601", built while
            // the locale was Arabic.
            if (id == 7011) assertEquals("45601", ((put.bodyJson()["bags"] as List<*>)[0] as Map<*, *>)["bag_scan_identifier"])
            // The backend keeps both bags on the order.
            assertEquals(2, (backend.checkout.CheckoutHandlers.delivery(run.state, id)!!["bags"] as List<*>).size)
            run.await { staging.isFinishing.takeIf { it } } ?: throw AssertionError("staging stays open: ${run.texts(staging)}")
            // Staging finishes with a result, handed back to the intro for the request made
            // through the bag staging link.
            run.returnResult(staging, intro, "picking/bag_staging")
        }
        // both staged: the batch is completed by its slider
        run.sees(intro, run.app.getString(com.instacart.shopper.picking.bagstaging.R.string.bag_staging_text_complete_batch))
        // With both orders staged, the intro's slider completes the batch.
        run.slide(intro)
        run.awaitState(run.stateAfter("stage-groceries"))
        assertEquals("NEXT", run.moves().single()["event_name"])
    }

    @Test(timeout = 240_000)
    fun pickUpStagedBagsByScanningTheirLabels(): Unit = JobRun().use { run ->
        shadowOf(run.app).grantPermissions(android.Manifest.permission.CAMERA)
        val scan = run.batchAt("scanning-bags", shopped = true)
        assertTrue(scan is com.instacart.shopper.picking.bagscan.scan_bags.ScanBagsActivity)
        /** How many of Ana's bags the app has marked found. */
        fun found() = run.graph().orderDeliveryApiImplProvider.get().deliveryOnce(7011).toFuture()
            .let { f -> run.await { f.takeIf { it.isDone }?.get() } }?.value?.bags.orEmpty().count { it.isFound }
        // the mistake: a label of Sam's order
        cameraScan(scan, "7012-1")
        run.seesOrSheet(scan, run.app.getString(BagScanR.string.scan_bags_wrong_order_title))
        run.tapOrSheet(scan, run.app.getString(BagScanR.string.scan_bags_ok))
        // The wrong order's label marks nothing found.
        assertEquals(0, found())
        // Ana's two labels: each marks its bag found, sent by the app's queued job, and Done moves the machine on
        for ((code, index) in listOf("7011-0" to 0, "7011-1" to 1)) {
            // Labels 7011-0 and 7011-1 name the first order's bags 0 and 1.
            cameraScan(scan, code)
            // Each found bag is sent as a PATCH by a queued job, so every poll runs the queue
            // until that bag's request is recorded.
            run.await(20_000) { run.runQueue(); run.backend.requests("/order_deliveries/7011/bags/$index.json", "PATCH").firstOrNull() }
                ?: throw AssertionError("bag $index not sent: ${run.texts(scan)}")
        }
        // Both bags end up marked found on the device.
        run.await { found().takeIf { it == 2 } } ?: throw AssertionError("bags found: ${found()}")
        run.tapText(scan, run.app.getString(BagScanR.string.scan_bags_done))
        run.awaitState(run.stateAfter("scanning-bags"))
        // Every bag of the first delivery carries found_at in the backend.
        assertTrue(backend.checkout.CheckoutHandlers.deliveries(run.state.find("batches", 701)).first()["bags"].let { it as List<*> }.all { (it as Map<*, *>)["found_at"] != null })
    }

    @Test(timeout = 240_000)
    fun recordWhereStagedBagsArePut(): Unit = JobRun().use { run ->
        // the server-driven staging screens
        run.state.list("roulette") += mutableMapOf<String, Any?>("feature_name" to "mp_shopper_ept_staging_rpc_migration", "variant" to "enabled", "version" to 1, "ruleset" to "all",
            "partition_key" to "device_id", "partition_value" to "any", "reason" to "static_assignment", "track_exposure" to false)
        val overview = run.batchAt("stage-bags")
        run.sees(overview, "Ana C.")
        run.tapText(overview, "Add locations")
        val add = run.next()
        // the order's bags so far (shelf S1, fridge F2) are 2 of its 3: saving stays disabled
        run.sees(add, "S1")
        // Save stays disabled while only two of the order's three bags have a location.
        assertTrue(run.disabled(add, "Save locations"))
        run.tapText(add, "Edit shelf")
        val locations = run.next()
        // the third bag on shelf S2
        run.tapText(locations, "S2")
        // The submit text comes from the picking utilities' string resource.
        run.tapText(locations, run.app.getString(com.instacart.shopper.picking.utils.R.string.is_submit))
        run.await { locations.isFinishing.takeIf { it } } ?: throw AssertionError("locations stay open: ${run.texts(locations)}")
        // The locations screen hands its choice back to the add screen, for the request made
        // through the staging locations link.
        run.returnResult(locations, add, "bag_staging_locations")
        run.tapText(add, "Save locations")
        val put = run.await(20_000) { run.backend.requests("/order_deliveries/7011/bags.json", "PUT").firstOrNull() }
            ?: throw AssertionError("no bags sent: ${run.texts(add)}")
        // The PUT sends all three bags, sorted here by location name because the order they are
        // sent in is not checked.
        assertEquals(listOf("F2", "S1", "S2"), (put.bodyJson()["bags"] as List<*>).map { (it as Map<*, *>)["location_name"] }.map { "$it" }.sorted())
        run.await { add.isFinishing.takeIf { it } } ?: throw AssertionError("add locations stays open: ${run.texts(add)}")
        // Saving closes the add screen, and the overview offers to complete the batch.
        run.sees(overview, "Complete batch")
        run.slide(overview)
        run.awaitState(run.stateAfter("stage-bags"))
    }

    @Test(timeout = 300_000)
    fun checkOutEachOrderAtTheRegister(): Unit = JobRun().use { run ->
        val intro = run.batchAt("checkout")
        assertTrue(intro is com.instacart.shopper.checkout.intro.CheckoutIntroActivity)
        // The checkout intro loads its orders, so the first name gets up to 60 s.
        run.sees(intro, "Ana C.", 60_000)
        run.sees(intro, "Sam L.")
        val done = run.app.getString(CheckoutR.string.checkout_button_text_done)
        val paid = run.app.getString(CheckoutR.string.payment_status_success)
        // the first order was paid at the register: its checkout shows the payment, and Done closes it
        run.tapText(intro, "Ana C.")
        val first = run.next(30_000)
        assertEquals("CheckoutActivity", first.javaClass.simpleName)
        // The first order's payment was already made at the register, so its checkout shows it as
        // paid within 60 s.
        run.sees(first, paid, 60_000)
        run.tapText(first, done)
        run.await(60_000) { first.isFinishing.takeIf { it } } ?: throw AssertionError("checkout stays open: ${run.texts(first)}")
        // Hands the closed checkout's result to the intro, for the request made through the
        // checkout link.
        run.returnResult(first, intro, "checkout/delivery")
        // Closing the paid checkout posts an order-delivery checkout for the first order within 30
        // s.
        run.await(30_000) { run.backend.requests("/order_deliveries/7011/order_delivery_checkouts.json", "POST").firstOrNull() }
            ?: throw AssertionError("no checkout start for Ana's order")
        // the second order's payment hasn't come through: once it has loaded, Done opens the compliance sheet
        run.tapText(intro, "Sam L.")
        val second = run.next(30_000)
        // Waits for the second order's payment details to load before tapping Done.
        run.sees(second, run.app.getString(CheckoutR.string.payment_info_credit), 60_000)
        run.tapText(second, done)
        val close = run.app.getString(CheckoutR.string.tracking_card_compliance_sheet_close)
        run.sees(second, close, 60_000)
        run.tapText(second, close)
        // Closing the sheet keeps the checkout open, because the payment has not come through.
        assertTrue(!second.isFinishing)
        // Sam's payment comes through: the screen polls it every 8 s of its clock (the main looper's), and the next poll reads it
        run.state.find("checkout_payment_attempts", 7012, "order_delivery_id")!!["payment_attempt_result"] = "PAYMENT_ATTEMPT_RESULT_SUCCESS"
        // Counts the payment-attempt requests made for the second order, decoding each body to
        // read its order id.
        fun samPolls() = run.backend.requests(PAYMENT_ATTEMPT).count { GetPaymentAttemptRequest.ADAPTER.decode(it.body).order_delivery_id == 7012L }
        val polls = samPolls()
        // Each poll moves the main looper's clock on by one second, so the screen's eight-second
        // poll timer fires. It waits up to 120 polls, one per simulated second.
        run.await(120_000) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); layout(second); run.texts(second).firstOrNull { it.contains(paid) } }
            ?: throw AssertionError("Sam's payment isn't shown after ${samPolls() - polls} more polls: ${run.texts(second)}")
        // The paid status came from a new poll made after the change, not from an earlier answer.
        assertTrue(samPolls() > polls)
        run.tapText(second, done)
        run.await(60_000) { second.isFinishing.takeIf { it } } ?: throw AssertionError("checkout stays open: ${run.texts(second)}")
        run.returnResult(second, intro, "checkout/delivery")
        val next = run.app.getString(com.instacart.shopper.core.utils.android.R.string.next)
        run.sees(intro, next, 60_000)
        run.tapText(intro, next)
        // Both orders are closed, and Next moves the machine on from checkout.
        run.awaitState(run.stateAfter("checkout"))
    }

    @Test(timeout = 240_000)
    fun payByDebitWhenTheServerSendsNoPin(): Unit = JobRun().use { run ->
        // the store takes debit, and the server has no PIN for it (the meta has no debit_pin)
        @Suppress("UNCHECKED_CAST")
        ((run.machine()["states"] as List<MutableMap<String, Any?>>).first { it["id"] == "checkout" }["meta"] as MutableMap<String, Any?>)["payment_method"] = "debit"
        val intro = run.batchAt("checkout")
        run.sees(intro, "Sam L.", 60_000)
        run.tapText(intro, "Sam L.")
        val checkout = run.next(30_000)
        // the generic debit line, with no PIN in it
        val debit = run.app.getString(CheckoutR.string.payment_info_debit)
        // sees returns the first text that contains the debit line. Asserting equality means the
        // line is exactly the generic one, with nothing such as a PIN added to it.
        assertEquals(debit, run.sees(checkout, debit, 60_000))
    }

    @Test(timeout = 240_000)
    fun prepareBagsAndPrintBagLabels(): Unit = JobRun().use { run ->
        val intro = run.batchAt("prepare-bags")
        assertTrue(intro is com.instacart.shopper.picking.bag.preparation.intro.BagPreparationIntroActivity)
        run.sees(intro, "Sam L.")
        // the title and each order card's button
        val pending = run.texts(intro).count { it == "Prepare bags" }
        run.tapText(intro, "Ana C.")
        val organize = run.next()
        run.sees(organize, "Organize Ana's items")
        run.tapText(organize, "Items organized")
        val count = run.next()
        run.sees(count, "Count Ana's bags")
        // Two taps on the Bags stepper's increment give a count of 2.
        repeat(2) { run.tap(run.stepper(count, "Bags").second) }
        run.tapText(count, "Bags counted")
        val labels = run.next()
        assertTrue(labels is com.instacart.shopper.picking.bag.preparation.BagPreparationActivity)
        // The screen reports three labels to assign.
        run.sees(labels, "3 labels to assign")
        // the mistake: a shelf label but none for the fridge and freezer items
        run.tap(run.stepper(labels, "Shelf").second)
        run.tapText(labels, "Print labels")
        run.seesOrSheet(labels, "Cold items need their own labels")
        run.tapOrSheet(labels, "Add labels")
        // The refused attempt sent no label assignment.
        assertTrue(run.backend.requests(ASSIGN_LABELS).isEmpty())
        run.tap(run.stepper(labels, "Fridge").second)
        run.tap(run.stepper(labels, "Freezer").second)
        run.tapText(labels, "Print labels")
        val print = run.next()
        run.sees(print, "Print Ana's labels")
        // Exactly one packaging count was sent, with 2 bags.
        val counts = UpdatePackagingCountRequest.ADAPTER.decode(run.backend.requests(PACKAGING_COUNT).single().body)
        assertEquals(2, counts.packaging_type_counts.first { it.type == PackagingType.PACKAGING_TYPE_BAG }.count)
        val assigned = UpdateAssignedLabelsRequest.ADAPTER.decode(run.backend.requests(ASSIGN_LABELS).single().body)
        // Exactly one assignment was sent, with one label each for shelf, fridge and freezer, in
        // that order.
        assertEquals(listOf(LocationType.LOCATION_TYPE_SHELF to 1, LocationType.LOCATION_TYPE_FRIDGE to 1, LocationType.LOCATION_TYPE_FREEZER to 1),
            assigned.updates.map { it.location_type to it.assigned_label_count })
        run.tapText(print, "Labels printed")
        // back on the overview, Ana's card is completed and Sam's still waits
        val overview = run.next()
        run.sees(overview, "Sam L.")
        run.sees(overview, "Ana C.")
        // One "Prepare bags" text fewer: the first order's card no longer shows the button.
        assertEquals(pending - 1, run.texts(overview).count { it == "Prepare bags" })
        run.tapText(overview, "All bags labeled")
        // The state is named directly because the seed's next state after prepare-bags is not used
        // here.
        run.awaitState("bags-prepared")
    }

    @Test(timeout = 240_000)
    fun editALockerOrdersBagsFromTheStoresOrders(): Unit = JobRun().use { run ->
        // Ana's order goes to a locker (no labels to count or print); the store's orders show it, and its details offer to edit its bags
        backend.checkout.CheckoutHandlers.delivery(run.state, 7011)!!["is_locker_pickup"] = true
        // Lists the first order among the store's orders as a staged delivery.
        run.state.list("store_orders") += mutableMapOf<String, Any?>("title" to "Ana C.", "detail_view_type" to "DETAIL_VIEW_TYPE_DELIVERY_VIEW",
            "order_delivery_card" to mapOf("order_delivery_id" to 7011, "batch_id" to 701, "order_delivery_status" to "ORDER_DELIVERY_STATUS_STAGED"))
        // The order's details offer an edit-bags button and a bag card that can be edited.
        run.state.list("store_order_details") += mutableMapOf<String, Any?>("order_delivery_id" to 7011, "title" to "Ana C.", "show_prepare_bags_button" to true,
            "edit_staging_button" to mapOf("text" to "Edit bags"),
            "cards" to listOf(mapOf("title" to "Bags", "order_detail_view_card" to mapOf("detail_view_section" to "DETAIL_VIEW_SECTION_BAG", "show_edit" to true))))
        // The driver has an active order at warehouse 31, so the store status page has orders to
        // show.
        run.state.obj("driver").putAll(mapOf("has_active_order_status" to true, "current_or_recent_warehouse_id" to 31))
        // Used for sign-in, the stored batch and Home. The screen it returns is not needed,
        // because the store status link is opened next.
        run.batchAt("prepare-bags", shopped = true)
        val orders = run.open("telvaren://store_status")
        run.tapText(orders, "Ana C.")
        val details = run.next()
        run.tapText(details, "Edit bags")
        val bags = run.next()
        assertTrue(bags is com.instacart.shopper.picking.bag.preparation.BagPreparationActivity)
        run.tapText(bags, run.app.getString(com.instacart.shopper.core.utils.android.R.string.next))
        // Next keeps Ana's bags as they are and hands back to her details
        val put = run.await(20_000) { run.backend.requests("/order_deliveries/7011/bags.json", "PUT").firstOrNull() } ?: throw AssertionError("no bags sent: ${run.texts(bags)}")
        // Next sends the order's existing bags unchanged: a shelf bag and a fridge bag, in that
        // order.
        assertEquals(listOf("shelf", "fridge"), (put.bodyJson()["bags"] as List<*>).map { (it as Map<*, *>)["location_type"] })
        run.await { bags.isFinishing.takeIf { it } } ?: throw AssertionError("bag preparation stays open: ${run.texts(bags)}")
        // Bag preparation ends with RESULT_OK for the details screen.
        assertEquals(Activity.RESULT_OK, shadowOf(bags).resultCode)
    }

    @Test(timeout = 240_000)
    fun checkOutViaBypassAndStartDropOff(): Unit = JobRun().use { run ->
        // the store has approved the bypass: the eligibility check moves the machine on by itself
        @Suppress("UNCHECKED_CAST")
        (run.machine()["states"] as List<MutableMap<String, Any?>>).first { it["id"] == "bypass-eligibility" }.let { (it["meta"] as MutableMap<String, Any?>)["can_transition"] = true }
        val first = run.batchAt("bypass-eligibility")
        // The eligibility check screen may show first and then move on to the bypass hub.
        val hub = if (first is com.instacart.shopper.checkout.bypass.eligibility.check.BypassEligibilityCheckActivity) run.next(30_000) else first
        assertTrue(hub is com.instacart.shopper.checkout.bypass.BypassCheckoutActivity)
        run.sees(hub, "Find the bypass lane")
        run.tapText(hub, "Found it")
        // Ana's order code waits for the associate's scan; the hub's poll reads it
        run.sees(hub, run.app.getString(com.instacart.shopper.checkout.bypass.impl.R.string.bypass_checkout_scan_barcode_card_description_awaiting_scan))
        @Suppress("UNCHECKED_CAST")
        (run.state.find("checkout_processes", 7011, "order_delivery_id")!!["tracking_card"] as MutableMap<String, Any?>)["scan_status"] = "scanned"
        run.sees(hub, run.app.getString(com.instacart.shopper.checkout.bypass.impl.R.string.bypass_checkout_scan_barcode_card_description_scan_complete))
        run.tapText(hub, "Code scanned")
        run.sees(hub, "Leave through the exit")
        // the store's system approves the order: the hub's poll reads it, and the exit moves on
        val polls = run.backend.requests("/order_deliveries/7011/checkout_process.json").size
        // The backend's checkout process for the first order becomes approved and finalized.
        run.state.find("checkout_processes", 7011, "order_delivery_id")!!.apply { this["checkout_status"] = "approved"; this["finalized_at"] = "2026-12-14T10:40:00Z" }
        // Waits up to 20 s for a new poll, and the idle lets its answer reach the screen.
        run.await(20_000) { run.backend.requests("/order_deliveries/7011/checkout_process.json").size.takeIf { it > polls } }
        run.idle(1_000)
        run.tapText(hub, "Show exit code")
        // Showing the exit code moves the machine to bypass-scan-code, which opens the scan code
        // screen.
        run.awaitState("bypass-scan-code")
        val scan = run.next()
        assertTrue(scan is com.instacart.shopper.checkout.bypass.scan_code.ScanCodeActivity)
        run.sees(scan, "Show the exit code")
        // The exit code arrives with the polled checkout process, so it gets up to 60 s.
        run.sees(scan, "BYP-7011-31", 60_000) // the exit code comes with the polled checkout process
        run.tapText(scan, run.app.getString(com.instacart.shopper.checkout.bypass.scan.code.impl.R.string.scan_code_button_text_next))
        run.awaitState("bypass-completion")
        val completion = run.next()
        run.sees(completion, "Ana's order is paid")
        run.tapText(completion, "Start drop-off")
        run.awaitState("bypass-handoff")
        val handoff = run.next()
        run.sees(handoff, "Put the bags in your car")
        // Four NEXT moves, one per step from eligibility to handoff. Meta refreshes are ignored.
        assertEquals(List(4) { "NEXT" }, run.moves().map { it["event_name"] }.filter { it != "REFRESH_META" })
    }

    @Test(timeout = 240_000)
    fun refundTheLinesTheStoreRejectsDuringBypass(): Unit = JobRun().use { run ->
        @Suppress("UNCHECKED_CAST")
        (run.machine()["states"] as List<MutableMap<String, Any?>>).first { it["id"] == "bypass-eligibility" }.let { (it["meta"] as MutableMap<String, Any?>)["can_transition"] = true }
        // Gives the first order one checked-out item with order item id 70111, the line the store
        // will reject.
        run.state.list("checkout_order_items") += mutableMapOf<String, Any?>("id" to 70111, "order_item_id" to 70111, "order_delivery_id" to 7011,
            "ordered_quantity" to 1, "delivered_quantity" to 1, "item" to mutableMapOf<String, Any?>("id" to 501, "name" to "Spinach 1 lb"))
        val first = run.batchAt("bypass-eligibility")
        val hub = if (first is com.instacart.shopper.checkout.bypass.eligibility.check.BypassEligibilityCheckActivity) run.next(30_000) else first
        // Ana's items were shopped on this phone: they are stored as the shopping left them
        run.graph().batchRepoApi().sendFetchBatchAndOrderItemsRequest(701).toFuture().let { f -> run.await(20_000) { f.takeIf { it.isDone }?.get() } }
        run.sees(hub, "Find the bypass lane")
        // the store's system rejects the spinach line: totals and the line's id, no per-item refunds; the hub's poll reads it
        run.state.find("checkout_processes", 7011, "order_delivery_id")!!.apply {
            this["checkout_status"] = "action_required"
            this["action_required"] = mutableMapOf<String, Any?>("type" to "invalidLines", "data" to mutableMapOf<String, Any?>(
                "current_total" to 12.48, "original_total" to 8.99, "header" to "The store can't sell 1 item", "refund_shopper_order_item_ids" to listOf(70111)))
        }
        // The hub's poll reads the action required and opens the refund screen within 30 s.
        val refund = run.next(30_000)
        assertTrue(refund is com.instacart.shopper.checkout.bypass.action_required.ISPSBypassActionRequiredActivity)
        // the spinach is to be refunded: the screen stays, under the store's header
        run.awaitText(refund, "The store can't sell 1 item")
        // The screen stays open under the store's header rather than closing on the partial
        // payload.
        assertTrue(!refund.isFinishing)
    }

    @Test(timeout = 300_000)
    fun photographAndScanReceiptsThenKeepThem(): Unit = JobRun().use { run ->
        val intro = run.batchAt("receipt-check", batchId = 716)
        assertTrue(intro is com.instacart.shopper.receipt_check.intro.ReceiptCheckIntroActivity)
        val next = run.app.getString(com.instacart.shopper.core.utils.android.R.string.next)
        // Mia's order: a photo of the receipt, its barcode, the bag count
        run.sees(intro, "Mia K.", 60_000)
        run.tapText(intro, "Mia K.")
        // Tapping the order starts a link. Launching it starts the receipt check screen, which is
        // then launched in turn. Each checkNotNull fails when nothing was started.
        val check = run.launch(checkNotNull(run.awaitStarted()).let { link -> run.launch(link); checkNotNull(run.awaitStarted()) { "no screen for $link" } })
        assertTrue(check is com.instacart.shopper.receipt_check.delivery.ReceiptCheckActivity)
        // the photo step opens the receipt camera by itself; CameraX finds no camera under Robolectric (its
        // screen fails), so the test stands at the device boundary: the camera screen returns the photo its capture wrote
        val camera = checkNotNull(run.awaitStarted(30_000)) { "no camera opened: ${run.texts(check)}" }
        // The camera link targets the receipt camera with order delivery 7161.
        assertEquals(listOf("camera-receipt-ocr", "7161"), camera.data!!.let { listOf(it.host, it.getQueryParameter("order_delivery_id")) })
        // Writes a 40 by 80 JPEG at quality 80 into the cache, standing where the capture would
        // have written its photo.
        val photo = java.io.File(run.app.cacheDir, "photo_receipt_7161.jpg").apply {
            outputStream().use { android.graphics.Bitmap.createBitmap(40, 80, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, it) }
        }
        // Hands the photo back as an OK result with its file URI in image_paths, for the camera
        // request the check made.
        shadowOf(check).receiveResult(camera, Activity.RESULT_OK, android.content.Intent().putExtra("image_paths", arrayListOf(android.net.Uri.fromFile(photo))))
        // The review title is formatted with a photo count of 1.
        run.sees(check, run.app.getString(ReceiptCheckR.string.title_receipt_check_photos_review, 1))
        run.tapText(check, next)
        // the receipt's barcode; the mistake: 22 characters where this store's receipts have 23 or 24
        run.tapText(check, run.app.getString(ReceiptCheckR.string.secondary_btn_receipt_check_scan))
        val scanner = run.next()
        // The 22-character code is refused with the invalid receipt id dialog.
        cameraScan(scanner, "4901716100000000000001", "CODE_128")
        run.awaitDialogText(run.app.getString(com.instacart.shopper.receipt.scan.impl.R.string.is_invalid_receiptid))
        run.clickDialog(run.app.getString(com.telvaren.coreui.R.string.is_cancel))
        // Cancelling the dialog keeps the scanner open for another scan.
        assertTrue(!scanner.isFinishing)
        // The 24-character code is accepted, and the scanner finishes.
        cameraScan(scanner, "490171610000000000000042", "CODE_128")
        run.await { scanner.isFinishing.takeIf { it } } ?: throw AssertionError("the scanner stays open: ${run.dialogTexts()}")
        // Hands the scan result back to the check, for the request made through the receipt scan
        // link.
        run.returnResult(scanner, check, "delivery/receipt_scan")
        run.sees(check, run.app.getString(ReceiptCheckR.string.title_receipt_check_bags))
        // Two bags for the first order.
        run.type(check, null, "2")
        run.tapText(check, next)
        run.await { check.isFinishing.takeIf { it } } ?: throw AssertionError("the receipt check stays open: ${run.texts(check)}")
        // Omar's order asks only for its bag count
        run.tapText(intro, "Omar D.")
        val second = run.next()
        run.sees(second, run.app.getString(ReceiptCheckR.string.title_receipt_check_bags))
        // One bag for the second order, which skips the photo and barcode steps.
        run.type(second, null, "1")
        run.tapText(second, next)
        run.await { second.isFinishing.takeIf { it } } ?: throw AssertionError("the receipt check stays open: ${run.texts(second)}")
        // both done: Next uploads the photo, then Keep receipts moves the machine on
        run.tapText(intro, next)
        // Next on the intro uploads the photo, as a multipart POST for order 7161 within 30 s.
        val posted = run.await(30_000) { run.backend.requests("/order_deliveries/7161/pos_receipts", "POST").firstOrNull() }
            ?: throw AssertionError("no receipt photo sent: ${run.texts(intro)}")
        // The multipart body has a part named image that carries a file.
        assertTrue("name=\"image\"; filename=" in posted.text)
        val keep = run.next(30_000)
        assertTrue(keep is com.instacart.shopper.receipt_check.keep_receipts.ReceiptCheckKeepReceiptsActivity)
        val toggle = run.app.getString(ReceiptCheckR.string.receipt_check_keep_receipts_toggle)
        run.sees(keep, toggle, 30_000)
        // clickBeside taps the control next to the toggle's text.
        run.clickBeside(keep, toggle)
        run.tapText(keep, next)
        // Waits for batch 716's machine to reach receipts-kept.
        run.awaitState("receipts-kept", 716)
        // the orders as the app keeps them: Mia's photo (now the server's), barcode and bags; Omar's bags
        fun stored(id: Long) = run.graph().orderDeliveryApiImplProvider.get().deliveryOnce(id).toFuture()
            .let { f -> run.await { f.takeIf { it.isDone }?.get() } }!!.value()
        // The first order keeps its receipt barcode and 2 bags, and the second order keeps 1 bag.
        assertEquals(listOf("490171610000000000000042", "2", "1"), listOf(stored(7161).receiptId, "${stored(7161).numOfBags}", "${stored(7162).numOfBags}"))
        // The stored photo is no longer a local image, because the upload replaced it with the
        // backend's copy.
        assertEquals(listOf(false), stored(7161).posReceipts.map { it.localImage })
        assertEquals(1, (backend.checkout.CheckoutHandlers.delivery(run.state, 7161)!!["pos_receipts"] as List<*>).size)
        // The second order had no photo, so nothing was uploaded for it.
        assertTrue(run.backend.requests("/order_deliveries/7162/pos_receipts", "POST").isEmpty())
    }

    @Test(timeout = 180_000)
    fun addTheVirtualCardToThePhoneWallet(): Unit = JobRun().use { run ->
        val cards = run.cardsPage()
        run.tapText(cards, "Add to wallet")
        val setup = run.next()
        assertTrue(setup is com.instacart.shopper.marqeta.landing.addToGPay.AddToGooglePayActivity)
        // The cast gives access to the screen's view binding below.
        setup as com.instacart.shopper.marqeta.landing.addToGPay.AddToGooglePayActivity
        // the mistake: a phone without NFC can't add the card (the button is hidden, a toast says so)
        val unsupported = run.app.getString(MarqetaR.string.google_pay_not_supported)
        run.awaitText(setup, unsupported)
        // On a phone without NFC the add button is not shown.
        assertTrue(!setup.binding.addToGpayBtn.rootView.isShown)
        // the phone: NFC on, Google Pay installed and its default payment service (the app's NFC
        // service kept the first answer, no adapter: it gets the phone's adapter now)
        shadowOf(run.app.packageManager).setSystemFeature(android.content.pm.PackageManager.FEATURE_NFC, true)
        shadowOf(run.app.packageManager).setSystemFeature(android.content.pm.PackageManager.FEATURE_NFC_HOST_CARD_EMULATION, true)
        org.robolectric.shadows.ShadowNfcAdapter.setNfcHardwareExists(true)
        val adapter = android.nfc.NfcAdapter.getNfcAdapter(run.app)
        // Puts the new adapter into the NFC manager's private mAdapter field, replacing the empty
        // answer it kept from the first check.
        android.nfc.NfcManager::class.java.getDeclaredField("mAdapter").apply { isAccessible = true }.set(run.app.getSystemService(android.nfc.NfcManager::class.java), adapter)
        shadowOf(adapter).setEnabled(true)
        // Installs the wallet app's package, so the download row is satisfied.
        shadowOf(run.app.packageManager).installPackage(android.content.pm.PackageInfo().apply { packageName = "com.google.android.apps.walletnfcrel" })
        // Makes the wallet's payment service the default for the payment category, so the default
        // row is satisfied.
        org.robolectric.shadows.ShadowCardEmulation.setDefaultServiceForCategory(
            android.content.ComponentName("com.google.android.gms", "com.google.android.gms.tapandpay.hce.service.TpHceService"), android.nfc.cardemulation.CardEmulation.CATEGORY_PAYMENT)
        // Leaving and returning makes the screen check the phone again.
        run.leaveAndReturn(setup)
        val add = setup.binding.addToGpayBtn.rootView
        // Waits until the add button is shown and enabled. Otherwise the AssertionError reports
        // the button and the enabled state of each setup row.
        run.await { add.takeIf { it.isShown && it.isEnabled } } ?: throw AssertionError("add to wallet stays off: shown ${add.isShown} enabled ${add.isEnabled}, rows ${listOf(setup.binding.downloadGpayRow, setup.binding.turnNfcRow, setup.binding.defaultGpayRow).map { it.isEnabled }}")
        add.performClick()
        val provision = run.next()
        assertTrue(provision is com.instacart.shopper.marqeta.virtualMarqeta.AddVirtualMarqetaActivity)
        // no selfie check is due, so provisioning starts: the wallet has no active wallet, and the
        // app asks it to create one (the stand-in's wallet answers nothing more), so nothing is tokenized yet
        run.await { run.backend.requests.firstOrNull { it.path.endsWith("SelfieCheckService/GetCheckStatus") } } ?: throw AssertionError("no selfie check status asked")
        run.idle(2_000)
        assertTrue(!provision.isFinishing)
        // Nothing has been tokenized: no virtual card request reached the backend.
        assertTrue(run.backend.requests.none { it.path.startsWith("/marqeta_virtual_cards") })
        // no error and no spinner: the screen waits for the wallet
        assertEquals(listOf(View.GONE, View.GONE), listOf(MarqetaR.id.is_add_direct_deposit_error_group, MarqetaR.id.is_add_virtual_marqeta_loader).map { provision.findViewById<View>(it).visibility })
    }

    /**
     * Request paths of the protobuf service methods the tests look up on the backend, each in
     * /package.Service/Method form.
     */
    private companion object {
        const val ASSIGN_LABELS = "/instacart.fulfillment.public_apis.omega.screens.bag_staging.assign_labels_screen_details.v1.AssignLabelsScreenDetailsService/UpdateAssignedLabels"
        const val PACKAGING_COUNT = "/instacart.fulfillment.public_apis.omega.screens.bag_staging.count_items_screen_details.v1.CountItemsScreenDetailsService/UpdatePackagingCount"
        const val PAYMENT_ATTEMPT = "/instacart.fulfillment.public_apis.omega.screens.checkout.v1.CheckoutPaymentAttemptService/GetPaymentAttempt"
        const val POST_REASON = "/instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1.CheckoutInterventionsScreenService/PostItemIssueReason"
        const val FEEDBACK = "/instacart.fulfillment.public_apis.order_reconciliation.v1.OrderReconciliationService/SubmitReconciliationShopperFeedback"
    }
}
