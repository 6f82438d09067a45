// Stand-in for the scanning SDK's swipe hint direction in its barcode count screen.
package com.belritra.datacapture.barcode.internal.module.count.ui

enum class SwipeHintDirection { UP, DOWN }
