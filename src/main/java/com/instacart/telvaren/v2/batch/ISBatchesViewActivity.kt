/*
 * Shows the driver's current batches as a list grouped by workflow state, with pull-to-refresh and
 * a text box that filters batch rows by their rendered label. onCreate reads an optional list of
 * states from the intent, wires the refresh layout and a debounced filter stream, then calls
 * fetchBatches. fetchBatches combines the driver and the batch repository result into rows kept in
 * allBatches, and applyFilter derives filtered from those rows and the current text before giving
 * a copy to the adapter. Both subscriptions are added to mUiDisposables, and list changes happen
 * on the main thread.
 */
package com.instacart.telvaren.v2.batch

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.instacart.design.R as DesignR
import com.instacart.telvaren.R
import com.instacart.telvaren.databinding.ActivityBatchesViewBinding
import com.instacart.telvaren.v2.ISApplication
import com.instacart.telvaren.v2.ISBaseActivity
import com.instacart.telvaren.v2.model.ISDriverViewModel
import com.instacart.telvaren.v2.view.ISV
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.core.errors.ErrorView
import com.instacart.shopper.core.errors.ISErrorController
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.ISWorkflow
import com.instacart.shopper.data.batch.ISWorkflow.ISWorkflowState.*
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.ext.isNotBlankNorNull
import com.instacart.shopper.ext.isNotEmptyNorNull
import com.instacart.shopper.log.TimberLogger
import com.telvaren.coreui.R as CoreUiR
import com.telvaren.coreui.extensions.setIndicator
import com.telvaren.mvi.ISLce
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ISBatchesViewActivity : ISBaseActivity(),
    SwipeRefreshLayout.OnRefreshListener {

    @Inject lateinit var batchRepo: ISBatchRepoApi

    @Inject lateinit var driverRepo: com.instacart.shopper.api.driver.ISDriverRepoApi

    /**
     * Unfiltered rows from the last successful fetch, including header and redirect rows;
     * applyFilter reads it but never changes it.
     */
    private val allBatches = ArrayList <ISBatchRow>()
    /**
     * Rebuilt in place on every applyFilter call, which is why the adapter receives a toList copy
     * rather than this list.
     */
    private val filtered = ArrayList <ISBatchRow>()
    @Inject lateinit var batchRouter: BatchRouterImpl

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityBatchesViewBinding.inflate(
            layoutInflater
        )
    }

    private val rvAdapter =
        ISBatchesRvAdapter(
            this,
        )

    /**
     * Current search text; when empty, every batch row passes the filter.
     */
    private var filter: String = ""

    /**
     * States passed in the intent extra "state"; when non-empty they decide which groups appear
     * and in what order, otherwise groups follow the fetched data.
     */
    private val filteredStates = ArrayList <ISWorkflow.ISWorkflowState>()

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()
        // Injection runs before super.onCreate, so the lateinit repositories and router are
        // assigned before base-class setup and before fetchBatches reads them.
        ISApplication.appComponent.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.root.systemBarsPadding()

        supportActionBar?.run {
            setIndicator(CoreUiR.drawable.is_back_black)
            setDisplayShowTitleEnabled(true)
            title = getString(R.string.title_deliveries)
        }

        // API 33 and later use the typed getSerializable overload, older versions the deprecated
        // one; the as? cast gives null when the extra is missing or not an ArrayList, leaving
        // filteredStates empty.
        val states = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.extras?.getSerializable("state", ArrayList::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.extras?.getSerializable("state")
        }) as? ArrayList <ISWorkflow.ISWorkflowState>
        if (states != null) {
            filteredStates.clear()
            filteredStates.addAll(states)
        }

        with(binding) {
            swipeRefreshLayout.setColorSchemeColors(
                *intArrayOf(
                    resources.getColor(
                        DesignR.color.ds_brand_primary_regular,
                        null
                    )
                )
            )
            swipeRefreshLayout.setOnRefreshListener(
                this@ISBatchesViewActivity
            )
        }

        // skipInitialValue ignores the text present at subscription, and debounce waits until 150
        // ms pass without a change; debounce runs on the computation scheduler, so observeOn moves
        // back to the main thread before filter and the adapter are touched.
        binding.batchesFilter
            .textChanges()
            .skipInitialValue()
            .debounce(
                150L,
                TimeUnit.MILLISECONDS,
                Schedulers.computation()
            )
            .map { it.toString() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { filter ->
                    this.filter = filter
                    // Apply filtering.
                    applyFilter()
                },
                { e ->
                    // Log the error and let the screen show it if it can display errors.
                    val reference: Reference<Context> = WeakReference(this)
                    TimberLogger.w(e)
                    // The context is read back through the reference and handed to the error
                    // controller only when it is an ErrorView.
                    val context = reference.get()
                    if (context != null && context is ErrorView) {
                        ISErrorController.handleError(e, context)
                    }
                }
            )
            .addTo(mUiDisposables)

        // Set the adapter
        binding.batchesRv.adapter = rvAdapter

        // Initial load; later loads come only from the refresh gesture.
        fetchBatches()
    }

    override fun onPause() {
        super.onPause()
        ISV.clearSwipeRefreshLayout(binding.swipeRefreshLayout)
    }

    override fun onRefresh() {
        // A pull gesture reloads everything, and the filter text is applied to the new rows.
        fetchBatches()
    }

    companion object {
        /**
         * Builds an HTML label: batch id and state text through format_order_cell, then, when
         * there are deliveries, the plural customer text with each customer's name and optional
         * pickup token, and finally the shopper line.
         */
        fun Context.getBatchLabel(batch: ISBatch): Spanned =
            Html.fromHtml(
                buildString {
                    append(
                        this@getBatchLabel.getString(
                            R.string.format_order_cell,
                            batch.id,
                            (
                                when (batch.workflow.state) {
                                    // Zero marks states with no label text; the let below turns it
                                    // into an empty string instead of calling getString(0).
                                    canceled -> 0
                                    acknowledged -> R.string.text_batchstate_acknowledged
                                    runner_awaiting -> 0
                                    runner_not_found -> 0
                                    acknowledged_for_delivery -> R.string.text_batchstate_acknowledgedfordelivery
                                    acknowledged_for_running -> R.string.text_batchstate_acknowledgedforrunning
                                    staged_for_delivery -> R.string.text_batchstate_stagedfordelivery
                                    waiting_for_delivery -> R.string.text_batchstate_waitingfordelivery
                                    pending_reschedule -> R.string.text_batchstate_pendingreschedule
                                    completed -> R.string.text_batchstate_completed
                                    delivered -> 0
                                    picking -> R.string.text_batchstate_picking
                                    bags_check -> R.string.text_batchstate_bagcheck
                                    checkout -> R.string.text_batchstate_checkout
                                    receipt_sanity_check -> R.string.text_batchstate_receiptcheck
                                    at_store -> R.string.text_batchstate_atstore
                                    inactive -> R.string.text_batchstate_inactive
                                    staged -> R.string.text_batchstate_staged
                                    brand_new -> R.string.text_batchstate_brandnew
                                    bags_verified -> R.string.text_batchstate_bagsverified
                                    delivering -> R.string.text_batchstate_delivering
                                    rx_picking -> R.string.text_batchstate_rxpicking
                                    rx_checkout -> R.string.text_batchstate_rxcheckout
                                    returning -> R.string.text_batchstate_returning
                                }
                            ).let { if (it == 0) "" else this@getBatchLabel.getString(it) }
                        )
                    )

                    // The customer section is added only when the batch has at least one delivery.
                    if (batch.orderDeliveries.size > 0) {
                        this@getBatchLabel.resources.getQuantityString(
                            R.plurals.plural_order_cell_customers,
                            batch.orderDeliveries.size
                        ).let(this::append)

                        // The first name is preceded by a space and each later name by a line
                        // break; for three deliveries A, B, C this yields " A<br>B<br>C" after the
                        // plural text.
                        batch.orderDeliveries.forEachIndexed { i: Int, d: ISOrderDelivery ->
                            if (batch.orderDeliveries.size > 1 && i > 0) {
                                append("<br>")
                            } else {
                                append(" ")
                            }

                            // A delivery with no user contributes an empty name but can still
                            // append its pickup token.
                            append(d.user?.nameWithLastInitial ?: "")
                                .also {
                                    // The token text is added only when the token is neither null
                                    // nor empty.
                                    if (d.pickupToken.isNotEmptyNorNull()) {
                                        append(
                                            this@getBatchLabel.getString(
                                                R.string.text_order_cell_pickup_token,
                                                d.pickupToken ?: ""
                                            )
                                        )
                                    }
                                }
                        }
                    }

                    // append shopper name
                    val name = batch.shopper.let { s ->
                        if (s?.name?.isNotBlankNorNull() == true) {
                            s?.name
                        } else {
                            // When the shopper's name is blank, the first and last names are
                            // joined with ", "; with no shopper at all the value is null.
                            s?.let { shopper ->
                                shopper.name
                                    .takeUnless { it.isBlank() }
                                    ?: listOf(
                                        shopper.firstName,
                                        shopper.lastName,
                                    ).joinToString(", ")
                            }
                        }
                    }

                    append(
                        this@getBatchLabel.getString(
                            R.string.format_order_cell_shopper,
                            name
                        )
                    )
                },
                Html.FROM_HTML_MODE_LEGACY,
                null,
                null
            )
    }

    /**
     * Keeps every non-batch row and each batch row whose label, as plain text with the HTML
     * already rendered, contains the filter text ignoring case, so ids, state text, customer
     * names, tokens and shopper names all match.
     */
    private fun applyFilter() {
        filtered.apply {
            clear()
            addAll(allBatches.filter { f: ISBatchRow ->
                (f !is ISBatchRow.BatchRow) || if (filter.isNotEmpty()) {
                    getBatchLabel((f as ISBatchRow.BatchRow).batch)
                        .toString()
                        .contains(filter, ignoreCase = true)
                } else true
            })
        }.removeAll { r: ISBatchRow ->
            if (r is ISBatchRow.HeaderRow) {
                // Remove headers if their corresponding group is empty.
                !if (filtered.isNotEmpty()) {
                    // A header stays only while some kept batch row has its state; for example, if
                    // the text matches only a picking batch, the delivering header is removed and
                    // the picking header stays.
                    filtered.firstOrNull { a: ISBatchRow ->
                        a is ISBatchRow.BatchRow && a.batch.workflow.state == r.category
                    } != null
                } else false
            } else {
                false
            }
        }
        // When no row survives, for example when the fetch produced nothing, a single empty-state
        // row is shown.
        if (filtered.isEmpty()) {
            filtered.add(ISBatchRow.EmptyStateRow)
        }
        // The requestLayout call after submitting asks the list to lay itself out again for the
        // new rows.
        rvAdapter.submitList(filtered.toList())
        binding.batchesRv.requestLayout()
    }

    /**
     * Zips the driver with the second item of the batch stream, since skip(1) drops the first and
     * firstOrError fails if no second item arrives; the spinner is shown on subscribe and hidden
     * by doFinally on success, error or disposal.
     */
    fun fetchBatches() {
        Single.zip(
            driverRepo.singleDriver().map { ISDriverViewModel(it) },
            batchRepo.getDriverBatches(null)
                .skip(1)
                .firstOrError()
                .map { @Suppress("UNCHECKED_CAST") (it as ISLce<List<ISBatch>>) }
        ) { driver: ISDriverViewModel, a: ISLce <List <ISBatch>> ->
            when (a) {
                is ISLce.Content -> {
                    buildList<ISBatchRow> {
                        // An inactive driver gets a redirect row at the top, ahead of any groups.
                        if (driver.hasActivated.not()) {
                            add(
                                ISBatchRow.InAppRedirectRow(
                                    titleRes = R.string.in_app_redirect_curr_orders_title,
                                    contentRes = R.string.in_app_redirect_curr_orders_body
                                )
                            )
                        }

                        // With no states passed in, groups follow the order in which states first
                        // appear; batches in picking, delivering, picking give a picking group of
                        // two rows and then a delivering group of one.
                        filteredStates.ifEmpty {
                            a.contentPacket.map { it.workflow.state }.distinct()
                        }.forEach { state ->
                            val filtered = a.contentPacket.filter { b ->
                                b.workflow.state == state
                            }
                            // A state with no batches gets no header, so a state passed in the
                            // intent but absent from the data adds nothing.
                            if (filtered.isNotEmpty()) {
                                add(ISBatchRow.HeaderRow(category = state))
                                addAll(filtered.map { ISBatchRow.BatchRow(it) })
                            }
                        }
                    }
                }
                is ISLce.Error -> {
                    // A content error becomes one error row with the throwable's message or the
                    // fallback text; any other result gives an empty list, which applyFilter turns
                    // into the empty-state row.
                    listOf(
                        ISBatchRow.ErrorRow(
                            a.throwable?.message
                                ?: getString(R.string.unexpected_error)
                        )
                    )
                }
                else -> listOf()
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { binding.swipeRefreshLayout.setRefreshing(false) }
            .doOnSubscribe { binding.swipeRefreshLayout.setRefreshing(true) }
            .subscribe(
                { rows ->
                    allBatches.clear()
                    // Replaces the previous rows entirely, then re-applies the current filter text
                    // to them.
                    allBatches.addAll(rows)
                    applyFilter()
                },
                { e ->
                    TimberLogger.w("Error while getting current batches -> $e")
                    // A stream error goes straight to the adapter and leaves allBatches unchanged,
                    // so a later filter change shows the rows from the last successful fetch
                    // again.
                    rvAdapter.submitList(
                        listOf(
                            ISBatchRow.ErrorRow(
                                e.message ?: getString(R.string.unexpected_error)
                            )
                        )
                    )
                }
            )
            .addTo(mUiDisposables)
    }
}
