package com.jalvelor.formatfactory;

/**
 * Binding ids of the layout variables. The values match InnerBrLookup in DataBinderMapperImpl.
 */
public class BR {
  public static final int _all = 0;

  public static final int data = 1;
}
