/*
 * Exposes a permission-name string as a constant under Manifest.permission.
 */
package com.draderio;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.alriFen.permission.C2D_MESSAGE";
  }
}
