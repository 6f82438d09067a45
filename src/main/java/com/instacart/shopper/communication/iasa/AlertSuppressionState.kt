package com.instacart.shopper.communication.iasa

/**
 * Which in-app sticky alerts may show: all of them, none, or all but those of one conversation.
 */
sealed class AlertSuppressionState {
    data object ShowAll : AlertSuppressionState()
    data object DisableAll : AlertSuppressionState()
    data class SuppressTopic(val topicId: Long, val topicType: String) : AlertSuppressionState()
}
