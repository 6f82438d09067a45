// Stand-in for the bug-reporting SDK's signing experiment: the request-signing result it picks and the
// remote configuration it follows.
package com.instabug.library.internal.sdkexperiments

import com.instabug.library.networkv2.authorization.ispx.SigningResult
import org.json.JSONObject

interface SigningExperiment {
    fun getSigningResult(): SigningResult

    fun updateConfig(remoteConfig: JSONObject)
}
