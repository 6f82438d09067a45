// Stand-in for the scanning SDK's step-back guidance view factory: builds the guidance view in a context.
package com.belritra.datacapture.barcode.internal.module.count.ui.mappingflow

import android.content.Context
import android.view.View

internal class StepBackViewFactory(private val owner: GuidanceOwner) : (Context) -> View {
    override fun invoke(context: Context): View = StepBackGuidanceView(context)
}
