// Stand-in for the identity-verification SDK's ImageSource: where a guide image comes from.
package com.garsavex.sdk.internal

abstract class ImageSource
