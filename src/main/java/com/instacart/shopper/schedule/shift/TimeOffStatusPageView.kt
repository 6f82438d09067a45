/*
 * Renders a load/content/error list page driven by a view model. A lazily built presenter receives
 * an LceRecyclerView implemented over the inflated binding. On attach, the page wires retries into
 * the view model input, draws each view state into the adapter, progress bar and error view, and
 * routes adapter events to activities or dialogs. It also observes the host lifecycle so every
 * resume emits a retry, and clears all subscriptions on detach. The context must be an
 * AppCompatActivity that is also a LifecycleOwner and ViewModelStoreOwner, because it is cast to
 * each.
 */
package com.instacart.shopper.schedule.shift

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.instacart.shopper.log.Codeowner_sharedshopper_scheduleimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.schedule.extensions.onFatalError
import com.instacart.shopper.schedule.impl.databinding.LceRecyclerviewBinding
import com.telvaren.coreui.views.renderError
import com.telvaren.mvi.ISLce
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.addTo

/** Logger of the module's code owner team, or the default Timber logger when no team is set. */
private fun codeownerLogger(): Logger {
    val team = Codeowner_sharedshopper_scheduleimpl.CODEOWNER
    // A team that is set but has no entry in teamTimberLoggers makes the !! throw a
    // NullPointerException.
    return if (team != null) teamTimberLoggers[team]!! else TimberLogger.Companion
}

class TimeOffStatusPageView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs), LifecycleOwner,
    DefaultLifecycleObserver {
    /**
     * Cast during construction, so a context that is not a LifecycleOwner throws
     * ClassCastException before the view is usable; lifecycle below delegates to it.
     */
    private val lifecycleOwner = context as LifecycleOwner
    override val lifecycle: Lifecycle get() = lifecycleOwner.lifecycle
    /**
     * Lazy so that binding and retryEvent, declared further down, are already initialized when the
     * anonymous view is built and the presenter's init reads recyclerView; the first access is in
     * onAttachedToWindow.
     */
    private val presenter by lazy { TimeOffStatusPresenter((context as ViewModelStoreOwner), view = object : LceRecyclerView<Unit> {
        override val context = this@TimeOffStatusPageView.context
        override val recyclerView get() = binding.recyclerView
        override val retryEvent = this@TimeOffStatusPageView.retryEvent

        override fun setLoading(isLoading: Boolean) {
            binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        }

        override fun onFatalError(error: Throwable) {
            (context as Activity).onFatalError(error)
        }

        override fun setError(error: Throwable?) {
            binding.errorView.renderError(error)
        }

        override fun startActivity(intent: Intent) {
            (context as Activity).startActivity(intent)
        }
    })
    }
    private val binding = LceRecyclerviewBinding.inflate(LayoutInflater.from(context), this, true)
    private val retryEvent = PublishRelay.create<Unit>()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The retry relay is subscribed to the input before the lifecycle observer is added,
        // because PublishRelay does not replay and the observer may emit a retry straight away.
        presenter.viewModel.input.let { input ->
            presenter.view.retryEvent.subscribe(
                input,
                Consumer { error -> codeownerLogger().w(error) }
            ).addTo(presenter.disposables)

            presenter.viewModel.viewState
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data ->
                    codeownerLogger().v("Rendering $data")
                    // When content() returns null the adapter keeps its previous rows; otherwise
                    // the whole list is replaced and redrawn.
                    data.content()?.let { rows -> presenter.adapter.apply { this.data = rows }.notifyDataSetChanged() }

                    presenter.view.setLoading(data is ISLce.Loading)
                    // Every non-error state passes null here.
                    presenter.view.setError((data as? ISLce.Error)?.throwable)
                }, {
                    presenter.view.onFatalError(it)
                })
                .addTo(presenter.disposables)

            presenter.adapterEvents
                .subscribe({
                    when (it) {
                        is AdapterEvent.Dispatch -> presenter.view.startActivity(presenter.intentProvider.intentFor(it.route))
                        is AdapterEvent.InformationDialog -> (context as AppCompatActivity).showInformationDialog(it.informationData)
                    }
                }, {
                    presenter.view.onFatalError(it)
                })
                .addTo(presenter.disposables)
            // Adding an observer to a lifecycle that is already resumed delivers onResume at once,
            // so attaching in the foreground sends a first retry.
            this.lifecycle.addObserver(this)
            // Taps on the error view's retry go through the same relay as resume-driven retries.
            binding.errorView.retryClicks.subscribe(retryEvent, Consumer { error ->
                codeownerLogger().w(error) }
            ).addTo(onAttachedDisposables)
        }
    }
    private val onAttachedDisposables = CompositeDisposable()

    override fun onDetachedFromWindow() {
        // clear() rather than dispose() leaves both containers reusable, so a later attach can add
        // new subscriptions.
        onAttachedDisposables.clear()
        this.lifecycle.removeObserver(this)
        presenter.disposables.clear()
        super.onDetachedFromWindow()
    }

    override fun onResume(owner: LifecycleOwner) {
         // Each resume pushes a Unit through retryEvent into the view model input.
         retryEvent.accept(Unit)
    }
}
