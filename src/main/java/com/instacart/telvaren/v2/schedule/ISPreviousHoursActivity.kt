/*
 * Screen listing past worked shifts, loaded a page at a time through a date-driven pipeline. Each
 * Date pushed into paginator becomes a server-format date-only string, which is sent as the
 * "before" filter along with a worked-only filter. The fetch result is mapped to Loading, Content
 * or Error states. These states are handled on the main thread: content pages are appended to the
 * adapter's priorHours list, the pagination spinner tracks loading, and an empty page completes
 * the paginator. onCreate subscribes before pushing today's date, because a PublishProcessor drops
 * items sent while it has no subscriber.
 */
package com.instacart.telvaren.v2.schedule

import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.instacart.telvaren.R
import com.instacart.telvaren.databinding.ActivityPreviousHoursBinding
import com.instacart.telvaren.v2.ApplicationParent
import com.instacart.telvaren.v2.ISBaseActivity
import com.instacart.shopper.api.util.ISLogThrowableAction
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.ext.DateExt
import com.telvaren.coreui.R as CoreUiR
import com.telvaren.coreui.extensions.ISActionBarExt
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.processors.PublishProcessor
import java.util.Date
import java.util.Locale

class ISPreviousHoursActivity : ISBaseActivity() {
    /**
     * A lateinit field, so it must be assigned before onCreate reaches the pipeline that reads it,
     * or access throws.
     */
    lateinit var previousHoursRepoApi : ISPreviousHoursApi
    lateinit var locale : Locale
    lateinit var adapter : ISPreviousHoursAdapter
    /**
     * Inflated with no parent on first access. onCreate sets its root as the content view.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPreviousHoursBinding.bind(layoutInflater.inflate(R.layout.activity_previous_hours, null ,false))
    }

    /**
     * Emits the date before which the next page of previous shifts is requested.
     */
    val paginator = PublishProcessor.create<Date>()

    override fun getNameForAnalytics(): String {
        return "shopper.earnings_landing.view_disappear"
    }

    override fun inject(savedInstanceState: Bundle?, appParent: ApplicationParent) {
        (appParent as ApplicationParent?)!!.inject(this);
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootView)
        val actionBar = supportActionBar
        if (actionBar != null) {
            ISActionBarExt.setIndicator(actionBar, CoreUiR.drawable.is_back_black)
            actionBar.setDisplayShowTitleEnabled(true)
            actionBar.title = getString(R.string.is_previousHours_toolbarTitle)
        }

        // RV list
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.isHoursList.layoutManager = layoutManager
        // Needs locale, so it can only be built once that lateinit field is set.
        adapter = ISPreviousHoursAdapter(locale, this)
        binding.isHoursList.adapter = adapter
        // Keeps only the newest pending date if dates arrive faster than pages load. concatMap
        // then runs one fetch at a time, in order, so pages are appended in request order.
        paginator.onBackpressureLatest()
            .map { date -> DateExt.toStringServerFormatDateOnly(date) }
            .concatMap { endDate ->
                val map: MutableMap<String, Any> = LinkedHashMap()
                map.put("before", endDate)
                map.put("filters[worked]", true)
                // Each fetch emits Loading first, then Content. A failed call, or a null data
                // field thrown by the non-null assertion, becomes Error, so one failed page does
                // not end the outer stream.
                previousHoursRepoApi.shiftEndpoint.fetchPreviousShifts(map)
                    .map { response -> response.data!! }
                    .map<ISLce<ISPreviousHoursApi.LcePacketPreviousHours>> { shifts ->
                        ISLce.Content(ISPreviousHoursApi.LcePacketPreviousHours(shifts))
                    }
                    .startWithItem(ISLce.Loading())
                    .onErrorReturn { throwable -> ISLce.Error(throwable) }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ lce ->
                if (lce is ISLce.Content) {
                    // An empty page means no older shifts remain. Completing the paginator ends
                    // requests, and any dates pushed into it later are ignored.
                    if (!lce.contentPacket.shifts.isEmpty()) {
                        // Skips a page whose shifts are all already present by equals, for example
                        // after a repeated request for the same date. A page with any new shift is
                        // appended in full.
                        if (!adapter.priorHours.containsAll(lce.contentPacket.shifts)) {
                            // The inserted range is how much itemCount grows across the add. For
                            // example, 12 before and 17 after inserts 5 items at position 12.
                            val insertStart = adapter.itemCount
                            adapter.priorHours.addAll(lce.contentPacket.shifts)
                            adapter.notifyItemRangeInserted(insertStart, adapter.itemCount - insertStart)
                        }
                    } else {
                        paginator.onComplete()
                    }
                }
                // The spinner follows the state: shown while loading, and hidden after content or
                // an error, with errors also reported to the user.
                if (lce is ISLce.Loading) {
                    binding.isHoursSpinnerPagination.visibility = View.VISIBLE
                } else {
                    if (lce is ISLce.Error) {
                        showIDSError(lce.throwable)
                    }
                    binding.isHoursSpinnerPagination.visibility = View.GONE
                }
            }, ISLogThrowableAction(this)).addTo(mDisposables)

        // Request the first page
        val today = Date()
        paginator.onNext(today)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Always reports the menu as ready to show, without calling the base implementation.
     */
    override fun onPrepareOptionsMenu(menuItem: Menu): Boolean {
        return true
    }
}
