/*
 * Keeps the demo order id in a relay seeded from the stored configuration, and writes every change
 * back to that configuration. The demoOrderId and isDemoMode properties read the relay's latest
 * value, where -1 means demo mode is off. The Completable methods wait until they are subscribed
 * and then run on the io scheduler, while clearDemoModeSync does the same clearing on the calling
 * thread.
 */
package com.instacart.shopper.demo

import com.instacart.shopper.common.ShoppingConfiguration
import com.instacart.shopper.log.Codeowner_sharedshopper_demoimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromSupplier
import io.reactivex.rxjava3.schedulers.Schedulers

class DemoModeApiImpl(
    private val configuration: ShoppingConfiguration
) : DemoModeApi {

    /** Current demo order id; -1 means demo mode is off. */
    private val idRelay = BehaviorRelay.createDefault(configuration.readDemoOrderId())
    /**
     * Writes go through this serialized view so that accept calls from several threads are not
     * interleaved; reads still use idRelay directly.
     */
    private val serialIdRelay = idRelay.toSerialized()

    override fun clearDemoMode(): Completable {
        return CompletableFromSupplier {
            clearDemoModeSync()
        }.subscribeOn(Schedulers.io())
    }

    override fun clearDemoModeSync() {
        // Does nothing when demo mode is already off, so there is no repeated log line or
        // configuration write.
        if (isDemoMode) {
            logger().i("Stopping Demo mode ${idRelay.value}")
            serialIdRelay.accept(-1L)
            configuration.saveDemoOrderId(-1L)
        }
    }

    override val demoOrderId: Long
        get() = idRelay.value!!

    override val isDemoMode: Boolean
        get() = idRelay.value != -1L

    override fun setDemoModeOrderId(orderId: Long): Completable {
        return CompletableFromSupplier {
            if (orderId == -1L) {
                logger().d("Resetting Demo mode")
            } else {
                logger().i("Starting Demo mode for $orderId")
            }
            serialIdRelay.accept(orderId)
            configuration.saveDemoOrderId(orderId)
        }.subscribeOn(Schedulers.io())
    }

    /** Logger of the owning team, or the default one if no team is set. */
    private fun logger(): Logger {
        val team: Team? = Codeowner_sharedshopper_demoimpl.CODEOWNER
        return if (team != null) {
            teamTimberLoggers[team]!!
        } else {
            TimberLogger
        }
    }

}
