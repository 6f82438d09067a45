/*
 * A compound view that inflates its error layout during construction and exposes title and message
 * as nullable text properties and the retry button's clicks as RxJava observables. The binding is
 * built once, and every property reads through it. If the layout lacks a required child,
 * construction fails with a NullPointerException that names the missing id.
 */
package com.telvaren.coreui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.instacart.design.molecules.Button
import com.instacart.design.view.DesignTextView
import com.telvaren.coreui.R
import com.telvaren.coreui.databinding.ErrorRetryViewBinding
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.core.Observable

public class ErrorRetryView(
        context: Context,
        attrs: AttributeSet
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Property initialisers run after the ConstraintLayout constructor, so context is ready for
     * inflation.
     */
    public val binding: ErrorRetryViewBinding = inflateBinding()

    public var title: String?
        get() = binding.errorRetryViewTitle.text?.toString()
        set(value) {
            binding.errorRetryViewTitle.text = value
        }

    public var message: String?
        get() = binding.errorRetryViewMessage.text?.toString()
        set(value) {
            binding.errorRetryViewMessage.text = value
        }

    /**
     * Each read returns a new observable from clicks() that emits Unit per click while subscribed.
     */
    public val retryClicks: Observable<Unit>
        get() = binding.errorRetryViewRetryButton.clicks()

    /**
     * toEvent is called once per click, not once at subscription.
     */
    public fun <T : Any> retryClicksTo(toEvent: () -> T): Observable<T> {
        return binding.errorRetryViewRetryButton.clicks().map { toEvent() }
    }

    // Inflates the layout into this view and binds its children, failing on the first missing one.
    private fun inflateBinding(): ErrorRetryViewBinding {
        // attachToRoot is false, so the inflated root is returned and then added as a child by
        // hand.
        val view: View = LayoutInflater.from(context).inflate(R.layout.error_retry_view, this, false)
        addView(view)
        // missingId is set before each lookup, so on failure it holds the first id not found; the
        // order is message, retry button, title.
        var missingId = R.id.error_retry_view_message
        val messageView = ViewBindings.findChildViewById<DesignTextView>(view, missingId)
        if (messageView != null) {
            missingId = R.id.error_retry_view_retry_button
            val retryButton = ViewBindings.findChildViewById<Button>(view, missingId)
            if (retryButton != null) {
                missingId = R.id.error_retry_view_title
                val titleView = ViewBindings.findChildViewById<DesignTextView>(view, missingId)
                if (titleView != null) {
                    return ErrorRetryViewBinding(view as ConstraintLayout, messageView, retryButton, titleView)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
