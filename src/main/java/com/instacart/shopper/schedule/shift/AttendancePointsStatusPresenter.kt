/*
 * Drives a list of attendance point rows: view model states fill the adapter and the list's
 * loading and error indicators, retry events from the view feed the view model's input, and taps
 * on dispatchable rows open the screen their route resolves to. Construction attaches the adapter,
 * and bind then wires the three streams into disposables; bind reads intentProvider and the view
 * model, so injection must come first, because lateinit fields throw if read unset.
 */
package com.instacart.shopper.schedule.shift

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import com.instacart.design.view.DesignTextView
import com.instacart.shopper.log.Codeowner_sharedshopper_scheduleimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.IntentProvider
import com.instacart.shopper.schedule.DaggerScheduleComponent
import com.instacart.shopper.schedule.ScheduleComponent
import com.instacart.shopper.schedule.impl.R
import com.instacart.trailmix.R as TrailmixR
import com.instacart.trailmix.TMRow
import com.telvaren.coreui.views.ISPointsBarView
import com.telvaren.dagger.ISInjectable
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

class AttendancePointsStatusPresenter(
    owner: ViewModelStoreOwner,
    val view: LceRecyclerView<Unit>
): ISInjectable<ScheduleComponent.Parent>, ViewModelStoreOwner by owner {

    val adapterEvents = PublishRelay.create<Dispatchable>()
    val adapter = createAdapter(adapterEvents)

    /**
     * Both lateinit fields are set only through inject, and the view model factory reads endpoint,
     * so the view model cannot be built before injection.
     */
    @Inject lateinit var intentProvider: IntentProvider
    @Inject lateinit var endpoint: ShiftEndpoint
    val disposables = CompositeDisposable()

    private val viewModel: AttendancePointsStatusViewModel by ViewModelDelegate(
        AttendancePointsStatusViewModel::class.java,
        { AttendancePointsStatusViewModel.Factory(view.context.resources, endpoint) },
        false
    )

    init {
        create(null)
        view.recyclerView.adapter = adapter
    }

    fun bind() {
        // Use the team logger of the schedule codeowner when one is registered.
        val team = Codeowner_sharedshopper_scheduleimpl.CODEOWNER
        // A non-null team with no entry in teamTimberLoggers makes the !! throw
        // NullPointerException.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        // Each retry event goes straight into the view model's input, which reruns the load; an
        // error on the retry stream is only logged as a warning.
        view.retryEvent.subscribe(viewModel.input) { logger.w(it) }.addTo(disposables)
        // On the main thread, content replaces the adapter rows with a full refresh, and both
        // indicators are set on every state, so a non-error state passes null to setError; a
        // stream error goes to onFatalError and ends this subscription.
        viewModel.viewState.observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data ->
                data.content()?.let { rows -> adapter.apply { this.data = rows }.notifyDataSetChanged() }
                view.setLoading(data is ISLce.Loading)
                view.setError((data as? ISLce.Error)?.throwable)
            }, view::onFatalError)
            .addTo(disposables)
        // A tapped row's route becomes an intent started from the view's context; if intentFor
        // throws, onFatalError gets the error and later taps are no longer handled.
        adapterEvents.observeOn(AndroidSchedulers.mainThread())
            .map { intentProvider.intentFor(it.route) }
            .subscribe({ view.context.startActivity(it) }, view::onFatalError)
            .addTo(disposables)
    }

    override fun componentContext(): Context = view.context.applicationContext!!

    override fun inject(bundle: Bundle?, parent: ScheduleComponent.Parent) {
        DaggerScheduleComponent.factory().create(parent)
            .shiftComponent()
            .create(null, null, view.recyclerView.resources)
            .inject(this)
    }

    /**
     * Holders are chosen by row class: TmRow rows use a TMRow built from the parent's context,
     * StatusRow rows inflate the status layout.
     */
    private fun createAdapter(eventsConsumer: Consumer<Dispatchable>) = MultiTypeAdapter<PointsStatusRow, View>(
        MultiTypeAdapter.ViewHolderFactory(PointsStatusRow.TmRow::class.java) { parent ->
            object : MultiTypeAdapter.ViewHolder<PointsStatusRow.TmRow, TMRow>(parent.context.tmRow()) {
                override fun render(model: PointsStatusRow.TmRow) {
                    view.render(model)
                    // The listener is reset on every render, to null for non-dispatchable rows, so
                    // a recycled holder never keeps an earlier row's action.
                    view.setOnClickListener(clickListener(model, eventsConsumer))
                }
            }
        },
        MultiTypeAdapter.ViewHolderFactory(PointsStatusRow.StatusRow::class.java) { parent ->
            object : MultiTypeAdapter.ViewHolder<PointsStatusRow.StatusRow, View>(
                parent,
                R.layout.attendance_points_status_row
            ) {
                // The labels sit inside nested TMRows and are looked up once per holder, not on
                // each render.
                private val titleStartLabel1 = itemView
                    .findViewById<TMRow>(R.id.attendance_points_status_row_title)
                    .findViewById<DesignTextView>(TrailmixR.id.tm_start_label_1)
                private val descriptionStartLabel2 = itemView
                    .findViewById<TMRow>(R.id.attendance_points_status_row_description)
                    .findViewById<DesignTextView>(TrailmixR.id.tm_start_label_2)
                private val pointsBar = itemView
                    .findViewById<ISPointsBarView>(R.id.attendance_points_status_row_points_bar)

                override fun render(model: PointsStatusRow.StatusRow) {
                    titleStartLabel1.text = model.title
                    descriptionStartLabel2.text = model.description
                    pointsBar.render(model.status)
                    view.setOnClickListener(clickListener(model, eventsConsumer))
                }
            }
        }
    )

    // Only dispatchable rows forward taps to the adapter events; other rows get no listener.
    private fun clickListener(row: PointsStatusRow, eventsConsumer: Consumer<Dispatchable>): View.OnClickListener? =
        if (row is Dispatchable) View.OnClickListener { eventsConsumer.accept(row) } else null
}
