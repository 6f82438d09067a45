package com.instacart.telvaren.v2.jobs

import com.instacart.shopper.shopping.list.ShoppingListRoute
import com.instacart.telvaren.v2.ISApplication
import com.instacart.telvaren.v2.jobs.support.JobRun
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = ISApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PickingJobsTest {
    @Test(timeout = 120_000)
    fun probe(): Unit = JobRun().use { run ->
        run.signIn()
        synchronized(com.instacart.shopper.log.legacy.Timber.FOREST) {
            com.instacart.shopper.log.legacy.Timber.FOREST.add(object : com.instacart.shopper.log.legacy.Timber.Tree() {
                override fun log(priority: Int, tag: String?, message: String?, t: Throwable?, attributes: Array<out com.instacart.shopper.log.LogAttribute>?) {
                    println("TIMBER $priority $tag: ${message?.take(400)} ${t?.let { it.toString() + " " + it.stackTrace.take(6).joinToString(" | ") + " cause " + it.cause } ?: ""}")
                }
            })
            com.instacart.shopper.log.legacy.Timber.forestAsArray = com.instacart.shopper.log.legacy.Timber.FOREST.toTypedArray()
        }
        val first = run.start()
        println("PROBE start ${first.javaClass.simpleName} ${run.texts(first).take(20)}")
        val home = run.open("telvaren://home?batch_id=3501")
        val started = run.awaitStarted(20_000)
        println("PROBE home ${home.javaClass.simpleName} started $started")
        val list = if (started != null) run.settle(run.launch(started)) else run.open(ShoppingListRoute(3501, "picking"))
        run.idle(15000)
        println("PROBE screen ${list.javaClass.simpleName} finishing=${list.isFinishing}")
        println("PROBE texts ${run.texts(list)}")
        run.backend.requests.forEach { println("PROBE req $it ${it.text.take(300)}") }
        run.screenshot(list, "probe.png")
    }
}
