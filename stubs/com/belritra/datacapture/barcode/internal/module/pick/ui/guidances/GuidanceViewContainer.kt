// Stand-in for the scanning SDK's guidance container of the pick view: its context, the factory of the
// loading view and the guidance view.
package com.belritra.datacapture.barcode.internal.module.pick.ui.guidances

import android.content.Context
import android.view.View

internal class GuidanceViewContainer(
    val container: Context,
    val loadingViewFactory: () -> View,
    val guidanceView: GuidanceView,
)
