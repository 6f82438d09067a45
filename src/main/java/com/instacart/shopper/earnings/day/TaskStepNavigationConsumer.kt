/*
 * Turns task-step effects into navigation: on Navigate, the effect's route is resolved by the
 * activity's intent provider and started. The activity must be a TaskStepActivity, because the
 * cast throws ClassCastException otherwise.
 */
package com.instacart.shopper.earnings.day

import com.instacart.shopper.BaseActivity
import com.instacart.shopper.task.platform.taskStep.TaskStepActivity
import com.instacart.shopper.task.platform.taskStep.TaskStepEffect
import io.reactivex.rxjava3.functions.Consumer

internal class TaskStepNavigationConsumer(
    private val activity: BaseActivity<*>,
) : Consumer<TaskStepEffect> {
    override fun accept(action: TaskStepEffect) {
        activity as TaskStepActivity
        when (action) {
            is TaskStepEffect.Navigate -> {
                val intent = activity.intentProvider.intentFor(action.route)
                activity.startActivity(intent)
            }
        }
    }
}
