/*
 * Receives each one-second tick from TimerView's subscription and checks whether the view
 * currently holds a state.
 */
package com.instacart.shopper.shopping.list.views

internal class CreateTimerTickHandler(
    private val view: TimerView,
) : Function1<Long, Unit> {

    override fun invoke(trueTimeElapsedSeconds: Long) {
        if (view.viewState != null) {
        }
    }
}
