// Stand-in for the scanning SDK's spark-scan view states (the native code makes them; none is named here).
package com.belritra.datacapture.barcode.spark.ui

enum class SparkScanViewState
