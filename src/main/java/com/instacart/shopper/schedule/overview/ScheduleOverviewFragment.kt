/*
 * Holds the schedule overview view and hands its behavior to a lifecycle observer. inject builds a
 * schedule component from the parent and creates the observer with a view model factory. The base
 * class then gets that observer through viewLifecycleObserver. onViewCreated and onDestroyView set
 * and clear the binding the observer reads.
 */
package com.instacart.shopper.schedule.overview

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseFragment
import com.instacart.shopper.schedule.DaggerScheduleComponent
import com.instacart.shopper.schedule.ScheduleComponent
import com.instacart.shopper.schedule.impl.R
import com.instacart.shopper.schedule.impl.databinding.ScheduleOverviewBinding
import com.telvaren.mvi.ISViewModelFactory

class ScheduleOverviewFragment : BaseFragment<ScheduleComponent.Parent>(R.layout.schedule_overview) {

    // Only set between onViewCreated and onDestroyView
    var _binding: ScheduleOverviewBinding? = null

    /**
     * Set in inject, so inject must run before viewLifecycleObserver is called, or reading this
     * throws.
     */
    lateinit var scheduleOverviewLifecycleObserver: ScheduleOverviewLifecycleObserver

    override fun inject(savedInstanceState: Bundle?, parent: ScheduleComponent.Parent) {
        val component = DaggerScheduleComponent.ScheduleComponentImpl(parent)
        scheduleOverviewLifecycleObserver = ScheduleOverviewLifecycleObserver(
            this,
            ISViewModelFactory { ScheduleOverviewVM_Factory(component.driverProvider).get() as ScheduleOverviewVM }
        )
    }

    override fun viewLifecycleObserver(): LifecycleObserver {
        return scheduleOverviewLifecycleObserver
    }

    override fun onDestroyView() {
        // Dropping the binding frees the destroyed view; the observer's binding getter throws if
        // read after this.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = ScheduleOverviewBinding.bind(view)
        // With no attached activity, the title is left unset.
        val activityContext = this.activity ?: return
        activityContext.title = getString(R.string.schedule)
    }
}
