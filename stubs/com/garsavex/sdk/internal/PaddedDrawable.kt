// Stand-in for the identity-verification SDK's PaddedDrawable: a drawable inset by the same padding
// on every side.
package com.garsavex.sdk.internal

import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable

class PaddedDrawable(drawable: Drawable, padding: Int) : InsetDrawable(drawable, padding)
