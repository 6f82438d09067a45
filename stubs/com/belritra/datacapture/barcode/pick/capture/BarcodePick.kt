// Stand-in for the scanning SDK's barcode pick mode (named by the pick view's parts as a type; only the
// SDK's own factories make one).
package com.belritra.datacapture.barcode.pick.capture

class BarcodePick internal constructor()
