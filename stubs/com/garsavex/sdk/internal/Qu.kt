// Stand-in for the identity-verification SDK's session-start builder (obfuscated name Qu): an intent
// that names the session URL. The SDK's screens are not here, so nothing answers it.
package com.garsavex.sdk.internal

import android.content.Intent
import android.net.Uri
import com.garsavex.Configuration

object Qu {
    @JvmStatic
    fun a(sessionUrl: String, configuration: Configuration): Intent = Intent().setData(Uri.parse(sessionUrl))
}
