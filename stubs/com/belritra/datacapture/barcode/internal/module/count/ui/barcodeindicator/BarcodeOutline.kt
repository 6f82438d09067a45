// Stand-in for the scanning SDK's outline of a barcode drawn on the count overlay: its path on the
// view and the brush it is drawn with (nothing is drawn without one).
package com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator

import android.graphics.Path
import com.belritra.datacapture.core.ui.style.Brush

internal class BarcodeOutline(val path: Path, val brush: Brush?)
