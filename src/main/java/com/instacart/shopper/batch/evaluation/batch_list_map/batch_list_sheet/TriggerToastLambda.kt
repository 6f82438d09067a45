/*
 * Acts as a function object that shows a given message as a toast on the activity found from the
 * sheet view.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

import com.instacart.shopper.toast.ToastUtil
import com.telvaren.coreui.extensions.getActivity

internal class TriggerToastLambda(private val view: BatchListSheetView) : (String) -> Unit {
    override fun invoke(message: String) {
        // When no activity is found, the message is dropped and no toast is shown.
        view.getActivity()?.let { ToastUtil.show(it, message) }
    }
}
