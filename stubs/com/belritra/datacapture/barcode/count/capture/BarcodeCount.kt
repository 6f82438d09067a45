// Stand-in for the scanning SDK's barcode count mode, as far as its callers read it: how it groups
// barcodes into clusters (none unless set).
package com.belritra.datacapture.barcode.count.capture

import com.belritra.datacapture.core.data.ClusteringMode

class BarcodeCount {
    var clusteringMode: ClusteringMode = ClusteringMode.DISABLED
}
