/*
 * Results produced from screen events. `Error` wraps any throwable that the view model turns into
 * a result through `errorResult`.
 */
package com.instacart.shopper.reimbursement.view.photo

import com.instacart.shopper.mvi.MviResult

internal sealed class ReimbursementViewPhotoResult: MviResult() {
    class DeletePhoto : ReimbursementViewPhotoResult()
    class Close : ReimbursementViewPhotoResult()
    data class Error(val throwable: Throwable): ReimbursementViewPhotoResult()
}
