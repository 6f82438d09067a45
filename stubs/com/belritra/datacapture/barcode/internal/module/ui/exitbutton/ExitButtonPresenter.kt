// Stand-in for the scanning SDK's exit button presenter: the view and its controller.
package com.belritra.datacapture.barcode.internal.module.ui.exitbutton

internal class ExitButtonPresenter(val view: ExitButtonView, val controller: ExitButtonController)
