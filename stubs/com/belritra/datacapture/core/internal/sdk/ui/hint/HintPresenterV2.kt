// Stand-in for the scanning SDK's hint presenter: shows hints in its holder.
package com.belritra.datacapture.core.internal.sdk.ui.hint

class HintPresenterV2(private val holder: HintHolderV2) {
    fun showToast(hint: ToastHint) {
        holder.showToast(hint)
    }
}
