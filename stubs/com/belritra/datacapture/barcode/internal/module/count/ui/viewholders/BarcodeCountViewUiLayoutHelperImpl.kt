// Stand-in for the scanning SDK's count-view layout helper implementation (its callers only pass it on
// as the helper interface).
package com.belritra.datacapture.barcode.internal.module.count.ui.viewholders

internal abstract class BarcodeCountViewUiLayoutHelperImpl : BarcodeCountViewUiLayoutHelper
