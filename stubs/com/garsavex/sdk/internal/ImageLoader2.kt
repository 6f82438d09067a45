// Stand-in for the identity-verification SDK's relocated image loader. There is no network image
// loading here: a request shows its placeholder, if it has one, in its target.
package com.garsavex.sdk.internal

class ImageLoader2 {
    fun enqueue(request: ImageRequest) {
        val placeholder = request.placeholder ?: return
        request.target?.setImageDrawable(placeholder)
    }
}
