/*
 * Builds the guidance view on demand for GuidanceController.show, using GuidanceViewFactory and
 * the container's context.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.mappingflow

import android.view.View

internal class ViewFactoryLambda2(private val owner: GuidanceController) : () -> View {
    override fun invoke(): View {
        return (GuidanceViewFactory(owner))(owner.container.layout.context)
    }
}
