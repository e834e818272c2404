package nl.lanbetec.toolbox;

/**
 * Build settings of the app (the enschedeFietst flavour), written by hand: there is no Gradle build
 * to generate it.
 */
public final class BuildConfig {
  /** The app's server; the system property toolbox.server.url points it elsewhere. */
  public static final String SERVER_URL = System.getProperty("toolbox.server.url", "http://127.0.0.1:8180");
  public static final String OAUTH_CONSUMER_KEY = "enschede-smart";
  public static final String OAUTH_CONSUMER_SECRET = "enschede-smart-secret";
  /** Loading the user properties fails when one of these is missing. */
  public static final String[] REQUIRED_USER_PROPERTIES = { "user.userName" };
  /** Ways to get in offered beside logging in: "trial" and/or "register". */
  public static final String[] EXTRA_LOGIN_METHODS = { "trial", "register" };
  /** ModalityType names shown highlighted. */
  public static final String[] HIGHLIGHTED_MODALITIES = { "BIKE", "ELECTRICBIKE" };
  /** Incentive type ids: cost saving, health, travel time saving, durability. */
  public static final long[] SMART_CFG_INTERESTS = { 1L, 2L, 3L, 4L };
  /** Message type ids: incentive, private, experience, public, proactive. */
  public static final long[] SMART_CFG_MESSAGE_INTERESTS = { 1L, 2L, 3L, 4L, 5L };
  /** The period ("yyyy-MM-dd") in which device state problems are notified; none when null. */
  public static final String NAG_DEVICE_STATE_DATE_START = null;
  public static final String NAG_DEVICE_STATE_DATE_END = null;
}
