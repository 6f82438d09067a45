/*
 * Declares StandardDialogFragmentLauncherImpl, an empty class with no members.
 */
package com.instacart.telvaren.v2.fragments

class StandardDialogFragmentLauncherImpl
