// Stand-in for the scanning SDK's status button tap handler: what the count view runs when its status
// mode button is tapped.
package com.belritra.datacapture.barcode.internal.module.count.ui.viewholders

internal fun interface StatusButtonTapHandler {
    operator fun invoke()
}
