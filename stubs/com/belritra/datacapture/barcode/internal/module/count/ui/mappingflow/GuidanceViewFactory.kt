// Stand-in for the scanning SDK's guidance view factory: builds the step-back guidance view in a context
// and hands it to the controller that shows it.
package com.belritra.datacapture.barcode.internal.module.count.ui.mappingflow

import android.content.Context
import android.view.View

internal class GuidanceViewFactory(private val owner: GuidanceController) : (Context) -> View {
    override fun invoke(context: Context): View =
        StepBackGuidanceView(context).also { owner.guidanceView = it }
}
