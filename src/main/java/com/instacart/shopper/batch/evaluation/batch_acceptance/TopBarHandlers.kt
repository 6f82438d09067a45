package com.instacart.shopper.batch.evaluation.batch_acceptance

import com.instacart.shopper.batch.acceptance.analytics.BatchEvaluationEndReason
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.DeclineEvent
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.InfoButtonClickEvent
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.RouteEvent
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen

/**
 * The top bar's info button: opens the batch info through InfoButtonClickEvent.
 */
internal class TopBarInfoButtonHandler(private val vm: BatchAcceptanceVM) : () -> Unit {
    override fun invoke() {
        vm.processInput(InfoButtonClickEvent)
    }
}

/**
 * The top bar's back button: leaves the offer, ending the evaluation with BACK_ACTION.
 */
internal class TopBarHandler2(private val vm: BatchAcceptanceVM) : () -> Unit {
    override fun invoke() {
        vm.processInput(DeclineEvent(BatchEvaluationEndReason.BACK_ACTION))
    }
}

/**
 * The top bar's decline button: declines the offer with DECLINE_ACTION; the handler may ask for a
 * confirmation first.
 */
internal class TopBarHandler3(private val vm: BatchAcceptanceVM) : () -> Unit {
    override fun invoke() {
        vm.processInput(DeclineEvent(BatchEvaluationEndReason.DECLINE_ACTION))
    }
}

/**
 * The top bar's help button: opens the help center on the single batch screen.
 */
internal class TopBarHandler4(private val vm: BatchAcceptanceVM) : () -> Unit {
    override fun invoke() {
        vm.processInput(RouteEvent(Route.HelpCenter.Screen(ISHelpCenterScreen.OnDemand.SingleBatch)))
    }
}
