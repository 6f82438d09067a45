/*
 * Base for a retention policy: a settings factory plus the DataType that supplies its maximum age.
 */
package com.instabug.library.internal.dataretention;

public abstract class RetentionPolicy2 {

    public abstract DefaultRetentionSettings createConfig();

    public abstract DataType getType();
}
