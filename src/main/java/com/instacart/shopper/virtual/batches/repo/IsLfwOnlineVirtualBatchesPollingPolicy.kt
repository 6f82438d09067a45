/*
 * Decides whether virtual batches should be polled by passing on the online status stream from
 * LfwGoOnlineRepo unchanged.
 */
package com.instacart.shopper.virtual.batches.repo

import com.instacart.shopper.lfw.LfwGoOnlineRepo

import io.reactivex.rxjava3.core.Observable

internal class IsLfwOnlineVirtualBatchesPollingPolicy(
    private val lfwGoOnlineRepo: LfwGoOnlineRepo,
) : VirtualBatchesPollingPolicy {
    override fun shouldPoll(): Observable<Boolean> {
        return lfwGoOnlineRepo.observeIsOnline()
    }
}
