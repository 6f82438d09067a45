/*
 * Pairs a destination URI with a callback that writes fixed text.
 */
package com.instacart.shopper.write.to.uri

import android.net.Uri

import java.io.Writer

class WriteToUriRequest(
    val destination: Uri,
    content: String
) {
    val write: (Writer) -> Unit = { it.write(content) }
}
