/*
 * Static reference checks that throw unchecked exceptions and return nothing on success.
 */
package nl.lanbetec;

public abstract class Validator {
   /**
    * Any non-null value throws ClassCastException.
    */
   public static void assertNull(Object value) {
      if (value != null) {
         throw new ClassCastException();
      }
   }

   /**
    * A null value throws NullPointerException.
    */
   public static void checkNotNull(Object value) {
      if (value == null) {
         throw new NullPointerException();
      }
   }
}
