package com.instacart.shopper.task.platform.taskStep

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.mixed.SingleFlatMapObservable

/**
 * taskStepState is declared as the concrete SingleFlatMapObservable class, so implementations must
 * return that class rather than any Observable.
 */
interface TaskStepBehavior {

    /**
     * Emits task step's live data such as fields, action buttons, etc.
     */
    val taskStepState: SingleFlatMapObservable<*, *>

    /**
     * Forwards action response from task step and mutates store data.
     *
     * @return the next step in the task step flow.
     */
    fun processAction(data: ButtonInfo): Observable<out TaskStepBehaviorData.ActionResult>

    /**
     * Refetches and stores task step's PartnerTaskStep
     */
    fun refreshStoredDataMaybe(data: DataUpdate)
}
