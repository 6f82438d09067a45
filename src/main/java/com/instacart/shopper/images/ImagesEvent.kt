/*
 * Events for the images screen; ScreenLoad delivers the title, image list and content description.
 */
package com.instacart.shopper.images

import com.instacart.shopper.mvi.MviEvent

sealed class ImagesEvent: MviEvent() {
    class ScreenLoad(val title: String,
                     val imagesList: List<String>,
                     val contentDescription: String): ImagesEvent()
}
