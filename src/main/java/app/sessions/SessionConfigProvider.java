/*
 * Contract for a source of session settings, each getter returning null when that source has no
 * value.
 */
package app.sessions;

import duration.TimeSpan;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SessionConfigProvider {
   Boolean getSessionEnabled();

   TimeSpan getRestartTimeout();

   /**
    * Suspending call; Defaults.collectDefault gives implementations a version that returns Unit at
    * once.
    */
   Object collectSessionEvents(Continuation continuation);

   Double getSamplingRate();

   public abstract static class Defaults {
      // Default implementation has nothing to do
      public static Object collectDefault(SessionConfigProvider provider, Continuation continuation) {
         return Unit.INSTANCE;
      }
   }
}
