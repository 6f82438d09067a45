package com.instacart.shopper.internaltools.impersonation

import io.reactivex.rxjava3.subjects.BehaviorSubject

interface Impersonator {
    fun isImpersonating(): Boolean

    /**
     * Null when nobody is being impersonated.
     */
    fun getImpersonated(): String?
    fun impersonate(impersonated: String?)
    /**
     * Emits the current impersonation state; the element type is left to the implementation.
     */
    fun currentImpersonatedId(): BehaviorSubject<*>
}
