/*
 * Merges several polling policies into one stream that re-evaluates whenever any policy emits.
 */
package com.instacart.shopper.virtual.batches.repo

import com.google.common.collect.ImmutableSet
import com.instacart.shopper.log.Codeowner_sharedshopper_virtual_batchesimpl
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.core.Observable

/***
 *  Logical AND over batch polling policies; a failing policy counts as true
 */
internal class GroupVirtualBatchesPollingPolicy(
    private val allPolicies: ImmutableSet<VirtualBatchesPollingPolicy>
) : VirtualBatchesPollingPolicy{
    override fun shouldPoll(): Observable<Boolean> {
        // Nothing is emitted until every policy has emitted at least once; an empty policy set
        // completes without emitting.
        return Observable.combineLatest(
            allPolicies.map {
                // A policy that errors ends with a final true, which combineLatest keeps as its
                // latest value.
                it.shouldPoll().onErrorReturn { e ->
                    (Codeowner_sharedshopper_virtual_batchesimpl.CODEOWNER?.let{ team ->
                        teamTimberLoggers[team]!!
                    } ?: TimberLogger)
                        .e(e, "Error in batch polling policy")
                    true
                }
            }
        ){
                flags -> flags.map { it as Boolean }
        }.map { features ->
            features.all { it }
        }
    }
}
