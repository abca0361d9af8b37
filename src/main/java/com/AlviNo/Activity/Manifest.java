/*
 * Holds one permission name constant, grouped in a nested permission class.
 */
package com.AlviNo.Activity;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.AlviNo.Activity.permission.C2D_MESSAGE";
    }
}
