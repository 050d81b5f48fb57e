/*
 * Wraps a view's context with the theme overlay named by materialThemeOverlay. wrapWithTheme reads
 * the overlay from the view attributes and default style. When an overlay is set and not already
 * applied, it builds a ContextThemeWrapper for it and then reapplies the view's own theme
 * attribute on top, so an explicit theme still wins over the overlay.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

public abstract class ThemeWrapperHelper
 {
  /**
   * Index 0 is android:theme and index 1 is the app theme attribute; readThemeId reads them by
   * these positions.
   */
  private static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};
  private static final int[] styleAttrs = {R.attr.materialThemeOverlay};

  public ThemeWrapperHelper() {
  }

  // Prefers android:theme and falls back to the app theme attribute
  private static int readThemeId(Context context, AttributeSet attrs) {
    TypedArray array = context.obtainStyledAttributes(attrs, themeAttrs);
    int androidThemeId = array.getResourceId(0, 0);
    int appThemeId = array.getResourceId(1, 0);
    array.recycle();
    if (androidThemeId == 0) {
      androidThemeId = appThemeId;
    }

    return androidThemeId;
  }

  /**
   * Returns 0 when no materialThemeOverlay is set by the view, default attribute or default style.
   */
  private static int readStyleId(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    TypedArray array = context.obtainStyledAttributes(attrs, styleAttrs, defStyleAttr, defStyleRes);
    int styleId = array.getResourceId(0, 0);
    array.recycle();
    return styleId;
  }

  public static Context wrapWithTheme(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    int styleId = readStyleId(context, attrs, defStyleAttr, defStyleRes);
    // Skips wrapping when the context is already a wrapper for this same overlay, so repeated
    // inflation does not stack wrappers.
    boolean alreadyWrapped = context instanceof ContextThemeWrapper && ((ContextThemeWrapper)context).getThemeResId() == styleId;
    Context result;
    if (styleId != 0 && !alreadyWrapped) {
      ContextThemeWrapper themedContext = new ContextThemeWrapper(context, styleId);
      // Reads from the original context, then applies the theme with force set to true so its
      // values replace the overlay's.
      int themeId = readThemeId(context, attrs);
      if (themeId != 0) {
          themedContext.getTheme().applyStyle(themeId, true);
      }

      result = themedContext;
    } else {
      result = context;
    }

    return result;
  }
}
