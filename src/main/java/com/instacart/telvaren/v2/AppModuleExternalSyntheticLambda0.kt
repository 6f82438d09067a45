package com.instacart.telvaren.v2

import com.instacart.shopper.api.batch.ISBatchRepoApi
import io.reactivex.rxjava3.functions.Function
import io.sentry.IScope
import io.sentry.ITransaction
import io.sentry.ScopeCallback
import kotlin.jvm.internal.Ref

// Shared lambda class: the captured value is either the batch repo (used by apply)
// or the holder that receives the scope's transaction (used by run).
class AppModuleExternalSyntheticLambda0(@JvmField val captured: Any?) : Function<Any, Any>, ScopeCallback {

    /**
     * Copies the scope's current transaction, which may be null, into the captured holder.
     */
    override fun run(it: IScope) {
        val transaction: ITransaction? = it.transaction
        @Suppress("UNCHECKED_CAST")
        (captured as Ref.ObjectRef<ITransaction?>).element = transaction
    }

    /**
     * Requires obj to be a Long and captured to be the batch repo; the second argument to
     * batchOnce is always true.
     */
    override fun apply(obj: Any): Any {
        val longValue = obj as Long
        return (captured as ISBatchRepoApi).batchOnce(longValue, true)
    }
}
