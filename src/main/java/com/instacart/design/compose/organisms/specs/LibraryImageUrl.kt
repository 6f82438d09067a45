package com.instacart.design.compose.organisms.specs

/**
 * The address of an image in the shared image library.
 */
@JvmInline
value class LibraryImageUrl(val url: String)
