/*
 * Hosts the orders screen: a top navigation bar wrapping a container that shows OrdersFragment.
 * The view binding is built lazily and first read during onCreate. The lifecycle observer's
 * onCreate enables edge-to-edge, calls super, sets the content view and pads it for system bars.
 * It then sets up the back arrow and swaps the fragment into the container, passing the activity's
 * intent extras.
 */
package com.instacart.shopper.store_status.orders

import android.widget.FrameLayout
import androidx.fragment.app.commit
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBindings
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.organisms.TopNavigationLayout
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.store.status.impl.R
import com.instacart.shopper.store.status.impl.databinding.ActivityOrdersContainerBinding
import com.instacart.shopper.store_status.StoreStatusComponent

class OrdersContainerActivity : BaseActivity<StoreStatusComponent.Parent>() {

    /**
     * No synchronization; the binding is built on first access from onCreate.
     */
    private val binding: ActivityOrdersContainerBinding by lazy(LazyThreadSafetyMode.NONE) {
        val view = layoutInflater.inflate(R.layout.activity_orders_container, null, false)
        val ordersContainer = R.id.orders_container
        // Fails fast with the resource name if the layout lacks the orders container.
        if (ViewBindings.findChildViewById<FrameLayout>(view, ordersContainer) == null) {
            val resourceName = view.resources.getResourceName(ordersContainer)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The layout root is the top navigation itself.
        val topNav = view as TopNavigationLayout
        // One view fills both binding slots, root and top nav.
        ActivityOrdersContainerBinding(topNav, topNav)
    }

    override fun lifecycleObserver(): LifecycleObserver = object : DefaultLifecycleObserver {

        override fun onCreate(owner: LifecycleOwner) {
            enableEdgeToEdgeShopper()

            super.onCreate(owner)

            setContentView(binding.rootView)

            // Pads the root so content stays clear of the system bars.
            binding.rootView.systemBarsPadding()

            binding.topNav.apply {
                setCollapsed(true)
                setLiftOnScroll(true)
                setNavigationIcon(Icons.ArrowLeft)
                // Back arrow closes the activity.
                setNavigationOnClickListener {
                    finish()
                }
            }

            supportFragmentManager.commit {
                // Replace, not add, so a re-run onCreate swaps out any fragment already in the
                // container.
                replace(R.id.orders_container, OrdersFragment().apply { arguments = intent.extras })
            }
        }
    }
}
