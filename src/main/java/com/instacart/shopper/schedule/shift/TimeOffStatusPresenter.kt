/*
 * Holds what the page view renders from: the row adapter, the relay its rows publish events to,
 * the disposables the view clears on detach, and the view model. Construction runs create(null)
 * and attaches the adapter to the view's RecyclerView. inject fills the lateinit endpoint and
 * intent provider from a newly built component. The lazy view model reads endpoint, so it must
 * first be read after injection.
 */
package com.instacart.shopper.schedule.shift

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.instacart.shopper.navigation.IntentProvider
import com.instacart.shopper.schedule.DaggerScheduleComponent
import com.instacart.shopper.schedule.ScheduleComponent
import com.instacart.trailmix.TMRow
import com.telvaren.dagger.ISInjectable
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.disposables.CompositeDisposable

class TimeOffStatusPresenter(@SuppressLint("ICRestrictedApi") private val vmStore: ViewModelStoreOwner, val view: LceRecyclerView<Unit>) : ISInjectable<ScheduleComponent.Parent> {
    val adapterEvents = PublishRelay.create<AdapterEvent>()
    /**
     * The row factory receives adapterEvents, the relay the page view subscribes to.
     */
    val adapter = MultiTypeAdapter<TimeOffStatusRow, TMRow>(
        MultiTypeAdapter.ViewHolderFactory(TimeOffStatusRow::class.java, TimeOffStatusAdapterFactory(adapterEvents))
    )
    val disposables = CompositeDisposable()

    init {
        create(null)
        view.recyclerView.adapter = adapter
    }

    lateinit var endpoint: ShiftEndpoint
    lateinit var intentProvider: IntentProvider

    override fun inject(savedState: Bundle?, parent: ScheduleComponent.Parent) {
        // The shift component is built with the RecyclerView's resources, so the view must already
        // expose its recycler view here.
        val shiftComponent = DaggerScheduleComponent.builder()
            .parent(parent)
            .build()
            .shiftComponent().create(null, null, view.recyclerView.resources)
        intentProvider = shiftComponent.intentProvider()
        endpoint = shiftComponent.shiftEndpoint()
    }

    override fun componentContext(): Context = view.context.applicationContext


    val viewModel by lazy {
        // The fixed key yields one instance per ViewModelStoreOwner; the factory runs only when
        // none is stored yet, so a later presenter reuses the existing instance with its original
        // endpoint.
        ViewModelProvider(vmStore,
            TimeOffStatusViewModel.Factory(view.context.resources, endpoint))
            .get(
                "com.instacart.telvaren.v2.ext.ViewModelProvider:" + TimeOffStatusViewModel::class.java.canonicalName,
                TimeOffStatusViewModel::class.java
            )
    }
}
