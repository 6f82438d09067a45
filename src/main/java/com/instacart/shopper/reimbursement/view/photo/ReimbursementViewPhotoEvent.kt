/*
 * User inputs of the photo screen. The view model routes each one, by its class, to the result of
 * the same name.
 */
package com.instacart.shopper.reimbursement.view.photo

import com.instacart.shopper.mvi.MviEvent

sealed class ReimbursementViewPhotoEvent : MviEvent() {
    internal class DeletePhoto : ReimbursementViewPhotoEvent()
    internal class Close : ReimbursementViewPhotoEvent()
}
