/*
 * Declares what a parent component must provide: the factory that creates the carousel's
 * component.
 */
package com.instacart.shopper.educational.carousel

import com.instacart.telvaren.v2.DaggerISAppComponent

public interface EducationalCarouselComponent {

    public interface Parent {
        public fun educationalCarouselComponent(): DaggerISAppComponent.EducationalCarouselComponentFactory
    }
}
