/*
 * Wraps one shared Gson instance to turn a JSON string into an instance of the given class.
 */
package bible.concise.the.utils;

import com.google.gson.Gson;

/**
 * JSON to object, through Gson.
 */
public class GsonUtils {
    private static final Gson GSON = new Gson();

    private GsonUtils() {
    }

    public static <T> T getPerson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }
}
