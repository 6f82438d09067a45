package com.instacart.design.view.provider

import android.content.Context
import android.view.View
import com.instacart.design.sheet.RoundedBottomSheetDialog

/**
 * A ViewProvider for the content of a bottom sheet: the view is made knowing the dialog that
 * shows it.
 */
interface SheetViewProvider<V : View> {
    fun applyData(view: V)
    fun getView(context: Context, dialog: RoundedBottomSheetDialog): V
}
