/*
 * Builds the schedule Dagger component from the parent and hands the activity a lifecycle observer
 * whose view-model factory reads pastShiftsVm from that component.
 */
package com.instacart.shopper.schedule.pastshifts

import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.schedule.DaggerScheduleComponent
import com.instacart.shopper.schedule.ScheduleComponent
import com.telvaren.mvi.ISViewModelFactory

class PastShiftsActivity : BaseActivity<ScheduleComponent.Parent>() {

    /**
     * Set only in inject, so reading it before inject runs throws.
     */
    lateinit var pastShiftsLifecycleObserver: PastShiftsLifecycleObserver

    override fun inject(savedInstanceState: Bundle?, parent: ScheduleComponent.Parent) {
        val appComponent = DaggerScheduleComponent.builder()
            .parent(parent)
            .build()

        pastShiftsLifecycleObserver = PastShiftsLifecycleObserver(
            this,
            ISViewModelFactory {
                appComponent.pastShiftsVm
            }
        )
    }

    override fun lifecycleObserver(): LifecycleObserver {
        return pastShiftsLifecycleObserver
    }
}
