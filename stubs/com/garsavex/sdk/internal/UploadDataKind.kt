// Stand-in for the identity-verification SDK's UploadDataKind: which kind of data an upload holds.
package com.garsavex.sdk.internal

internal enum class UploadDataKind { IMAGES, VIDEOS, BLOBS }
