/*
 * Hosts the cycle count report screen. It builds its view binding by hand and reads the batch and
 * session ids from the launching intent. It passes the binding and both ids to the cycle counts
 * component, which injects the lifecycle observer. inject must run before lifecycleObserver is
 * read, because the observer field is lateinit and only that injection sets it.
 */
package com.instacart.shopper.automate.cyclecounts.report

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.instacart.design.molecules.Button
import com.instacart.design.organisms.Footer
import com.instacart.design.organisms.TopNavigationLayout
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.automate.cyclecounts.AutomateCycleCountsComponent
import com.instacart.shopper.automate.cyclecounts.impl.R
import com.instacart.shopper.automate.cyclecounts.impl.databinding.ActivityCycleCountReportBinding
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.ids.shopper.loading.legacy.FullScreenLoading
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import javax.inject.Inject

class CycleCountReportActivity : BaseActivity<AutomateCycleCountsComponent.Parent>() {

    @Inject
    lateinit var auditCompleteLifecycleObserver: CycleCountReportLifecycleObserver

    /**
     * The layout is inflated on first access, with no parent. NONE means no lock guards that first
     * access.
     */
    private val binding: ActivityCycleCountReportBinding by lazy(LazyThreadSafetyMode.NONE) {
        val view = layoutInflater.inflate(R.layout.activity_cycle_count_report, null, false)
        // Tracks the id of the view being looked up, so a missing one can be reported
        var id = R.id.audit_another_item
        // The required views are looked up one by one. The first missing view leaves id pointing
        // at itself and falls through to the throw below.
        val auditAnotherItem = ViewBindings.findChildViewById<Button>(view, id)
        if (auditAnotherItem != null) {
            id = R.id.footer
            // The footer is only checked for presence; it is never passed to the binding.
            if (ViewBindings.findChildViewById<Footer>(view, id) != null) {
                id = R.id.go_to_dashboard
                val goToDashboard = ViewBindings.findChildViewById<Button>(view, id)
                if (goToDashboard != null) {
                    id = R.id.list_view
                    val listView = ViewBindings.findChildViewById<RecyclerView>(view, id)
                    if (listView != null) {
                        id = R.id.loading
                        val loading = ViewBindings.findChildViewById<FullScreenLoading>(view, id)
                        if (loading != null) {
                            id = R.id.top_nav_bar
                            val topNavBar = ViewBindings.findChildViewById<TopNavigationLayout>(view, id)
                            if (topNavBar != null) {
                                // The root must be a ConstraintLayout, or this cast throws
                                // ClassCastException.
                                return@lazy ActivityCycleCountReportBinding(
                                    view as ConstraintLayout,
                                    auditAnotherItem,
                                    goToDashboard,
                                    listView,
                                    loading,
                                    topNavBar
                                )
                            }
                        }
                    }
                }
            }
        }
        // For example, if list_view is absent, id still holds R.id.list_view, and the message
        // names that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Each id is read first as a Long extra, then as a String parsed with toLongOrNull, and falls
     * back to -1. For example, "42" gives 42, while "abc" or a missing extra gives -1.
     */
    override fun inject(savedInstanceState: Bundle?, composition: AutomateCycleCountsComponent.Parent) {
        // Ids may arrive either as Long or as String extras
        val cycleCountId: Long = intent.extras?.get("batch_id") as? Long
            ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
            ?: -1L
        val sessionId: Long = intent.extras?.get("cycle_count_session_id") as? Long
            ?: (intent.extras?.get("cycle_count_session_id") as? String)?.toLongOrNull()
            ?: -1L

        // Reading binding here inflates the layout during injection. The component gets a
        // transitioner module for this batch on the CycleCountViewReport screen, plus the session
        // id.
        composition.cycleCountsComponent()
            .create(binding, OmegaStateTransitionerModule(BatchId(cycleCountId), OmegaState.Screen.CycleCountViewReport, this), sessionId)
            .inject(this)
    }

    /**
     * Reading this field before inject has run throws, because it is lateinit.
     */
    override fun lifecycleObserver(): LifecycleObserver {
        return auditCompleteLifecycleObserver
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)
        // The binding is set as content only after edge-to-edge is enabled and the base onCreate
        // has run.
        setContentView(binding.rootView)
        // Applies system bar padding to the root after the content view is set.
        binding.rootView.systemBarsPadding()
    }
}
