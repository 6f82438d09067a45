/*
 * Lets a parent component hand out the factory that builds the club membership component.
 */
package com.instacart.shopper.club.membership.di

import com.instacart.telvaren.v2.DaggerISAppComponent

interface ClubMembershipComponentParent {
    fun clubMembershipComponentFactory(): DaggerISAppComponent.ClubMembershipComponent_99904f64Factory
}
