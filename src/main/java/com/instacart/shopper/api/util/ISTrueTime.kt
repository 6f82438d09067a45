/*
 * Marker interface that adds nothing beyond TrueTimeIFace.
 */
package com.instacart.shopper.api.util

import com.instacart.shopper.common.TrueTimeIFace

interface ISTrueTime : TrueTimeIFace
