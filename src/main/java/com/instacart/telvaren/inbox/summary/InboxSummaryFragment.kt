/*
 * Runs the inbox summary screen: renders the view model's state with Compose and sends user input
 * back to it as events. When the view lifecycle is created, it subscribes to one-shot effects on
 * the main thread. A route effect starts an activity and a close effect finishes the host. It then
 * requests page 0 and sets up the host's top bar, or only the activity title if there is no top
 * bar. vmFactory and intentProvider are lateinit and assigned in inject, so inject must run before
 * viewModel is first read or an effect arrives.
 */
package com.instacart.telvaren.inbox.summary

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuProvider
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.telvaren.inbox.InboxComponent
import com.instacart.telvaren.inbox.R
import com.instacart.telvaren.inbox.databinding.InboxSummaryFragmentBinding
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseFragment
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.AnalyticsScreen
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.log.Codeowner_featuresinbox
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.telvaren.mvi.FragmentLifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class InboxSummaryFragment :
    BaseFragment<InboxComponent.InboxParent>(R.layout.inbox_summary_fragment),
    Trackable, MenuProvider {
    /**
     * Non-null only between onViewCreated and onDestroyView, so reading binding outside that
     * window throws.
     */
    private var _binding: InboxSummaryFragmentBinding? = null
    private val binding: InboxSummaryFragmentBinding
        get() = _binding!!

    override val analyticsScreen: AnalyticsScreen = AnalyticsScreen.Shopper.InboxList
    override fun viewLifecycleObserver() = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            super.onCreate(owner)
            // Effects start activities or finish the host, so they are handled on the main thread.
            viewModel.viewEffects.observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { effect ->
                        when (effect) {
                            is RouteEffect -> startActivity(intentProvider.intentFor(effect.route))
                            // If the fragment is detached, activity is null and the close is
                            // skipped.
                            CloseClickEffect -> activity?.finish()
                        }
                    },
                    { error ->
                        // Prefer the inbox team's logger when one is registered
                        val team: Team? = Codeowner_featuresinbox.CODEOWNER
                        // Uses the shared TimberLogger when no codeowner team is set.
                        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                        logger.e(error, "unhandleable error")
                    }
                )
                .addTo(disposable)
            // Requests page 0, which matches the page default in InboxSummaryState.
            viewModel.processInput(LoadEvent(0))

            (activity as? InboxSummaryContainerActivity)?.binding?.inboxMessageSummariesTopbar?.let {
                it.setTitle(R.string.inbox)
                it.setNavigationIcon(Icons.Close)
                it.setNavigationOnClickListener {
                    viewModel.processInput(CloseClickEvent)
                }
                // The help item gets its icon and a click listener that returns true to mark the
                // click as consumed.
                it.setMenuItemIcon(Icons.Help, null, it.addMenuItem(com.instacart.shopper.core.utils.android.R.string.text_help))
                    .setOnMenuItemClickListener {
                        viewModel.processInput(HelpClickEvent)
                        true
                    }
            } ?: run {
                // With no top bar available, only the title is set.
                activity?.title = getString(R.string.inbox)
            }
        }
    }

    /**
     * Read through the lambda handed to ViewModelDelegate, so it must be set before viewModel is
     * first accessed.
     */
    lateinit var vmFactory: ISViewModelFactory<InboxSummaryVM>
    private val viewModel by ViewModelDelegate(InboxSummaryVM::class.java, { vmFactory }, false)
    private val disposable = CompositeDisposable()
    private lateinit var intentProvider: DefaultIntentProvider

    init {
        // Hands over the composite at construction, before any subscription is added to it.
        FragmentLifecycleDisposable(this, disposable)
    }

    override fun inject(savedInstanceState: Bundle?, parent: InboxComponent.InboxParent) {
        // Builds the inbox component from the parent's app component, then takes the view model
        // provider and intent provider from it.
        val factory = parent.inboxComponentBuilder()
        val appComponent = factory.iSAppComponentImpl
        val component = DaggerISAppComponent.InboxComponentImpl(appComponent)
        vmFactory = ISViewModelFactory(component.inboxSummaryVMProvider)
        intentProvider = appComponent.intentProvider()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = InboxSummaryFragmentBinding.bind(view)

        // The menu shows only while the view lifecycle is at least RESUMED, and the provider is
        // removed when that lifecycle is destroyed.
        requireActivity().addMenuProvider(
            this,
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )

        binding.inboxMessageCompose.setContent {
            // Until the first emission, the default state renders a loading screen with no rows.
            val state = viewModel.viewState.subscribeAsState(InboxSummaryState()).value
            InboxSummaryScaffold(state, viewModel::processInput)
        }
    }

    override fun screenEvent(name: String) =
        AnalyticsEvent("inbox_list", name)

    override fun onDestroyView() {
        // Clears the binding so it is not kept past the view's lifetime.
        _binding = null
        super.onDestroyView()
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(com.instacart.shopper.core.utils.android.R.menu.help_center, menu)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            // Sends the same HelpClickEvent as the top bar help item.
            com.instacart.shopper.core.utils.android.R.id.action_open_help -> {
                viewModel.processInput(HelpClickEvent)
                true
            }
            else -> false
        }
    }
}
