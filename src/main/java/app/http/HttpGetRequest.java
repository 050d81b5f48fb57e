/*
 * Performs one HTTPS GET and returns the status code and body text as an HttpResponse. execute
 * merges the query parameters into the base URL, opens the connection with fixed timeouts, sends
 * the stored headers and reads the whole body as UTF-8 text. Headers are collected with addHeader
 * beforehand, and the stream and connection are released whether or not the request succeeds.
 */
package app.http;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import logging.Logger;

public class HttpGetRequest {

    private final String baseUrl;
    /**
     * Query parameters with String keys and String-or-null values; other types fail the casts in
     * buildQuery.
     */
    private final Map params;
    private final Map headers;

    public HttpGetRequest(String baseUrl, Map params) {
        this.baseUrl = baseUrl;
        this.params = params;
        this.headers = new HashMap();
    }

    /**
     * Joins entries as key=value with &, URL-encoding only the values, so keys must already be
     * URL-safe; a null value yields key= with nothing after it. Example: {q: "a b"} gives q=a+b.
     * Order follows the map's iterator, and an empty map gives an empty string.
     */
    private String buildQuery(Map params) throws UnsupportedEncodingException {
        StringBuilder query = new StringBuilder();
        Iterator iterator = params.entrySet().iterator();
        if (!iterator.hasNext()) {
            return "";
        }
        Map.Entry entry = (Map.Entry)iterator.next();
        query.append((String)entry.getKey())
                .append("=")
                .append(entry.getValue() != null ? URLEncoder.encode((String)entry.getValue(), "UTF-8") : "");

        while(iterator.hasNext()) {
            entry = (Map.Entry)iterator.next();
            query.append("&")
                    .append((String)entry.getKey())
                    .append("=")
                    .append(entry.getValue() != null ? URLEncoder.encode((String)entry.getValue(), "UTF-8") : "");
        }

        return query.toString();
    }

    private String appendQuery(String baseUrl, Map queryParams) throws UnsupportedEncodingException {
        String queryString = this.buildQuery(queryParams);
        String result;
        if (queryString.isEmpty()) {
            result = baseUrl;
        } else {
            StringBuilder finalUrl = new StringBuilder(baseUrl);
            if (baseUrl.contains("?")) {
                if (!baseUrl.endsWith("&")) {
                    finalUrl.append("&");
                }
            } else {
                finalUrl.append("?");
            }

            finalUrl.append(queryString);
            result = finalUrl.toString();
        }

        return result;
    }

    private String readStream(InputStream in) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        // Reads in 8192-character chunks until end of stream; nothing splits lines, so line breaks
        // are kept.
        char[] buffer = new char[8192];
        StringBuilder result = new StringBuilder();

        int charsRead;
        while((charsRead = reader.read(buffer)) != -1) {
            result.append(buffer, 0, charsRead);
        }

        return result.toString();
    }

    public HttpResponse execute() throws IOException {
        String body = null;
        InputStream inputStream = null;
        HttpsURLConnection connection = null;

        HttpResponse resp;
        try {
            String finalUrl = this.appendQuery(this.baseUrl, this.params);
            Logger.getLogger().i("GET Request URL: " + finalUrl);

            // The cast needs an https URL; a connection for another scheme fails with
            // ClassCastException.
            connection = (HttpsURLConnection)new URL(finalUrl).openConnection();
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(10000);
            connection.setRequestMethod("GET");
            Iterator headerIterator = this.headers.entrySet().iterator();

            while(headerIterator.hasNext()) {
                Map.Entry header = (Map.Entry)headerIterator.next();
                connection.addRequestProperty((String)header.getKey(), (String)header.getValue());
            }

            connection.connect();
            int resCode = connection.getResponseCode();
            // HttpURLConnection throws IOException here for error status codes, so such responses
            // reach the caller as exceptions rather than as an HttpResponse.
            inputStream = connection.getInputStream();
            if (inputStream != null) {
                body = this.readStream(inputStream);
            }

            resp = new HttpResponse(resCode, body);
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }

            if (connection != null) {
                connection.disconnect();
            }

        }

        return resp;
    }

    /**
     * Replaces any earlier value for the same key and returns this for chaining; headers only take
     * effect if added before execute.
     */
    public HttpGetRequest addHeader(String key, String value) {
        this.headers.put(key, value);
        return this;
    }
}
