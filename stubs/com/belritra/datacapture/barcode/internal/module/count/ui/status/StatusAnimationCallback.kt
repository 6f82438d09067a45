// Stand-in for the scanning SDK's step run once a status layer has faded in: the layer's status
// icon is then shown, animated or at once.
package com.belritra.datacapture.barcode.internal.module.count.ui.status

internal class StatusAnimationCallback(
    private val statusView: StatusIndicator,
    private val animated: Boolean,
) : () -> Unit {
    override fun invoke() {
        statusView.animateStatus(true, animated)
    }
}
