// Stand-in for the scanning SDK's BannerView: the hint banner above the find view's camera preview.
package com.belritra.datacapture.barcode.internal.module.ui

import android.content.Context
import android.widget.TextView

internal class BannerView(context: Context) : TextView(context)
