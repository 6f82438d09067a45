/*
 * Drives the app's support features end to end on Robolectric. Each test signs in through a
 * JobRun, opens screens by deep link, push or service, and acts on them as a shopper would. It
 * then checks both what the screens show and what requests and stored state the backend recorded.
 * Most tests run through job, which prepares Compose and the process lifecycle for the run and
 * forwards snapshot writes to the main looper. Device edges the host lacks (the voice SDK,
 * cameras, the ID scanner, location fixes, sensors, job scheduling) are entered at their listener
 * or service entry points, so the app's own code runs from there on. Tests run in name order, and
 * TwilioVoice.connects lives in a companion object, so it outlasts one test and is cleared where
 * it is read.
 */
package com.instacart.telvaren.v2.jobs

import android.app.Activity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.findViewTreeCompositionContext
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import android.app.job.JobParameters
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.instacart.shopper.communication.ISCommunicationActivity
import com.instacart.shopper.communication.chat.ISChatActivity
import com.instacart.shopper.communication.chat.intro.ISChatIntroActivity
import android.hardware.Sensor
import android.hardware.SensorManager
import com.instacart.shopper.bug.reporting.BugReportingActivity
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowSensorManager
import android.net.ConnectivityManager
import android.os.PersistableBundle
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.background.systemjob.SystemJobService
import com.instacart.shopper.health.HealthDeepLinks
import com.instacart.shopper.safety.alert.SafetyAlertActivity
import com.instacart.shopper.safety.emergency_services.EmergencyContactActivity
import com.instacart.telvaren.v2.navigation.OneOffShopperAppDeepLinks
import com.instacart.telvaren.v2.orientation.fullscreen.ISOrientationFSActivity
import org.junit.Assert.assertThrows
import android.content.Context
import com.twilio.voice.MessageListener
import com.twilio.voice.Voice
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import android.app.NotificationManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.google.firebase.messaging.RemoteMessage
import com.instacart.shopper.french.check.FrenchCheckActivity
import com.instacart.shopper.french.check.FrenchCheckDeepLinks
import com.instacart.shopper.help_center.article.ISHelpCenterArticleActivity
import com.instacart.shopper.help_center.category.ISHelpCenterCategoryActivity
import com.instacart.shopper.help_center.screen.ISHelpCenterScreenActivity
import com.instacart.shopper.help_center.search.ISHelpCenterSearchActivity
import com.instacart.shopper.help_center.webview.HelpWebViewActivity
import com.instacart.shopper.order.issue.dispute.confirmation.screen.DisputeConfirmationActivity
import com.instacart.shopper.order.issues.OrderIssuesActivity
import com.instacart.shopper.order.issues.OrderIssuesDeeplinks
import com.instacart.shopper.report.incident.ui.ReportIncidentActivity
import com.instacart.shopper.training.status.TrainingStatusActivity
import com.instacart.shopper.training.status.confirmation.TrainingStatusConfirmationActivity
import com.instacart.telvaren.v2.ISApplication
import com.instacart.telvaren.v2.backgroundcheck.webview.BackgroundCheckDeepLinks
import com.instacart.telvaren.v2.backgroundcheck.webview.ISBackgroundCheckWebActivity
import com.instacart.telvaren.v2.jobs.support.JobRun
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.location.Location
import com.instacart.shopper.location.LocationClientImpl
import com.jakewharton.rxrelay3.BehaviorRelay
import backend.State
import com.instacart.telvaren.v2.push.FirebaseMessagingServiceImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.instacart.shopper.french.check.impl.R as FrenchR
import com.instacart.shopper.first.party.delivery.R as FpdR
import com.instacart.shopper.help.center.impl.R as HelpR
import com.instacart.shopper.order.issues.impl.R as IssuesR
import com.instacart.telvaren.R as AppR
import com.instacart.shopper.whisk.impl.R as WhiskR
import com.instacart.shopper.training.impl.R as TrainingR
import com.instacart.shopper.communication.impl.R as CommR
import com.instacart.shopper.compliance.common.ui.R as ComplianceUiR
import com.instacart.shopper.core.utils.android.R as CoreUtilsR
import com.instacart.shopper.compliance.tunnels.bridges.ComplianceTunnelsAndBridgesActivity
import com.instacart.shopper.compliance.tunnels.bridges.ComplianceTunnelsAndBridgesDeeplinkModule
import com.instacart.shopper.compliance.max.delivery.distance.ComplianceMaxDeliveryDistanceActivity
import com.instacart.shopper.compliance.max.delivery.distance.ComplianceMaxDeliveryDistanceDeeplinkModule

