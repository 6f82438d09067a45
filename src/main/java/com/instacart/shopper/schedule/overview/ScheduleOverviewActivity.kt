/*
 * Hosts the schedule overview screen: its observer's onCreate turns on edge-to-edge drawing, sets
 * the layout, pads it for system bars, sets up the top bar and puts a ScheduleOverviewFragment in
 * the container.
 */
package com.instacart.shopper.schedule.overview

import androidx.fragment.app.commit
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.schedule.ScheduleComponent
import com.instacart.shopper.schedule.impl.R
import com.instacart.shopper.schedule.impl.databinding.ActivityScheduleOverviewBinding

class ScheduleOverviewActivity : BaseActivity<ScheduleComponent.Parent>() {
    /**
     * Inflated on first read in onCreate; mode NONE skips locking, so only read it on the main
     * thread.
     */
    private val viewBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityScheduleOverviewBinding.inflate(layoutInflater)
    }

    override fun lifecycleObserver(): LifecycleObserver {
        return object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                enableEdgeToEdgeShopper()

                setContentView(viewBinding.root)
                // Keeps content clear of the system bars that edge-to-edge drawing lets the layout
                // sit under.
                viewBinding.root.systemBarsPadding()

                viewBinding.scheduleOverviewTopBar.apply {
                    setTitle(R.string.schedule)
                    setNavigationIcon(Icons.ArrowLeft)
                    isLiftOnScroll = true
                    // The back arrow closes the whole activity.
                    setNavigationOnClickListener {
                        finish()
                    }
                }
                // Uses replace, so a fragment restored into the container after recreation is
                // swapped for a new one, not stacked beside it.
                supportFragmentManager.commit {
                    replace(
                        R.id.fragment_container,
                        ScheduleOverviewFragment()
                    )
                }
            }
        }
    }
}
