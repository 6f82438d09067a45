/*
 * Declares an empty class with no members, constructor parameters or behavior.
 */
package com.instacart.shopper.auth.passkey.authenticator

class WebAuthnTransformer
