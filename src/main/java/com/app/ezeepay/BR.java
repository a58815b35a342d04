/*
 * Assigns integer ids to binding property names, which DataBinderMapperImpl's InnerBrLookup maps
 * back to text.
 */
package com.app.ezeepay;

public class BR {
  public static final int _all = 0;

  public static final int title = 1;
}
