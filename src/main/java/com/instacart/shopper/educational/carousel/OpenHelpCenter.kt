/*
 * An event that the view model maps straight to an OpenHelpCenterEffect.
 */
package com.instacart.shopper.educational.carousel

class OpenHelpCenter : EducationalCarouselEvent()
