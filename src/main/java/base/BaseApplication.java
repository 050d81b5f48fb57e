package base;

import android.app.Application;

/**
 * The base of the program's Application; App runs its setup after this class's onCreate.
 */
public class BaseApplication extends Application {
}
