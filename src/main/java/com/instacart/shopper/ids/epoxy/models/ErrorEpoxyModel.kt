/*
 * Shows an error in an ErrorRetryView row and passes the view's retry clicks to an optional
 * callback. bind sizes the view to full width and layoutHeight, renders the error, then puts a
 * click subscription into disposables. unbind clears that container, so a reused view stops
 * calling the callback of an earlier bind. equals and hashCode look only at error and
 * layoutHeight, so models that differ only in retryClicks compare equal.
 */
package com.instacart.shopper.ids.epoxy.models

import android.view.ViewGroup

import com.instacart.shopper.epoxy.EpoxyViewModel
import com.instacart.shopper.ids.epoxy.R
import com.instacart.shopper.log.Codeowner_librariesids_epoxy
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.telvaren.coreui.views.ErrorRetryView
import com.telvaren.coreui.views.renderError

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class ErrorEpoxyModel(
    val error: Throwable? = null
) : EpoxyViewModel<ErrorRetryView>(R.layout.epoxy_error) {

    val layoutHeight: Int = ViewGroup.LayoutParams.MATCH_PARENT

    var retryClicks: ((Unit) -> Unit)? = null
    val disposables = CompositeDisposable()

    override fun bind(view: ErrorRetryView) {
        val err = error
        super.bind(view)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, layoutHeight)
        view.renderError(err)
        // The callback is read once here, so it must be assigned before bind; a later assignment
        // takes effect only on the next bind.
        val clicks = retryClicks
        if (clicks != null) {
            // Use the owning team's logger when one is registered, otherwise the default one
            val team: Team? = Codeowner_librariesids_epoxy.CODEOWNER
            // When a team is registered, teamTimberLoggers must hold an entry for it, or the !!
            // throws NullPointerException during bind.
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            // Errors on the click stream are logged as warnings instead of going to RxJava's
            // global error handler.
            view.retryClicks.subscribe(clicks) { logger.w(it) }.addTo(disposables)
        }
    }

    override fun unbind(view: ErrorRetryView) {
        super.unbind(view)
        disposables.clear()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorEpoxyModel) return false
        return error == other.error && layoutHeight == other.layoutHeight
    }

    // Title and message are always null and still take part in hashing
    override fun hashCode(): Int =
        (error?.hashCode() ?: 0) * 29791 + layoutHeight.hashCode()

    override fun toString(): String =
        "ErrorEpoxyModel(error=$error, title=null, message=null, layoutHeight=$layoutHeight)"

}
