package com.instacart.shopper.task.platform.taskStep

import io.reactivex.rxjava3.core.Observable

/**
 * One step's behavior: its state stream, its button actions and its data refreshes.
 */
interface TaskStepBehavior {

    /**
     * Emits task step's live data such as fields, action buttons, etc.
     */
    fun getTaskStepState(): Observable<TaskStepState>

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
