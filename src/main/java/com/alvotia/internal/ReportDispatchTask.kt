package com.alvotia.internal

import kotlin.jvm.internal.Ref

internal class ReportDispatchTask(
    val dispatcher: Dispatcher,
    val scope: RequestState,
    val results: List<ApiIdentity>,
    val resultRef: Ref.ObjectRef<ClientSession?>,
    val callback: (ClientSession) -> Unit
) : (PayloadField) -> Unit {
    override fun invoke(p1: PayloadField) {
        handle(p1)
    }

    fun handle(eo: PayloadField) {
        // Delivery runs through the dispatcher, so deliver never executes on the caller's thread
        // inside this class.
        dispatcher.dispatch {
            deliver(scope, results, resultRef, eo, callback)
        }
    }

    companion object {
        fun deliver(
            scope: RequestState,
            list: List<ApiIdentity>,
            resultRef: Ref.ObjectRef<ClientSession?>,
            eo: PayloadField,
            function: (ClientSession) -> Unit
        ) {
            // If the config rejects the list, nothing happens: resultRef keeps its old value and
            // the callback is not called.
            if (scope.config.invoke(list)) {
                val config = scope.config
                val k = config.isEnabled()
                val wc = config.store.get(config.key)
                // A missing store entry counts as disabled.
                val booleanValue = wc?.enabled ?: false
                val z = config.matches(list)
                val sf = RequestFlags(k, booleanValue, z)
                val m = CallbackChecker(config)
                val session =
                    ClientSession(eo, sf, m)
                // Set before the callback runs, so the callback can already read resultRef.
                resultRef.element = session
                function(session)
            }
        }
    }
}
