package com.lanlelix;

/**
 * A data class containing a generated resource ID for each variable in the Android data binding
 * library.
 */
public class BR {
  /**
   * _all (0) stands for every bindable variable at once. title is 1.
   */
  public static final int _all = 0;
  public static final int title=1;
}
