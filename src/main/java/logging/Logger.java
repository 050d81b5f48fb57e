package logging;

import android.util.Log;

/**
 * The program's shared logger, writing to the Android log under one tag.
 */
public final class Logger {

    /**
     * One instance serves the whole program; getLogger always returns this same object.
     */
    private static final Logger LOGGER = new Logger();

    public static Logger getLogger() {
        return LOGGER;
    }

    public void i(String message) {
        Log.i("hayvansin", message);
    }
}
