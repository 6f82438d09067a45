/*
 * Groups two tab specs under a sealed class. TextTabs holds its tab labels, the selected index and
 * a click callback that receives a tab index, and always reports Fixed mode. ImageTabs has no
 * state. Each class supplies its own equality, hashing and toString.
 */
package com.instacart.design.compose.molecules.specs

import com.instacart.design.compose.atoms.text.TextSpec

sealed class TabsSpec {
    class TextTabs(
            val tabs: List<TextSpec>,
            val onTabClick: (Int) -> Unit,
            val selectedTabIndex: Int,
    ) {
        /**
         * This is not a constructor parameter, so every TextTabs has Fixed mode and the mode check
         * in equals always matches.
         */
        val mode: TabMode = TabMode.Fixed

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TextTabs) return false

            if (tabs != other.tabs) return false
            if (selectedTabIndex != other.selectedTabIndex) return false
            if (onTabClick != other.onTabClick) return false
            if (mode != other.mode) return false

            return true
        }

        override fun hashCode(): Int {
            var result = tabs.hashCode()
            // The index is mixed in as its plain Int value: for selectedTabIndex 2, result becomes
            // 31 * tabs.hashCode() + 2.
            result = 31 * result + selectedTabIndex
            result = 31 * result + onTabClick.hashCode()
            result = 31 * result + mode.hashCode()
            return result
        }

        override fun toString(): String {
            return "TextTabs(tabs=$tabs, selectedTabIndex=$selectedTabIndex, onTabClick=$onTabClick, mode=$mode)"
        }
    }

    class ImageTabs() {
        /**
         * Any two ImageTabs are equal, since the class has no properties to compare.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ImageTabs) return false
            return true
        }

        override fun hashCode(): Int {
            // Hashing is not supported for image tabs
            throw NullPointerException()
        }

        override fun toString(): String {
            return "ImageTabs(tabs=null, selectedTabIndex=0, onTabClick=null, mode=null)"
        }
    }
}
