/*
 * Emits true only while every injected condition's latest value is true, and all subscribers share
 * that one stream.
 */
package com.instacart.shopper.location

import com.google.common.collect.ImmutableSet
import com.jakewharton.rx3.replayingShare
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * This checks whether all the given [LocationUploadCondition]s are satisfied (a logical AND).
 */
class LocationUploadConditionImpl(
    private val conditions: ImmutableSet<LocationUploadCondition>
) : LocationUploadCondition {

    /**
     * With no conditions it emits true once. distinctUntilChanged drops repeated values, and
     * replayingShare keeps one upstream subscription while replaying the latest value to late
     * subscribers.
     */
    internal val stream = Observable.defer {
        if (conditions.isEmpty()){
            Observable.just(true)
        } else {
            // Nothing is emitted until each condition has emitted at least once; for example,
            // latest values true and false yield false.
            Observable.combineLatest(
                conditions.map { it.isSatisfied() },
                ALL_TRUE
            )
        }
    }.distinctUntilChanged().replayingShare()

    override fun isSatisfied(): Observable<Boolean> {
        return stream
    }

    private companion object {
        private val ALL_TRUE = Function<Array<out Any>, Boolean> {
            it.filterIsInstance(Boolean::class.javaObjectType).all { it }
        }
    }
}
