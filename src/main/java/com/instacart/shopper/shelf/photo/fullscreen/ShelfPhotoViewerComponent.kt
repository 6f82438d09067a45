/*
 * A Dagger subcomponent for the viewer activity. The parent exposes its Factory, create binds the
 * activity instance into the graph, and inject fills the activity's @Inject fields.
 */
package com.instacart.shopper.shelf.photo.fullscreen

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent
interface ShelfPhotoViewerComponent {

    fun inject(activity: ShelfPhotoViewerActivity)

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance activity: ShelfPhotoViewerActivity): ShelfPhotoViewerComponent
    }

    interface Parent {
        fun shelfPhotoViewerComponentFactory(): Factory
    }
}
