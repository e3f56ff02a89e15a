/*
 * Holds the app-scoped C2D_MESSAGE permission name as a constant.
 */
package com.telvarix.memory;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.telvarix.memory.permission.C2D_MESSAGE";
    }
}
