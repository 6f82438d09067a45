/*
 * Shows the attendance points list as a full activity. It sets up the edge-to-edge layout and
 * toolbar, then wires a presenter to the shared LCE recycler layout through an inline view
 * adapter. The presenter is bound in onCreate, and its disposables are cleared in onDestroy.
 */
package com.instacart.shopper.schedule.shift

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.schedule.DaggerScheduleComponent
import com.instacart.shopper.schedule.ScheduleComponent
import com.instacart.shopper.schedule.extensions.onFatalError
import com.instacart.shopper.schedule.impl.R
import com.instacart.shopper.schedule.impl.databinding.LceRecyclerviewBinding
import com.telvaren.coreui.extensions.setIndicator
import com.telvaren.coreui.views.renderError

class AttendancePointsStatusActivity : BaseActivity<ScheduleComponent.Parent>() {

    override fun inject(savedInstanceState: Bundle?, parent: ScheduleComponent.Parent) {
        DaggerScheduleComponent.factory().create(parent).shiftComponent().create(null, null, resources)
    }

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        LceRecyclerviewBinding.inflate(layoutInflater)
    }

    /**
     * Built lazily on first access in onCreate, after the binding is inflated. The adapter passes
     * loading, error, navigation and fatal-error calls on to this activity's views and methods.
     */
    private val presenter by lazy {
        val activity = this@AttendancePointsStatusActivity
        AttendancePointsStatusPresenter(
            this,
            view = object : LceRecyclerView<Unit> {
                override val context: Context = activity
                override val recyclerView = binding.recyclerView
                override fun setLoading(loading: Boolean) {
                    binding.progressBar.isVisible = loading
                }

                override val retryEvent = binding.errorView.retryClicksTo {}
                override fun setError(error: Throwable?) = binding.errorView.renderError(error)
                override fun startActivity(intent: Intent) = activity.startActivity(intent)
                override fun onFatalError(error: Throwable) = activity.onFatalError(error)
            }
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and setContentView, so edge-to-edge is in effect before the
        // content view is set. systemBarsPadding then insets the root view.
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)
        setContentView(binding.rootView)
        binding.rootView.systemBarsPadding()
        supportActionBar?.apply {
            setTitle(R.string.attendance_points)
            setIndicator(com.telvaren.coreui.R.drawable.is_close_black)
        }
        presenter.bind()
    }

    /**
     * Routes the close indicator through the back dispatcher, so it acts like the back button, and
     * returns true to mark it handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    override fun onDestroy() {
        presenter.disposables.clear()
        super.onDestroy()
    }
}
