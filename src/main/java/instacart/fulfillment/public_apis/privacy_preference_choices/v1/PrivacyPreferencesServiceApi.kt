/*
 * Declares one suspending RPC that sends an opt-out flag and gets back a reply with no fields. The
 * WireRpc annotation binds the method to its service path and names each message's ADAPTER, so all
 * encoding and decoding go through those companion objects.
 */
package instacart.fulfillment.public_apis.privacy_preference_choices.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

interface PrivacyPreferencesServiceApi : Service {
    @WireRpc(
        path = "/instacart.fulfillment.public_apis.privacy_preference_choices.v1.PrivacyPreferencesService/UpdateOptOutPrivacyPreference",
        requestAdapter = "instacart.fulfillment.public_apis.privacy_preference_choices.v1.UpdateOptOutPrivacyPreferenceRequest#ADAPTER",
        responseAdapter = "instacart.fulfillment.public_apis.privacy_preference_choices.v1.UpdateOptOutPrivacyPreferenceResponse#ADAPTER",
        sourceFile = "instacart/fulfillment/public_apis/privacy_preference_choices/v1/privacy_preference_choices.proto"
    )
    suspend fun UpdateOptOutPrivacyPreference(
        request: UpdateOptOutPrivacyPreferenceRequest
    ): UpdateOptOutPrivacyPreferenceResponse
}
