/*
 * Acts as an RxJava Function that takes a driver result and returns the Completable from writing
 * its data to the driver repository's DAO, casting the untyped client to ISDriverRepoApiImpl.
 */
package com.instacart.shopper.omega.extras

import com.instacart.telvaren.v2.driver.ISDriverRepoApiImpl
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.network.ISResultData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

class OmegaExtrasRouletteImpl(
  val client: Any,
) : Function<ISResultData<ISDriver>, Completable> {

  /**
   * The cast throws ClassCastException for any other client type, and data!! throws
   * NullPointerException when the result carries no data.
   */
  override fun apply(t: ISResultData<ISDriver>): Completable {
    return (client as ISDriverRepoApiImpl)
      .dao
      .updateDriver(t.data!!)
  }

}
