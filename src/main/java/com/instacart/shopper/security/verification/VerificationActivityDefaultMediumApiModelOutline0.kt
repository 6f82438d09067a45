/*
 * Reads the "default_medium" extra with the typed Bundle lookup that requires API 33.
 */
package com.instacart.shopper.security.verification

import android.os.Bundle
import com.instacart.shopper.security.verification.data.Medium
import java.io.Serializable

internal fun readSerializableMedium(
    input: Bundle,
): Serializable? =
    input.getSerializable("default_medium", Medium::class.java)
