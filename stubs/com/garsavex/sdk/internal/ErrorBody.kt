// Stand-in for the identity-verification SDK's ErrorBody: the parsed body of a failed request.
package com.garsavex.sdk.internal

internal class ErrorBody
