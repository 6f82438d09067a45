// Stand-in for the scanning SDK's cluster of one frame, as the count's indicators take it: the
// tracked barcodes of the cluster and the native cluster they came in.
package com.belritra.datacapture.barcode.internal.module.count.capture

import com.belritra.datacapture.barcode.batch.data.TrackedBarcode

class ClusterInput(
    val barcodes: List<TrackedBarcode>,
    val nativeCluster: NativeCluster,
)
