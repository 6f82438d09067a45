// Stand-in for the scanning SDK's ClusteringMode: whether a count groups barcodes into clusters, and
// whether the user may correct them.
package com.belritra.datacapture.core.data

enum class ClusteringMode {
    DISABLED,
    AUTO,
    MANUAL,
    AUTO_WITH_MANUAL_CORRECTION,
}
