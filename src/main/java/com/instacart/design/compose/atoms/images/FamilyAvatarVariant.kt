package com.instacart.design.compose.atoms.images

/**
 * Color variants of a family member's avatar, so members of one family are told apart.
 */
enum class FamilyAvatarVariant {
    Variant1,
    Variant2,
    Variant3,
    Variant4,
}
