/*
 * Marker interface with no members, implemented by BannersFactoryImpl.
 */
package com.instacart.shopper.lfw.banner.ui

interface BannersFactory
