/*
 * Exposes the picker as a SheetDelegate. Content redraws from each spec emitted by specUpdates,
 * starting with initialSpec.
 */
package com.instacart.shopper.picking.preference.picker

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.rx.compose.ext.subscribeAsState

import io.reactivex.rxjava3.core.Observable

class PreferencePickerSheetDelegate(
    val initialSpec: PreferencePickerSheetSpec,
    val specUpdates: Observable<PreferencePickerSheetSpec>
) : SheetDelegate {

    /**
     * Taken once from initialSpec; onDismissRequest on later specs is never read.
     */
    override val onDismissRequest: () -> Unit = initialSpec.onDismissRequest

    @Composable
    override fun ColumnScope.SheetContent(hideSheet: () -> Unit) {
        val spec = specUpdates.subscribeAsState(initialSpec)
        PreferencePickerSheetContent(spec.value)
    }
}
