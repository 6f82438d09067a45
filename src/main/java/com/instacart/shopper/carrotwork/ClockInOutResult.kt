/*
 * Results for the three clocking calls. Each case wraps one service response type in ISLce, and as
 * data classes they compare equal when the wrapped values are equal.
 */
package com.instacart.shopper.carrotwork

import com.instacart.shopper.mvi.MviResult
import com.telvaren.mvi.ISLce

import instacart.fulfillment.public_apis.shopper_staffing.clocking.v1.ClockInResponse
import instacart.fulfillment.public_apis.shopper_staffing.clocking.v1.ClockOutResponse
import instacart.fulfillment.public_apis.shopper_staffing.clocking.v1.GetClockingScreenResponse

sealed class ClockInOutResult : MviResult() {
    /**
     * Holds the GetClockingScreenResponse type that ClockInOutRepo.getClockInOut returns.
     */
    data class LoadResult(val response:ISLce<GetClockingScreenResponse>) : ClockInOutResult()
    data class ClockInResult(val response: ISLce<ClockInResponse>) : ClockInOutResult()
    data class ClockOutResult(val response: ISLce<ClockOutResponse>) : ClockInOutResult()
}
