/*
 * Hosts the inbox summary screen as a fragment inside a top-navigation layout. The binding is
 * built on first access: it inflates the layout and throws if the inbox_container frame is
 * missing. The lifecycle observer's onCreate then sets that view as the content. Only when the
 * container is empty does it add an InboxSummaryFragment that carries the intent's extras.
 */
package com.instacart.telvaren.inbox.summary

import android.widget.FrameLayout
import androidx.fragment.app.commit
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBindings
import com.instacart.design.organisms.TopNavigationLayout
import com.instacart.telvaren.inbox.InboxComponent
import com.instacart.telvaren.inbox.R
import com.instacart.telvaren.inbox.databinding.InboxSummaryContainerActivityBinding
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import kotlin.LazyThreadSafetyMode

internal class InboxSummaryContainerActivity: BaseActivity<InboxComponent.InboxParent>() {

    internal val binding: InboxSummaryContainerActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        val view = layoutInflater.inflate(R.layout.inbox_summary_container_activity, null, false)
        val inboxContainer = R.id.inbox_container
        if (ViewBindings.findChildViewById<FrameLayout>(view, inboxContainer) == null) {
            val resourceName = view.resources.getResourceName(inboxContainer)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        // The cast requires the layout root to be a TopNavigationLayout, which serves as both
        // arguments of the binding.
        val layout = view as TopNavigationLayout
        InboxSummaryContainerActivityBinding(layout, layout)
    }

    override fun lifecycleObserver(): LifecycleObserver = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            enableEdgeToEdgeShopper()
            super.onCreate(owner)

            setContentView(binding.rootView)

            // After recreation the fragment manager restores the existing fragment, so this check
            // prevents adding a second copy.
            if (supportFragmentManager.findFragmentById(R.id.inbox_container) == null) {
                supportFragmentManager.commit {
                    replace(R.id.inbox_container, InboxSummaryFragment().apply { arguments = intent.extras })
                }
            }
        }
    }
}
