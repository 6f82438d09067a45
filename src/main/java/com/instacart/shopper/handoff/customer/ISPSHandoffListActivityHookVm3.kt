/*
 * Sends one emitted value to one of three targets, chosen by the classId given at construction.
 * Tag 0 takes the target as the handoff list activity and draws a toolbar view state onto its app
 * bar timer and service message. Tag 1 passes a selfie check event to its view model, and any
 * other tag hands an item search effect to the search activity. The casts are unchecked, so the
 * tag must match what the caller subscribes with, or a ClassCastException is thrown.
 */
package com.instacart.shopper.handoff.customer

import androidx.core.view.isVisible
import com.instacart.design.organisms.ServiceMessage
import com.instacart.design.organisms.TopNavigationLayout
import com.instacart.shopper.batch.evaluation.batch_list_map.selfie_check.SelfieCheckEvent
import com.instacart.shopper.batch.evaluation.batch_list_map.selfie_check.SelfieCheckVM
import com.instacart.shopper.picking.item.search.ItemSearchActivity
import com.instacart.shopper.picking.item.search.ItemSearchEffect
import com.instacart.shopper.picking.utils.RunnerToolbarViewState
import io.reactivex.rxjava3.functions.Consumer

class ISPSHandoffListActivityHookVm3(private val target: Any, private val classId: Int) :
    Consumer<Any> {
    override fun accept(value: Any) {
        when (classId) {
            0 -> {
                val vs = value as RunnerToolbarViewState
                val activity = target as ISPSHandoffListActivity
                val timer = vs.timer
                // A hidden timer clears the app bar; a visible one with null text or state falls
                // back to an empty string and ON_TIME.
                if (timer.isVisible) {
                    activity.binding.runnerHandOffAppbar.setTimer(
                        timer.text ?: "",
                        timer.timerState ?: TopNavigationLayout.TimerState.ON_TIME
                    )
                } else {
                    activity.binding.runnerHandOffAppbar.clearTimer()
                }

                activity.binding.runnerHandOffServiceMessage.isVisible = vs.isTitleVisible
                activity.binding.runnerHandOffServiceMessage
                    .setConfiguration(ServiceMessage(title = vs.title ?: ""))
            }
            1 -> {
                val event = value as SelfieCheckEvent
                val vm = target as SelfieCheckVM
                vm.processInput(event)
            }
            else -> {
                val effect = value as ItemSearchEffect
                val searchActivity = target as ItemSearchActivity
                searchActivity.trigger(effect)
            }
        }
    }
}
