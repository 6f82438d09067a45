/*
 * Runs the account screen. After injection, the work starts when the view lifecycle is created: it
 * binds the layout, registers a help menu, and renders AccountVM state in a Compose view. User
 * actions from the menu and the scaffold go into AccountVM.processInput. State comes back as
 * composed UI, and each RouteEffect becomes a started activity. Rx subscriptions are collected in
 * one CompositeDisposable, which init hands to FragmentLifecycleDisposable.
 */
package com.instacart.shopper.account

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.compose.runtime.getValue
import androidx.core.view.MenuProvider
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.instacart.shopper.BaseFragment
import com.instacart.shopper.account.impl.R as AccountR
import com.instacart.shopper.account.impl.databinding.FragmentAccountBinding
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.AnalyticsScreen
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.core.utils.android.R
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.telvaren.mvi.FragmentLifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

class AccountFragment : BaseFragment<AccountComponent.Parent>(AccountR.layout.fragment_account), Trackable, MenuProvider {
    @Inject
    lateinit var vmFactory: ISViewModelFactory<AccountVM>
    @Inject
    lateinit var intentProvider: DefaultIntentProvider
    @Inject
    lateinit var topNavFactory: TopNavComposeVM.Factory

    private var _binding: FragmentAccountBinding? = null
    /**
     * Built lazily by the delegate from topNavFactory.create(requireActivity()), so the first
     * access needs the fragment attached to an activity.
     */
    val topNavVM: TopNavComposeVM by ViewModelDelegate<AccountFragment, TopNavComposeVM>(
        TopNavComposeVM::class.java,
        { ISViewModelFactory<TopNavComposeVM> { topNavFactory.create(requireActivity()) } },
        false,
    )
    /**
     * Depends on the lateinit vmFactory, so it must not be read before inject has run.
     */
    val viewModel: AccountVM by ViewModelDelegate<AccountFragment, AccountVM>(AccountVM::class.java, { vmFactory }, false)
    private val disposables = CompositeDisposable()

    init {
        FragmentLifecycleDisposable(this, disposables)
    }

    override fun inject(savedInstanceState: Bundle?, parent: AccountComponent.Parent) {
        parent.accountComponent()
            .create()
            .inject(this)
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.help_center, menu)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Returning true marks the help item as handled. Any other item returns false, so other
        // menu providers can take it.
        return when (menuItem.itemId) {
            R.id.action_open_help -> {
                viewModel.processInput(HelpClickEvent)
                true
            }
            else -> false
        }
    }

    override val analyticsScreen: AnalyticsScreen = AnalyticsScreen.Shopper.Account

    override fun screenEvent(source: String): AnalyticsEvent {
        return AnalyticsEvent("account_tab", source)
    }

    override fun viewLifecycleObserver(): LifecycleObserver {
        return object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // Binds to the view that already exists. onDestroy clears it so the binding does
                // not outlive the view.
                _binding = FragmentAccountBinding.bind(requireView())
                // With the view lifecycle owner and RESUMED, the menu shows only while the view is
                // resumed and is removed when the view is destroyed.
                requireActivity().addMenuProvider(
                    this@AccountFragment,
                    viewLifecycleOwner,
                    Lifecycle.State.RESUMED,
                )

                _binding?.composeView?.setContent {
                    // AccountState() is shown until the view model emits its first state.
                    val state by viewModel.getViewState().subscribeAsState(AccountState())
                    val topNavViewState by topNavVM.viewState.subscribeAsState(initial = TopNavViewState())

                    AccountScaffold(
                        state = state,
                        eventConsumer = viewModel::processInput
                    )
                }

                // Effects are moved to the main thread before startActivity is called. Only
                // RouteEffect leads to navigation; other effects are ignored.
                viewModel.getViewEffects()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { effect ->
                            when (effect) {
                                is RouteEffect -> startActivity(intentProvider.intentFor(effect.route))
                                else -> {
                                    // unknown effect
                                }
                            }
                        },
                        {
                            // The error is shown only if an activity is still attached; otherwise
                            // it is dropped.
                            activity?.showIDSError(it)
                        })
                    .addTo(disposables)

                // Sent after the effect subscription exists, so effects the load triggers can
                // reach a subscriber.
                viewModel.processInput(LoadLinksEvent)

                activity?.setTitle(getString(AccountR.string.account))
            }

            override fun onDestroy(owner: LifecycleOwner) {
                _binding = null
            }
        }
    }
}
