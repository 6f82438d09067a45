// Stand-in for the scanning SDK's exit button controller (named by the pick view's factory as the exit
// button presenter's controller).
package com.belritra.datacapture.barcode.internal.module.ui.exitbutton

internal class ExitButtonController