/** The jobs of area 8 (help, chat, safety, training, calls, pushes, background work), each from the program's start on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ISApplication::class, shadows = [SupportJobsTest.TwilioVoice::class], instrumentedPackages = ["com.twilio.voice"])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.junit.FixMethodOrder(org.junit.runners.MethodSorters.NAME_ASCENDING)
class SupportJobsTest {

    /**
     * Twilio's part: its native library, which tells its own call messages from others, can't load on
     * the JVM. Its call messages carry a twi_message_type; no other message is its own.
     */
    @Implements(Voice::class)
    class TwilioVoice {
        companion object {
            /**
             * Returns true only for the two call-type values. A message without the key gives
             * null, which is in neither set, so a push carrying only a shopper_push_id reads as
             * not a voice message.
             */
            @JvmStatic
            @Implementation
            fun handleMessage(context: Context, data: Map<String, String>, listener: MessageListener): Boolean =
                data["twi_message_type"] in setOf("twilio.voice.call", "twilio.voice.cancel")

            /** The calls asked of Twilio's voice service (external): kept; no call is made here. */
            val connects = mutableListOf<com.twilio.voice.ConnectOptions>()

            /**
             * Records the options instead of dialling and returns null, so the caller gets no Call
             * object. job18 reads the recorded params and access token from here.
             */
            @JvmStatic
            @Implementation
            fun connect(context: Context, options: com.twilio.voice.ConnectOptions, listener: com.twilio.voice.Call.Listener): com.twilio.voice.Call? {
                // The list belongs to the companion, so it holds the options of every test in the
                // JVM until someone clears it.
                connects += options
                return null
            }
        }
    }

    /** The first view of type [T] on the screen. */
    private inline fun <reified T : View> find(view: View): T? = find(view, T::class.java)

    /**
     * Searches depth-first, checking a view before its children and trying children in index
     * order. The match returned is therefore the earliest in tree order; a leaf that isn't of the
     * type gives null.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        // firstNotNullOfOrNull stops at the first child subtree that holds a match; a group with
        // no children gives null.
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    /** A job's run. */
    private fun job(block: (JobRun) -> Unit) = JobRun().use { run ->
        // Compose's main-thread dispatcher is made once per process; the looper queue and frame
        // callbacks it scheduled in an earlier test are dropped when Robolectric resets the looper,
        // and it then waits for them forever, so no composition of this run would recompose. The
        // run's screens get a new one; state written from background threads reaches them as
        // Compose's global snapshot manager (on that old dispatcher) would pass it on.
        (androidx.compose.ui.platform.AndroidUiDispatcher::class.java.getDeclaredField("currentThread")
            .apply { isAccessible = true }.get(null) as ThreadLocal<*>).remove()
        // The process lifecycle owner was bound to the first test's application; this run's
        // screens tell it when the app comes to the foreground, as a new process's would.
        androidx.lifecycle.ProcessLifecycleOwner::class.java.getMethod("attach\$lifecycle_process_release", Context::class.java)
            .invoke(androidx.lifecycle.ProcessLifecycleOwner.get(), run.app)
        // The handler posts to the main looper, the thread the screens compose on.
        val main = android.os.Handler(android.os.Looper.getMainLooper())
        // A global write observer fires on each snapshot write made outside a composition. Such
        // writes reach compositions only once sendApplyNotifications runs, so each write posts
        // that call, and the next run of the main looper applies it.
        val applier = androidx.compose.runtime.snapshots.Snapshot.registerGlobalWriteObserver {
            main.post { androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications() }
        }
        // The body runs inside try so the observer is removed even when an assertion throws.
        try {
            block(run)
        } finally {
            // Without this dispose the observer would stay registered for the JVM and keep posting
            // into later tests' loopers.
            applier.dispose()
        }
    }

    /** Scrolls the screen's lists to their end, as a finger swipes up. */
    private fun scrollDown(run: JobRun, activity: Activity) {
        fun lists(v: View): List<androidx.recyclerview.widget.RecyclerView> = (if (v is androidx.recyclerview.widget.RecyclerView) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList())
        lists(activity.window.decorView).forEach { it.scrollToPosition((it.adapter?.itemCount ?: 1) - 1) }
        run.idle(500)
    }

    /** Turns a feature toggle on for this shopper, as the flag service assigns it. */
    private fun toggle(run: JobRun, name: String) {
        // Appends one flag assignment to the backend's "roulette" list: the named feature is
        // enabled, for any partition value, under a static assignment with exposure tracking off.
        // Each caller does this before signIn, so the assignment is in place when the session's
        // flags are fetched.
        run.state.list("roulette") += mapOf("feature_name" to name, "variant" to "enabled", "version" to 1, "ruleset" to "all",
            "partition_key" to "device_id", "partition_value" to "any", "reason" to "static_assignment", "track_exposure" to false)
    }

    /** Taps [view] as a finger would: the view inside it that takes the tap (design buttons hand theirs to an inner view). */
    private fun tap(run: JobRun, view: View) {
        // taker looks depth-first for the first view with a click listener, starting with the view
        // itself. A design button whose outer frame has no listener thus hands the tap to the
        // inner view that has one.
        fun taker(v: View): View? = if (v.hasOnClickListeners()) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { taker(g.getChildAt(it)) } }
        // A view tree with no listener anywhere fails here with the view named, instead of the tap
        // silently doing nothing.
        val target = checkNotNull(taker(view)) { "nothing in $view takes a tap" }
        // A disabled view takes no tap.
        if (target.isEnabled && view.isEnabled) target.performClick()
        // Idles 300 ms so work the click posted runs before the caller checks the screen or the
        // backend.
        run.idle(300)
    }

    /**
     * Runs the work the app enqueued under [tag] as the system does: WorkManager's job service
     * starts each scheduled job; waits until each has finished.
     */
    private fun runWork(run: JobRun, tag: String): List<WorkInfo> {
        // The WorkManager for the run's application; its work database is what the tag and id
        // queries below read.
        val workManager = WorkManager.getInstance(run.app)
        // Finished work under the tag is filtered out, so work that ran earlier is never
        // restarted. ifEmpty turns an empty list into null, so the wait goes on until unfinished
        // work is enqueued, or fails with the tag.
        val pending = run.await { workManager.getWorkInfosByTag(tag).get().filter { !it.state.isFinished }.ifEmpty { null } } ?: error("no work $tag was enqueued")
        // Each pending work is started once through the job service, as the scheduler would once
        // its constraints are met.
        pending.forEach { startJob(run, it) }
        // Each work is then polled by its id for up to 30 seconds until its state is finished
        // (succeeded, failed or cancelled all count). The infos come back in the order of pending,
        // and one that never finishes fails with the tag.
        return pending.map { work -> run.await(30_000) { workManager.getWorkInfoById(work.id).get()!!.takeIf { it.state.isFinished } } ?: error("$tag did not finish") }
    }

    /** The system's job service starts [work]'s scheduled job (network up). */
    private fun startJob(run: JobRun, work: WorkInfo) {
        // The run's active network goes into the parameters, so work with a network constraint
        // sees one.
        val network = run.app.getSystemService(ConnectivityManager::class.java).activeNetwork
        // The extras name the work spec and its generation, the pair WorkManager's job service
        // uses to find which work to run.
        val extras = PersistableBundle().apply {
            putString("EXTRA_WORK_SPEC_ID", work.id.toString())
            putInt("EXTRA_WORK_SPEC_GENERATION", work.generation)
        }
        // A new service is built and created for each start. onStartJob gets parameters built
        // directly in the job-scheduler namespace, with the extras and network above and the
        // remaining arguments empty or false.
        Robolectric.buildService(SystemJobService::class.java).create().get()
            .onStartJob(JobParameters(null, "androidx.work.systemjobscheduler", 1, extras, Bundle(), null, 0, false, false, false, null, null, network))
    }

    /**
     * Taps the unlabelled icon at the end of the text field whose hint or text holds [field] (a
     * send or search icon): the last tappable node inside the field's box.
     */
    private fun tapFieldEndIcon(run: JobRun, activity: Activity, field: String) {
        // root returns the first Compose root under the decor view, depth-first; a screen with no
        // composition fails with "no composition".
        fun root(v: View): ViewRootForTest? = v as? ViewRootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        val root = checkNotNull(root(activity.window.decorView)) { "no composition" }
        // Both the node's Text entries and its EditableText count, so a field is matched by its
        // hint or label as well as by what was typed into it.
        fun texts(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text)
        // Flattens the unmerged semantics tree in pre-order, root first.
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        // The input is the first node that accepts SetText and whose own texts, or its direct
        // children's, contain field. first throws if no node matches.
        val input = all(root.semanticsOwner.unmergedRootSemanticsNode).first { n ->
            n.config.getOrNull(SemanticsActions.SetText) != null && (texts(n) + n.children.flatMap { texts(it) }).any { it.contains(field) }
        }
        // Climbs outward from the input's parent, one enclosing box per step, and stops at the
        // first box that holds a candidate icon.
        var box: SemanticsNode? = input.parent
        var icon: SemanticsNode? = null
        while (box != null && icon == null) {
            // A candidate is tappable, isn't the input and takes no text. lastOrNull takes the one
            // latest in pre-order; a box holding [input, mic, send] gives send.
            icon = all(box).filter { it.id != input.id && it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsActions.SetText) == null }.lastOrNull()
            box = box.parent
        }
        // The OnClick action is invoked directly, as a semantics click, with no touch event; a box
        // chain with no candidate up to the root fails naming the field.
        checkNotNull(icon) { "no icon by \"$field\"" }.config[SemanticsActions.OnClick].action!!.invoke()
        run.idle(300)
    }

    /**
     * Waits until the screen shows [text], drawing it each time as the device's frames do (a
     * composition lays out what changed when it is drawn).
     */
    private fun awaitDrawn(run: JobRun, activity: Activity, text: String): String {
        // Each poll draws the decor view into an offscreen bitmap. The draw is what makes the
        // composition lay out what changed, so new text appears in run.texts only after a draw.
        val view = activity.window.decorView
        return run.await(15_000) {
            // coerceAtLeast(1) keeps the bitmap at least 1×1, since Bitmap.createBitmap throws on
            // a zero width or height, which an unmeasured decor view has.
            view.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), android.graphics.Bitmap.Config.ARGB_8888)))
            // Matches by contains, not equality, and returns the matching shown text. After 15
            // seconds the error lists every text the screen shows.
            run.texts(activity).firstOrNull { it.contains(text) }
        } ?: throw AssertionError("${activity.javaClass.simpleName} doesn't show \"$text\"; it shows ${run.texts(activity)}")
    }

    /** The labels (content descriptions) of the screen's composables, as a screen reader reads them. */
    private fun labels(activity: Activity): List<String> {
        // Collects every Compose root in the window, not only the first as tapFieldEndIcon does,
        // so labels from separate compositions are all read.
        fun roots(v: View): List<ViewRootForTest> = listOfNotNull(v as? ViewRootForTest) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        // Every node's content descriptions in pre-order; a node without one adds nothing through
        // orEmpty.
        return roots(activity.window.decorView).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
            .flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
    }

    /**
     * Taps the button in the row of the text [text], on its right ([right]) or its left (a
     * stepper's + and -).
     */
    private fun tapBeside(run: JobRun, activity: Activity, text: String, right: Boolean) {
        // Same flattening as labels: every Compose root and every unmerged node under each.
        fun roots(v: View): List<ViewRootForTest> = listOfNotNull(v as? ViewRootForTest) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        val nodes = roots(activity.window.decorView).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
        // The label is the first node whose Text equals text exactly; its bounds in root
        // coordinates fix the row.
        val label = nodes.first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }.boundsInRoot
        // A candidate must be tappable and overlap the label's row vertically. Example: a label
        // spanning y 100–140 and a node spanning 90–150 overlap; a node at 150–190 does not, since
        // its top isn't above 140.
        val button = nodes.filter { n ->
            val b = n.boundsInRoot
            // On the right, a candidate starts at or past the label's right edge, and the smallest
            // left wins, the nearest one. On the left, it ends at or before the label's left edge,
            // and the largest right wins.
            n.config.getOrNull(SemanticsActions.OnClick) != null && b.top < label.bottom && b.bottom > label.top &&
                (if (right) b.left >= label.right else b.right <= label.left)
        }.let { if (right) it.minByOrNull { n -> n.boundsInRoot.left } else it.maxByOrNull { n -> n.boundsInRoot.right } }
        // No candidate leaves null and fails naming the text; otherwise its OnClick is invoked
        // directly.
        checkNotNull(button) { "no button beside \"$text\"" }.config[SemanticsActions.OnClick].action!!.invoke()
        run.idle(300)
    }

    /**
     * Online on Home's Shop tab, taps the top bar's safety icon (its first, before help) and waits
     * for the safety toolkit sheet.
     */
    private fun openSafetyToolkit(run: JobRun): Activity {
        // Marks the shopper online with a session expiring 3,600 seconds (an hour) from now, so
        // the session is still live while the test runs.
        run.state.obj("lfw_online_status")["online_status"] = mutableMapOf<String, Any?>("is_online" to true, "session_expire" to java.time.Instant.now().plusSeconds(3_600).toString())
        // The driver record is marked eligible for the map-first experience; the bar read below is
        // map_top_bar.
        run.state.obj("driver")["is_map_first_experience_eligible"] = true
        // Location and notification permissions are granted up front, so no system permission
        // request comes before Home.
        shadowOf(run.app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.POST_NOTIFICATIONS)
        run.signIn()
        val home = run.start()
        fun root(v: View): ViewRootForTest? = v as? ViewRootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        // Only the bar's own views are searched, so the first tappable semantics node found is in
        // the bar itself. That is the safety icon, which the bar places before help.
        val bar = home.findViewById<View>(com.instacart.shopper.batch.evaluation.impl.R.id.map_top_bar)
        // Up to 60 seconds. Each poll flushes pending snapshot writes so the bar's composition
        // sees the online state, then looks for the first tappable node.
        val icon = run.await(60_000) {
            androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
            root(bar)?.let { all(it.semanticsOwner.unmergedRootSemanticsNode).firstOrNull { n -> n.config.getOrNull(SemanticsActions.OnClick) != null } }
        } ?: error("no safety icon on the Shop tab: ${run.texts(home)}")
        // The icon is clicked through its semantics action, without a touch event.
        icon.config[SemanticsActions.OnClick].action!!.invoke()
        // The sheet counts as open once its report-incident option shows; job07 and job05 then
        // pick their option from it.
        run.awaitDialogText(run.app.getString(com.instacart.shopper.report.incident.R.string.text_report_incident))
        return home
    }

    /** Opens a screen by its deep-link method, as the dispatcher calls it for a link the server sends. */
    private fun openServerLink(run: JobRun, intent: android.content.Intent): Activity = run.settle(run.launch(intent))

    /**
     * Follows help from the dashboard to a category and an article by tapping titles, then votes.
     * The vote is checked three ways: as a PATCH to article 704, in the stored count, and in the
     * thumb's label.
     */
    @Test(timeout = 180_000)
    fun job01_findHelpAndReadAnArticle(): Unit = job { run ->
        run.signIn()
        val help = run.open("telvaren://help/dashboard?grouping=dashboard&clear_top=false")
        assertTrue(help is ISHelpCenterScreenActivity)
        run.idle(2000)
        run.awaitText(help, "Top questions")
        run.awaitText(help, "Pay and earnings")
        run.click(help, "Pay and earnings")
        val category = run.next()
        assertTrue(category is ISHelpCenterCategoryActivity)
        run.awaitText(category, "Instant cashout fees")
        run.click(category, "Instant cashout fees")
        val article = run.next()
        assertTrue(article is ISHelpCenterArticleActivity)
        run.awaitText(article, "A small fee applies.")
        // Rating it helpful sends the vote; the thumb then counts the shopper among the others.
        run.click(article, run.app.getString(HelpR.string.is_helpful))
        // The vote is the first PATCH to the article's path; its JSON body's vote is "up".
        val vote = run.await { run.backend.requests("/help_center/article/704", "PATCH").firstOrNull() } ?: error("no vote sent")
        assertEquals("up", vote.bodyJson()["vote"])
        // After the vote, stored article 704 holds 3 up votes: the shopper and two others.
        assertEquals(3, run.state.obj("help_center")["articles"].let { it as List<*> }.map { it as Map<*, *> }.first { State.same(it["id"], 704) }["up_votes"])
        // Quantity 2 with format argument 2 gives the plural label for the shopper and two others.
        // It is matched among content descriptions because the thumb carries it as a label, not as
        // text.
        val you = run.app.resources.getQuantityString(HelpR.plurals.is_you_and_others, 2, 2)
        run.await { labels(article).firstOrNull { it == you } } ?: error("the vote shows ${labels(article)}")
    }

    /**
     * Blank input must send no search, a real query searches once, and a query with no hits shows
     * the empty-search text.
     */
    @Test(timeout = 180_000)
    fun job01_aBlankSearchIsNotSentAndNoHitsSaysSo(): Unit = job { run ->
        run.signIn()
        val help = run.open("telvaren://help/dashboard?grouping=dashboard&clear_top=false")
        run.awaitText(help, "Top questions")
        run.click(help, run.app.getString(HelpR.string.is_help_center_search))
        val search = run.next()
        assertTrue(search is ISHelpCenterSearchActivity)
        run.awaitText(search, "closed store")
        // Three spaces only. After a second no search request exists, and the suggestions are
        // still shown.
        run.type(search, null, "   ")
        run.idle(1_000)
        assertTrue(run.backend.requests("/help_center/search").isEmpty())
        run.awaitText(search, "closed store")
        run.type(search, null, "closed")
        run.awaitText(search, "What to do at a closed store")
        // single() also proves the blank input sent nothing: there is exactly one search request,
        // and its query is "closed".
        assertEquals("closed", run.backend.requests("/help_center/search").single().query["query"])
        run.type(search, null, "zzz")
        run.awaitText(search, run.app.getString(HelpR.string.is_search_empty))
    }

    /**
     * The live-agent vendor and URL come from the backend's "we" object. The support link must
     * open a web view on exactly that URL with an Authorization header.
     */
    @Test(timeout = 180_000)
    fun job02_contactSupportOpensTheAgentChat(): Unit = job { run ->
        val agentUrl = run.backend.url + "live_agent/chat"
        run.state.obj("we")["live_agent_chat"] = mapOf("vendor" to "genesys", "url" to agentUrl)
        run.signIn()
        run.start()
        val web = run.open("telvaren://help/in_app_support/dashboard")
        assertTrue("${web.javaClass.simpleName}", web is HelpWebViewActivity)
        // Waits until the web view has loaded some URL; the !! fails if the screen holds no
        // WebView.
        val loaded = run.await { shadowOf(find<WebView>(web.window.decorView)!!).lastLoadedUrl }
        assertEquals(agentUrl, loaded)
        // A missing header and an empty one both fail, since orEmpty turns either into "".
        assertTrue(shadowOf(find<WebView>(web.window.decorView)!!).lastAdditionalHttpHeaders.orEmpty()["Authorization"].orEmpty().isNotEmpty())
    }

    /**
     * With a vendor the app doesn't know, the same link must not open the help web view. Only the
     * screen's type is checked.
     */
    @Test(timeout = 180_000)
    fun job02_anUnknownAgentVendorOpensNothing(): Unit = job { run ->
        run.state.obj("we")["live_agent_chat"] = mapOf("vendor" to "someone_else", "url" to run.backend.url + "live_agent/chat")
        run.signIn()
        run.start()
        val screen = run.open("telvaren://help/in_app_support/dashboard")
        assertFalse(screen is HelpWebViewActivity)
    }

    /**
     * The contact-dispatch flag only takes effect on a later start, hence the logout and second
     * sign-in halfway through. Then Settings' help icon opens a sheet whose button dials dispatch.
     */
    @Test(timeout = 180_000)
    fun job02_contactDispatchFromSettingsDialsDispatch(): Unit = job { run ->
        toggle(run, "mp_shopper_delivery_first_party_contact_dispatch")
        run.signIn()
        run.start()
        // The flags come with the shopper's first session and are kept on the device; the app's next
        // start (a new graph, as a new process builds it) reads the flag as soon as the shopper is
        // known and asks whether they may call dispatch.
        run.await(20_000) { run.backend.requests.firstOrNull { it.path.contains("roulette", ignoreCase = true) || it.path.contains("features") } }
        run.idle(2_000)
        // The old process's subscriptions end with it (left running, they loop on its closed database).
        val oldSubscriber = run.app.applicationSubscriberProvider.get()
        run.app.logout()
        oldSubscriber.disposables.clear()
        run.signIn()
        run.start()
        val path = "/instacart.fulfillment.public_apis.delivery.first_party_delivery_driver_info.v1.FirstPartyDeliveryDriverInfoService/GetFirstPartyDeliveryDriverInfo"
        val asked = run.await(20_000) { run.backend.requests(path).firstOrNull() } ?: error("dispatch info not asked: ${run.backend.requests.map { it.path }}")
        // The body is protobuf; decoding it with the request message's ADAPTER gives the shopper
        // id, which must be 4242.
        assertEquals(4242L, instacart.fulfillment.public_apis.delivery.first_party_delivery_driver_info.v1.GetFirstPartyDeliveryDriverInfoRequest.ADAPTER.decode(asked.body).shopper_id)
        run.idle(1_000)
        val settings = run.open("telvaren://settings")
        // The top nav's help icon opens the contact-dispatch sheet instead of the help center.
        val help = run.app.getString(CoreUtilsR.string.text_help)
        // The top nav is the first Toolbar in the window.
        val toolbar = find<androidx.appcompat.widget.Toolbar>(settings.window.decorView) ?: error("no top nav")
        // The help item is matched by its title; the wait covers the menu being filled after the
        // screen starts.
        val item = run.await { (0 until toolbar.menu.size()).map { toolbar.menu.getItem(it) }.firstOrNull { it.title == help } } ?: error("no help item")
        // find returns the first ActionMenuItemView only. The click happens only if that view
        // shows the help item; otherwise the test fails with "not shown".
        find<androidx.appcompat.view.menu.ActionMenuItemView>(toolbar)?.takeIf { it.itemData == item }?.performClick()
            ?: error("the help item is not shown")
        run.idle(500)
        run.awaitText(settings, run.app.getString(FpdR.string.contact_dispatch_sheet_title))
        run.click(settings, run.app.getString(FpdR.string.contact_dispatch_sheet_primary_cta))
        // The dial is the next activity start. Its action must be ACTION_DIAL and its data a tel:
        // URI, so the sheet opens the dialler instead of placing the call.
        val dial = run.awaitStarted() ?: error("nothing dialled")
        assertEquals(android.content.Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+14155550142", dial.dataString)
    }

    /**
     * Runs on a 360 dp wide, 2000 dp high screen. The form's options, the review step and the
     * submit are then all clicked where they are drawn.
     */
    @Test(timeout = 180_000)
    @Config(qualifiers = "w360dp-h2000dp")
    fun job07_reportASafetyIncident(): Unit = job { run ->
        openSafetyToolkit(run)
        run.clickDialog(run.app.getString(com.instacart.shopper.report.incident.R.string.text_report_incident))
        val report = run.next()
        assertTrue(report.javaClass.simpleName, report is ReportIncidentActivity)
        run.awaitText(report, "Report an incident")
        run.click(report, "Unsafe location")
        run.type(report, "What happened", "The building entrance was dark and blocked")
        run.click(report, "Sam L. - 500 Howard St")
        run.click(report, "At the drop-off")
        run.click(report, "No")
        run.click(report, "Review")
        run.awaitText(report, "Review your report")
        run.click(report, "The information is accurate")
        run.click(report, "Submit report")
        // The incident is the first POST to order_incidents; on timeout the error lists what the
        // report screen shows.
        val sent = run.await { run.backend.requests("/shopper_feedback/order_incidents", "POST").firstOrNull() } ?: error("nothing sent: ${run.texts(report)}")
        val incident = sent.bodyJson()
        // The body's JSON numbers come back as doubles, so the ids compare as 31.0, 601.0 and
        // 42.0. The "No" answer becomes police_involved false.
        assertEquals(listOf(31.0), incident["category_ids"])
        assertEquals(601.0, incident["order_delivery_id"])
        assertEquals(listOf(42.0), incident["location_ids"])
        assertEquals(mapOf("police_involved" to false), incident["questions"])
        // Exactly one incident is stored, so submitting didn't send twice.
        assertEquals(1, run.state.list("order_incidents").size)
    }

    /**
     * With the dispute flag on, sending a dispute leads to the confirmation screen. The test also
     * checks that the send button shows only once a description is typed, and what the stored
     * dispute holds.
     */
    @Test(timeout = 180_000)
    fun job08_disputeAnOrderIssue(): Unit = job { run ->
        toggle(run, "motivation_order_issue_dispute_orders_confirmation")
        run.signIn()
        run.start()
        val issues = openServerLink(run, OrderIssuesDeeplinks.feedbackDetails(run.app))
        assertTrue(issues is OrderIssuesActivity)
        run.idle(2000)
        run.awaitText(issues, "Missing items")
        // The issue's link opens its form.
        tap(run, issues.findViewById(IssuesR.id.item_link))
        run.awaitText(issues, "Tell us what happened")
        val send = issues.findViewById<View>(IssuesR.id.send_to_instacart)
        assertFalse(send.isShown)
        run.type(issues, null, "All the items were in the bag")
        assertTrue(send.isShown)
        tap(run, send)
        val confirmation = run.next()
        assertTrue(confirmation is DisputeConfirmationActivity)
        // single() proves one dispute was stored. Its fields are kept as strings, so the delivery
        // id compares as "601".
        val parts = run.state.objects("disputes").single()
        assertEquals("601", parts["order_delivery_id"])
        assertEquals("missing_items", parts["category_slug"])
        assertEquals("All the items were in the bag", parts["description"])
    }

    /**
     * The consent POST may go only after the box is ticked. It carries certify_submitted true in
     * its query, and the status screen that follows explains a locked card.
     */
    @Test(timeout = 180_000)
    fun job09_confirmTheSafetyTraining(): Unit = job { run ->
        run.signIn()
        val status = run.open("telvaren://safety_training/status")
        assertTrue(status is TrainingStatusActivity)
        run.awaitText(status, "Road safety")
        tap(run, status.findViewById(TrainingR.id.training_status_button))
        val confirm = run.next()
        assertTrue(confirm is TrainingStatusConfirmationActivity)
        run.awaitText(confirm, "I completed the safety training myself")
        // The confirm button does nothing until the box is ticked.
        tap(run, confirm.findViewById(TrainingR.id.confirmation_button))
        assertTrue(run.backend.requests("/safety_trainings/consent", "POST").isEmpty())
        tap(run, confirm.findViewById(TrainingR.id.confirmation_checkbox))
        tap(run, confirm.findViewById(TrainingR.id.confirmation_button))
        val sent = run.await { run.backend.requests("/safety_trainings/consent", "POST").firstOrNull() } ?: error("no consent sent")
        // The certification rides in the query string, not the body.
        assertEquals("true", sent.query["certify_submitted"])
        // The screen after the consent is a status screen again.
        val again = run.next()
        assertTrue(again is TrainingStatusActivity)
        // A locked card shows why it is locked.
        run.awaitText(again, "Heavy items")
        run.click(again, "Heavy items")
        run.awaitText(again, "Finish road safety first")
    }

    /**
     * The compliance link also opens TrainingStatusActivity. A card opens its checklist, which
     * must have fetched /food_safety/status, and a checklist row opens its guide.
     */
    @Test(timeout = 180_000)
    fun job09_aComplianceCardOpensItsChecklistAndAStepsGuide(): Unit = job { run ->
        run.signIn()
        val status = run.open("telvaren://compliance/status")
        assertTrue(status is TrainingStatusActivity)
        run.awaitText(status, "Food handling")
        run.click(status, "Food handling")
        val checklist = run.next()
        assertTrue(checklist.javaClass.simpleName, checklist is com.instacart.shopper.training.checklist.TrainingChecklistActivity)
        run.awaitText(checklist, "Keep food safe on the way")
        run.awaitText(checklist, "Use an insulated bag")
        assertTrue(run.backend.requests("/food_safety/status").isNotEmpty())
        run.click(checklist, "Keep cold items cold")
        val info = run.next()
        assertTrue(info.javaClass.simpleName, info is com.instacart.shopper.training.info.TrainingInfoActivity)
        run.awaitText(info, "Pack cold items together in the insulated bag.")
        run.awaitText(info, "Got it")
    }

    /**
     * A step's guide is left twice: first by back, which shows no success sheet and keeps the
     * checklist open, then by "Got it". Closing the sheet then closes the checklist.
     */
    @Test(timeout = 180_000)
    fun job09_aFinishedStepShowsTheSuccessSheetAndClosesTheChecklist(): Unit = job { run ->
        run.signIn()
        val checklist = run.open("telvaren://training_checklist?training_type=alcohol")
        assertTrue(checklist.javaClass.simpleName, checklist is com.instacart.shopper.training.checklist.TrainingChecklistActivity)
        run.awaitText(checklist, "Check ID at the door")
        run.awaitText(checklist, "Weigh loose items")
        // The checklist must have fetched its alcohol training data.
        assertTrue(run.backend.requests("/alcohol_training").isNotEmpty())
        val success = run.app.getString(TrainingR.string.training_checklist_successTitle)
        // The step's link opens its guide; the guide's result goes back to the checklist, as the system hands it on.
        fun step(finish: (Activity) -> Unit) {
            run.click(checklist, "Weigh loose items")
            // The click asks the system for the guide; awaitStarted gives that intent, and launch
            // builds the guide from it as the system would.
            val request = run.awaitStarted() ?: error("the step opened nothing")
            val guide = run.settle(run.launch(request))
            assertEquals("DigitalScalesEducationActivity", guide.javaClass.simpleName)
            finish(guide)
            // takeIf turns false into null, so the wait ends only once the guide is finishing,
            // within 5 seconds.
            run.await(5_000) { guide.isFinishing.takeIf { it } } ?: error("the guide stayed open")
            // The guide's result code and data are delivered to the checklist under the same
            // request intent, as onActivityResult would get them.
            shadowOf(checklist).receiveResult(request, shadowOf(guide).resultCode, shadowOf(guide).resultIntent)
            // Lets the checklist act on the result before the caller looks for the sheet.
            run.idle()
        }
        // The mistake: the shopper leaves the guide without finishing it: no sheet, the checklist stays open.
        step { (it as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed() }
        // dialogTexts here is JobRun's; the success title must not be among the dialog's texts.
        assertFalse(run.dialogTexts().contains(success))
        assertFalse(checklist.isFinishing)
        // Finished ("Got it"): the success sheet shows; closing it closes the checklist.
        step { run.click(it, run.app.getString(com.instacart.shopper.picking.digital.scales.impl.R.string.digitalScales_got_it_button_text)) }
        run.awaitDialogText(success)
        run.awaitDialogText(run.app.getString(TrainingR.string.training_checklist_successDescription))
        run.clickDialog(run.app.getString(CoreUtilsR.string.text_dismiss))
        run.await(5_000) { checklist.isFinishing.takeIf { it } } ?: error("the checklist stayed open")
    }

    /**
     * Same pattern as the alcohol checklist, but the step's outcome depends on the vehicle saved.
     * A sedan leaves the checklist as it was; a van opts the shopper in and shows the sheet.
     */
    @Test(timeout = 180_000)
    fun job09_theBigAndBulkyVehicleStepShowsTheSuccessSheet(): Unit = job { run ->
        run.signIn()
        val checklist = run.open("telvaren://training_checklist?training_type=big_bulky")
        assertTrue(checklist.javaClass.simpleName, checklist is com.instacart.shopper.training.checklist.TrainingChecklistActivity)
        run.awaitText(checklist, "Lift safely")
        val success = run.app.getString(TrainingR.string.big_bulky_sheet_title)
        // The step opens the server's link for the vehicle screen (no file names it: the dispatcher
        // calls the screen's deep-link method); its result goes back to the checklist, as the system hands it on.
        fun step(vehicle: String) {
            run.click(checklist, "Your vehicle")
            val request = run.awaitStarted() ?: error("the step opened nothing")
            // The step's request carries only a link, and the test checks its data. The vehicle
            // screen is opened through its deep-link method instead, while request is kept for the
            // result.
            assertEquals("telvaren://vehicle_capture", request.dataString)
            val capture = run.settle(run.launch(com.instacart.shopper.vehicle.capture.VehicleCaptureDeeplink.vehicleCaptureActivity(run.app)))
            run.awaitText(capture, vehicle)
            run.click(capture, vehicle)
            run.click(capture, "Save vehicle")
            // The vehicle screen must finish after saving; on timeout the error lists what it
            // shows.
            run.await { capture.isFinishing.takeIf { it } } ?: error("the vehicle screen stayed open: ${run.texts(capture)}")
            shadowOf(checklist).receiveResult(request, shadowOf(capture).resultCode, shadowOf(capture).resultIntent)
            run.idle()
        }
        // The mistake: a sedan carries no big and bulky orders, the server doesn't opt the shopper in: no sheet, the checklist stays.
        step("Sedan")
        assertFalse(run.dialogTexts().contains(success))
        assertFalse(checklist.isFinishing)
        // A van: opted in, the success sheet shows; closing it closes the checklist.
        step("Van")
        // After the van step the stored vehicles are just ["van"]; the sedan isn't kept beside it.
        assertEquals(listOf("van"), run.state.obj("vehicle_capture")["vehicles"])
        run.awaitDialogText(success)
        run.awaitDialogText(run.app.getString(TrainingR.string.big_bulky_sheet_description))
        run.clickDialog(run.app.getString(TrainingR.string.big_bulky_sheet_close))
        run.await(5_000) { checklist.isFinishing.takeIf { it } } ?: error("the checklist stayed open")
    }

    /**
     * A checklist for a training type the app doesn't know must finish while being created and ask
     * no training endpoint.
     */
    @Test(timeout = 180_000)
    fun job09_aChecklistOfAnUnknownTrainingClosesAtOnce(): Unit = job { run ->
        run.signIn()
        // The link goes through AppDeeplinkActivity, whose start of the checklist is caught by
        // awaitStarted instead of being launched.
        run.launch(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("telvaren://training_checklist?training_type=forklifts"))
            .setClass(run.app, com.instacart.telvaren.v2.navigation.AppDeeplinkActivity::class.java))
        val intent = run.awaitStarted() ?: error("no screen")
        // The system creates the screen; one that finishes while it is created is never started.
        val screen = Robolectric.buildActivity(com.instacart.shopper.training.checklist.TrainingChecklistActivity::class.java, intent).create()
        assertTrue(screen.get().isFinishing)
        screen.destroy()
        // Every recorded request is checked against the four training prefixes; none may match.
        assertTrue(run.backend.requests.none { r -> listOf("/food_safety/", "/big_bulky_training/", "/alcohol_training", "/generic_compliance/").any { r.path.startsWith(it) } })
    }

    /**
     * The food-safety link opens the training web view on the applicants API's new-form page, with
     * an Authorization header.
     */
    @Test(timeout = 180_000)
    fun job09_theFoodSafetyWebTrainingLoads(): Unit = job { run ->
        run.signIn()
        val web = openServerLink(run, OneOffShopperAppDeepLinks.foodSafety(run.app))
        assertTrue(web.javaClass.simpleName, web is com.instacart.telvaren.v2.training.TrainingWebActivity)
        val view = shadowOf(find<WebView>(web.window.decorView)!!)
        val url = run.await { view.lastLoadedUrl } ?: error("nothing loaded")
        // The URL must start with the applicants base with any trailing slash dropped, so the base
        // matches with or without one, and end with /food_safeties/new.
        assertTrue(url, url.startsWith(run.app.configuration.applicantsApiUri.toString().trimEnd('/')) && url.endsWith("/food_safeties/new"))
        assertTrue(view.lastAdditionalHttpHeaders.orEmpty()["Authorization"].orEmpty().isNotEmpty())
    }

    /**
     * Saves a route preference, then makes the next save fail by removing a row from the stored
     * preferences. The test checks that "try again" resends the save.
     */
    @Test(timeout = 180_000)
    fun job11_avoidTunnelsIsSavedAndAFailedSaveIsRetried(): Unit = JobRun().use { run ->
        run.signIn()
        val prefs = openServerLink(run, ComplianceTunnelsAndBridgesDeeplinkModule.complianceTunnelsAndBridges(run.app))
        assertTrue(prefs is ComplianceTunnelsAndBridgesActivity)
        // awaitDrawn, not awaitText, because this is a composed screen that lays out new text only
        // when drawn.
        awaitDrawn(run, prefs, "Avoid tunnels")
        run.click(prefs, "Avoid tunnels")
        // The save's service-and-method path; every save to it is recorded.
        val update = "/instacart.fulfillment.public_apis.compliance.v1.ComplianceRoutePreferencesService/UpdateComplianceRoutePreferences"
        run.await { run.backend.requests(update).firstOrNull() } ?: error("not saved")
        // the stand-in keeps the request before its handler changes the state
        val rows = run.await {
            (run.state.obj("compliance_route_preferences")["switcher_rows"] as MutableList<*>)
                .takeIf { rows -> rows.map { (it as Map<*, *>)["is_checked"] } == listOf(true, true) }
        } ?: error("not stored: ${run.state.obj("compliance_route_preferences")["switcher_rows"]}")
        // The server no longer holds the bridges row: the save fails, and "try again" resends at once.
        rows.removeAt(1)
        // rows is the backend's own stored list, so the removal above is what this save meets.
        run.click(prefs, "Avoid tunnels")
        // The failure shows as the failed-to-save text, drawn into the screen.
        awaitDrawn(run, prefs, run.app.getString(ComplianceUiR.string.failed_to_save_toast_text))
        run.click(prefs, run.app.getString(CoreUtilsR.string.text_try_again))
        // Three save requests in all: the first save, the failed one and the retry. takeIf turns
        // any other count into null, so the wait holds until the third arrives.
        run.await { run.backend.requests(update).size.takeIf { it == 3 } } ?: error("not retried: ${run.backend.requests(update).size}")
        // After the retry the one remaining row is checked.
        assertEquals(true, (rows.single() as Map<*, *>)["is_checked"])
    }

    /**
     * One tap of + must step the distance and save it once the stepper rests; the stored stepper
     * then holds the new value and is switched on.
     */
    @Test(timeout = 180_000)
    fun job11_aMaximumDeliveryDistanceIsSaved(): Unit = job { run ->
        run.signIn()
        val prefs = openServerLink(run, ComplianceMaxDeliveryDistanceDeeplinkModule.complianceMaxDeliveryDistance(run.app))
        assertTrue(prefs is ComplianceMaxDeliveryDistanceActivity)
        awaitDrawn(run, prefs, "Limit how far I deliver")
        // The stepper starts at 20 mi.
        awaitDrawn(run, prefs, "20 mi")
        // + steps by the server's interval; the value is saved once the stepper rests.
        tapBeside(run, prefs, "20 mi", right = true)
        // One tap takes 20 mi to 25 mi, so the server's interval here is 5.
        awaitDrawn(run, prefs, "25 mi")
        val update = "/instacart.fulfillment.public_apis.compliance.v1.ComplianceMaxDeliveryDistancePreferenceService/UpdateComplianceMaxDeliveryDistancePreference"
        run.await { run.backend.requests(update).firstOrNull() } ?: error("not saved")
        // The stored stepper's initial_value must become 25; the wait covers the save's handler
        // updating state after the request is recorded.
        val stepper = run.await {
            (run.state.obj("compliance_max_delivery_distance")["stepper"] as Map<*, *>).takeIf { (it["config"] as Map<*, *>)["initial_value"] == 25 }
        } ?: error("not stored: ${run.state.obj("compliance_max_delivery_distance")["stepper"]}")
        assertEquals(true, stepper["is_on"])
    }

    /**
     * Opens the instant cashout by its link with a selfie check pending on the server (the identity
     * vendor's session): the screen asks for the check's status, then starts the consent screen,
     * which shows the check's text. Gives the cashout, the consent it asked for and the consent screen.
     */
    private fun cashoutAskingForASelfie(run: JobRun): Triple<Activity, android.content.Intent, Activity> {
        // The pending check the backend returns: check 77, automatic. It carries the texts the
        // consent screen shows, plus the session URL and reference id that come back in the vendor
        // steps later.
        run.state["selfie_check"] = mapOf("check_details" to mapOf("check_id" to 77, "status" to "PENDING", "type" to "AUTO",
            "content" to mapOf("title" to "Take a quick selfie", "description" to "We check that it's you before you cash out.", "disclosure" to "Your photo only verifies you."),
            "vendor_info" to mapOf("vendor_type" to "GARSAVEX", "session_url" to "https://verify.garsavex.example/session/s-77", "reference_id" to "ref-77")))
        run.signIn()
        // The app knows the shopper (and that they may cash out) once it has started.
        run.start()
        // Status requests made before the link are counted, so getOrNull(before) picks the first
        // one the cashout sends. Example: if start asked once, before is 1 and index 1 is the
        // cashout's.
        val before = run.backend.requests("$SELFIE_CHECK/GetCheckStatus").size
        run.launch(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("telvaren://instant_cashout"))
            .setClass(run.app, com.instacart.telvaren.v2.navigation.AppDeeplinkActivity::class.java))
        // The started intent is launched, which gives the cashout landing screen.
        val cashout = run.launch(run.awaitStarted() ?: error("no screen"))
        assertEquals("InstantCashoutLandingActivity", cashout.javaClass.simpleName)
        val asked = run.await(20_000) { run.backend.requests("$SELFIE_CHECK/GetCheckStatus").getOrNull(before) } ?: error("the check's status was not asked")
        // The status must be asked in the DASHBOARD context.
        assertEquals(instacart.fulfillment.public_apis.selfie_check.v1.CheckContext.DASHBOARD,
            instacart.fulfillment.public_apis.selfie_check.v1.GetCheckStatusRequest.ADAPTER.decode(asked.body).context)
        // The consent screen is the next start, allowed 20 seconds, and its intent is kept for the
        // result.
        val request = run.awaitStarted(20_000) ?: error("no consent asked")
        val consent = run.settle(run.launch(request))
        assertEquals("SelfieCheckConsentActivity", consent.javaClass.simpleName)
        awaitDrawn(run, consent, "Take a quick selfie")
        awaitDrawn(run, consent, "We check that it's you before you cash out.")
        return Triple(cashout, request, consent)
    }

    /**
     * Taking the selfie hands the consent's result to the cashout, which opens the vendor's
     * session. The session's answer then posts the result, the check moves to PROCESSING, and the
     * cashout goes on to the payout card.
     */
    @Test(timeout = 180_000)
    fun job12_aPendingSelfieCheckIsTakenAndPosted(): Unit = job { run ->
        val (cashout, request, consent) = cashoutAskingForASelfie(run)
        run.click(consent, run.app.getString(com.instacart.shopper.selfiechecks.consent.impl.R.string.selfie_check_take_photo))
        run.await(5_000) { consent.isFinishing.takeIf { it } } ?: error("the consent stayed open")
        // The consent's result reaches the cashout under the consent's request intent.
        shadowOf(cashout).receiveResult(request, shadowOf(consent).resultCode, shadowOf(consent).resultIntent)
        // The vendor's session opens on the check's URL; the vendor's screens (not here) answer that it is done.
        val session = run.awaitStarted() ?: error("the vendor's session was not started")
        // The session is started on the check's session URL as its data.
        assertEquals("https://verify.garsavex.example/session/s-77", session.dataString)
        // The vendor's answer is handed to the cashout under the session intent, with RESULT_OK
        // and an extra set to "DONE".
        shadowOf(cashout).receiveResult(session, Activity.RESULT_OK, android.content.Intent().putExtra(com.garsavex.GeneralConfig.a, "DONE"))
        val posted = run.await(20_000) { run.backend.requests("$SELFIE_CHECK/ProcessSelfieCheckResult").firstOrNull() } ?: error("the result was not posted")
        val result = instacart.fulfillment.public_apis.selfie_check.v1.ProcessSelfieCheckResultRequest.ADAPTER.decode(posted.body)
        // The posted result pairs the check's reference id with the status in lower case.
        assertEquals("ref-77" to "done", result.reference_id to result.status)
        // The stand-in keeps the request before it updates the check: wait for the update.
        assertEquals("PROCESSING", run.await(20_000) { ((run.state.obj("selfie_check")["check_details"] as Map<*, *>)["status"] as? String).takeIf { it == "PROCESSING" } })
        // Completed: the cashout goes on.
        run.awaitText(cashout, "Visa ••4242")
        // The cashout stays open once the check is done.
        assertFalse(cashout.isFinishing)
    }

    /**
     * Backing out of the consent must close the cashout, start nothing else and post no result.
     */
    @Test(timeout = 180_000)
    fun job12_declinedConsentClosesTheScreenAndPostsNothing(): Unit = job { run ->
        val (cashout, request, consent) = cashoutAskingForASelfie(run)
        (consent as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        run.await(5_000) { consent.isFinishing.takeIf { it } } ?: error("the consent stayed open")
        // Back leaves the consent with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(consent).resultCode)
        shadowOf(cashout).receiveResult(request, shadowOf(consent).resultCode, shadowOf(consent).resultIntent)
        // The cancelled result closes the cashout as well.
        run.await(5_000) { cashout.isFinishing.takeIf { it } } ?: error("the cashout stayed open")
        // Nothing starts within a second, so no vendor session opens.
        assertNull(run.awaitStarted(1_000))
        assertTrue(run.backend.requests("$SELFIE_CHECK/ProcessSelfieCheckResult").isEmpty())
    }

    /**
     * The shopper takes a photo on the app's camera screen, which [caller] asked for. The camera
     * (CameraX) gets no frame on this host, so the test stands at the device boundary: the shot is a
     * small JPEG written where the screen's capture writes it, handed to the screen as its camera
     * view hands a reviewed and submitted shot. The screen's result goes back to [caller]'s request.
     */
    private fun takePhoto(run: JobRun, caller: Activity, color: Int): java.io.File {
        // The camera is the caller's latest start. It is launched as a screen, and its result
        // later goes back under this intent.
        val request = run.awaitStarted() ?: error("no camera was opened")
        val screen = run.settle(run.launch(request))
        assertEquals("CameraActivity", screen.javaClass.simpleName)
        // The design-system Camera view holds the model whose capture mode names image paths and
        // whose listener takes submitted shots.
        val camera = find<com.instacart.design.organisms.camera.Camera>(screen.window.decorView) ?: error("no camera view")
        // The file sits where the capture mode would put a new image, so the screen reads the
        // photo from its own path.
        val photo = java.io.File(camera.model.captureMode.newImagePath(screen))
        // A 64 × 48 image filled with color, saved as JPEG at quality 80; callers pass different
        // colours so their shots differ in content.
        photo.outputStream().use { out ->
            android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
                .compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, out)
        }
        // One URI is submitted, as the view hands on a reviewed shot; the screen then finishes
        // with its result.
        camera.model.cameraListener.onPhotosSubmitted(arrayListOf(android.net.Uri.fromFile(photo)))
        run.await(5_000) { screen.isFinishing.takeIf { it } } ?: error("the camera stayed open")
        // The camera's result reaches the caller under the original request.
        shadowOf(caller).receiveResult(request, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        // The file is returned so callers can match its name against a stored upload's filename.
        return photo
    }

    /**
     * The food-safety bag step runs through intro, top view, side view and review on one screen.
     * Going back once shows the intro again; each photo goes through takePhoto, and the evidence
     * record built from them is checked.
     */
    @Test(timeout = 240_000)
    fun job10_theInsulatedBagIsPhotographedFromTopAndSide(): Unit = job { run ->
        shadowOf(run.app).grantPermissions(android.Manifest.permission.CAMERA)
        run.signIn()
        // The food-safety checklist's bag step opens the photo intro.
        val checklist = run.open("telvaren://training_checklist?training_type=food_safety")
        run.awaitText(checklist, "Use an insulated bag")
        run.click(checklist, "Use an insulated bag")
        val intro = run.next()
        assertTrue(intro.javaClass.simpleName, intro is com.instacart.shopper.training.info.FoodSafetyEvidenceUploadIntroActivity)
        // The one actions button moves the screen from each step to the next.
        val button = intro.findViewById<View>(TrainingR.id.food_safety_intro_actions)
        // next waits 1.1 s, taps the button, and waits up to 30 seconds for the following step's
        // title.
        fun next(title: Int) {
            // The button takes one tap a second.
            run.idle(1_100)
            tap(run, button)
            run.awaitText(intro, run.app.getString(title), 30_000)
        }
        run.awaitText(intro, run.app.getString(TrainingR.string.food_safety_evidenceUpload_intro_title))
        next(TrainingR.string.food_safety_evidenceUpload_topDownView_title)
        // Going back from the top view shows the intro again and sends nothing.
        (intro as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        run.awaitText(intro, run.app.getString(TrainingR.string.food_safety_evidenceUpload_intro_title))
        next(TrainingR.string.food_safety_evidenceUpload_topDownView_title)
        // 1,100 ms is just over the button's one-second gap, so the tap counts.
        run.idle(1_100)
        tap(run, button)
        val top = takePhoto(run, intro, android.graphics.Color.BLUE)
        // The top view makes the evidence; the side view's photo completes it.
        run.awaitText(intro, run.app.getString(TrainingR.string.food_safety_evidenceUpload_sideView_title), 30_000)
        // The top photo creates the single evidence record with the top view type and the photo's
        // filename.
        val evidence = run.state.objects("evidence").single()
        assertEquals("top_view_image", evidence["evidence_type"])
        assertEquals(top.name, (evidence["image"] as Map<*, *>)["filename"])
        run.idle(1_100)
        tap(run, button)
        val side = takePhoto(run, intro, android.graphics.Color.GREEN)
        run.awaitText(intro, run.app.getString(TrainingR.string.food_safety_evidenceUpload_review_title), 30_000)
        // evidence is the stored map, so it is read again after the side photo. That photo is kept
        // inside the record under side_view, not as a second record.
        val sideView = evidence["side_view"] as Map<*, *>
        assertEquals("side_view_image", sideView["evidence_type"])
        assertEquals(side.name, (sideView["image"] as Map<*, *>)["filename"])
        // Done: Home opens and the intro closes.
        run.idle(1_100)
        tap(run, button)
        // The last tap leads to Home, and the intro is finishing.
        val home = run.next()
        assertTrue(home.javaClass.simpleName, home is com.instacart.telvaren.v2.dashboard.ISHomeActivity)
        assertTrue(intro.isFinishing)
    }

    /**
     * A photo link without its id and image type must close while being created and upload
     * nothing.
     */
    @Test(timeout = 180_000)
    fun job10_aPhotoRequestWithoutItsIdClosesAtOnce(): Unit = job { run ->
        run.signIn()
        // The link the server sends for a photo has no id and image type: the system creates the screen, which closes at once.
        val link = com.instacart.shopper.evidence_upload.impl.EvidenceUploadDeeplinks.camera(run.app)
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(link.component!!.className) as Class<Activity>, link).create()
        assertTrue(screen.get().isFinishing)
        screen.destroy()
        // No upload request was made.
        assertTrue(run.backend.requests("/shopper_image_uploads/upload").isEmpty())
    }

    /**
     * Refusing the camera at the system's request must toast the explanation, close the screen and
     * upload nothing. With the camera allowed, the screen shows the server's title and
     * instructions, uploads the photo with its id and type, then closes.
     */
    @Test(timeout = 180_000)
    fun job10_aRequestedPhotoIsUploadedAndTheScreenCloses(): Unit = job { run ->
        run.signIn()
        // The link the server sends for a photo, with the extras its query carries.
        fun link() = com.instacart.shopper.evidence_upload.impl.EvidenceUploadDeeplinks.camera(run.app)
            .putExtra("id", "7731").putExtra("image_type", "vehicle_registration")
            .putExtra("title", "Vehicle registration").putExtra("body", "Photograph the whole card")
        // The mistake: the shopper refuses the camera at the system's request: a toast, the screen closes, nothing is sent.
        val refused = openServerLink(run, link())
        // The camera explanation, shown first in the screen's dialog and later as the toast after
        // the refusal.
        val why = run.app.getString(com.instacart.shopper.permissions.R.string.permission_dialog_content_camera)
        run.awaitDialogText(why)
        run.clickDialog(run.app.getString(android.R.string.ok))
        // lastRequestedPermission holds the request code and permissions the screen asked for, so
        // the denial can be answered on the same code.
        val asked = shadowOf(refused).lastRequestedPermission ?: error("the camera was not asked for")
        // The system's request screen (its answer is handed back below).
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", run.awaitStarted()?.action)
        // The denial is delivered by calling onRequestPermissionsResult as the system would after
        // its request screen.
        refused.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(android.content.pm.PackageManager.PERMISSION_DENIED))
        run.idle()
        // After the denial, cancelling the screen's follow-up dialog leads to the toast.
        run.clickDialog(run.app.getString(android.R.string.cancel))
        // The toast is matched by the texts in its view; null from await means no such toast.
        checkNotNull(run.await { org.robolectric.shadows.ShadowToast.getLatestToast()?.view?.let { run.texts(it) }?.firstOrNull { it == why } }) { "no \"$why\" toast" }
        assertTrue(refused.isFinishing)
        assertTrue(run.backend.requests("/shopper_image_uploads/upload").isEmpty())
        // Allowed: the screen shows the server's title and instructions over the camera.
        shadowOf(run.app).grantPermissions(android.Manifest.permission.CAMERA)
        // A new screen from the same link, now with the camera granted.
        val screen = openServerLink(run, link())
        assertEquals("EvidenceUploadActivity", screen.javaClass.simpleName)
        run.awaitText(screen, "Vehicle registration")
        run.awaitText(screen, "Photograph the whole card")
        // The device boundary, as in takePhoto: the shot the camera view hands on once reviewed and submitted.
        val camera = find<com.instacart.design.organisms.camera.Camera>(screen.window.decorView) ?: error("no camera view")
        // The file goes where the screen's capture mode would write it, as in takePhoto.
        val photo = java.io.File(camera.model.captureMode.newImagePath(screen))
        photo.outputStream().use { out ->
            android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888).apply { eraseColor(android.graphics.Color.RED) }
                .compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, out)
        }
        camera.model.cameraListener.onPhotosSubmitted(arrayListOf(android.net.Uri.fromFile(photo)))
        // The photo is uploaded with its id and type, then the screen closes.
        run.await(30_000) { screen.isFinishing.takeIf { it } } ?: error("the screen stayed open: ${run.texts(screen)}")
        // Exactly one upload is stored, carrying the link's id and image type and the photo's
        // filename.
        val upload = run.state.objects("image_uploads").single()
        assertEquals("7731", upload["id"])
        assertEquals("vehicle_registration", upload["image_type"])
        assertEquals(photo.name, (upload["image"] as Map<*, *>)["filename"])
    }

    /**
     * Confirming French ability must post the confirmation only once an answer is chosen. The
     * screen then closes, and a shopper who was online stays online with no go-offline request.
     */
    @Test(timeout = 180_000)
    fun job13_confirmFrenchAbility(): Unit = job { run ->
        run.signIn()
        // the shopper went online earlier, as Go online does; a link that doesn't ask to force them offline keeps them online
        run.graph().lfwGoOnlineRepo().goOnline().blockingAwait()
        // The empty Bundle gives a link with no arguments, so nothing asks for the shopper to be
        // sent offline.
        val check = openServerLink(run, FrenchCheckDeepLinks.frenchCheck(run.app, Bundle()))
        assertTrue(check is FrenchCheckActivity)
        val footer = check.findViewById<View>(FrenchR.id.french_check_action_footer)
        // The action footer stays hidden until an answer is selected.
        assertFalse(footer.isShown)
        tap(run, check.findViewById(FrenchR.id.french_check_submit_button))
        run.idle(500)
        // Submitting with no answer selected sends nothing.
        assertTrue(run.backend.requests("/driver/quebec_compliance/confirm").isEmpty())
        tap(run, check.findViewById(FrenchR.id.french_check_selection_positive_container))
        assertTrue(footer.isShown)
        tap(run, check.findViewById(FrenchR.id.french_check_submit_button))
        run.await { run.backend.requests("/driver/quebec_compliance/confirm", "POST").firstOrNull() } ?: error("nothing sent")
        assertEquals(true, run.state.obj("driver")["quebec_french_confirmed"])
        // await gives null on timeout, and null == true is false, so a screen that never finishes
        // fails here.
        assertTrue(run.await(5_000) { check.isFinishing.takeIf { it } } == true)
        assertTrue(run.backend.requests("/instacart.fulfillment.public_apis.lfw.go_online.v1.GoOnlineService/GoOffline").isEmpty())
        // The stored online status is still online.
        assertEquals(true, (run.state.obj("lfw_online_status")["online_status"] as Map<*, *>)["is_online"])
    }

    /**
     * The background-check link opens the web view on the applicants form, whose URL ends with
     * /background_checks/new.
     */
    @Test(timeout = 180_000)
    fun job14_backgroundCheckLoadsTheApplicantsForm(): Unit = job { run ->
        run.signIn()
        val web = openServerLink(run, BackgroundCheckDeepLinks.backgroundCheckWebview(run.app))
        assertTrue(web is ISBackgroundCheckWebActivity)
        val url = run.await { shadowOf(find<WebView>(web.window.decorView)!!).lastLoadedUrl } ?: error("nothing loaded")
        assertTrue(url, url.endsWith("/background_checks/new"))
    }

    /**
     * A push with an id, a JSON message and a link is shown as a notification and marked read.
     * Opening it launches the linked article and marks it opened.
     */
    @Test(timeout = 180_000)
    fun job19_aPushIsShownMarkedReadAndOpened(): Unit = job { run ->
        run.signIn()
        // The messaging service is built and created by hand, and the message is handed to
        // onMessageReceived as Firebase would.
        val service = Robolectric.buildService(FirebaseMessagingServiceImpl::class.java).create().get()
        // "message" is a JSON string whose body becomes the notification text; "url" is the link
        // the notification opens.
        service.onMessageReceived(RemoteMessage.Builder("shopper@fcm")
            .addData("shopper_push_id", "4711")
            .addData("message", """{"body":"Read about getting paid"}""")
            .addData("url", "telvaren://help/article/701")
            .build())
        val notifications = shadowOf(run.app.getSystemService(NotificationManager::class.java))
        val shown = run.await { notifications.allNotifications.firstOrNull() } ?: error("no notification")
        assertEquals("Read about getting paid", shadowOf(shown).contentText)
        // Either of the app's two shopper channels is accepted.
        assertTrue(shown.channelId in setOf("shopper", "shopper_high_priority"))
        // The stored push under id 4711 gains read_at once the app reports receiving it.
        run.await { (run.state.obj("pushes")["4711"] as? Map<*, *>)?.get("read_at") } ?: error("not marked read")
        // The notification's content intent is launched as a tap on it would.
        val article = run.settle(run.launch(shadowOf(shown.contentIntent).savedIntent))
        assertTrue(article is ISHelpCenterArticleActivity)
        run.await { (run.state.obj("pushes")["4711"] as? Map<*, *>)?.get("opened_at") } ?: error("not marked opened")
    }

    /**
     * A push without shopper_push_id must show nothing and report nothing.
     */
    @Test(timeout = 180_000)
    fun job19_aPushWithoutItsIdIsDropped(): Unit = job { run ->
        run.signIn()
        val service = Robolectric.buildService(FirebaseMessagingServiceImpl::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("shopper@fcm").addData("message", """{"body":"No id"}""").build())
        // A second and a half for any notification or report to appear.
        run.idle(1_500)
        assertTrue(shadowOf(run.app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
        // No request to any /pushes/ path was made.
        assertNull(run.backend.requests.firstOrNull { it.path.startsWith("/pushes/") })
    }

    /** The process comes to the foreground afresh: no screen of an earlier run counts as started. */
    private fun freshForeground() {
        // ProcessLifecycleOwner counts started and resumed screens and outlives each test. With
        // both counts at 0 and pause and stop marked as sent, the next screen start moves the
        // process to started again, as a fresh foreground would.
        val owner = androidx.lifecycle.ProcessLifecycleOwner.get()
        listOf("startedCounter", "resumedCounter").forEach { owner.javaClass.getDeclaredField(it).apply { isAccessible = true }.setInt(owner, 0) }
        listOf("pauseSent", "stopSent").forEach { owner.javaClass.getDeclaredField(it).apply { isAccessible = true }.setBoolean(owner, true) }
    }

    /** The shopper leaves the app: every screen pauses and stops, and the process goes to the background. */
    private fun leaveApp(run: JobRun) {
        // JobRun's private controllers list holds the controllers of the screens the run built.
        @Suppress("UNCHECKED_CAST")
        val screens = JobRun::class.java.getDeclaredField("controllers").apply { isAccessible = true }.get(run) as List<org.robolectric.android.controller.ActivityController<*>>
        // Each controller's currentState tells how far its screen got.
        val state = org.robolectric.android.controller.ActivityController::class.java.getDeclaredField("currentState").apply { isAccessible = true }
        // A resumed screen is paused, then stopped; a started or paused one is only stopped.
        // Screens in any other state are left as they are.
        screens.forEach { screen ->
            when ((state.get(screen) as Enum<*>).name) {
                "RESUMED" -> screen.pause().stop()
                "STARTED", "PAUSED" -> screen.stop()
            }
        }
        // The process goes to the background once its delayed stop has run.
        run.await { androidx.lifecycle.ProcessLifecycleOwner.get().lifecycle.currentState.takeIf { !it.isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED) } }
            ?: error("the app stayed in the foreground")
    }

    /** Pushes [data] as Firebase hands the app a message. */
    private fun push(vararg data: Pair<String, String>) = Robolectric.buildService(FirebaseMessagingServiceImpl::class.java).create().get()
        .onMessageReceived(RemoteMessage.Builder("shopper@fcm").apply { data.forEach { (k, v) -> addData(k, v) } }.build())

    /**
     * A nudge push that arrives while the app is in the background sets an alarm instead of
     * showing anything. The alarm's work shows the first reminder and sets a second, and tapping
     * the reminder opens the batch's current step.
     */
    @Test(timeout = 240_000)
    fun job19_aNudgePushRemindsTheShopperOfTheBatchLater(): Unit = job { run ->
        freshForeground()
        run.signIn()
        run.start()
        // The shopper opens the current batch from Home (the app fetches it onto the device and follows its
        // machine to the shopping list), then leaves the app.
        val home = run.open("telvaren://home?batch_id=3501")
        // Home may already be the shopping list or start it next; the next screen is allowed 30
        // seconds.
        val list = if (home is com.instacart.shopper.shopping.list.ShoppingListActivity) home else run.next(30_000)
        assertTrue(list.javaClass.simpleName, list is com.instacart.shopper.shopping.list.ShoppingListActivity)
        // The batch's machine must be fetched before the shopper leaves.
        run.await(20_000) { run.backend.requests("/dispatch/machines/3501.json").firstOrNull() } ?: error("the batch was not loaded")
        run.idle(2_000)
        // Everything is stopped before the push, so the push meets an app in the background.
        leaveApp(run)
        push("shopper_push_id" to "4720", "shoppers_push_type" to "picking_first", "batch_id" to "3501", "title" to "Still shopping?", "alert" to "Tell us if something is wrong")
        // The handler takes the push (nothing is shown yet): the batch's nudge config sets the reminder's alarm.
        run.await { run.backend.requests("/batches/3501/nudge/config").firstOrNull() } ?: error("no nudge config asked")
        // The alarm manager's shadow lists scheduled alarms and can fire them.
        val alarms = shadowOf(run.app.getSystemService(android.app.AlarmManager::class.java))
        // nudgeAlarm finds the alarm whose pending intent targets BatchNudgeReceiver.
        fun nudgeAlarm() = alarms.scheduledAlarms.firstOrNull { shadowOf(it.operation).savedIntent.component?.className == com.instacart.shopper.batch_nudge.alarm.BatchNudgeReceiver::class.java.name }
        val alarm = run.await { nudgeAlarm() } ?: error("no nudge alarm")
        // The alarm goes off about 600,000 ms (ten minutes) after now on the elapsed-realtime
        // clock, within 5,000 ms.
        assertEquals(600_000.0, (alarm.triggerAtTime - android.os.SystemClock.elapsedRealtime()).toDouble(), 5_000.0)
        val notifications = shadowOf(run.app.getSystemService(NotificationManager::class.java))
        assertTrue(notifications.allNotifications.isEmpty())
        // Ten minutes on, the alarm goes off: the nudge's work shows the reminder in the background.
        alarms.fireAlarm(alarm)
        // The nudge worker's class name is its tag; runWork starts it and waits until it finishes.
        runWork(run, com.instacart.shopper.batch_nudge.worker.BatchNudgeWorker::class.java.name)
        val shown = run.await { notifications.allNotifications.firstOrNull() } ?: error("no reminder shown")
        // The reminder's title is the first nudge title.
        assertEquals(run.app.getString(com.instacart.shopper.data.R.string.is_batchNudgeNotification_first_title), shadowOf(shown).contentTitle)
        // The second reminder is set from the config's second delay.
        val second = run.await { nudgeAlarm()?.takeIf { shadowOf(it.operation).savedIntent.getStringExtra("shoppers_push_type") == "PICKING_SECOND" } } ?: error("no second reminder")
        // The second alarm carries PICKING_SECOND and goes off about 1,800,000 ms (thirty minutes)
        // ahead, within 5,000 ms.
        assertEquals(1_800_000.0, (second.triggerAtTime - android.os.SystemClock.elapsedRealtime()).toDouble(), 5_000.0)
        // Tapping the reminder opens the batch's current step.
        val step = run.settle(run.launch(shadowOf(shown.contentIntent).savedIntent))
        assertTrue(step.javaClass.simpleName, step is com.instacart.shopper.shopping.list.ShoppingListActivity)
    }

    /**
     * An upload-logs push must enqueue the merge and the upload and show no notification.
     */
    @Test(timeout = 180_000)
    fun job04_anUploadLogsPushUploadsTheLogs(): Unit = job { run ->
        run.signIn()
        push("shopper_push_id" to "4721", "type" to "upload_logs")
        // The logs are merged, then uploaded with the push as their reason: both are enqueued.
        val workManager = WorkManager.getInstance(run.app)
        // The merge work is found by its worker's class name, which is its tag.
        run.await { workManager.getWorkInfosByTag(com.instacart.telvaren.v2.util.ISDiskLogMergerWorker::class.java.name).get().firstOrNull() } ?: error("no merge enqueued")
        // Exactly one upload work is enqueued.
        assertEquals(1, workManager.getWorkInfosByTag(com.instacart.shopper.bug.report.ISDiskLogUploadWorker::class.java.name).get().size)
        assertTrue(shadowOf(run.app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
    }

    /**
     * A restart push must start ProcessPhoenix's activity carrying a single restart intent, which
     * opens the splash screen.
     */
    @Test(timeout = 180_000)
    fun job19_aRestartPushRelaunchesTheApp(): Unit = job { run ->
        run.signIn()
        push("shopper_push_id" to "4722", "type" to "restart_app")
        val rebirth = run.awaitStarted() ?: error("nothing started")
        assertEquals("com.jakewharton.processphoenix.PhoenixActivity", rebirth.component?.className)
        // ProcessPhoenix carries the intents to start after the restart in this extra; there must
        // be exactly one.
        val next = rebirth.getParcelableArrayListExtra<android.content.Intent>("phoenix_restart_intents")!!.single()
        assertEquals(com.instacart.shopper.splash.screen.SplashActivity::class.java.name, next.component?.className)
    }

    /**
     * With the bug-report flag on and an accelerometer present, a shake opens one report sheet,
     * and a second shake opens no other. The typed report is sent with the zipped logs.
     */
    @Test(timeout = 180_000)
    fun job04_shakeToReportABug(): Unit = job { run ->
        freshForeground()
        // The accelerometer is added to the sensor manager, so the app has a sensor to listen to
        // for shakes.
        shadowOf(run.app.getSystemService(SensorManager::class.java)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        toggle(run, "application_experience_project_whisk")
        run.state.obj("driver")["is_partner_pick_attribution_enabled"] = true
        run.signIn()
        run.start()
        val settings = run.open("telvaren://bug_reporting")
        assertTrue(settings is BugReportingActivity)
        shake(run)
        run.awaitText(settings, run.app.getString(WhiskR.string.whisk_report_title))
        // A second shake while the sheet is open opens no second sheet.
        shake(run)
        // The title appears exactly once, so no second sheet opened.
        assertEquals(1, run.texts(settings).count { it == run.app.getString(WhiskR.string.whisk_report_title) })
        run.type(settings, null, "The scan button froze")
        run.click(settings, run.app.getString(WhiskR.string.whisk_report_button))
        run.awaitText(settings, run.app.getString(WhiskR.string.whisk_bug_reported))
        // After sending, the sheet is gone.
        assertFalse(run.texts(settings).contains(run.app.getString(WhiskR.string.whisk_report_title)))
        // The logs on disk are merged into a zip and uploaded with the report.
        val report = awaitBugReport(run)
        // The stored comment starts with the report's prefix followed by "From: ".
        assertTrue(report["comment"].toString(), report["comment"].toString().startsWith("[WhiskBugReport] From: "))
        assertEquals("client_logs.zip", (report["bug_log_bundle"] as Map<*, *>)["filename"])
        // The zip's stored size is above zero, so the bundle isn't empty.
        assertTrue(report.toString(), ((report["bug_log_bundle"] as Map<*, *>)["size"] as Int) > 0)
    }

    /** An empty log file beside the app's log (an archive just rotated) doesn't stop the upload. */
    @Test(timeout = 180_000)
    fun job04_logsAreUploadedWhenALogFileOnDiskIsEmpty(): Unit = job { run ->
        run.signIn()
        // Creates an empty file named as a rotated archive in files/logs, beside where the app
        // writes its logs.
        java.io.File(run.app.filesDir, "logs").apply { mkdirs() }.resolve("app_logs.1.gz").createNewFile()
        // An upload-logs push starts the merge and the upload.
        push("shopper_push_id" to "4723", "type" to "upload_logs")
        val report = awaitBugReport(run)
        assertEquals("client_logs.zip", (report["bug_log_bundle"] as Map<*, *>)["filename"])
        // The app's own log lines are in the bundle: the last one's time is read back from it.
        val endDate = org.json.JSONObject(report["properties"].toString()).getString("end_date")
        // The end date must read as a four-digit year, two-digit month and day, a space, then
        // digits, colons and dots.
        assertTrue(endDate, Regex("\\d{4}-\\d{2}-\\d{2} [\\d:.]+").matches(endDate))
    }

    /**
     * The bug report the stand-in got: the system's job service starts the log merge, then the
     * upload once the merge is done (network up), unless WorkManager already ran them in the app's
     * process.
     */
    private fun awaitBugReport(run: JobRun): Map<*, *> {
        // The merge and upload works are found by their workers' class names, which are their
        // tags.
        val workManager = WorkManager.getInstance(run.app)
        val tags = listOf(com.instacart.telvaren.v2.util.ISDiskLogMergerWorker::class.java.name, com.instacart.shopper.bug.report.ISDiskLogUploadWorker::class.java.name)
        fun works() = tags.flatMap { workManager.getWorkInfosByTag(it).get() }
        // Each (id, attempt) pair is started once. A work that retries returns to ENQUEUED with a
        // higher runAttemptCount, so it is started again: (M, 0) then (M, 1).
        val started = mutableSetOf<Pair<java.util.UUID, Int>>()
        return run.await(60_000) {
            // The newest stored report ends the wait. While there is none, each poll starts the
            // works newly ENQUEUED, so the upload starts on a later poll once the merge has let it
            // run.
            run.state.list("bug_reports").lastOrNull() as? Map<*, *> ?: null.also {
                works().filter { it.state == WorkInfo.State.ENQUEUED && started.add(it.id to it.runAttemptCount) }.forEach { startJob(run, it) }
            }
        } ?: error("no bug report was uploaded: ${works()}")
    }

    /**
     * With the shake setting switched off on the bug-reporting screen, a shake must open no report
     * sheet.
     */
    @Test(timeout = 180_000)
    fun job04_shakeToReportSwitchedOffOpensNoReport(): Unit = job { run ->
        freshForeground()
        shadowOf(run.app.getSystemService(SensorManager::class.java)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        toggle(run, "application_experience_project_whisk")
        run.state.obj("driver")["is_partner_pick_attribution_enabled"] = true
        run.signIn()
        run.start()
        val settings = run.open("telvaren://bug_reporting")
        val title = run.app.getString(com.instacart.shopper.bug.reporting.impl.R.string.bug_reporting_shake_to_report_title)
        // The setting's title is drawn before it is clicked.
        awaitDrawn(run, settings, title)
        // Clicking the setting's row switches shake-to-report off.
        run.click(settings, title)
        shake(run)
        assertFalse(run.texts(settings).contains(run.app.getString(WhiskR.string.whisk_report_title)))
    }

    /**
     * From the safety toolkit, the 911 request can't be sent on this host. The screen says Google
     * Play services are missing, and no contact request is posted.
     */
    @Test(timeout = 180_000)
    fun job05_requestEmergencyServicesFailsWithoutDeviceAttestation(): Unit = job { run ->
        openSafetyToolkit(run)
        run.clickDialog(run.app.getString(com.instacart.shopper.safety.emergency.services.R.string.text_request_911_services))
        val screen = run.next()
        assertTrue(screen.javaClass.simpleName, screen is EmergencyContactActivity)
        run.awaitText(screen, "An agent will share your location with 911")
        tap(run, screen.findViewById(com.belritra.datacapture.barcode.R.id.confirmButton))
        // Play Integrity, which signs the request, is a device service this host doesn't have: the
        // app says Google Play services are missing and sends nothing.
        run.awaitText(screen, "Google Play services")
        // Nothing was posted to emergency_services_contacts.
        assertTrue(run.backend.requests("/emergency_services_contacts", "POST").isEmpty())
    }

    /** The device's location fix (the app's location client has no provider here). */
    @Suppress("UNCHECKED_CAST")
    private fun fix(run: JobRun, lat: Double, lng: Double) {
        // The graph's location client is cast to its implementation to reach its private relay.
        val client = run.graph().locationClientImplProvider.get() as LocationClientImpl
        // locations is a BehaviorRelay, so the last accepted fix is replayed to each later
        // subscriber as well as pushed to current ones.
        val relay = LocationClientImpl::class.java.getDeclaredField("locations").apply { isAccessible = true }.get(client) as BehaviorRelay<ISOptional<Location>>
        // A fix at the given point with 5 m accuracy, stamped with the current time.
        relay.accept(ISOptional(Location(lat, lng, latLonAccuracy = 5.0, timeMillis = System.currentTimeMillis())))
    }

    /** The texts of the dialog on top (alerts are dialogs in their own window). */
    private fun dialogTexts(): List<String> {
        // Only the latest dialog is read; with no dialog the result is empty.
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() ?: return emptyList()
        // Texts are gathered depth-first from every TextView, buttons included.
        fun texts(v: View): List<String> = ((v as? android.widget.TextView)?.text?.toString()?.let { listOf(it) } ?: emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())
        return dialog.window?.decorView?.let { texts(it) }.orEmpty()
    }

    /**
     * With the device near the incident, the alert opens by link and shows its section, distance,
     * tips, action link and 911 button.
     */
    @Test(timeout = 180_000)
    fun job06_aNearbyAlertShowsItsSectionsAndMap(): Unit = job { run ->
        run.signIn()
        // The fix is accepted before the link, so the alert has a location when it opens.
        fix(run, 37.7752, -122.4180)
        run.launch(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("telvaren://safety/alert/inc-9"))
            .setClass(run.app, com.instacart.telvaren.v2.navigation.AppDeeplinkActivity::class.java))
        // The dispatcher's started intent is launched, which gives the alert screen.
        val alert = run.launch(run.awaitStarted() ?: error("no screen"))
        assertTrue(alert is SafetyAlertActivity)
        // The incident's status must be asked within 20 seconds.
        run.await(20_000) { run.backend.requests("/instacart.fulfillment.public_apis.safety_alerts.v1.SafetyIncidentsService/GetIncidentStatus").firstOrNull() } ?: error("not asked")
        // The incident's section with its distance and time, its listed tips, its action link and button.
        awaitDrawn(run, alert, "Police closed Market St between 5th and 6th.")
        assertTrue(run.texts(alert).any { it.startsWith("What happened") })
        // The distance string formatted with an empty argument gives its fixed text. A shown line
        // must start with it and end with 0.13, the distance for this fix.
        val away = run.app.getString(com.instacart.shopper.safety.alert.data.R.string.safety_alert_distance_away, "")
        assertTrue(run.texts(alert).toString(), run.texts(alert).any { it.startsWith(away) && it.endsWith("0.13") })
        awaitDrawn(run, alert, "Stay safe")
        awaitDrawn(run, alert, "Avoid the area")
        awaitDrawn(run, alert, "Request 911 services")
        awaitDrawn(run, alert, "Got it")
    }

    /**
     * A safety-alert push is shown with its body. Its sync work runs, and opening the notification
     * shows the incident.
     */
    @Test(timeout = 180_000)
    fun job06_aSafetyAlertPushIsShownSyncedAndOpened(): Unit = job { run ->
        run.signIn()
        fix(run, 37.7752, -122.4180)
        val service = Robolectric.buildService(FirebaseMessagingServiceImpl::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("shopper@fcm")
            .addData("shopper_push_id", "4713")
            .addData("type", "safety_alert")
            .addData("title", "Road closure near your zone")
            .addData("message", """{"body":"Police closed Market St"}""")
            .addData("url", "telvaren://safety/alert/inc-9")
            .build())
        val notifications = shadowOf(run.app.getSystemService(NotificationManager::class.java))
        val shown = run.await { notifications.allNotifications.firstOrNull() } ?: error("no notification")
        assertEquals("Police closed Market St", shadowOf(shown).contentText)
        // The incident sync the push enqueued runs.
        run.runWork("safety-incident-sync-items")
        // The notification's content intent is launched as a tap would.
        val alert = run.settle(run.launch(shadowOf(shown.contentIntent).savedIntent))
        assertTrue("${alert.javaClass.simpleName}", alert is SafetyAlertActivity)
        awaitDrawn(run, alert, "Police closed Market St between 5th and 6th.")
    }

    /**
     * An ended incident's link must show a dialog saying there is none nearby. The private
     * dialogTexts reads that dialog.
     */
    @Test(timeout = 180_000)
    fun job06_anEndedIncidentSaysThereIsNoneAndCloses(): Unit = job { run ->
        run.signIn()
        fix(run, 37.7752, -122.4180)
        run.launch(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("telvaren://safety/alert/inc-3"))
            .setClass(run.app, com.instacart.telvaren.v2.navigation.AppDeeplinkActivity::class.java))
        val alert = run.launch(run.awaitStarted() ?: error("no screen"))
        assertTrue(alert is SafetyAlertActivity)
        // The error lists both the dialog's and the screen's texts.
        run.await(30_000) { dialogTexts().firstOrNull { it.contains("There are no active incidents near you") } } ?: error("job06 dialog ${dialogTexts()} screen ${run.texts(alert)}")
    }

    /**
     * The ID scanner reads a document: the scanning SDK's capture mode on the scan screen tells its
     * listeners of the ID it captured (the SDK's camera and reader get no frame on this host, so the
     * test stands at that boundary and hands over what it read).
     */
    private fun captureId(run: JobRun, screen: Activity, name: String, born: com.belritra.datacapture.id.data.DateResult?) {
        // getScanActions is called reflectively, and its result is cast to the implementation that
        // holds the capture context.
        val scanner = screen.javaClass.getMethod("getScanActions").invoke(screen) as com.instacart.shopper.scan.belritra.ScanActionsImpl
        // The context's private modes list holds the modes the scan screen added.
        val modes = com.belritra.datacapture.core.capture.DataCaptureContext::class.java.getDeclaredField("modes").apply { isAccessible = true }.get(scanner.dataCaptureContext) as List<*>
        // Exactly one ID capture mode must be present.
        val capture = modes.filterIsInstance<com.belritra.datacapture.id.capture.IdCapture>().single()
        // The capture's private listeners are the ones the app registered.
        val listeners = com.belritra.datacapture.id.capture.IdCapture::class.java.getDeclaredField("listeners").apply { isAccessible = true }.get(capture) as List<*>
        // The ID carries the full name, the name split at its first space, a fixed document number
        // and born. It expires on 1 January, three years after the current year, so it reads as
        // unexpired.
        val id = com.belritra.datacapture.id.data.CapturedId(name, name.substringBefore(' '), name.substringAfter(' '), "D1234567", born,
            com.belritra.datacapture.id.data.DateResult(1, 1, java.util.Calendar.getInstance()[java.util.Calendar.YEAR] + 3), null, null,
            com.belritra.datacapture.id.data.VizResult("CA"), null)
        // Each listener is told of the capture, as the SDK does after a read.
        listeners.filterIsInstance<com.belritra.datacapture.id.capture.IdCaptureListener>().forEach { it.onIdCaptured(capture, id) }
        // Lets the screen act on the reading.
        run.idle()
    }

    /**
     * At the customer's door with an alcohol order, the age check's steps lead to the ID scan. A
     * reading without a birth date is refused, and the next one, taken after the scanner's gap, is
     * accepted. The form is filled in, and both readings are uploaded in order.
     */
    @Test(timeout = 240_000)
    fun job15_scanTheCustomersIdAtTheDoor(): Unit = job { run ->
        shadowOf(run.app).grantPermissions(android.Manifest.permission.CAMERA)
        // At Ana's door with the alcohol order (the delivery area's batch 501).
        run.state.find("machines", "501")!!["current_state_id"] = "s-age"
        fix(run, 37.7900, -122.3900)
        run.signIn()
        shadowOf(run.app.packageManager).setInstallSourceInfo(run.app.packageName, null, null)
        val home = run.open("telvaren://home?batch_id=501")
        // Home may start the delivery screen instead of being it; its started intent is launched
        // within 20 seconds.
        val delivery = if (home is com.instacart.telvaren.v2.dashboard.ISHomeActivity) run.settle(run.launch(run.awaitStarted(20_000) ?: error("Home routed nowhere"))) else home
        val confirm = run.app.getString(com.instacart.shopper.delivering.impl.R.string.is_deliverOrder_confirmArrival)
        awaitDrawn(run, delivery, confirm)
        run.click(delivery, confirm)
        awaitDrawn(run, delivery, "Start the ID check")
        run.click(delivery, "Start the ID check")
        val ageLink = run.awaitStarted() ?: error("no age check was started")
        val age = run.settle(run.launch(ageLink))
        assertEquals("AgeCheckActivity", age.javaClass.simpleName)
        // The verbal, photo and scan steps are taken in that order, each by its primary button
        // text formatted with "0".
        for (step in listOf(com.instacart.shopper.delivery.agecheck.impl.R.string.age_check_verbal_primary, com.instacart.shopper.delivery.agecheck.impl.R.string.age_check_photo_primary,
            com.instacart.shopper.delivery.agecheck.impl.R.string.age_check_scan_primary)) {
            awaitDrawn(run, age, run.app.getString(step, "0"))
            run.click(age, run.app.getString(step, "0"))
        }
        val scanLink = run.awaitStarted() ?: error("no scan was started")
        val scan = run.settle(run.launch(scanLink))
        assertEquals("LicenseScanActivity", scan.javaClass.simpleName)
        // The mistake: an ID read without a date of birth is refused.
        captureId(run, scan, "Ana Cruz", null)
        val refused = run.app.getString(com.instacart.shopper.license.capture.impl.R.string.failed_scan_error_message)
        // Each poll draws the scan screen, then looks in both the screen and the latest dialog for
        // the refusal.
        run.await(15_000) {
            scan.window.decorView.let { v -> v.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(v.width.coerceAtLeast(1), v.height.coerceAtLeast(1), android.graphics.Bitmap.Config.ARGB_8888))) }
            (run.texts(scan) + run.dialogTexts()).firstOrNull { it.contains(refused) }
        } ?: error("no \"$refused\": ${run.texts(scan)} ${run.dialogTexts()}")
        // The refusal keeps the scan screen open.
        assertFalse(scan.isFinishing)
        // The scanner takes one reading every two seconds.
        run.idle(2_100)
        // A second reading, 2,100 ms after the refused one, just past the two-second gap, now with
        // a birth date.
        captureId(run, scan, "Ana Cruz", com.belritra.datacapture.id.data.DateResult(17, 5, 1990))
        run.await(20_000) { scan.isFinishing.takeIf { it } } ?: error("the scan stays: ${run.texts(scan)}")
        assertEquals(Activity.RESULT_OK, shadowOf(scan).resultCode)
        // The result carries the reading under identification_scan_result; name and number must
        // match the capture.
        val read = shadowOf(scan).resultIntent.getParcelableExtra("identification_scan_result", com.instacart.shopper.scan.IdentificationParsingData::class.java)!!
        assertEquals("Ana Cruz" to "D1234567", read.fullName to read.number)
        // The age check takes the scan to its ID form, filled in.
        shadowOf(age).receiveResult(scanLink, shadowOf(scan).resultCode, shadowOf(scan).resultIntent)
        // The age check's next screen is the ID form.
        val form = run.next()
        assertEquals("IdentificationActivity", form.javaClass.simpleName)
        awaitDrawn(run, form, "Ana Cruz")
        // Each reading is uploaded for the delivery, in order.
        val uploads = run.await(60_000) {
            // Uploads run as unique work named for delivery 602; each poll starts the enqueued
            // attempts until two scans are stored.
            WorkManager.getInstance(run.app).getWorkInfosForUniqueWork("license_scan:602").get().filter { it.state == WorkInfo.State.ENQUEUED }.forEach { startJob(run, it) }
            run.state.objects("identity_document_scans").takeIf { it.size == 2 }
        } ?: error("the scans were not uploaded: ${run.state.objects("identity_document_scans")} ${WorkManager.getInstance(run.app).getWorkInfosForUniqueWork("license_scan:602").get()} ${run.backend.requests.map { it.path }}")
        // Two uploads in order: the refused reading with no date of birth, then the accepted one
        // with the birth date given.
        assertEquals(listOf(null, "1990-05-17"), uploads.map { it["date_of_birth"] })
        assertTrue(uploads.all { it["order_delivery_id"] == "602" && it["name"] == "Ana Cruz" && it["id_number"] == "D1234567" })
    }

    /**
     * A Wi-Fi-only shopper's call goes through the in-app voice SDK with a fetched token, not a
     * phone callback. The call screen shows its controls, and its speaker button turns the speaker
     * on.
     */
    @Test(timeout = 240_000)
    fun job18_aWifiOnlyShopperCallsTheCustomerOverTheApp(): Unit = job { run ->
        TwilioVoice.connects.clear()
        // The microphone permission is granted, so the call screen needn't ask.
        shadowOf(run.app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        // The driver record marks the shopper as Wi-Fi only.
        run.state.obj("driver")["is_wifi_only"] = true
        // At Sam's delivery (the delivery area's batch 501).
        run.state.find("machines", "501")!!["current_state_id"] = "s-601"
        fix(run, 37.7881, -122.3961)
        run.signIn()
        shadowOf(run.app.packageManager).setInstallSourceInfo(run.app.packageName, null, null)
        val home = run.open("telvaren://home?batch_id=501")
        val delivery = if (home is com.instacart.telvaren.v2.dashboard.ISHomeActivity) run.settle(run.launch(run.awaitStarted(20_000) ?: error("Home routed nowhere"))) else home
        awaitDrawn(run, delivery, "500 Howard St")
        // The call button beside the customer's call label is clicked.
        run.clickBeside(delivery, run.app.getString(com.instacart.shopper.delivering.impl.R.string.ad_call_x, "Sam"))
        val call = run.next()
        assertEquals("VoIPCallActivity", call.javaClass.simpleName)
        // The app fetches its call token and asks Twilio to call Sam's delivery; no phone callback is asked for.
        val asked = run.await(20_000) { TwilioVoice.connects.firstOrNull() } ?: error("no call was placed")
        // The recorded connect carries the delivery id and the customer target's id as its params.
        assertEquals(mapOf("order_delivery_id" to "601", "to" to com.instacart.shopper.voip.VoiceCallTarget.CUSTOMER.id), asked.params)
        // Exactly one token request was made.
        assertEquals(1, run.backend.requests("/partner_pick_voip_token", "GET").size)
        assertTrue(asked.accessToken.isNotEmpty())
        // No phone-callback request was posted for the delivery.
        assertTrue(run.backend.requests("/order_deliveries/601/calls.json", "POST").isEmpty())
        // The call screen's controls: the speaker turns the phone's speaker on.
        val audio = run.app.getSystemService(android.media.AudioManager::class.java)
        assertTrue(call.findViewById<View>(com.instacart.shopper.voip.impl.R.id.voip_mute_button).isShown)
        assertTrue(call.findViewById<View>(com.instacart.shopper.voip.impl.R.id.voip_end_call_button).isShown)
        // The speaker button's effect shows on the audio manager.
        tap(run, call.findViewById(com.instacart.shopper.voip.impl.R.id.voip_speaker_button))
        assertTrue(audio.isSpeakerphoneOn)
    }

    /**
     * The proof-of-employment letter shows, and asking for it by email stores an email request and
     * shows the sent message.
     */
    @Test(timeout = 180_000)
    fun job16_proofOfEmploymentIsShownAndEmailed(): Unit = job { run ->
        run.signIn()
        val letter = openServerLink(run, HealthDeepLinks.vaccineStipendLetter(run.app))
        assertEquals("EmploymentProofActivity", letter.javaClass.simpleName)
        run.awaitText(letter, "Proof of employment")
        run.awaitText(letter, "has shopped with us since 2024")
        run.click(letter, "Email me this letter")
        // The email request is stored in the backend state.
        run.await { run.state.list("vaccine_letter_emails").firstOrNull() } ?: error("no email asked")
        run.awaitText(letter, "The letter was sent to dana.rivera@example.com")
    }

    /**
     * The stipend hub shows its texts and asks the status exactly once.
     */
    @Test(timeout = 180_000)
    fun job16_theStipendHubShowsTheClaimsStatus(): Unit = job { run ->
        run.signIn()
        val hub = openServerLink(run, HealthDeepLinks.vaccineStipendHub(run.app))
        assertEquals("VaccineHubActivity", hub.javaClass.simpleName)
        run.awaitText(hub, "Get paid for the time you take to get vaccinated.")
        run.awaitText(hub, "Submit evidence")
        run.awaitText(hub, "Proof of employment")
        assertEquals(1, run.backend.requests("/vaccine_stipend/status").size)
    }

    /**
     * The phone's camera behind the app's legacy camera interface: CameraX gets no frame on this
     * host, so each shot is a small JPEG written where the app asks for it.
     */
    @Suppress("DEPRECATION")
    private class PhoneCamera : com.instacart.shopper.camera.legacy.CameraApi {
        /**
         * Each file written is recorded in shooting order.
         */
        val shots = mutableListOf<java.io.File>()
        /**
         * Preview, freeze and restart do nothing, as there is no camera stream to drive.
         */
        override fun initialize(context: Context, previewView: androidx.camera.view.PreviewView, cameraSelector: androidx.camera.core.CameraSelector) = Unit
        override fun freezeFrame(view: android.widget.ImageView) = Unit
        override fun restartPreview() = Unit
        /**
         * The file is written only when the Single is subscribed, since fromCallable defers the
         * work; the same file is then emitted.
         */
        override fun takePicture(file: java.io.File): io.reactivex.rxjava3.core.Single<java.io.File> = io.reactivex.rxjava3.core.Single.fromCallable {
            file.outputStream().use { out ->
                android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888).apply { eraseColor(android.graphics.Color.CYAN) }
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, out)
            }
            shots += file
            file
        }
    }

    /**
     * With the screen's camera replaced by PhoneCamera, two photos are taken. Each is uploaded,
     * one submit follows, and the screen closes.
     */
    @Test(timeout = 180_000)
    fun job16_evidencePhotosAreUploadedThenSubmitted(): Unit = job { run ->
        run.signIn()
        val evidence = openServerLink(run, HealthDeepLinks.vaccineStipendEvidenceSubmission(run.app))
        assertEquals("VaccineEvidenceSubmissionActivity", evidence.javaClass.simpleName)
        // The device boundary: the screen's camera is the phone's (see PhoneCamera).
        val phone = PhoneCamera()
        // The field behind the screen's lazily made camera API is set to lazyOf(phone) before the
        // camera is allowed. Every later use of the camera then reaches PhoneCamera.
        evidence.javaClass.getDeclaredField("cameraApi\$delegate").apply { isAccessible = true }.set(evidence, lazyOf(phone))
        // The shopper allows the camera.
        run.awaitDialogText(run.app.getString(com.instacart.shopper.permissions.R.string.permission_dialog_content_camera))
        run.clickDialog(run.app.getString(android.R.string.ok))
        val asked = shadowOf(evidence).lastRequestedPermission ?: error("the camera was not asked for")
        shadowOf(run.app).grantPermissions(android.Manifest.permission.CAMERA)
        // The grant is delivered on the screen's own request code.
        evidence.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(android.content.pm.PackageManager.PERMISSION_GRANTED))
        run.idle()
        val shutter = evidence.findViewById<View>(com.instacart.shopper.health.impl.R.id.btn_take_photo)
        // The first shot brings up the add-more dialog.
        tap(run, shutter)
        run.awaitDialogText(run.app.getString(com.instacart.shopper.health.impl.R.string.evidence_add_more))
        run.clickDialog(run.app.getString(com.instacart.shopper.health.impl.R.string.evidence_add_more))
        tap(run, shutter)
        // Two files must have been written.
        run.await { phone.shots.size.takeIf { it == 2 } } ?: error("the second photo was not taken")
        // The dialog's text is the plural for 2 photos.
        run.awaitDialogText(run.app.resources.getQuantityString(com.instacart.shopper.core.utils.android.R.plurals.is_photos, 2, 2))
        // The submit button's text is the plural for 2.
        run.clickDialog(run.app.resources.getQuantityText(com.instacart.shopper.health.impl.R.plurals.evidence_submit_photo, 2).toString())
        // Each photo is uploaded, then the submit is sent, and the screen closes.
        run.await(30_000) { evidence.isFinishing.takeIf { it } } ?: error("the screen stayed open: ${run.dialogTexts()}")
        // Two upload POSTs, one per photo.
        val uploads = run.backend.requests("/vaccine_stipend/evidence/upload", "POST")
        assertEquals(2, uploads.size)
        // The stored filenames must be those of the shots taken, compared as sets, so their order
        // doesn't matter.
        assertEquals(phone.shots.map { it.name }.toSet(), run.state.objects("vaccine_evidence").map { (it["file"] as Map<*, *>)["filename"] }.toSet())
        assertTrue(run.state.objects("vaccine_evidence").all { it["submitted"] == true })
        // Exactly one submit follows the uploads.
        assertEquals(1, run.backend.requests("/vaccine_stipend/evidence/submit", "POST").size)
    }

    /**
     * Refusing the camera at the system's request must toast the explanation, close the screen and
     * send nothing.
     */
    @Test(timeout = 180_000)
    fun job16_evidenceWithTheCameraRefusedClosesAndSendsNothing(): Unit = job { run ->
        run.signIn()
        val evidence = openServerLink(run, HealthDeepLinks.vaccineStipendEvidenceSubmission(run.app))
        assertEquals("VaccineEvidenceSubmissionActivity", evidence.javaClass.simpleName)
        // The screen asks for the camera; the shopper goes on to the system's request and refuses it there.
        val why = run.app.getString(com.instacart.shopper.permissions.R.string.permission_dialog_content_camera)
        run.awaitDialogText(why)
        run.clickDialog(run.app.getString(android.R.string.ok))
        val asked = shadowOf(evidence).lastRequestedPermission ?: error("the camera was not asked for")
        // The screen asks for the camera alone.
        assertEquals(listOf(android.Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        evidence.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(android.content.pm.PackageManager.PERMISSION_DENIED))
        run.idle()
        run.clickDialog(run.app.getString(android.R.string.cancel))
        checkNotNull(run.await { org.robolectric.shadows.ShadowToast.getLatestToast()?.view?.let { run.texts(it) }?.firstOrNull { it == why } }) { "no \"$why\" toast" }
        assertTrue(evidence.isFinishing)
        // No request to any evidence path was made.
        assertTrue(run.backend.requests.none { it.path.startsWith("/vaccine_stipend/evidence") })
    }

    /**
     * The walkthrough link opens the full-screen orientation. Tapping through closes it, and its
     * completion is posted by background work.
     */
    @Test(timeout = 180_000)
    fun job17_aWalkthroughIsShownAndItsCompletionPosted(): Unit = job { run ->
        run.signIn()
        val walkthrough = openServerLink(run, OneOffShopperAppDeepLinks.orientation(run.app, Bundle().apply { putString("id", "shopper_metrics") }))
        assertTrue(walkthrough is ISOrientationFSActivity)
        var taps = 0
        // taps++ < 10 allows ten taps at most, and the loop stops as soon as the screen is
        // finishing.
        while (!walkthrough.isFinishing && taps++ < 10) tap(run, walkthrough.findViewById(AppR.id.orientation_fullScreen_btn))
        assertTrue(walkthrough.isFinishing)
        // The work's tag names the completion post for this orientation.
        runWork(run, "tag_mark_orientation_complete:post:shopper_metrics")
        // Exactly one update POST; its orientations hold the one identifier.
        val posted = run.backend.requests("/driver/update_orientations.json", "POST").single().bodyJson()
        assertEquals("shopper_metrics", ((posted["orientations"] as List<*>).single() as Map<*, *>)["identifier"])
        // The stored orientations now name it.
        assertTrue(run.state.obj("orientations")["orientations"].toString().contains("shopper_metrics"))
    }

    /**
     * An orientation id the app doesn't know must make building the link throw.
     */
    @Test(timeout = 180_000)
    fun job17_anUnknownOrientationInTheLinkThrows(): Unit = job { run ->
        run.signIn()
        // The throw comes from building the intent, before any screen exists.
        assertThrows(NoSuchElementException::class.java) {
            OneOffShopperAppDeepLinks.orientation(run.app, Bundle().apply { putString("id", "no_such_walkthrough") })
        }
    }

    /**
     * The backend wants tracking and the device allows it. On the network callback the app asks
     * whether to track, starts the foreground service with its notification, and reports a fix.
     */
    @Test(timeout = 180_000)
    fun job20_locationIsSharedWhileWorking(): Unit = job { run ->
        freshForeground()
        // The server wants the shopper's location; the device allows it and its location is on.
        run.state.obj("location_tracking").values.forEach { @Suppress("UNCHECKED_CAST") (it as MutableMap<String, Any?>)["needs_tracking"] = true }
        // Background location is granted as well as fine, coarse and notifications.
        shadowOf(run.app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.ACCESS_BACKGROUND_LOCATION, android.Manifest.permission.POST_NOTIFICATIONS)
        val locations = shadowOf(run.app.getSystemService(android.location.LocationManager::class.java))
        // Both providers are switched on, so location reads as enabled.
        locations.setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true)
        locations.setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, true)
        // The system creates the tracking service when the app binds to it.
        val controller = Robolectric.buildService(com.instacart.shopper.location.LocationForegroundService::class.java)
        shadowOf(run.app).setComponentNameAndServiceForBindService(
            android.content.ComponentName(run.app, com.instacart.shopper.location.LocationForegroundService::class.java), controller.get().onBind(null))
        // create runs after the binder is registered.
        controller.create()
        val connectivity = run.app.getSystemService(ConnectivityManager::class.java)
        // The active network gets a wlan0 interface.
        shadowOf(connectivity).setLinkProperties(connectivity.activeNetwork, android.net.LinkProperties().apply { interfaceName = "wlan0" })
        run.signIn()
        run.start()
        // The device is online (the system tells the app's network callbacks).
        run.await(20_000) {
            // Each poll tells every registered network callback the network is available, until
            // the NeedsTracking request appears.
            shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
            run.backend.requests("/instacart.fulfillment.public_apis.locations.v1.LocationsService/NeedsTracking").firstOrNull()
        } ?: error("not asked")
        val service = shadowOf(controller.get())
        // The service must have posted a foreground notification.
        run.await(20_000) { service.lastForegroundNotification } ?: error("no tracking notification")
        assertEquals(7, service.lastForegroundNotificationId)
        fix(run, 37.7752, -122.4180)
        // The fix must be reported to the backend.
        val sent = run.await(20_000) { run.state.objects("reported_locations").firstOrNull() } ?: error("no location reported")
        // Compared within 1e-6.
        assertEquals(37.7752, (sent["latitude"] as Number).toDouble(), 1e-6)
        // Destroys the service built for this test.
        controller.destroy()
    }

    /** Shakes the phone: half a second of strong readings from the accelerometer. */
    private fun shake(run: JobRun) {
        // The shadow sends sensor events straight to the registered listeners.
        val sensors = shadowOf(run.app.getSystemService(SensorManager::class.java))
        val start = System.nanoTime()
        // Nine readings (0..8), 70 ms apart, spanning 560 ms. Each has magnitude √(18² + 14² + 9²)
        // = √601, about 24.5 m/s², some 2.5 times gravity.
        for (i in 0..8) {
            sensors.sendSensorEventToListeners(org.robolectric.shadows.SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)).setValues(floatArrayOf(18f, -14f, 9f))
                .setTimestamp(start + i * 70_000_000L).build())
        }
        // Lets the app act on the readings.
        run.idle(500)
    }

    /**
     * The conversation list shows the batch's chats. A typed message is sent by the field's end
     * icon and the send worker, then stored and shown in the chat.
     */
    @Test(timeout = 180_000)
    fun job03_messageTheCustomer(): Unit = JobRun().use { run ->
        // The current batch's chats are from today.
        val now = java.time.Instant.now().toString()
        // Every conversation's last message is stamped with the current time.
        run.state.obj("communications")["sections"].let { it as List<*> }.flatMap { (it as Map<*, *>)["conversations"] as List<*> }
            .forEach { @Suppress("UNCHECKED_CAST") ((it as Map<*, *>)["last_message"] as MutableMap<String, Any?>)["created_at"] = now }
        run.signIn()
        val list = run.open("telvaren://communication?batch_id=501&inbox=false")
        assertTrue(list is ISCommunicationActivity)
        run.awaitText(list, "Sam L.")
        run.awaitText(list, "Ana C.")
        run.click(list, "Sam L.")
        val chat = run.next()
        assertTrue(chat is ISChatActivity)
        awaitDrawn(run, chat, "Please leave it at the door")
        val hint = run.app.getString(CommR.string.comm_input_hint)
        // Types into the field found by its hint.
        run.type(chat, hint, "I'm at the store, starting now")
        // The field is found by the typed text; its trailing icon is the send.
        tapFieldEndIcon(run, chat, "starting now")
        // The send worker's class name is its tag; runWork starts it and waits until it finishes.
        runWork(run, com.instacart.shopper.communication.workers.ISChatSendWorker::class.java.name)
        // The chat with topic 601 must hold the message in its logs.
        val sent = run.state.objects("chats").first { State.same(it["topic_id"], 601) }["chat_logs"].toString()
        assertTrue(sent, sent.contains("I'm at the store, starting now"))
        awaitDrawn(run, chat, "I'm at the store, starting now")
    }

    /**
     * A greeting of 351 characters shows the warning. A shorter one is posted, stored, and closes
     * the screen.
     */
    @Test(timeout = 180_000)
    fun job03_setAChatGreetingAndALongOneIsFlagged(): Unit = job { run ->
        run.signIn()
        val intro = run.open("telvaren://chat_intros")
        assertTrue(intro is ISChatIntroActivity)
        val edit = intro.findViewById<android.widget.EditText>(CommR.id.is_chatIntro_edit)
        // 351 characters is enough to show the warning.
        edit.setText("x".repeat(351))
        run.idle(500)
        assertTrue(intro.findViewById<View>(CommR.id.is_chatIntro_warning).isShown)
        edit.setText("Hi, I'm Dana. Text me about any replacements!")
        run.idle(500)
        tap(run, intro.findViewById(CommR.id.is_chatIntro_button))
        val sent = run.await { run.backend.requests("/chat_templates", "POST").firstOrNull() } ?: error("greeting not sent")
        // The POST's body carries the greeting as custom_greeting.
        assertEquals("Hi, I'm Dana. Text me about any replacements!", sent.bodyJson()["custom_greeting"])
        assertTrue(run.state.obj("chat_templates").toString().contains("Hi, I'm Dana. Text me about any replacements!"))
        // await gives null on timeout, and null == true is false, so a screen that stays open
        // fails here.
        assertTrue(run.await(5_000) { intro.isFinishing.takeIf { it } } == true)
    }

    private companion object {
        /**
         * Prefix of the selfie-check service's paths; each use appends the method name after a
         * slash.
         */
        const val SELFIE_CHECK = "/instacart.fulfillment.public_apis.selfie_check.v1.SelfieCheckService"
    }
}
