/*
 * Final class with no fields or methods, so it holds no state.
 */
package com.instabug.library.sessionreplay.bitmap;

public final class d {
}
