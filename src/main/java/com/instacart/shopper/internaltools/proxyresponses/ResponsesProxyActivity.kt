/*
 * Hosts an internal screen that lists proxied response groups and lets the user toggle mocking per
 * group, search the list and follow redirect routes. The inject method reads the "ids" and
 * "redirect" extras, builds a component from them, and takes the view model factory and intent
 * provider from it; onCreate relies on both being set by then. View states refill the list and
 * scroll it to the top, route effects start activities, and list clicks plus a load event reach
 * the view model through one merged stream. The options menu sends trimmed search queries straight
 * to the view model, and clearing or collapsing the search sends an empty query.
 */
package com.instacart.shopper.internaltools.proxyresponses

import android.app.SearchManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Lifecycle
import com.instacart.design.view.setOnClick
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.internaltools.InternalToolsComponent
import com.instacart.shopper.internaltools.impl.R
import com.instacart.shopper.internaltools.impl.databinding.ResponsesProxyActivityBinding
import com.instacart.shopper.log.Codeowner_sharedshopper_internal_toolsimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.coreui.R.drawable
import com.telvaren.coreui.extensions.setIndicator
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class ResponsesProxyActivity :
    BaseActivity<InternalToolsComponent.Parent>() {

    /**
     * NONE skips locking; every use of binding in this activity is in onCreate, menu callbacks or
     * observers on the main thread.
     */
    val binding: ResponsesProxyActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        ResponsesProxyActivityBinding.inflate(layoutInflater)
    }

    lateinit var vmFactory: ISViewModelFactory<ResponsesProxyVM>
    /**
     * The factory lambda is read only when viewModel is first used, so viewModel must not be
     * touched before inject assigns vmFactory.
     */
    val viewModel: ResponsesProxyVM by ViewModelDelegate(ResponsesProxyVM::class.java, { vmFactory }, false)
    /**
     * The CompositeDisposable is handed to a LifecycleDisposable bound to ON_DESTROY, and every
     * subscription made in onCreate is added to it.
     */
    private val disposable = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }
    lateinit var intentProvider: DefaultIntentProvider

    override fun inject(savedInstanceState: Bundle?, component: InternalToolsComponent.Parent) {
        val internalToolsComponent = component.internalToolsComponent()
        // A comma-separated extra such as "a,b" gives ["a", "b"]; a missing extra gives an empty
        // list.
        val ids = intent.getStringExtra("ids")?.split(",") ?: listOf()
        // Redirect routes without the app scheme get it prepended
        val redirectTo = intent.getStringExtra("redirect")?.let { redirectTo ->
            if (!redirectTo.startsWith("telvaren://")) {
                "telvaren://$redirectTo"
            } else {
                redirectTo
            }
        }
        val internalToolsComponentImpl =
            internalToolsComponent.create(
                ids,
                redirectTo
            )

        // These fill the lateinit fields that the viewModel delegate and the route effect handler
        // read later.
        vmFactory = ISViewModelFactory(internalToolsComponentImpl.responsesProxyVMProvider)
        intentProvider = internalToolsComponentImpl.intentProvider()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)
        setContentView(binding.rootView)

        binding.rootView.systemBarsPadding()

        binding.toolbar.apply {
            title = getString(R.string.proxy_responses)
            setSupportActionBar(this)
            // The indicator is set only after setSupportActionBar, because supportActionBar is
            // null until the toolbar is installed.
            supportActionBar?.setIndicator(drawable.is_back_black)
        }

        // Errors from the view state and effect streams are ignored
        viewModel.viewState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ viewState ->
                           binding.responsesView.data = viewState.proxyResponses
                           // Each state replaces the whole list and jumps back to the first item,
                           // so results after a search or a toggle start from the top.
                           binding.responsesView.scrollToPosition(0)
                       }, { })
            .addTo(disposable)

        viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ viewEffect ->
                           when (viewEffect) {
                               is ResponsesProxyEffect.RouteEffect -> {
                                   // A route effect is turned into an Intent by the intentProvider
                                   // that inject assigned.
                                   startActivity(intentProvider.intentFor(viewEffect.route))
                               }
                           }
                       }, { })
            .addTo(disposable)

        // When the view model is new (first start or after process death) the relay replays
        // ScreenLoadEvent to the subscriber, so the view model gets it first. A view model kept
        // across a configuration change already holds the list, and a second load would redirect
        // again.
        // Subscribing after the state and effect streams means its results have a listener.
        val events = Observable.merge<ResponsesProxyEvent>(
            if (lastNonConfigurationInstance == null) {
                BehaviorRelay.createDefault<ResponsesProxyEvent>(ResponsesProxyEvent.ScreenLoadEvent)
            } else {
                Observable.empty<ResponsesProxyEvent>()
            },
            binding.responsesView.responsesClicks.map { event ->
                ResponsesProxyEvent.ToggleResponseMockingEvent(
                    event.item,
                    event.enabled
                )
            },
            Observable.empty()
        )
        val team = Codeowner_sharedshopper_internal_toolsimpl.CODEOWNER
        // When a team is set, teamTimberLoggers must hold an entry for it or the !! throws; with
        // no team the default TimberLogger is used.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        // An error on the merged event stream is logged as a warning rather than thrown.
        events.subscribe(viewModel::processInput) { logger.w(it) }.addTo(disposable)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        val searchItem = menu.findItem(R.id.action_search)
        // The cast needs menu_search to declare a SearchView as the action view of action_search.
        val searchView = searchItem.actionView as SearchView
        val searchCloseButton =
            searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn)

        val searchManager = getSystemService(SEARCH_SERVICE) as SearchManager

        searchView.let {
            it.setSearchableInfo(searchManager.getSearchableInfo(componentName))
            it.imeOptions = EditorInfo.IME_ACTION_SEARCH
            it.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    // Returning false leaves the SearchView to run its default submit action.
                    return false
                }

                override fun onQueryTextChange(query: String): Boolean {
                    val input = query.trim()
                    // Empty or whitespace-only text sends nothing, so deleting the query key by
                    // key keeps the last non-empty filter until the close button or a collapse
                    // sends "".
                    if (input.isNotEmpty()) {
                        viewModel.processInput(ResponsesProxyEvent.SearchQueryEvent(input))
                    }
                    return false
                }
            })
            searchCloseButton.setOnClick {
                val editText = it.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
                editText.setText("")
                viewModel.processInput(ResponsesProxyEvent.SearchQueryEvent(""))
            }
        }

        searchItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem?): Boolean {
                // Returning true allows the search item to expand.
                return true
            }

            override fun onMenuItemActionCollapse(item: MenuItem?): Boolean {
                val editText = searchView.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
                editText.setText("")
                // Collapsing clears the text and sends the empty query directly, since
                // onQueryTextChange drops empty input.
                viewModel.processInput(ResponsesProxyEvent.SearchQueryEvent(""))
                return true
            }
        })

        return super.onCreateOptionsMenu(menu)
    }
}
