/*
 * Runs the Android Credential Manager passkey create and get flows on the injected dispatcher and
 * turns the JSON that the platform returns into typed AuthenticatorResponse objects with Moshi.
 * Each flow wraps the caller's request JSON in the matching request type and calls the shared
 * CredentialManager. It then checks that the result is the public-key variant and parses that
 * result's JSON. A wrong result type or a null parse ends in IllegalStateException, while
 * exceptions thrown by CredentialManager pass through unchanged.
 */
package com.instacart.shopper.auth.passkey.authenticator

import android.app.Activity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.credentials.CredentialManager
import androidx.credentials.CreatePublicKeyCredentialRequest
import androidx.credentials.CreatePublicKeyCredentialResponse
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetPublicKeyCredentialOption
import androidx.credentials.PublicKeyCredential
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Wrapper around CredentialManager to simplify registration and sign-in flow
 **/
class CredentialManagerWrapper(
  private val coroutineDispatcher: CoroutineDispatcher,
  private val moshi: Moshi,
  contextThemeWrapper: ContextThemeWrapper
) {

  /**
   * Created once per wrapper and used by both flows; each call still receives the caller's
   * activity as its context.
   */
  private val credentialManager = CredentialManager.create(contextThemeWrapper)

  /**
   * Starts the create flow and obtains the user's passkey
   *
   * @param activity is required to access the CredentialManager APIs
   * @param requestJson json string request for the create flow
   *
   * @return [AuthenticatorResponse] parsed from the json response, holding the [RegisterPasskeyParams]
   */
  suspend fun startCreateFlow(activity: Activity, requestJson: String): AuthenticatorResponse<RegisterPasskeyParams> {
    return withContext(coroutineDispatcher) {
      val createCredentialRequest = CreatePublicKeyCredentialRequest(
        requestJson = requestJson,
      )

      val response = credentialManager.createCredential(activity, createCredentialRequest)
      // createCredential may return other response subtypes, and only the public-key one exposes
      // registrationResponseJson.
      if (response !is CreatePublicKeyCredentialResponse) {
        throw IllegalStateException("Expected CreatePublicKeyCredentialResponse but got ${response::class.java.simpleName}")
      }

      // A parameterized type is built because generic arguments are erased at runtime; a null from
      // fromJson becomes an exception, so callers never receive null.
      moshi.adapter<AuthenticatorResponse<RegisterPasskeyParams>>(
        Types.newParameterizedType(AuthenticatorResponse::class.java, RegisterPasskeyParams::class.java)
      )
        .fromJson(response.registrationResponseJson) ?: throw IllegalStateException("Unable to parse CreatePublicKeyCredentialResponse properly")
    }
  }

  /**
   * Sign-in counterpart of startCreateFlow: it sends a single public-key option built from
   * requestJson and parses the credential's authenticationResponseJson as AuthenticatorResponse of
   * VerifyPublicKeyParams.
   */
  suspend fun startSignInFlow(activity: Activity, requestJson: String): AuthenticatorResponse<VerifyPublicKeyParams> {
    return withContext(coroutineDispatcher) {
      val getCredentialRequest = GetCredentialRequest(
        listOf(
          GetPublicKeyCredentialOption(
            requestJson = requestJson,
          )
        )
      )

      val response = credentialManager.getCredential(context = activity, request = getCredentialRequest)
      val credential = response.credential
      if (credential !is PublicKeyCredential) {
        throw IllegalStateException("Expected PublicKeyCredential but got ${credential::class.java.simpleName}")
      }

      moshi.adapter<AuthenticatorResponse<VerifyPublicKeyParams>>(
        Types.newParameterizedType(AuthenticatorResponse::class.java, VerifyPublicKeyParams::class.java)
      )
        .fromJson(credential.authenticationResponseJson) ?: throw IllegalStateException("Unable to parse GetCredentialResponse properly")
    }
  }
}
