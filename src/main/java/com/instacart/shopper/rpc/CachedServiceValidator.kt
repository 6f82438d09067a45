/*
 * Checks that a service class is an interface that declares at least one WireRpc-annotated method.
 * Each class that passes is remembered, so later checks of it return at once. A failure throws
 * IllegalArgumentException from require and is not cached, so a rejected class is checked again on
 * every call.
 */
package com.instacart.shopper.rpc

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

import java.util.concurrent.ConcurrentHashMap

class CachedServiceValidator : ServiceValidator {
    val cache = ConcurrentHashMap<Class<*>, Boolean>()
    override fun <Svc : Service> validateInterface(c: Class<Svc>) {
        // Only true is ever stored, so a missing entry means either not yet checked or rejected
        // before.
        if (cache[c] == true) return
        require(c.isInterface) { "API services must be interfaces." }
        // declaredMethods leaves out inherited methods, so an annotation found only on a
        // superinterface does not count.
        val hasWireRpc = c.declaredMethods.any { it.getAnnotation(WireRpc::class.java) != null }
        require(hasWireRpc) { "Service should be a wire generated service with at least one function annotated with WireRpc." }
        cache[c] = true
    }
}
