package com.instacart.telvaren.v2.jobs.support

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import backend.Backend
import backend.State
import backend.account.AccountHandlers
import com.instacart.shopper.auth.AuthenticationResult
import com.instacart.shopper.common.ShoppingConfiguration.EnvType
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.safety.alert.SafetyAlertComponent
import com.instacart.shopper.scopes.ComponentHolder
import com.instacart.shopper.splash.screen.SplashActivity
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.telvaren.v2.ISApplication
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer

/**
 * One job's run, as DESIGN.md's "Jobs and their runs" says: the backend's stand-in (stubs/backend)
 * on a seed, the program started on it (ISApplication, its base-URL setting pointed at the stand-in
 * as the server switcher sets it), and the steps a user takes: open the app or a link, tap, type,
 * read what the screen shows. Use it in a test of a class that runs under Robolectric with
 * `@Config(application = ISApplication::class)` and `@GraphicsMode(GraphicsMode.Mode.NATIVE)`;
 * close it at the end (it stops the stand-in and resets the process-wide state the app sets).
 */
class JobRun(seed: String = Backend.exampleSeed()) : AutoCloseable {
    val app = RuntimeEnvironment.getApplication() as ISApplication
    val backend = Backend(seed, graph().moshi())
    val state: State get() = backend.state
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    init {
        val apiUri = Uri.parse(backend.url)
        app.configuration.apply {
            envType = EnvType.CUSTOM
            saveEnvType(EnvType.CUSTOM)
            customShopperApiUri = apiUri
            prefs.edit().putString("custom_shopper_api_url", apiUri.toString()).commit()
        }
        // The graph is rebuilt on the new base URL, as the server switcher's logout does; the old
        // graph's subscriptions end with it, as the logout flow clears them (its database is closed),
        // and so does its feature-flag polling, which would keep it.
        val oldSubscriber = app.applicationSubscriberProvider.get()
        com.instacart.telvaren.v2.stopFeatureFlagPolling(app)
        app.logout()
        oldSubscriber.disposables.clear()
        // Frames come only as the clock moves, so endless animations don't keep the looper busy.
        ShadowChoreographer.setPaused(true)
        // The app is installed, as on a device, here from no app store (Robolectric holds no install
        // source for it, and the app-rating prompt's store lookup threw, ending Home's effects).
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, null, null)
    }

    /** The application graph, as the screens reach it. */
    fun graph(): DaggerISAppComponent.ISAppComponentImpl = ISApplication.appComponent as DaggerISAppComponent.ISAppComponentImpl

    /** Signs the seed's shopper in with the tokens the sign-in path stores (as the stand-in issues them). */
    fun signIn() {
        val tokens = AccountHandlers.issueTokens(state)
        app.authenticationRepoApi.setAuthenticationTokens(
            AuthenticationResult(tokens["access_token"] as String, System.currentTimeMillis() + 7 * 24 * 3_600_000L, tokens["refresh_token"] as String)
        )
    }

    /** The program's start: the launcher's SplashActivity, then the screens it routes to, up to the first that stays. */
    fun start(): Activity = settle(launch(Intent(Intent.ACTION_MAIN).setClass(app, SplashActivity::class.java).addCategory(Intent.CATEGORY_LAUNCHER)))

    /** Opens a link as the app does (the deep-link entry looks it up in the index) and gives the screen it lands on. */
    fun open(uri: String): Activity =
        settle(launch(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(app.packageName).setClass(app, com.instacart.telvaren.v2.navigation.AppDeeplinkActivity::class.java)))

    /** Opens a route through the graph's intent provider, as the app's navigation does. */
    fun open(route: Route): Activity =
        settle(launch(ComponentHolder.requireComponent(SafetyAlertComponent.Parent::class.java).intentProvider().intentFor(route)))

    /** Starts the screen an intent names (set up to resumed), as the system would. */
    fun launch(intent: Intent): Activity {
        val cls = Class.forName(checkNotNull(intent.component) { "no screen for $intent" }.className).asSubclass(Activity::class.java)
        val controller = Robolectric.buildActivity(cls, intent)
        controllers += controller
        controller.setup()
        idle(200)
        return controller.get()
    }

    /**
     * Follows a screen that hands on at once (splash, the deep-link entry, trampolines): while
     * [activity] finishes after starting another, opens that one. Gives the first screen that stays.
     */
    fun settle(activity: Activity, timeoutMs: Long = 30_000): Activity {
        var current = activity
        while (true) {
            if (!current.isFinishing) {
                // a screen that stays may still hand on (the splash waits for its data)
                val next = awaitStarted(if (current is SplashActivity || current is com.instacart.telvaren.v2.navigation.AppDeeplinkActivity) timeoutMs else 300) ?: return current
                current = launch(next)
                continue
            }
            val next = awaitStarted(2_000) ?: return current
            current = launch(next)
        }
    }

    /** The next screen the app starts (from any screen or the application), within the time given. */
    fun awaitStarted(timeoutMs: Long = 10_000): Intent? = await(timeoutMs) { shadowOf(app).nextStartedActivity }

    /** Opens the next screen the app starts and gives it, or fails. */
    fun next(timeoutMs: Long = 10_000): Activity = settle(launch(checkNotNull(awaitStarted(timeoutMs)) { "no screen was started" }))

    /** Runs the main looper, letting background work answer, until [condition] gives a value or the time is up. */
    fun <T> await(timeoutMs: Long = 10_000, condition: () -> T?): T? {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay())
            condition()?.let { return it }
            if (System.currentTimeMillis() > end) return null
            Thread.sleep(15)
        }
    }

    /** Runs the main looper for about [ms] of real time (frames and background answers come in). */
    fun idle(ms: Long = 500) {
        await(ms) { null }
    }

    /** Waits until the screen shows [text] (or a text that holds it); fails with what it shows instead. */
    fun awaitText(activity: Activity, text: String, timeoutMs: Long = 15_000): String =
        await(timeoutMs) { texts(activity).firstOrNull { it.contains(text) } }
            ?: throw AssertionError("${activity.javaClass.simpleName} doesn't show \"$text\"; it shows ${texts(activity)}")

    /** The texts the screen shows: its text views and its compositions' texts. */
    fun texts(activity: Activity): List<String> = mutableListOf<String>().also { collect(activity.window.decorView, it) }

    /** Taps the view or composable that shows [text] (or the nearest tappable one around it). */
    fun click(activity: Activity, text: String) {
        check(tap(activity.window.decorView, text)) { "nothing shows \"$text\" to tap on ${activity.javaClass.simpleName}; it shows ${texts(activity)}" }
        idle(300)
    }

    /**
     * Types [text] into a field: the text field whose label, hint or text holds [field], or, where
     * [field] is null, the first one.
     */
    fun type(activity: Activity, field: String?, text: String) {
        check(enter(activity.window.decorView, field, text)) { "no field \"$field\" on ${activity.javaClass.simpleName}; it shows ${texts(activity)}" }
        idle(300)
    }

    /** Saves what the screen shows to app/target/<name>. */
    fun screenshot(activity: Activity, name: String): File {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return File("target", name).absoluteFile.apply {
            parentFile.mkdirs()
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    /** Ends the screens, stops the stand-in and ends what the program left in the test JVM (resetProcessState). */
    override fun close() {
        controllers.asReversed().forEach { c -> runCatching { if (!c.get().isDestroyed) c.pause().stop().destroy() } }
        // The app's subscriptions end with the run (its database is closed after it).
        app.applicationSubscriberProvider.get().disposables.clear()
        backend.close()
        com.instacart.telvaren.v2.resetProcessState()
    }

    private fun collect(view: View, out: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        if (view is ViewRootForTest) semanticTexts(view.semanticsOwner.unmergedRootSemanticsNode, out)
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    private fun semanticTexts(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { if (it.text.isNotEmpty()) out += it.text }
        node.children.forEach { semanticTexts(it, out) }
    }

    private fun nodeTexts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)

    private fun tap(view: View, text: String): Boolean {
        if (view.visibility != View.VISIBLE) return false
        if (view is ViewRootForTest) {
            val node = find(view.semanticsOwner.unmergedRootSemanticsNode) { n -> nodeTexts(n).any { it.contains(text) } }
            var clickable = node
            while (clickable != null && clickable.config.getOrNull(SemanticsActions.OnClick) == null) clickable = clickable.parent
            clickable?.config?.getOrNull(SemanticsActions.OnClick)?.action?.let { it(); return true }
        }
        if ((view is TextView && view.text.contains(text)) || view.contentDescription?.contains(text) == true) {
            var v: View? = view
            while (v != null && !v.isClickable) v = v.parent as? View
            if (v != null) return v.performClick()
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) if (tap(view.getChildAt(i), text)) return true
        return false
    }

    private fun enter(view: View, field: String?, text: String): Boolean {
        if (view.visibility != View.VISIBLE) return false
        if (view is ViewRootForTest) {
            val node = find(view.semanticsOwner.unmergedRootSemanticsNode) { n ->
                n.config.getOrNull(SemanticsActions.SetText) != null &&
                    (field == null || (nodeTexts(n) + n.children.flatMap { nodeTexts(it) }).any { it.contains(field) })
            }
            node?.config?.getOrNull(SemanticsActions.SetText)?.action?.let { it(AnnotatedString(text)); return true }
        }
        if (view is EditText && (field == null || view.hint?.contains(field) == true || view.text.contains(field))) {
            view.setText(text)
            return true
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) if (enter(view.getChildAt(i), field, text)) return true
        return false
    }

    private fun find(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? {
        if (match(node)) return node
        node.children.forEach { child -> find(child, match)?.let { return it } }
        return null
    }

    /** The dialog or sheet showing now (the latest one), as a view to read or tap. */
    fun dialog(): View? = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView

    /** The texts a view shows (a dialog's, a sheet's). */
    fun texts(view: View): List<String> = mutableListOf<String>().also { collect(view, it) }

    /** Taps what shows [text] in a view (a dialog's, a sheet's). */
    fun click(view: View, text: String) {
        check(tap(view, text)) { "nothing shows \"$text\" to tap; it shows ${texts(view)}" }
        idle(300)
    }

    /** Runs the work the app gave WorkManager under [uniqueName] in the system's job service, as the system does (network up). */
    fun runWork(uniqueName: String) {
        val work = checkNotNull(await { androidx.work.WorkManager.getInstance(app).getWorkInfosForUniqueWork(uniqueName).get().firstOrNull() }) { "no work $uniqueName" }
        val extras = android.os.PersistableBundle().apply {
            putString("EXTRA_WORK_SPEC_ID", work.id.toString())
            putInt("EXTRA_WORK_SPEC_GENERATION", work.generation)
        }
        val network = app.getSystemService(android.net.ConnectivityManager::class.java).activeNetwork
        Robolectric.buildService(androidx.work.impl.background.systemjob.SystemJobService::class.java).create().get()
            .onStartJob(android.app.job.JobParameters(null, "androidx.work.systemjobscheduler", 1, extras, android.os.Bundle(), null, 0, false, false, false, null, null, network))
        await(20_000) { androidx.work.WorkManager.getInstance(app).getWorkInfoById(work.id).get()?.state?.takeIf { it.isFinished } }
    }

    /** The dialogs and sheets now showing (their windows), oldest first. */
    fun dialogs(): List<View> =
        org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }

    /** The texts of the dialogs and sheets now showing. */
    fun dialogTexts(): List<String> = dialogs().flatMap { mutableListOf<String>().also { out -> collect(it, out) } }

    /** Waits until a dialog or sheet shows [text]; fails with what they show instead. */
    fun awaitDialogText(text: String, timeoutMs: Long = 15_000): String =
        await(timeoutMs) { dialogTexts().firstOrNull { it.contains(text) } }
            ?: throw AssertionError("no dialog shows \"$text\"; they show ${dialogTexts()}")

    /** Taps what shows [text] in the newest dialog or sheet that has it. */
    fun clickDialog(text: String) {
        check(dialogs().asReversed().any { tap(it, text) }) { "no dialog shows \"$text\" to tap; they show ${dialogTexts()}" }
        idle(300)
    }

    /**
     * Drags a finger across the composable that shows [text] (a slider) from its start to its end,
     * as a swipe does.
     */
    fun swipe(activity: Activity, text: String) {
        val root = activity.window.decorView
        val owner = await(5_000) { generateSequence(listOf(root)) { level -> level.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.takeIf { it.isNotEmpty() } }
            .flatten().filterIsInstance<ViewRootForTest>()
            .firstOrNull { find(it.semanticsOwner.unmergedRootSemanticsNode) { n -> nodeTexts(n).any { t -> t.contains(text) } } != null } }
            ?: throw AssertionError("nothing shows \"$text\" to swipe on ${activity.javaClass.simpleName}")
        var node = find(owner.semanticsOwner.unmergedRootSemanticsNode) { n -> nodeTexts(n).any { t -> t.contains(text) } }!!
        while (node.parent != null && node.boundsInWindow.width < root.width / 2f) node = node.parent!!
        val b = node.boundsInWindow
        val view = owner.view
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val y = (b.top + b.bottom) / 2 - at[1]
        val start = android.os.SystemClock.uptimeMillis()
        // Each event comes a frame after the last, and the app handles it before the next.
        fun send(action: Int, x: Float) {
            val e = android.view.MotionEvent.obtain(start, android.os.SystemClock.uptimeMillis(), action, x - at[0], y, 0)
            view.dispatchTouchEvent(e)
            e.recycle()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
        }
        send(android.view.MotionEvent.ACTION_DOWN, b.left + 10f)
        for (i in 1..20) send(android.view.MotionEvent.ACTION_MOVE, b.left + 10f + (b.width - 10f) * i / 20)
        send(android.view.MotionEvent.ACTION_UP, b.right - 1f)
        idle(1_000)
    }

    /**
     * Taps the control beside the text [text] in the same row (a switch, a trash icon), as
     * [click] taps the text itself: the nearest tappable node around it, going out row by row.
     */
    fun clickBeside(activity: Activity, text: String) {
        val roots = generateSequence(listOf(activity.window.decorView)) { level -> level.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.takeIf { it.isNotEmpty() } }
            .flatten().filterIsInstance<ViewRootForTest>()
        for (owner in roots) {
            var node = find(owner.semanticsOwner.unmergedRootSemanticsNode) { n -> nodeTexts(n).any { it.contains(text) } } ?: continue
            while (true) {
                val target = find(node) { it.config.getOrNull(SemanticsActions.OnClick) != null }
                if (target != null) { target.config[SemanticsActions.OnClick].action?.invoke(); idle(300); return }
                node = node.parent ?: break
            }
        }
        throw AssertionError("nothing beside \"$text\" to tap on ${activity.javaClass.simpleName}; it shows ${texts(activity)}")
    }

    /** The user leaves the app and comes back to [activity] (it pauses, stops, then starts and resumes again). */
    fun leaveAndReturn(activity: Activity) {
        val controller = controllers.last { it.get() === activity }
        controller.pause().stop()
        idle(300)
        controller.restart().start().resume()
        idle(300)
    }

    /**
     * Compose's main-thread dispatcher is one per process: a dispatch it had scheduled when an
     * earlier test's main looper was reset never comes, and it schedules none again, so a later
     * run's screens compose once and never take their state. The run starts it afresh, on this
     * test's Choreographer (it was made on the first test's, and Robolectric makes one a test).
     */
    init {
        val dispatcher = androidx.compose.ui.platform.AndroidUiDispatcher.Main[kotlin.coroutines.ContinuationInterceptor] as androidx.compose.ui.platform.AndroidUiDispatcher
        androidx.compose.ui.platform.AndroidUiDispatcher::class.java.getDeclaredField("choreographer").apply { isAccessible = true }.set(dispatcher, android.view.Choreographer.getInstance())
        listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch").forEach { name ->
            androidx.compose.ui.platform.AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.setBoolean(dispatcher, false)
        }
    }
}
