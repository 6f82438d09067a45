// Stand-in for the identity-verification SDK's inflater() view extension.
package com.garsavex.sdk.internal

import android.view.LayoutInflater
import android.view.View

fun View.inflater(): LayoutInflater = InflaterProvider.inflater(this)
