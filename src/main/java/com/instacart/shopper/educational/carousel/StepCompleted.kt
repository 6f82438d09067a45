/*
 * An effect signalling that a step-completion call succeeded; it carries no data.
 */
package com.instacart.shopper.educational.carousel

class StepCompleted : EducationalCarouselEffect() {}
