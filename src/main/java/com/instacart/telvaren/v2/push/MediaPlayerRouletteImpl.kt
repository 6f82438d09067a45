package com.instacart.telvaren.v2.push

/**
 * The client is typed Any; the walkthrough screen casts it to its endpoint.
 */
class MediaPlayerRouletteImpl(val client: Any)
