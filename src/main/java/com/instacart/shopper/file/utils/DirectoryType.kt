/*
 * Chooses which app-private root, cache or files, a path is resolved against.
 */
package com.instacart.shopper.file.utils

enum class DirectoryType {
    Cache, Files
}
