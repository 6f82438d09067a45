/*
 * Asks the auth service for passkey creation options using an empty request, then converts the
 * nested, nullable reply into a CreateCredentialOptions. CreateCredentialOptionsRetry builds a
 * fresh instance for each attempt, so nothing carries over between calls. A missing
 * create_options, rp or user ends the call with IllegalStateException, and isRetryableError
 * returns false for that exception.
 */
package com.instacart.shopper.auth.passkey.authenticator

import instacart.fulfillment.public_apis.auth.v1.GetCredentialCreationOptionsRequest

internal class CreateCredentialOptionsFetch(private val party: AuthServiceRelyingParty) {
    suspend operator fun invoke(): CreateCredentialOptions {
        val credentialCreationOptionsRequest = GetCredentialCreationOptionsRequest()
        val result = party.rpcService
            .GetCredentialCreationOptions(credentialCreationOptionsRequest)
        val createOptions = result.create_options
        val transformer = party.transformer

        return createOptions?.let {
            val challenge = it.challenge
            val rpEntity =
                it.rp?.let { rp ->
                    PublicKeyCredentialRpEntity(
                        id = rp.id,
                        name = rp.name,
                    )
                } ?: error("relying_party cannot be null")

            // Unlike the credential lists below, rp and user are mandatory. If either is null, the
            // whole fetch fails instead of returning partial options.
            val user = it.user?.let { user ->
                    User(
                        id = user.id, displayName = user.display_name, name = user.name
                    )
                } ?: error("user cannot be null")

            val requestParams =
                it.pub_key_cred_params.map { publicKeyCredentialParameterParams ->
                    PublicKeyCredentialParameters(
                        alg = publicKeyCredentialParameterParams.alg,
                        type = publicKeyCredentialParameterParams.type,
                    )
                }

            // Both lists are copied in server order, with duplicates kept. An empty list from the
            // server stays empty.
            val excludedPublicKeyCredentials =
                it.exclude_credentials.map { publicKeyCredential ->
                    PublicKeyCredential(
                        type = publicKeyCredential.type,
                        id = publicKeyCredential.id,
                    )
                }

            val timeout = it.timeout.toLong()
            // These selection criteria are fixed here rather than read from the reply. Every
            // request asks for a platform authenticator with a required resident key and required
            // user verification.
            val authenticatorSelection = AuthenticatorSelectionCriteria(
                authenticatorAttachment = "platform",
                requireResidentKey = true,
                residentKey = "required",
                userVerification = "required",
            )
            CreateCredentialOptions(
                challenge = challenge,
                rp = rpEntity,
                user = user,
                pubKeyCredParams = requestParams,
                excludeCredentials = excludedPublicKeyCredentials,
                timeout = timeout,
                authenticatorSelection = authenticatorSelection
            )
        } ?: throw IllegalStateException("CreateOptions cannot be null")
    }
}
