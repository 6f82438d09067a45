package com.instacart.shopper.common

object ApplicationUrlUtil {

  /**
   * <p>Deeplinks could always contain queries like url/screen#/path/?parameter=1&parameter=2
   */
  @JvmStatic
  fun getPathForRouting(
    url: String,
    /**
     * If true, the query part of the url is kept; otherwise everything after '?' is removed.
     */
    keepQuery: Boolean
  ): String {
    // Empty input is returned as it is.
    if (url.isEmpty()) {
      return url
    }

    // Always remove telvaren:// scheme from the url if it present
    var routingUrl = url.replaceFirst("telvaren://".toRegex(), "")
    if (!keepQuery) {
      // Remove all part after ?
      val splitStrings = routingUrl.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }
      routingUrl = splitStrings.firstOrNull().orEmpty()
    }
    return if (routingUrl.startsWith('#')) routingUrl else "#$routingUrl"
  }

  @JvmStatic
  fun toTelvarenUrl(path: String): String {
    return when {
      path.startsWith("#") -> path.replace("#", "telvaren://")
      path.startsWith("telvaren://") -> path
      else -> "telvaren://$path"
    }
  }
}
