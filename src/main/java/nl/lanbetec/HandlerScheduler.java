/*
 * Runs scheduled tasks through an Android Handler that is bound to the Looper of the thread that
 * created this object.
 */
package nl.lanbetec;

import android.os.Handler;

public class HandlerScheduler implements Scheduler {
   private final Handler handler = new Handler();

   public void post(Runnable runnable) {
      this.handler.post(runnable);
   }

   public void postDelayed(Runnable runnable, long delayMillis) {
      this.handler.postDelayed(runnable, delayMillis);
   }
}
