package com.instacart.shopper.checkout_publix.scan_qr.helper

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBindings
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.organisms.FooterButton
import com.instacart.design.organisms.TopNavigationLayout
import com.instacart.design.view.setOnClick
import com.instacart.shopper.checkout.publix.impl.R
import com.instacart.shopper.checkout.publix.impl.databinding.ActivityCheckoutPublixScanQrHelperBinding
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView
import kotlin.LazyThreadSafetyMode

class CheckoutPublixScanQRHelperActivity : AppCompatActivity(), CheckoutPublixScanQRHelperController.Listener {
    /**
     * LazyThreadSafetyMode.NONE skips locking, so the binding must be first read on the main
     * thread, as onCreate does.
     */
    val binding: ActivityCheckoutPublixScanQrHelperBinding by lazy(LazyThreadSafetyMode.NONE) {
        val view = layoutInflater.inflate(
            R.layout.activity_checkout_publix_scan_qr_helper, null, false
        )
        // Each required child is looked up in turn; the first missing one is reported by name
        var id = R.id.btn
        val btn = ViewBindings.findChildViewById<FooterButton>(view, id)
        if (btn != null) {
            id = R.id.recycler
            val recycler = ViewBindings.findChildViewById<SingleContextPoolEpoxyRecyclerView>(view, id)
            if (recycler != null) {
                val rootView = view as ConstraintLayout
                id = R.id.topNav
                val topNav = ViewBindings.findChildViewById<TopNavigationLayout>(view, id)
                if (topNav != null) {
                    return@lazy ActivityCheckoutPublixScanQrHelperBinding(rootView, btn, topNav, recycler)
                }
            }
        }
        // Reached when any lookup returns null; id still holds the resource of the view that was
        // not found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * The activity is passed both as the context and as the Listener that receives section
     * expand/collapse events.
     */
    private val controller by lazy {
        CheckoutPublixScanQRHelperController(this@CheckoutPublixScanQRHelperActivity, this)
    }

    override fun finish() {
        super.finish()
        // Applied after super.finish so the closing screen slides down while the one beneath stays
        // still.
        overridePendingTransition(
            com.instacart.shopper.core.utils.android.R.anim.do_nothing,
            com.instacart.shopper.core.utils.android.R.anim.slide_out_bottom
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and setContentView so the window is edge-to-edge before
        // content attaches; the root is then padded for the system bars.
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)
        setContentView(binding.rootView)
        binding.rootView.systemBarsPadding()

        binding.topNav.apply {
            setCollapsed(true)
            setNavigationIcon(Icons.Close)
            setNavigationOnClickListener { finish() }
        }

        // stackFromEnd anchors the list content to the bottom; the safe cast skips this if the
        // layout manager is not linear.
        binding.recycler.setController(controller)
        (binding.recycler.layoutManager as? LinearLayoutManager)?.setStackFromEnd(true)

        // Only the detrimental action sets RESULT_OK; every other way out leaves the default
        // cancelled result.
        controller.setData(
            CheckoutPublixScanQRHelperController.Configuration(
                imageResId = com.instacart.shopper.checkout.publix.R.drawable.ic_orientation_checkout_publix_scan_qr,
                title = getString(R.string.is_publixScanQr_cannotScan_title),
                sections = listOf(
                    CheckoutPublixScanQRHelperController.Section(
                        label = getString(R.string.is_publixScanQr_cannotScan_section1),
                        instructions = listOf(
                            getString(R.string.is_publixScanQr_cannotScan_section1_row1),
                            getString(R.string.is_publixScanQr_cannotScan_section1_row2),
                            getString(R.string.is_publixScanQr_cannotScan_section1_row3),
                        ),
                        expanded = true
                    ),
                    CheckoutPublixScanQRHelperController.Section(
                        label = getString(R.string.is_publixScanQr_cannotScan_section2),
                        instructions = listOf(
                            getString(R.string.is_publixScanQr_cannotScan_section2_row1),
                            getString(R.string.is_publixScanQr_cannotScan_section2_row2),
                            getString(R.string.is_publixScanQr_cannotScan_section2_row3),
                            getString(R.string.is_publixScanQr_cannotScan_section2_row4),
                        ),
                        expanded = false
                    )
                ),
                primaryAction = CheckoutPublixScanQRHelperController.Action(
                    label = getString(R.string.is_got_it),
                    action = { finish() }
                ),
                detrimentalAction = CheckoutPublixScanQRHelperController.Action(
                    label = getString(R.string.is_publixScanQr_cannotScan_detrimental),
                    action = {
                        setResult(RESULT_OK)
                        finish()
                    }
                )
            )
        )

        binding.btn.button.setOnClick { finish() }
    }

    override fun onExpandedChange(
        configuration: CheckoutPublixScanQRHelperController.Configuration,
        index: Int,
        expanded: Boolean
    ) {
        // Accordion rule: only the section at index takes the new state, and all others collapse.
        // With [expanded, collapsed], expanding index 1 gives [collapsed, expanded]; collapsing
        // index 0 gives [collapsed, collapsed].
        controller.setData(
            configuration.copy(
                sections = configuration.sections.mapIndexed { i, s ->
                    if (index == i) {
                        s.copy(expanded = expanded)
                    } else {
                        s.copy(expanded = false)
                    }
                }
            )
        )
    }
}
