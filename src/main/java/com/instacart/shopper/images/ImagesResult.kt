/*
 * Carries the title, image URLs and content description that a screen load produces.
 */
package com.instacart.shopper.images

import com.instacart.shopper.mvi.MviResult

sealed class ImagesResult : MviResult() {
    class ScreenLoad(
        val title: String,
        val imagesList: List<String>,
        val contentDescription: String,
    ) : ImagesResult()
}
