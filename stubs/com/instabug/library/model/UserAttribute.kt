// Stand-in for the bug-reporting SDK's user attribute, under the name the tree's pieces give it: a
// key and value, the user it belongs to, its type and whether it is anonymous.
package com.instabug.library.model

class UserAttribute(
    val key: String,
    val value: String,
    val uuid: String?,
    val type: Int,
    val isAnonymous: Boolean,
)
