package com.instacart.shopper.communication.iasa

import com.instacart.shopper.communication.CommunicationRepo
import com.jakewharton.rxrelay3.BehaviorRelay

/**
 * The in-app sticky alerts: the alerts come from the communication repository, and screens set
 * suppressionState to hide them while they show the conversation the alerts are about.
 */
class ISInAppStickyAlertApi(
    val communicationRepository: CommunicationRepo,
) {
    val suppressionState: BehaviorRelay<AlertSuppressionState> =
        BehaviorRelay.createDefault(AlertSuppressionState.ShowAll)
}
