package com.instabug.library.screenshot.instacapture

/**
 *
 * This object maps the specified values of types that represent the masking rules to the
 * node filters used to pick the masking rects
 * */
internal object ImageTypeMapper {

    var mappedTypes: List<NodeFilter> = emptyList()
        private set

    /**
     * Example: mapTypes(1, 1, 0) gives the set {1, 0}. 0 is dropped, and 1 maps to 3 and then to
     * FlagTwoNodeFilter, giving [FlagTwoNodeFilter]. No arguments or only zeros give an empty list.
     */
    fun mapTypes(vararg types: Int) {
        // a set holding only zeros maps to no filters
        val distinctTypes = types.toSet().takeIf { !it.all { type -> type == 0 } }
        mappedTypes = distinctTypes?.mapNotNull {
            when (it) {
                1 -> 3
                2 -> 4
                3 -> 5
                else -> null
            }
        }?.mapNotNull {
            when (it) {
                2 -> PrivateNodeFilter.INSTANCE
                3 -> FlagTwoNodeFilter.INSTANCE
                4 -> FlagOneNodeFilter.INSTANCE
                5 -> FlagFourNodeFilter.INSTANCE
                else -> null
            }
        } ?: emptyList()
    }
}
