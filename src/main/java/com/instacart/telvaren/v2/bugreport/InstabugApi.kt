/*
 * An interface that extends the logout callback with one call, which takes a driver and returns a
 * chained Completable.
 */
package com.instacart.telvaren.v2.bugreport

import com.instacart.shopper.common.UserLogoutCallback
import com.instacart.shopper.data.driver.ISDriver
import io.reactivex.rxjava3.internal.operators.completable.CompletableAndThenCompletable

interface InstabugApi : UserLogoutCallback {
  fun setDriverAndInit(driver: ISDriver): CompletableAndThenCompletable
}
