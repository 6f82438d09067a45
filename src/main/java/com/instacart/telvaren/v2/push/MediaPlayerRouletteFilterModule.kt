package com.instacart.telvaren.v2.push

/**
 * Declares no members or parameters, so instances carry no state.
 */
class MediaPlayerRouletteFilterModule
