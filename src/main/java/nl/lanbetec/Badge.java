/*
 * Describes a badge (id, name, description and enabled and disabled image URLs), built either from
 * explicit values or from a JSON object.
 */
package nl.lanbetec;

import nl.lanbetec.movesmarter.measurement.domain.SLBadge;

import org.json.JSONException;
import org.json.JSONObject;

public class Badge extends SerializableBase implements SLBadge {
  public Badge(long createdAt, long bId, String bName, String bDesc, String bEnabledImg, String bDisabledImg) {
    this.createdAt = createdAt;
    this.id = bId;
    this.name =  bName;
    this.description = bDesc;
    this.enabledImageURL = bEnabledImg;
    this.disabledImageURL = bDisabledImg;
  }
  private long id;
  private String name;
  private String description;
  private String enabledImageURL;
  private String disabledImageURL;
  /**
   * Only the full constructor sets this; the JSON constructor leaves it at 0.
   */
  private long createdAt;
  @Override
  public String getDesc() {
    return this.description;
  }
  @Override
  public String getDisabledImageURL() {
    return this.disabledImageURL;
  }
  @Override
  public String getEnabledImageURL() {
    return this.enabledImageURL;
  }
  @Override
  public long getId() {
    return this.id;
  }
  @Override
  public String getName() {
    return this.name;
  }
  
  /**
   * Requires "id", because getLong throws when it is absent. A missing name takes optString's
   * default rather than null, while the description and both image URLs become null.
   */
  public Badge(JSONObject aJson) throws JSONException {
    this.id = aJson.getLong("id");
    this.name = aJson.optString("name");
    this.description = aJson.optString("description", null);
    this.enabledImageURL = aJson.optString("enabledImageURL", null);
    this.disabledImageURL = aJson.optString("disabledImageURL", null);
  }
}
