/*
 * Wraps ISTrueTimeSyncer.doSync as an RxJava Supplier, running one guarded sync for each get call.
 */
package com.instacart.telvaren.v2.job

import io.reactivex.rxjava3.functions.Supplier

class ISTrueTimeSyncerDoSyncSupplier(private val syncer: ISTrueTimeSyncer) : Supplier<Any> {
    override fun get() {
        ISTrueTimeSyncer.doSync(syncer)
    }
}
