/*
 * Hosts MetricsCommonScreenFragment in a full-screen container built in code. The fragment's
 * arguments are the launching intent's extras plus a top-bar flag.
 */
package com.instacart.shopper.metrics.common.screen

import android.os.Bundle
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import com.instacart.shopper.metrics.common.screen.impl.R

class MetricsCommonScreenActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The container needs an id, because the fragment transaction finds its target view by
        // that id.
        val container = FragmentContainerView(this).apply {
            id = R.id.fragment_container_id
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
        }
        setContentView(container)
        supportFragmentManager.commit {
            replace(
                /* container = */ container.id,
                /* cls = */ MetricsCommonScreenFragment::class.java,
                /* args = */ intent.extras!!.let {
                    // with_top_bar is set before putAll runs, so an extra under the same key from
                    // the intent replaces true.
                    bundleOf(
                        "with_top_bar" to true
                    ).apply { putAll(it) }
                }
            )
        }
    }
}
