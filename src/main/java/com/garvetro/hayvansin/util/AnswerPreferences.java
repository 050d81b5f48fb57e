package com.garvetro.hayvansin.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads the stored quiz answers (keys ANSWER-0 to ANSWER-7) from the app's shared preferences.
 */
public class AnswerPreferences {

    private final SharedPreferences preferences;

    public AnswerPreferences(Context context) {
        // Writers must use this same default preferences file, or the answers they store are not
        // seen here.
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * The stored answer index, or -1 when that question has no stored answer.
     */
    public int getAnswer(String key) {
        // An absent key gives -1. getInt throws if the key holds a non-int value.
        return preferences.getInt(key, -1);
    }
}
