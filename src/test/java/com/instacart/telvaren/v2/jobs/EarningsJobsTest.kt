package com.instacart.telvaren.v2.jobs

import com.instacart.telvaren.v2.ISApplication
import com.instacart.telvaren.v2.jobs.support.JobRun
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.instacart.shopper.earnings.landing.impl.R as LandingR

@RunWith(RobolectricTestRunner::class)
@Config(application = ISApplication::class, qualifiers = "w400dp-h2400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EarningsJobsTest {
    private fun JobRun.earningsTab(): android.app.Activity {
        state.obj("driver")["instacash_eligible"] = true
        signIn()
        val home = start()
        // the tab shows its name as its content description once the driver is read
        checkNotNull(await { runCatching { click(home, app.getString(LandingR.string.is_earningsLanding_toolbarTitle)) }.getOrNull() })
        return home
    }

    /** Taps the nearest tappable thing in the row that shows [text] (a row whose chevron or trailing control takes the tap). */
    private fun JobRun.tapRow(activity: android.app.Activity, text: String) {
        fun roots(v: android.view.View): List<androidx.compose.ui.platform.ViewRootForTest> =
            (if (v is androidx.compose.ui.platform.ViewRootForTest) listOf(v) else emptyList()) +
                (if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList())
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        val node = roots(activity.window.decorView).flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }
            .firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.contains(text) } }
            ?: throw AssertionError("no row shows \"$text\"; the screen shows ${texts(activity)}")
        var row: SemanticsNode? = node
        while (row != null) {
            row.all().firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }?.let {
                it.config[SemanticsActions.OnClick].action!!.invoke(); idle(300); return
            }
            row = row.parent
        }
        throw AssertionError("nothing to tap near \"$text\"")
    }

    private fun show(run: JobRun, a: android.app.Activity, name: String) {
        run.idle(1500)
        println("SCREEN $name ${a.javaClass.name}: ${run.texts(a)}")
        run.screenshot(a, "$name.png")
    }

    @Test(timeout = 240_000)
    fun explore(): Unit = JobRun().use { run ->
        val home = run.earningsTab()
        run.awaitText(home, "$318.75")
        show(run, home, "landing")
        run.tapRow(home, "Dec 7 – 13")
        val week = run.next()
        show(run, week, "week")
        run.tapRow(week, "$168.75")
        val day = run.next()
        show(run, day, "day")
        run.backend.requests.forEach { println("REQ $it") }
    }
}
