/*
 * Hosts a data-capture view handed in through ScanView.onScanViewReady and replaces any earlier
 * view that carries the same tag. Admin buttons and a progress text are looked up by id lazily, on
 * first access.
 */
package com.instacart.shopper.scan

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.instacart.design.molecules.Button

/**
 * An Android view that scans barcodes
 */
@Deprecated("")
class BarcodeScanView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs), ScanView {
    val dataCaptureViewTag = "DataCaptureView"

    /**
     * Each lazy lookup runs once and keeps its result, so first access should come after the
     * layout's children exist.
     */
    private val adminGroupButtons: ViewGroup by lazy { findViewById(R.id.barcodeScanView_adminGroup_buttons) }
    private val adminGroupScanMatchButton: Button by lazy { findViewById(R.id.barcodeScanView_adminGroup_scanMatch) }
    private val adminGroupScanWrongButton: Button by lazy { findViewById(R.id.barcodeScanView_adminGroup_scanWrong) }
    val progressTextView: TextView by lazy { findViewById(R.id.barcodeScanView_progress) }

    override fun onScanViewReady(view: View) {
        // With no children there is nothing to replace, so the tag search is skipped.
        if (children.count() > 0) {
            findViewWithTag<View>(dataCaptureViewTag)?.let { existing -> removeView(existing) }
        }
        view.tag = dataCaptureViewTag
        // Index 0 puts the capture view first in drawing order, behind the buttons and progress
        // text.
        addView(view, 0)
    }
}
