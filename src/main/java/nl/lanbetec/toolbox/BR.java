/*
 * Holds int ids for binding variables, numbered alphabetically from 1 with _all as 0. Code passes
 * them to setVariable, as SettingActivity does with viewModel.
 */
package nl.lanbetec.toolbox;

/**
 * Variable ids of the layouts, as the data binding compiler numbers them (see DataBinderMapperImpl).
 */
public class BR {
  /**
   * Zero stands for all variables at once rather than a single one.
   */
  public static final int _all = 0;

  public static final int condition = 1;

  public static final int displayNav = 2;

  public static final int drawerBottomViewModel = 3;

  public static final int drawerTopViewModel = 4;

  public static final int heading = 5;

  public static final int hideIcon = 6;

  public static final int image = 7;

  public static final int incentive = 8;

  public static final int index = 9;

  public static final int label = 10;

  public static final int medal = 11;

  public static final int message = 12;

  public static final int modality = 13;

  public static final int model = 14;

  public static final int name = 15;

  public static final int option = 16;

  public static final int product = 17;

  public static final int question = 18;

  public static final int showNewChallenges = 19;

  public static final int subHeading = 20;

  public static final int userId = 21;

  public static final int viewModel = 22;
}
