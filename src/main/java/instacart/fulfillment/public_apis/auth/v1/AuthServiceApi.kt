/*
 * Declares the client side of two remote calls under one service path. Wire matches each suspend
 * method through its annotation to a path and to the ADAPTER objects that encode the request and
 * decode the response. All of these come from the same proto source.
 */
package instacart.fulfillment.public_apis.auth.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

interface AuthServiceApi : Service {
	/**
	 * The path and adapter strings are looked up by name, so renaming a message class without
	 * updating them here breaks this call.
	 */
	@WireRpc(
			path = "/instacart.fulfillment.public_apis.auth.v1.AuthService/CreateCredentialFromPublicKeyCredentials",
			requestAdapter = "instacart.fulfillment.public_apis.auth.v1.CreateCredentialFromPublicKeyCredentialsRequest#ADAPTER",
			responseAdapter = "instacart.fulfillment.public_apis.auth.v1.CreateCredentialFromPublicKeyCredentialsResponse#ADAPTER",
			sourceFile = "instacart/fulfillment/public_apis/auth/v1/authenticator_credentials.proto"
	)
	suspend fun CreateCredentialFromPublicKeyCredentials(request: CreateCredentialFromPublicKeyCredentialsRequest): CreateCredentialFromPublicKeyCredentialsResponse

	@WireRpc(
			path = "/instacart.fulfillment.public_apis.auth.v1.AuthService/GetCredentialCreationOptions",
			requestAdapter = "instacart.fulfillment.public_apis.auth.v1.GetCredentialCreationOptionsRequest#ADAPTER",
			responseAdapter = "instacart.fulfillment.public_apis.auth.v1.GetCredentialCreationOptionsResponse#ADAPTER",
			sourceFile = "instacart/fulfillment/public_apis/auth/v1/authenticator_credentials.proto"
	)
	suspend fun GetCredentialCreationOptions(request: GetCredentialCreationOptionsRequest): GetCredentialCreationOptionsResponse
}
