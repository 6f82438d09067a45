package com.instacart.telvaren.v2.jobs

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import com.instacart.shopper.bug.reporting.BugReportingRoute
import com.instacart.shopper.images.ImagesRoute
import com.instacart.shopper.log.legacy.Timber
import com.instacart.shopper.log.LogAttribute
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.returns.ReceiptPhotosRoute
import com.instacart.telvaren.v2.ISApplication
import com.instacart.telvaren.v2.jobs.support.JobRun
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Gaps found in the joined program, each through the program as it runs: the whisk switch, two screens that didn't open, the start's wait. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ISApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GapsTest {

    /**
     * The bug-reporting screen (settings' row opens its route) turns shake-to-report off and on: a
     * tap sends the switch's other state, so each tap after reopening shows what the screen read
     * back from the app's preference store. The start's foreground stream, which reads the same
     * switch, logs no failure.
     */
    @Test(timeout = 180_000)
    fun bugReportingToggleKeepsTheShakeSwitch() {
        JobRun().use { run ->
            val failures = CopyOnWriteArrayList<Throwable>()
            plant(object : Timber.Tree() {
                override fun log(priority: Int, tag: String?, message: String?, t: Throwable?, attributes: Array<LogAttribute>?) {
                    if (t != null) failures += t
                }
            })
            run.signIn()
            run.start()
            val store = run.graph().preferenceStoreRouletteWrapperProvider.get()
            val row = run.app.getString(com.instacart.shopper.bug.reporting.impl.R.string.bug_reporting_shake_to_report_title)
            val stored = listOf(false, true, false).map {
                val screen = run.open(BugReportingRoute(screenName = "bug_reporting"))
                run.await { laidOut(screen); run.texts(screen).takeIf { row in it } } ?: throw AssertionError("no switch row: ${run.texts(screen)}")
                run.click(screen, row)
                screen.finish()
                store.getBoolean("whisk_shake_bug_reporting_enabled", true)
            }
            assertEquals("the switch after each tap", listOf(false, true, false), stored)
            assertEquals("logged failures", emptyList<String>(), failures.filterIsInstance<ClassCastException>().map { it.toString() })
        }
    }

    /** The returns receipt photos open from their route on the photos a capture kept, and Save hands them back. */
    @Test(timeout = 120_000)
    fun receiptPhotosOpenOnTheKeptPhotos() {
        JobRun().use { run ->
            run.signIn()
            val photos = setOf("/data/receipts/returns_receipt_1.jpg", "/data/receipts/returns_receipt_2.jpg")
            run.graph().cacheHelperProvider.get().let { it as com.instacart.shopper.returns.CacheHelper }.saveReceiptPhotos(77L, photos).blockingAwait()

            val screen = run.open(ReceiptPhotosRoute(77L))
            run.awaitText(screen, run.app.getString(com.instacart.shopper.returns.impl.R.string.take_photo))
            run.click(screen, run.app.getString(com.telvaren.coreui.R.string.is_save))
            run.await { screen.isFinishing.takeIf { it } }
            assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
            assertEquals(photos, shadowOf(screen).resultIntent.getStringArrayListExtra("returns_receipt_photo_file_paths")!!.toSet())
        }
    }

    /** The images screen opens from the route the returns instructions build and shows its title over the images' pager. */
    @Test(timeout = 120_000)
    fun imagesOpenFromTheirRoute() {
        JobRun().use { run ->
            run.signIn()
            val images = arrayListOf("https://shoppers.example/receipts/1.jpg", "https://shoppers.example/receipts/2.jpg")
            val screen = run.open(ImagesRoute(77L, BatchSupportType.UNKNOWN, "Return receipts", images))
            assertTrue(screen is com.instacart.shopper.images.ImagesActivity)
            run.awaitText(screen, "Return receipts")
        }
    }

    /**
     * The start, signed in, and the shopper survey it can route to wait on the main thread for no
     * cached-driver read (the first-party delivery store read it when the graph was built).
     */
    @Test(timeout = 180_000)
    fun startAndSurveyDontWaitForTheCachedDriver() {
        val waits = CopyOnWriteArrayList<String>()
        RxJavaPlugins.setFailOnNonBlockingScheduler(true)
        RxJavaPlugins.setOnBeforeBlocking {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Throwable().stackTrace.firstOrNull { it.methodName == "cachedDriver" }?.let { waits += Throwable().stackTrace.take(12).joinToString(" < ") }
            }
            false
        }
        JobRun().use { run ->
            run.signIn()
            run.start()
            val survey = run.open("telvaren://survey/nps")
            assertTrue(survey is com.instacart.telvaren.v2.shoppersurvey.ISShopperSurveyActivity)
            assertTrue(!survey.isFinishing)
            assertEquals("main-thread waits for the cached driver", emptyList<String>(), waits)
        }
    }

    private fun plant(tree: Timber.Tree) = synchronized(Timber.FOREST) {
        Timber.FOREST += tree
        Timber.forestAsArray = Timber.FOREST.toTypedArray()
    }

    private fun roots(view: View, out: MutableList<ViewRootForTest> = mutableListOf()): List<ViewRootForTest> {
        if (view is ViewRootForTest) out += view
        if (view is ViewGroup) for (i in 0 until view.childCount) roots(view.getChildAt(i), out)
        return out
    }

    /** Lays the screen's compositions out (they lay out when drawn, and the test host draws no window). */
    private fun laidOut(activity: Activity) = roots(activity.window.decorView).forEach { it.measureAndLayoutForTest() }
}
