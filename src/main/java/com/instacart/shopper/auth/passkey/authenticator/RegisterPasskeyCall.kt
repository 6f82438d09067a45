/*
 * Sends the authenticator's new-credential result to the auth service so the passkey can be
 * registered. RegisterPasskeyRetry creates and invokes one instance per attempt, reusing the same
 * params each time.
 */
package com.instacart.shopper.auth.passkey.authenticator

import instacart.fulfillment.public_apis.auth.v1.CreateCredentialFromPublicKeyCredentialsRequest

internal class RegisterPasskeyCall(
    private val party: AuthServiceRelyingParty,
    private val params: AuthenticatorResponse<RegisterPasskeyParams>
) {
    suspend operator fun invoke() {
        val rpcService = party.rpcService
        val transformer = party.transformer

        val response = params
        val id = response.id
        val rawId = response.rawId
        val types = response.type

        // The client-side attestation object and client data JSON are copied into the generated
        // wire-level AuthenticatorResponse. That generated type shares its simple name with the
        // client type, which is why it is written fully qualified.
        val authenticatorResponse =
            response.response.let { authenticatorResponseObject ->
                instacart.fulfillment.public_apis.auth.v1.AuthenticatorResponse(
                    attestation_object = authenticatorResponseObject.attestationObject,
                    client_data_json = authenticatorResponseObject.clientDataJson,
                )
            }

        val createCredentialFromPublicKeyRequest =
            CreateCredentialFromPublicKeyCredentialsRequest(
                id = id,
                raw_id = rawId,
                response = authenticatorResponse,
                type = types,
            )

        // The RPC result is discarded, so success simply means the call returned without throwing.
        rpcService
            .CreateCredentialFromPublicKeyCredentials(createCredentialFromPublicKeyRequest)
    }
}
