package com.instacart.shopper.reimbursement.view.photo

import com.instacart.shopper.mvi.MviEffect
import java.io.File

/**
 * One-shot actions for the photo screen: close it, delete the shown photo's file, or show an error.
 */
internal sealed class ReimbursementViewPhotoEffect : MviEffect() {
    class Close : ReimbursementViewPhotoEffect()
    data class DeletePhoto(val file: File?) : ReimbursementViewPhotoEffect()
    data class Error(val error: Throwable) : ReimbursementViewPhotoEffect()
}
