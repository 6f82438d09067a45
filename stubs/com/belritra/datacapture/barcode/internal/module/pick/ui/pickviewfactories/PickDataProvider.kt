// Stand-in for the scanning SDK's pick data provider: the pick mode whose items the drawers show.
package com.belritra.datacapture.barcode.internal.module.pick.ui.pickviewfactories

import com.belritra.datacapture.barcode.pick.capture.BarcodePick

internal class PickDataProvider(val barcodePick: BarcodePick)
