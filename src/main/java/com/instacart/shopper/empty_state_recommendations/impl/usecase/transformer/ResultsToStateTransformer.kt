package com.instacart.shopper.empty_state_recommendations.impl.usecase.transformer

import io.reactivex.rxjava3.functions.Predicate
import java.io.Serializable
import kotlin.jvm.internal.PropertyReference1Impl

class ResultsToStateTransformer(
    @JvmField val transformers: Serializable
) : Predicate<Any> {

    // Evaluates the wrapped boolean property reference on the given item.
    override fun test(t: Any): Boolean {
        // Throws ClassCastException unless transformers is a PropertyReference1Impl whose property
        // returns a Boolean.
        return (transformers as PropertyReference1Impl).invoke(t) as Boolean
    }
}
