/*
 * An effect emitted for each OpenHelpCenter event; it carries no data.
 */
package com.instacart.shopper.educational.carousel

class OpenHelpCenterEffect : EducationalCarouselEffect()
