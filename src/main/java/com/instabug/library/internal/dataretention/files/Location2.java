/*
 * Empty base for storage locations, with an empty nested Builder.
 */
package com.instabug.library.internal.dataretention.files;

public abstract class Location2 {

    public static abstract class Builder {
    }
}
