/*
 * Supplies one fixed banner view as a view factory, returning that same instance on every call and
 * ignoring the given context.
 */
package com.belritra.datacapture.barcode.internal.module.find.ui.wrappers

import android.content.Context
import android.view.View
import com.belritra.datacapture.barcode.internal.module.ui.BannerView

internal class ConstantViewProvider(private val view: BannerView) : (Context) -> View {

    override fun invoke(context: Context): View {
        return view
    }
}
