/*
 * Hosts one PartnerPickMetricsAssociateFragment under a toolbar layout and exposes
 * configureToolbar to set that toolbar's title and icon. Setup runs in the returned observer's
 * onCreate, which sets the content view, pads the root for system bars and adds the fragment once.
 * The lazy binding reads the view tree, so it can only be used after setContentView.
 */
package com.instacart.shopper.partner_pick.metrics.associate

import android.view.ViewGroup
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBindings
import com.instacart.design.organisms.TopNavigationLayout
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.partner.pick.impl.R
import com.instacart.shopper.partner.pick.impl.databinding.IsActivityPartnerpickMetricsAssociateBinding

class PartnerPickMetricsAssociateContainerActivity :
    BaseActivity<PartnerPickMetricsAssociateComponent.Parent>(),
    ToolbarConfigurator {

    // Binds the content view; its root is the toolbar layout, which must hold the fragment container.
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        // The first child of the content frame is the inflated layout root, which exists only once
        // setContentView has run.
        val rootView = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        val containerId = R.id.is_partnerPick_metricsAssociate_container
        // The lookup result is discarded; it only makes this fail fast when the container is
        // missing.
        ViewBindings.findChildViewById<FragmentContainerView>(rootView, containerId)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(containerId)
            )
        val layout = rootView as TopNavigationLayout
        IsActivityPartnerpickMetricsAssociateBinding(layout, layout)
    }

    override fun configureToolbar(configuration: ToolbarConfiguration) {
        binding.isPartnerPickMetricsAssociateToolbar.apply {
            title = configuration.title
            navigationIcon = configuration.icon
            setNavigationOnClickListener {
                // Routes the navigation click through the back dispatcher so registered back
                // callbacks handle it.
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    override fun lifecycleObserver(): LifecycleObserver {
        return object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                enableEdgeToEdgeShopper()
                super.onCreate(owner)
                setContentView(R.layout.is_activity_partnerpick_metrics_associate)
                binding.rootView.systemBarsPadding()
                // A fragment already in the container, such as one restored after recreation, is
                // kept rather than replaced.
                if (supportFragmentManager.findFragmentById(R.id.is_partnerPick_metricsAssociate_container) != null) return
                supportFragmentManager.commit {
                    val fragment = PartnerPickMetricsAssociateFragment().apply {
                        arguments = intent.extras
                    }
                    replace(R.id.is_partnerPick_metricsAssociate_container, fragment)
                }
            }
        }
    }
}
