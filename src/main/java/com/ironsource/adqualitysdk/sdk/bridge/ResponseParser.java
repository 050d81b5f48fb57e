/*
 * Turns one JSON property into a parsed Expression. valueFor reads the value as text, wraps plain
 * strings between two decoded constants, extracts tags with TagParser, and hands the text and the
 * tags to an ExpressionParser built with the parser's source. Any Throwable along the way is
 * logged through ErrorLog with the key and the raw value, and the entry becomes null instead of
 * the error propagating. decodeString rebuilds string constants from the static fallbackChars
 * array under ArrayDecoder.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONObject;

/**
 * A <code>JsonObjectValueExtractor</code> implementation that parses JSON values
 * into <code>Expression</code> objects.
 */
final class ResponseParser implements JsonUtils.JsonObjectValueExtractor {
    /**
     * Used only to obtain the source name through ConfigParser.sourceOf, which goes to the tag
     * parser, the expression parser and the error log.
     */
    private ConfigParser parser;

    /**
     * Constructs a <code>ResponseParser</code> object for the given parser instance.
     */
    ResponseParser(ConfigParser parser) {
        this.parser = parser;
    }

    /**
     * Parses the value stored under the given key into an <code>Expression</code>;
     * returns null if parsing fails.
     */
    @Override
    public final Object valueFor(JSONObject jsonObject, String name) {
        int step = fallbackIndex + 31;
        fallbackCounter = step % 128;
        int parity = step % 2;
        Expression expression;
        try {
            if (parity != 0) {
                jsonObject.optString(name);
                boolean isString = jsonObject.opt(name) instanceof String;
                throw null;
            }
            // optString renders non-string values as text; only a real JSON string gets the
            // decoded prefix and suffix, so numbers and booleans are parsed unwrapped.
            String sourceWhere = jsonObject.optString(name);
            if (jsonObject.opt(name) instanceof String) {
                sourceWhere = new StringBuilder().append(decodeString(true, new int[]{}, "").intern()).append(sourceWhere)
                        .append(decodeString(true, new int[]{}, "").intern()).toString();
            }

            // Parse the tags string.
            String source = ConfigParser.sourceOf(parser);
            // Tags are parsed first because ExpressionParser.parse takes them as input.
            List<Tag> tags = TagParser.parseTags(source, sourceWhere, sourceWhere);

            // Lex and parse the where clause.
            ExpressionParser expressionParser = new ExpressionParser(source, sourceWhere);
            expression = expressionParser.parse(tags);

        } catch (Throwable t) {
            // The message joins a decoded prefix, the key, a decoded separator and the raw value,
            // so the logged line identifies the failing entry.
            ErrorLog.log(ConfigParser.sourceOf(parser),
                    new StringBuilder()
                    .append(decodeString(false, new int[]{}, "").intern()).append(name)
                    .append(decodeString(true, new int[]{}, null).intern()).append(jsonObject.optString(name)).toString(), t);
            // Returning null reports the failure to the caller without propagating the error.
            return null;
        }
        int after = fallbackCounter + 83;
        fallbackIndex = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return expression;
    }

    /**
     * Decodes an obfuscated string constant.
     */
    private static String decodeString(boolean reverse, int[] params, String flags)  {
        try { byte[] flagBytes = (byte[])((flags) != null ?
        		(flags).getBytes("ISO-8859-1") : (flags));
        String result;
        synchronized (ArrayDecoder.lock) {
            // params holds offset, length, shift and rotation in that order; length chars are
            // copied out of fallbackChars starting at offset.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] chars = new char[length];
            System.arraycopy(ResponseParser.fallbackChars, offset, chars, 0, length);
            if (flagBytes != null) {
                char[] unpacked = new char[length];
                char previous = 0;
                // Each unpacked char is twice the stored char, plus one when its flag byte is 1,
                // minus the previous unpacked char; for example, stored 3 with flag 1 and previous
                // 4 gives 6 + 1 - 4 = 3.
                for (ArrayDecoder.counter = 0; ArrayDecoder.counter < length; ArrayDecoder.counter++) {
                    if (flagBytes[ArrayDecoder.counter] == 1) {
                        unpacked[ArrayDecoder.counter] = (char)((chars[ArrayDecoder.counter] << 1) + 1 - previous);
                    } else {
                        unpacked[ArrayDecoder.counter] = (char)((chars[ArrayDecoder.counter] << 1) - previous);
                    }
                    previous = unpacked[ArrayDecoder.counter];
                }
                chars = unpacked;
            }
            // Rotates left by rotation places: for length 5 and rotation 2, abcde becomes cdeab.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - rotation, rotation);
                System.arraycopy(copy, rotation, chars, 0, length - rotation);
            }
            if (reverse) {
                char[] reversed = new char[length];
                for (ArrayDecoder.counter = 0; ArrayDecoder.counter < length; ArrayDecoder.counter++) {
                    reversed[ArrayDecoder.counter] = chars[length - ArrayDecoder.counter - 1];
                }
                chars = reversed;
            }
            // The shift is subtracted from every char last, after unpacking, rotation and
            // reversal.
            if (shift > 0) {
                for (ArrayDecoder.counter = 0; ArrayDecoder.counter < length; ArrayDecoder.counter++) {
                    chars[ArrayDecoder.counter] -= params[2];
                }
            }
            result = new String(chars);
        }
        return result; }
        catch (Throwable thrown) { throw sneakyThrow(thrown); }

    }

    private static int fallbackCounter = 0;
    private static int fallbackIndex = 1;
    private static char[] fallbackChars = {};

    /**
     * Rethrows any Throwable unchanged, since the cast to T is erased at runtime; the
     * RuntimeException return type lets decodeString write throw sneakyThrow(thrown).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown)
    throws T {
        throw (T) thrown;
    }
}
