/*
 * Empty class with no members that Dagger can construct without arguments.
 */
package com.instacart.telvaren.v2.image

import javax.inject.Inject

class ImagePickerApiFactoryImpl @Inject constructor()
