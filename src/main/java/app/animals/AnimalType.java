/*
 * Defines the six quiz results as singletons, each supplying a name string, a background drawable,
 * a score drawable and a string key. The keys are the values AnimalGameKt.resolveAnimal returns,
 * and Companion.fromKey turns such a key back into its singleton, so a result can be passed as
 * plain text and resolved later. Each class has a private constructor, so its INSTANCE is the only
 * object of that type and identity comparison works.
 */
package app.animals;

import com.garvetro.hayvansin.R;

import kotlin.jvm.internal.Intrinsics;

public interface AnimalType {
   /**
    * Shared lookup object that resolves keys through fromKey.
    */
   Companion COMPANION = Companion.instance;

   int getNameRes();

   int getBackgroundRes();

   int getScoreRes();

   /**
    * Lowercase identifier that must stay distinct across the six types, because fromKey returns
    * the first type whose key equals the input.
    */
   String getKey();

   public static final class Crow implements AnimalType {
      /**
       * Created once in the static block below; the other five types follow the same pattern.
       */
      public static final Crow INSTANCE;

      static {
         INSTANCE = new Crow();
      }

      private Crow() {
      }

      @Override
      public int getBackgroundRes() {
         return R.drawable.background_crow;
      }

      @Override
      public String getKey() {
         return "crow";
      }

      @Override
      public int getNameRes() {
         return R.string.karga;
      }

      @Override
      public int getScoreRes() {
         return R.drawable.score_crow;
      }
   }

   public static final class Dolphin implements AnimalType {
      public static final Dolphin INSTANCE;

      static {
         INSTANCE = new Dolphin();
      }

      private Dolphin() {
      }

      @Override
      public int getBackgroundRes() {
         return R.drawable.background_dolphin;
      }

      @Override
      public String getKey() {
         return "dolphin";
      }

      @Override
      public int getNameRes() {
         return R.string.yunus;
      }

      @Override
      public int getScoreRes() {
         return R.drawable.score_dolphin;
      }
   }

   public static final class Companion {
      /**
       * Created once in the static block, and the private constructor keeps it the only instance.
       */
      static final AnimalType.Companion instance;

      static {
         instance = new Companion();
      }

      private Companion() {

      }

      /**
       * Compares the key with each singleton's getKey by equals, in the order wolf, dolphin, owl,
       * crow, spider, lion, and returns the first match; for example "owl" returns Owl.INSTANCE on
       * the third check. Matching is case-sensitive, so "Owl" matches nothing. A null key fails
       * the Kotlin null-check, and an unknown key throws a plain Exception with the message NOT
       * POSSIBLE.
       */
      public final AnimalType fromKey(String key) {
         try {
            Intrinsics.checkNotNullParameter(key, "key");
            AnimalType candidate = AnimalType.Wolf.INSTANCE;
            if (Intrinsics.areEqual(key, candidate.getKey())) {
               return candidate;
            }

            candidate = AnimalType.Dolphin.INSTANCE;
            if (Intrinsics.areEqual(key, candidate.getKey())) {
               return candidate;
            }

            candidate = AnimalType.Owl.INSTANCE;
            if (Intrinsics.areEqual(key, candidate.getKey())) {
               return candidate;
            }

            candidate = AnimalType.Crow.INSTANCE;
            if (Intrinsics.areEqual(key, candidate.getKey())) {
               return candidate;
            }

            candidate = AnimalType.Spider.INSTANCE;
            if (Intrinsics.areEqual(key, candidate.getKey())) {
               return candidate;
            }

            candidate = AnimalType.Lion.INSTANCE;
            if (Intrinsics.areEqual(key, candidate.getKey())) {
               return candidate;
            }

            throw new Exception("NOT POSSIBLE");
         } catch (Throwable thrown) {
            // Every throwable, the unknown-key Exception included, leaves unchanged through
            // rethrow, so callers get a checked Exception although the method declares none.
            throw rethrow(thrown);
         }
      }

      // Rethrows checked exceptions without declaring them
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
         throw (T) thrown;
      }
   }

   public static final class Lion implements AnimalType {
      public static final Lion INSTANCE;

      static {
         INSTANCE = new Lion();
      }

      private Lion() {
      }

      @Override
      public int getBackgroundRes() {
         return R.drawable.background_lion;
      }

      @Override
      public String getKey() {
         return "lion";
      }

      @Override
      public int getNameRes() {
         return R.string.aslan;
      }

      @Override
      public int getScoreRes() {
         return R.drawable.score_lion;
      }
   }

   public static final class Owl implements AnimalType {
      public static final Owl INSTANCE;

      static {
         INSTANCE = new Owl();
      }

      private Owl() {
      }

      @Override
      public int getBackgroundRes() {
         return R.drawable.background_owl;
      }

      @Override
      public String getKey() {
         return "owl";
      }

      @Override
      public int getNameRes() {
         return R.string.baykus;
      }

      @Override
      public int getScoreRes() {
         return R.drawable.score_owl;
      }
   }

   public static final class Spider implements AnimalType {
      public static final Spider INSTANCE;

      static {
         INSTANCE = new Spider();
      }

      private Spider() {
      }

      @Override
      public int getBackgroundRes() {
         return R.drawable.background_crow;
      }

      @Override
      public String getKey() {
         return "spider";
      }

      @Override
      public int getNameRes() {
         return R.string.orumcek;
      }

      @Override
      public int getScoreRes() {
         return R.drawable.score_spider;
      }
   }

   public static final class Wolf implements AnimalType {
      public static final Wolf INSTANCE;

      static {
         INSTANCE = new Wolf();
      }

      private Wolf() {
      }

      @Override
      public int getBackgroundRes() {
         return R.drawable.background_wolf;
      }

      @Override
      public String getKey() {
         return "wolf";
      }

      @Override
      public int getNameRes() {
         return R.string.kurt;
      }

      @Override
      public int getScoreRes() {
         return R.drawable.score_wolf;
      }
   }
}
