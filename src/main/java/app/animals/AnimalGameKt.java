/*
 * Turns a list of quiz answers into an animal key, sets up a LiveData board, and opens the store
 * page for a package. resolveAnimal walks the answers by position, adds points to six counters and
 * picks a winner by fixed thresholds. It returns the key that AnimalType.Companion.fromKey maps
 * back to a singleton. createBoard hands out a fresh list of empty cells wrapped in
 * MutableLiveData, and openMarketPage tries the market scheme before a web link. The functions
 * share no state.
 */
package app.animals;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class AnimalGameKt {
   /**
    * The position in the list is the question number and the value is the chosen option, and
    * entries must be Numbers or the cast throws ClassCastException. Positions past 7 and option
    * values with no branch add nothing, and an empty list leaves every counter at zero, so the
    * result is wolf. Example: eight zeros give crow 2 (questions 0 and 1), owl 6 (questions 2, 3,
    * 4 and 6, plus 2 from question 7) and spider 1. Wolf and dolphin are under 3 and owl reaches
    * 3, so the key is owl.
    */
   public static final String resolveAnimal(ArrayList answers) {
      Intrinsics.checkNotNullParameter(answers, "<this>");
      Iterator iterator = answers.iterator();
      int wolf = 0;
      int index = 0;
      int dolphin = 0;
      int owl = 0;
      int crow = 0;
      int spider = 0;
      int lion = 0;

      // Each question maps its chosen answer to points for one animal
      while(iterator.hasNext()) {
         Object item = iterator.next();
         // Stops with an exception if the running index has wrapped past Integer.MAX_VALUE on an
         // extremely long list.
         if(index < 0) {
            CollectionsKt.throwIndexOverflow();
         }

         int answer = ((Number)item).intValue();
         switch(index) {
            case 0:
               if(answer == 0) {
                  ++crow;
               } else if(answer == 1) {
                  ++lion;
               } else if(answer == 2) {
                  ++spider;
               } else if(answer == 3) {
                  ++dolphin;
               } else if(answer == 4) {
                  ++owl;
               } else if(answer == 5) {
                  ++wolf;
               }
               break;
            case 1:
               if(answer == 0) {
                  ++crow;
               } else if(answer == 1) {
                  ++dolphin;
               } else if(answer == 2) {
                  ++spider;
               } else if(answer == 3) {
                  ++lion;
               }
               break;
            case 2:
               if(answer == 0) {
                  ++owl;
               } else if(answer == 1) {
                  ++wolf;
               } else if(answer == 2) {
                  ++dolphin;
               } else if(answer == 3) {
                  ++spider;
               } else if(answer == 4) {
                  ++lion;
               } else if(answer == 5) {
                  ++crow;
               }
               break;
            case 3:
               if(answer == 0) {
                  ++owl;
               } else if(answer == 1) {
                  ++wolf;
               } else if(answer == 2) {
                  ++dolphin;
               } else if(answer == 3) {
                  ++spider;
               } else if(answer == 4) {
                  ++lion;
               } else if(answer == 5) {
                  ++crow;
               }
               break;
            case 4:
               if(answer == 0) {
                  ++owl;
               } else if(answer == 1) {
                  ++wolf;
               } else if(answer == 2) {
                  ++dolphin;
               } else if(answer == 3) {
                  ++spider;
               } else if(answer == 4) {
                  ++lion;
               } else if(answer == 5) {
                  ++crow;
               }
               break;
            case 5:
               if(answer == 0) {
                  ++spider;
               } else if(answer == 1) {
                  ++wolf;
               } else if(answer == 2) {
                  ++dolphin;
               } else if(answer == 3) {
                  ++lion;
               } else if(answer == 4) {
                  ++crow;
               } else if(answer == 5) {
                  ++owl;
               }
               break;
            // Only option 4 of this question counts double, giving lion two points.
            case 6:
               if(answer == 0) {
                  ++owl;
               } else if(answer == 1) {
                  ++wolf;
               } else if(answer == 2) {
                  ++dolphin;
               } else if(answer == 3) {
                  ++spider;
               } else if(answer == 4) {
                  lion += 2;
               } else if(answer == 5) {
                  ++crow;
               }
               break;
            // Every option of the last scored question counts double, so that answer alone can
            // lift an animal to two points.
            case 7:
               if(answer == 0) {
                  owl += 2;
               } else if(answer == 1) {
                  wolf += 2;
               } else if(answer == 2) {
                  dolphin += 2;
               } else if(answer == 3) {
                  spider += 2;
               } else if(answer == 4) {
                  lion += 2;
               } else if(answer == 5) {
                  crow += 2;
               }
               break;
            default:
               break;
         }

         ++index;
      }

      // Wolf wins unless another animal reaches three points, or two when wolf has fewer than two
      AnimalType result = AnimalType.Wolf.INSTANCE;
      if(wolf < 3) {
         if(dolphin >= 3) {
            result = AnimalType.Dolphin.INSTANCE;
         } else if(owl >= 3) {
            result = AnimalType.Owl.INSTANCE;
         } else if(crow >= 3) {
            result = AnimalType.Crow.INSTANCE;
         } else if(spider >= 3) {
            result = AnimalType.Spider.INSTANCE;
         } else if(lion >= 3) {
            result = AnimalType.Lion.INSTANCE;
         } else if(wolf < 2) {
            if(dolphin >= 2) {
               result = AnimalType.Dolphin.INSTANCE;
            } else if(owl >= 2) {
               result = AnimalType.Owl.INSTANCE;
            } else if(crow >= 2) {
               result = AnimalType.Crow.INSTANCE;
            } else if(spider >= 2) {
               result = AnimalType.Spider.INSTANCE;
            } else if(lion >= 2) {
               result = AnimalType.Lion.INSTANCE;
            }
         }
      }

      return result.getKey();
   }

   /**
    * Always fills exactly eight cells with -1 whatever capacity is, and capacity only sizes the
    * backing ArrayList. Each call returns a new list in a new LiveData, so callers never share a
    * board. setValue must run on the main thread, so this function must as well.
    */
   public static final MutableLiveData<ArrayList<Integer>> createBoard(int capacity) {
      ArrayList<Integer> cells = new ArrayList<>(capacity);

      for(int i = 0; i < 8; ++i) {
         cells.add(-1);
      }

      MutableLiveData<ArrayList<Integer>> board = new MutableLiveData<>();
      board.setValue(cells);
      return board;
   }

   /**
    * Only a null value is rejected, with the Kotlin null-check exception; any non-null string,
    * empty included, passes.
    */
   public static final void checkInput(String value) {
      Intrinsics.checkNotNullParameter(value, "<this>");
   }

   /**
    * Does nothing when context is null or packageName is null or empty.
    */
   public static final void openMarketPage(Context context, String packageName) {
      boolean isEmpty = true;
      if(packageName != null) {
         if(packageName.length() != 0) {
            isEmpty = false;
         }

         if(!isEmpty && context != null) {
            Intent intent;
            // The market scheme targets the store app. If no activity handles it, the same package
            // is retried as a web link, and if that also finds no activity a long toast shows the
            // error. Only ActivityNotFoundException is caught, so other failures from
            // startActivity reach the caller.
            try {
               intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
               context.startActivity(intent);
            } catch (ActivityNotFoundException marketError) {
               try {
                  intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                  context.startActivity(intent);
               } catch (ActivityNotFoundException browserError) {
                  ToastUtils.showLong("Google Play Error: " + browserError.getMessage(), new Object[0]);
               }
            }
         }
      }

   }
}
