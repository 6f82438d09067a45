package com.instacart.shopper.batch_accept_iss

import io.reactivex.rxjava3.functions.Predicate

/**
 * Checks for seconds to be 0 or less.
 */
object BatchAcceptISSVMExpirationTimer3 : Predicate<BatchAcceptISSResult> {
    /**
     * Zero counts as expired. Any result other than AcceptCountdownTimer throws
     * ClassCastException.
     */
    override fun test(result: BatchAcceptISSResult) =
        (result as BatchAcceptISSResult.AcceptCountdownTimer).secondsLeftToAccept <= 0
}
