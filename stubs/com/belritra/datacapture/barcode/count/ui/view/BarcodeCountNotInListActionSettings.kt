// Stand-in for the scanning SDK's settings of the actions on a barcode that is not in the list: the
// texts of the accept and reject buttons.
package com.belritra.datacapture.barcode.count.ui.view

class BarcodeCountNotInListActionSettings {
    var acceptButtonText: String = "Accept"
    var rejectButtonText: String = "Reject"
}
