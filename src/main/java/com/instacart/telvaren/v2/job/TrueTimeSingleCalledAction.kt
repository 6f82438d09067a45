/*
 * An RxJava Action that only writes a verbose log saying the single TrueTime syncer was called.
 */
package com.instacart.telvaren.v2.job

import com.instacart.shopper.log.TimberLogger
import io.reactivex.rxjava3.functions.Action

class TrueTimeSingleCalledAction : Action {
    override fun run() {
        TimberLogger.v("TrueTime single syncer called")
    }
}
