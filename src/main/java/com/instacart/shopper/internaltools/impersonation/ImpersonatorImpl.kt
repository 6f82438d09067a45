/*
 * Keeps impersonation state in a BehaviorSubject of optional ids: impersonate pushes a new value,
 * and the getters read the latest one.
 */
package com.instacart.shopper.internaltools.impersonation

import com.instacart.shopper.common.ISOptional
import io.reactivex.rxjava3.subjects.BehaviorSubject

public class ImpersonatorImpl : Impersonator {

    /**
     * Must be assigned before any method runs, or each call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentlyImpersonated: BehaviorSubject<ISOptional<String>>

    public override fun isImpersonating(): Boolean {
        return getImpersonated() != null
    }

    override fun currentImpersonatedId(): BehaviorSubject<ISOptional<String>> {
        return currentlyImpersonated
    }

    public override fun getImpersonated(): String? {
        // Null when nothing was emitted yet or the latest optional is empty.
        return currentlyImpersonated.value?.value
    }

    public override fun impersonate(impersonated: String?) {
        val stringOptional: ISOptional<String> = ISOptional(impersonated)
        currentlyImpersonated.onNext(stringOptional)
    }
}
