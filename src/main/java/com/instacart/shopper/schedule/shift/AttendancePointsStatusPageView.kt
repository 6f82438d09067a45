/*
 * Shows the same attendance points list as an embeddable view, tying the presenter's lifetime to
 * window attachment instead of to an activity. Each attach binds the same lazily created
 * presenter, and each detach clears its disposables.
 */
package com.instacart.shopper.schedule.shift

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelStoreOwner
import com.instacart.shopper.schedule.extensions.onFatalError
import com.instacart.shopper.schedule.impl.databinding.LceRecyclerviewBinding
import com.telvaren.coreui.views.renderError

class AttendancePointsStatusPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * view.
     */
    val binding = LceRecyclerviewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The hosting context must be an Activity that is also a ViewModelStoreOwner. Otherwise the
     * cast here, and the casts in startActivity and onFatalError, throw ClassCastException, the
     * first of them when the view is first attached.
     */
    private val presenter: AttendancePointsStatusPresenter by lazy {
        AttendancePointsStatusPresenter(
            context as ViewModelStoreOwner,
            view = object : LceRecyclerView<Unit> {

                override val context = this@AttendancePointsStatusPageView.context
                override val recyclerView = binding.recyclerView
                override fun setLoading(loading: Boolean) {
                    binding.progressBar.isVisible = loading
                }

                override val retryEvent = binding.errorView.retryClicksTo {}
                override fun setError(error: Throwable?) = binding.errorView.renderError(error)
                override fun startActivity(intent: Intent) =
                    (this@AttendancePointsStatusPageView.context as Activity).startActivity(intent)
                override fun onFatalError(error: Throwable) =
                    (this@AttendancePointsStatusPageView.context as Activity).onFatalError(error)
            })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.bind()
    }

    override fun onDetachedFromWindow() {
        presenter.disposables.clear()
        super.onDetachedFromWindow()
    }
}
