/* Small working replacement for Firebase Remote Config, which no registry here serves. Defaults are read from an
 * XML resource (<defaultsMap><entry><key/><value/></entry>...); fetchAndActivate activates what the server holds,
 * and there is no server: it holds nothing unless a test's own call puts values there (setServerValues). */
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;

import com.blankj.utilcode.util.Utils;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private static final Map<String, String> serverValues = new HashMap<>();
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> activated = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** What a fetch would get from the server; only tests call this. */
    public static void setServerValues(Map<String, String> values) {
        serverValues.clear();
        serverValues.putAll(values);
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(int resourceId) {
        defaults.clear();
        try (XmlResourceParser parser = Utils.getApp().getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    tag = null;
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                    defaults.put(key, parser.getText());
                }
            }
        } catch (XmlPullParserException | IOException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(null);
    }

    /** Completes with true when the activated values changed. */
    public Task<Boolean> fetchAndActivate() {
        boolean changed = !activated.equals(serverValues);
        activated.clear();
        activated.putAll(serverValues);
        return Tasks.forResult(changed);
    }

    /** The activated value, else the default; false when neither is "true". */
    public boolean getBoolean(String key) {
        // Only "true", in any case, gives true here. The real getBoolean also accepts values such
        // as "1" or "yes".
        return Boolean.parseBoolean(activated.containsKey(key) ? activated.get(key) : defaults.get(key));
    }
}
