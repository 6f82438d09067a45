package com.instacart.shopper.internaltools.impersonation

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.internaltools.impl.R
import io.reactivex.rxjava3.subjects.BehaviorSubject

interface Impersonator {
    fun isImpersonating(): Boolean

    /**
     * Null when nobody is being impersonated.
     */
    fun getImpersonated(): String?
    fun impersonate(impersonated: String?)
    /**
     * Emits the current impersonation state; an empty optional when nobody is impersonated.
     */
    fun currentImpersonatedId(): BehaviorSubject<ISOptional<String>>

    /** Label of the impersonation row: stop while impersonating, else impersonate. */
    val viewTextResId: Int
        get() = if (isImpersonating()) R.string.text_stop_impersonating else R.string.impersonate
}
