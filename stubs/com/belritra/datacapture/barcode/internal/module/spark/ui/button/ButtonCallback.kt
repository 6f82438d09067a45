// Stand-in for the scanning SDK's callback of the expanded spark-scan button (named by it as a type).
package com.belritra.datacapture.barcode.internal.module.spark.ui.button

internal interface ButtonCallback
