/*
 * Declares an empty carousel state type with no fields or behavior.
 */
package com.instacart.design.compose.organisms.banner

class BannerCarouselState
