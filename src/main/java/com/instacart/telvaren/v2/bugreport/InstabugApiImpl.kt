package com.instacart.telvaren.v2.bugreport

import com.instacart.shopper.data.driver.ISDriver
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.internal.operators.completable.CompletableAndThenCompletable

/**
 * Keeps the signed-in driver as the identity that bug reports are filed under. The reporting
 * service itself is not started here.
 */
class InstabugApiImpl : InstabugApi {
    @Volatile
    var reporterDriverId: Long? = null
        private set

    override fun setDriverAndInit(driver: ISDriver): CompletableAndThenCompletable =
        CompletableAndThenCompletable(
            Completable.fromAction { reporterDriverId = driver.id },
            Completable.complete()
        )

    override fun logout() {
        reporterDriverId = null
    }
}
