package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * Creates <code>AdConfig</code> instances from entries of a JSON object.
 */
final class AdFactory implements JsonUtils.JsonObjectValueExtractor {
    private ConfigParser parser;

    AdFactory(ConfigParser parser) {
        this.parser = parser;
    }

    /**
     * Creates a new <code>AdConfig</code> instance from the JSON object stored under the given key.
     */
    @Override
    public final Object valueFor(JSONObject jsonObject, String key) {
        return new AdConfig(ConfigParser.sourceOf(parser), key, jsonObject.optJSONObject(key));
    }

}
