// Stand-in for the scanning SDK's highlight of a cluster, or of one barcode outside any cluster
// (null cluster): the area on the view and the colour it is filled with (0 for none).
package com.belritra.datacapture.barcode.internal.module.count.ui.cluster

import com.belritra.datacapture.barcode.internal.module.count.capture.NativeCluster
import com.belritra.datacapture.core.common.geometry.Quadrilateral

internal class ClusterHighlight(
    val cluster: NativeCluster?,
    val location: Quadrilateral,
    val color: Int,
)
