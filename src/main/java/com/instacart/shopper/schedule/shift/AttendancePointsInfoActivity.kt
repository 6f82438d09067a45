/*
 * Shows the attendance-points explanation as a list with loading and error states. inject builds
 * the ShiftEndpoint from the schedule Dagger component. onCreate then lays the screen out edge to
 * edge, sets the title and close icon, and subscribes a refresh stream that turns the first load
 * and each retry tap into view states. Content fills TMRowAdapter, Loading shows the progress bar,
 * and Error goes to the error view. The subscription is held in onCreateDisposables until
 * onDestroy.
 */
package com.instacart.shopper.schedule.shift

import android.os.Bundle
import android.view.View
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.schedule.DaggerScheduleComponent
import com.instacart.shopper.schedule.ScheduleComponent
import com.instacart.shopper.schedule.extensions.onFatalError
import com.instacart.shopper.schedule.impl.R
import com.instacart.shopper.schedule.impl.databinding.LceRecyclerviewBinding
import com.telvaren.coreui.R as CoreUiR
import com.telvaren.coreui.extensions.setIndicator
import com.telvaren.coreui.views.renderError
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class AttendancePointsInfoActivity : BaseActivity<ScheduleComponent.Parent>() {

    /**
     * NONE skips locking; the binding is only touched from onCreate and from main-thread
     * callbacks.
     */
    private val binding: LceRecyclerviewBinding by lazy(LazyThreadSafetyMode.NONE) {
        LceRecyclerviewBinding.inflate(layoutInflater)
    }

    private val onCreateDisposables = CompositeDisposable()
    private val adapter = TMRowAdapter()
    /**
     * Set in inject and read in onCreate, so inject must run first or the lateinit access throws.
     */
    private lateinit var endpoint: ShiftEndpoint

    override fun inject(savedInstanceState: Bundle?, parent: ScheduleComponent.Parent) {
        endpoint = DaggerScheduleComponent.factory().create(parent)
            .shiftComponent()
            .create(null, null, resources)
            .shiftEndpoint()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)
        setContentView(binding.rootView)
        // The padding keeps content clear of the system bars that edge-to-edge drawing lets it sit
        // under.
        binding.rootView.systemBarsPadding()
        val actionBar = supportActionBar
        actionBar?.run {
            setTitle(R.string.how_points_work)
            setIndicator(CoreUiR.drawable.is_close_black)
        }
        binding.recyclerView.setAdapter(adapter)

        // startWithItem sends a RefreshEvent at once for the first load; later refreshes come from
        // retry taps.
        binding.errorView.retryClicksTo { RefreshEvent }
            .startWithItem(RefreshEvent)
            .toPointsInfoViewState(endpoint, resources)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { lce ->
                    lce.content()
                        ?.let { data ->
                            adapter.data = data
                            // The whole list is redrawn because the data is replaced wholesale.
                            adapter.notifyDataSetChanged()
                        }

                    binding.progressBar.setVisibility(if (lce is ISLce.Loading) View.VISIBLE else View.GONE)
                    // A non-error state passes null to renderError.
                    binding.errorView.renderError((lce as? ISLce.Error<*>)?.throwable)
                },
                { throwable ->
                    onFatalError(throwable)
                }
            )
            .addTo(onCreateDisposables)
    }

    override fun onDestroy() {
        // Disposing stops results from reaching the views after the activity is destroyed.
        onCreateDisposables.dispose()
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up in the toolbar behaves like the back button.
        onBackPressedDispatcher.onBackPressed()
        return true
    }
}
