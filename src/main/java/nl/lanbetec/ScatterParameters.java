/*
 * Keeps a sliding window of recent location fixes and judges whether they scatter around one
 * reference fix, using four tunables taken from a semicolon-separated settings string. Callers
 * feed fixes through addSample and then ask isScattering. New settings apply only after
 * parseSettings runs following setSettings. The reference found on a positive result is reused on
 * later calls until a negative result or reset clears it.
 */
package nl.lanbetec;

import java.util.ArrayList;
import java.util.List;

public class ScatterParameters {
   private LocationFix lastSample;
   private List samples;
   private String settings;
   private int windowSize;

   public ScatterParameters() {
      this.settings = "20;25;3;1000";
      this.windowSize = 20;
      this.minCount = 3;
      this.distanceThreshold = 25.0D;
      this.minTotalDistance = 1000.0D;
      this.samples = new ArrayList(20);
   }

   public void addSample(LocationFix locationFix) {
      this.samples.add(locationFix);

      // A loop rather than a single removal also trims a window that parseSettings has shrunk.
      while(this.samples.size() > this.windowSize) {
         this.samples.remove(0);
      }
   }

   public List getSamples() {
      return this.samples;
   }

   public int getWindowSize() {
      return this.windowSize;
   }

   public void setSettings(String settings) {
      this.settings = settings;
   }

   private int minCount;
   private double distanceThreshold;
   private double minTotalDistance;

   public String getSettings() {
      return this.settings;
   }

   /**
    * Example with window 20, threshold 25 and minCount 3: close fixes at indices 4-5, 11 and 18
    * form three runs, so count is 3. Since 20 - 18 = 2 < 4, one of the last three fixes was close.
    * The summed distance over all twenty must still reach minTotalDistance.
    */
   public boolean isScattering() {
      // Any window that is not exactly full answers false, including one left oversized after
      // windowSize was lowered.
      if (this.samples.size() != this.windowSize) {
         return false;
      }

      LocationFix reference = this.lastSample;
      if (reference == null) {
         reference = (LocationFix)this.samples.get(this.windowSize - 1);
      }

      int lastCloseIndex = -1;
      double totalDistance = 0.0D;
      int index = 0;
      int count = 0;
      int currentWindowSize;
      while (true) {
         currentWindowSize = this.windowSize;
         if (index >= currentWindowSize) {
            break;
         }
         double distance = reference.distanceTo((LocationFix)this.samples.get(index));
         totalDistance += distance;
         if (distance <= this.distanceThreshold) {
            // Count the start of each run of consecutive close samples
            if (lastCloseIndex < 0 || lastCloseIndex < index - 1) {
               count++;
            }
            lastCloseIndex = index;
         }
         index++;
      }

      if (count >= this.minCount && totalDistance >= this.minTotalDistance && currentWindowSize - lastCloseIndex < 4) {
         this.lastSample = reference;
         DebugLog.info("ScatterDetector", "Am scattering, distance = " + totalDistance + ", count = " + count);
         return true;
      }

      this.lastSample = null;
      return false;
   }

   /**
    * Resets windowSize, minCount and distanceThreshold, but not minTotalDistance. It then
    * overwrites all four only when each of the first four fields parses, so fewer fields or a bad
    * number leave the reset values in place.
    */
   public void parseSettings() {
      this.windowSize = 20;
      this.minCount = 3;
      this.distanceThreshold = 1000.0D;
      String[] parts = this.settings.split(";");
      if (parts.length >= 4) {
         try {
            int parsedWindowSize = Integer.parseInt(parts[0]);
            double parsedDistanceThreshold = Double.parseDouble(parts[1]);
            int parsedMinCount = Integer.parseInt(parts[2]);
            double parsedMinTotalDistance = Double.parseDouble(parts[3]);
            this.windowSize = parsedWindowSize;
            this.distanceThreshold = parsedDistanceThreshold;
            this.minCount = parsedMinCount;
            this.minTotalDistance = parsedMinTotalDistance;
         } catch (NumberFormatException e) {
            DebugLog.error("ScatterDetector", "Could not parse scatter parameters", e);
         }
      }

   }

   public void removeSample(LocationFix locationFix) {
      this.samples.remove(locationFix);
   }

   public void reset() {
      this.samples.clear();
      this.lastSample = null;
   }

   /**
    * Writes the fields in the order parseSettings reads them, e.g. 20;25.0;3;1000.0, which parses
    * back to the same values.
    */
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(this.windowSize);
      builder.append(";");
      builder.append(this.distanceThreshold);
      builder.append(";");
      builder.append(this.minCount);
      builder.append(";");
      builder.append(this.minTotalDistance);
      return builder.toString();
   }
}
