package com.elvizo.aiznyyth;

/**
 * Binding variable ids, the names and numbers of the mapper's BR table plus viewmodel.
 */
public class BR {
  public static final int _all = 0;

  public static final int baseViewModel = 1;

  public static final int homeViewModel = 2;

  public static final int mainViewModel = 3;

  public static final int recordViewModel = 4;

  public static final int setPasswordViewModel = 5;

  public static final int teenagerViewModel = 6;

  public static final int viewmodel = 7;
}
