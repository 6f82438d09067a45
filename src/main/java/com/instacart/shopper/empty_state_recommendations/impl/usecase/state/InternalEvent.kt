package com.instacart.shopper.empty_state_recommendations.impl.usecase.state

import com.instacart.shopper.lfw.LfwLogger

/**
 * What the recommendations use case feeds back into itself: a (re)fetch, and the guarantee offer
 * card's taps. Each guarantee event carries the offer's id.
 */
sealed class InternalEvent {

    /**
     * The trigger is logged with the request; a fetch the screen starts itself counts as
     * Foregrounded.
     */
    class FetchRecommendations(val trigger: LfwLogger.Trigger = LfwLogger.Trigger.Foregrounded) : InternalEvent()

    data class GuaranteeExpandEvent(val id: Long) : InternalEvent()

    data class GuaranteeAcceptEvent(val id: Long) : InternalEvent()

    data class GuaranteeDeclineEvent(val id: Long) : InternalEvent()

    /**
     * Marks which of the offer's buttons is waiting on its request.
     */
    data class GuaranteeLoadingEvent(
        val id: Long,
        val loadingButton: InternalState.Loading,
    ) : InternalEvent()
}
