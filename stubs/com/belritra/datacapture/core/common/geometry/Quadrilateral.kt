// Stand-in for the scanning SDK's Quadrilateral: four corners, clockwise from the top left.
package com.belritra.datacapture.core.common.geometry

data class Quadrilateral(val topLeft: Point, val topRight: Point, val bottomRight: Point, val bottomLeft: Point)
