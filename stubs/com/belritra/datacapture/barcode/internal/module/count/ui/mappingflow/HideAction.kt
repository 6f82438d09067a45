// Stand-in for the scanning SDK's hide action of the mapping-flow guidance: the view goes out of sight.
package com.belritra.datacapture.barcode.internal.module.count.ui.mappingflow

import android.view.View

internal object HideAction : (View) -> Unit {
    override fun invoke(view: View) {
        view.visibility = View.GONE
    }
}
