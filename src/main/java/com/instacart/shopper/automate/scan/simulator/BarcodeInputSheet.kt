/*
 * A bottom-sheet dialog fragment whose view is a ComposeView running BarcodeInputScreen inside the
 * design Theme. On submit it dismisses itself. It then broadcasts an intent with the action
 * "com.instacart.shopper.SCAN", carrying the typed text, a fixed source and a fixed label type as
 * extras.
 */
package com.instacart.shopper.automate.scan.simulator

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.instacart.design.compose.Theme

class BarcodeInputSheet : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // Wraps the screen so the design-system Input and Button get their themed styling.
            Theme {
                BarcodeInputScreen(
                    onSubmit = { input ->
                        dismiss()
                        Intent("com.instacart.shopper.SCAN").apply {
                            putExtra("com.symbol.datawedge.data_string", input)
                            putExtra("com.symbol.datawedge.source", "scanner")
                            // The label type is always EAN13, whatever length or content was
                            // typed.
                            putExtra(
                                "com.symbol.datawedge.label_type",
                                "LABEL_TYPE_EAN13"
                            )
                        }.also {
                            requireContext().applicationContext.sendBroadcast(it)
                        }
                    }
                )
            }
        }
    }

}
