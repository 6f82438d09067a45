/*
 * Stats screen built on MetricsCommonScreenFragment, with preset arguments that turn off the top
 * bar and supply a deep link. While its view is resumed, it adds a help menu whose help item sends
 * NavigateToHelpCenter to the view model. Titles go to the host activity, and the title is cleared
 * when the view is created.
 */
package com.instacart.shopper.metrics.common.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import com.instacart.shopper.analytics.AnalyticsScreen
import com.instacart.shopper.analytics.NamedScreen
import com.instacart.shopper.core.utils.android.R

class YourStatsFragment : MetricsCommonScreenFragment(), MenuProvider, NamedScreen {

    override fun onCreateMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.help_center, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setTopBarTitle("")
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // True marks the item as handled; false leaves other items to other menu providers.
        return if (menuItem.itemId == R.id.action_open_help) {
            vm.processInput(MetricsCommonScreenEvent.NavigateToHelpCenter())
            true
        } else {
            false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying the menu to the view lifecycle removes it when the view is destroyed, so it is not
        // added twice when the view is recreated.
        activity?.addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override val analyticsScreen: AnalyticsScreen = AnalyticsScreen.Metrics.YourStats

    /**
     * Setting these in the constructor means the arguments exist before any lifecycle callback
     * reads them.
     */
    init {
        val deepLinkArgs = bundleOf(
            "deep_link_uri" to "telvaren://metrics/your_stats"
        )
        arguments = bundleOf(
            "with_top_bar" to false
        ).apply {
            putAll(deepLinkArgs)
        }
    }

    override fun setTopBarTitle(title: String) {
        activity?.setTitle(title)
    }
}
