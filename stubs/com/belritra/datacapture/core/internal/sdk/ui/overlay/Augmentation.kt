// Stand-in for the scanning SDK's Augmentation: the view shown for one tracked object.
package com.belritra.datacapture.core.internal.sdk.ui.overlay

import android.view.View
import android.widget.FrameLayout

class Augmentation(val identifier: String) {
    var view: View? = null
    var containerView: FrameLayout? = null
}
