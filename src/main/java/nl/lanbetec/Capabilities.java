/*
 * Process-wide singleton flag: getExtraParams returns an empty string while disabled, which is the
 * starting state, and the single name MaxLocationInterval once setEnabled(true) has been called.
 */
package nl.lanbetec;

public class Capabilities {
   private static final Capabilities instance = new Capabilities();
   private boolean enabled = false;

   private Capabilities() {
   }

   public static final Capabilities getInstance() {
      return instance;
   }

   /**
    * Comma-joins item onto list, adding the comma only when list is non-empty, so join("A", "B")
    * gives "A,B".
    */
   private String join(String list, String item) {
      if (list.length() > 0) {
         StringBuilder prefix = new StringBuilder();
         prefix.append(list);
         prefix.append(",");
         list = prefix.toString();
      }

      StringBuilder result = new StringBuilder();
      result.append(list);
      result.append(item);
      return result.toString();
   }

   public void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   public String getExtraParams() {
      return !this.enabled ? "" : this.join("", "MaxLocationInterval");
   }
}
