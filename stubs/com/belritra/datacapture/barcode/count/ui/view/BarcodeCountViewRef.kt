// Stand-in for the scanning SDK's weak reference to a barcode-count view, held by the parts that outlive it.
package com.belritra.datacapture.barcode.count.ui.view

import java.lang.ref.WeakReference

class BarcodeCountViewRef(val view: WeakReference<BarcodeCountView>)
