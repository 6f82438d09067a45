/*
 * Hosts the cycle count items screen. It inflates the layout into a binding and builds a component
 * from the parent using the batch id in the launching intent. The component's activity, binding,
 * intent provider and view-model factory are handed to a lifecycle observer. BaseActivity gets
 * that observer through lifecycleObserver(), so inject must assign it before it is read. The lazy
 * binding is created once and reused by both inject and onCreate.
 */
package com.instacart.shopper.automate.cyclecounts.items

import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import androidx.viewbinding.ViewBindings
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.automate.cyclecounts.AutomateCycleCountsComponent
import com.instacart.shopper.automate.cyclecounts.impl.R
import com.instacart.shopper.automate.cyclecounts.impl.databinding.ActivityCycleCountItemsBinding
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.ids.shopper.loading.legacy.FullScreenLoading
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.telvaren.mvi.ISViewModelFactory
import com.instacart.design.organisms.EmptyStateView
import com.instacart.design.organisms.TopNavigationLayout
import dagger.internal.Preconditions
import androidx.recyclerview.widget.RecyclerView
import kotlin.LazyThreadSafetyMode
import kotlin.text.toLongOrNull

class CycleCountItemsActivity : BaseActivity<AutomateCycleCountsComponent.Parent>() {
    lateinit var cycleCountItemsLifecycleObserver: CycleCountItemsLifecycleObserver

    /**
     * The root is inflated without a parent, then each required child is looked up in turn; each
     * lookup runs only if the one before it found its view.
     */
    val binding: ActivityCycleCountItemsBinding by lazy(LazyThreadSafetyMode.NONE) {
        val view = layoutInflater.inflate(R.layout.activity_cycle_count_items, null, false)
        // Tracks the id of the view being looked up, for the error message if it is missing
        var missingId = R.id.empty_state
        val emptyState = ViewBindings.findChildViewById<EmptyStateView>(view, missingId)
        if (emptyState != null) {
            missingId = R.id.items_list_loading
            val loading = ViewBindings.findChildViewById<FullScreenLoading>(view, missingId)
            if (loading != null) {
                // The root itself is the top navigation layout; the cast throws ClassCastException
                // if the layout's root is any other type.
                val topNavigation = view as TopNavigationLayout
                missingId = R.id.items_list_view
                val itemsList = ViewBindings.findChildViewById<RecyclerView>(view, missingId)
                if (itemsList != null) {
                    // The root is passed twice, once as the binding's root view and once as its
                    // top navigation field.
                    return@lazy ActivityCycleCountItemsBinding(topNavigation, emptyState, loading, topNavigation, itemsList)
                }
            }
        }
        // Reached when any lookup returned null; missingId then holds the id of the first view
        // that was not found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun inject(savedInstanceState: Bundle?, parent: AutomateCycleCountsComponent.Parent) {
        val factory = parent.cycleCountsComponent()
        val cycleCountItemsBinding = binding
        // The extra may arrive as a Long or a numeric String: "42" becomes 42L, while a missing
        // extra or text such as "abc" falls back to -1L.
        val batchId = intent.extras?.get("batch_id")
            ?.let { it as? Long ?: (it as? String)?.toLongOrNull() } ?: -1L
        val component = factory.create(
            cycleCountItemsBinding,
            OmegaStateTransitionerModule(
                BatchId(batchId),
                OmegaState.Screen.CycleCountViewReport,
                this
            ),
            -1L
        )
        // Fails with the given message if the component's module holds no activity.
        val activity = Preconditions.checkNotNull(
            component.omegaStateTransitionerModule.activity,
            "Cannot return null from a non-@Nullable @Provides method"
        )
        val viewModelFactory = ISViewModelFactory(component.cycleCountItemsVMProvider)
        val intentProvider = component.iSAppComponentImpl.intentProvider()
        cycleCountItemsLifecycleObserver = CycleCountItemsLifecycleObserver(
            activity,
            component.binding,
            intentProvider,
            viewModelFactory
        )
    }

    /**
     * Reading the lateinit field before inject has assigned it throws
     * UninitializedPropertyAccessException.
     */
    override fun lifecycleObserver(): LifecycleObserver = cycleCountItemsLifecycleObserver

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)
        // The lazy binding returns the same instance that inject handed to the component, so the
        // observer and the displayed content share views.
        setContentView(binding.rootView)
        binding.rootView.systemBarsPadding()
    }
}
