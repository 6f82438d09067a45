/*
 * Read-only view of the shown toast; performAction or dismiss ends its showToast wait.
 */
package com.instacart.design.compose.foundation

import com.instacart.design.compose.atoms.IconSlot

interface ToastSpec {
    val message: String
    val subMessage: String?
    val actionLabel: String?
    val icon: IconSlot?
    val duration: ToastDuration

    fun performAction()
    fun dismiss()
}
