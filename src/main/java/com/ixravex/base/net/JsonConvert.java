/*
 * Static Gson wrapper used by the response callbacks for every JSON read and write. All methods
 * share one Gson instance with default settings.
 */
package com.ixravex.base.net;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;

import java.io.Reader;
import java.lang.reflect.Type;

public class JsonConvert {

    private static Gson create() {
        // Touching GsonHolder here builds the Gson instance on first use; Java class
        // initialization guarantees there is only one.
        return GsonHolder.gson;
    }

    public static <T> T fromJson(String json, Class<T> classOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, classOfT);
    }

    public static <T> T fromJson(String json, Type typeOfT) {
        return create().fromJson(json, typeOfT);
    }

    public static <T> T fromJson(JsonReader reader, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        // Used by both callbacks with a JsonReader over the response body. Closing that body is
        // left to the caller.
        return create().fromJson(reader, typeOfT);
    }

    public static <T> T fromJson(Reader json, Class<T> classOfT) throws JsonSyntaxException, JsonIOException {
        return create().fromJson(json, classOfT);
    }

    public static <T> T fromJson(Reader json, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, typeOfT);
    }

    public static String toJson(Object src) {
        return create().toJson(src);
    }

    public static String toJson(Object src, Type typeOfSrc) {
        return create().toJson(src, typeOfSrc);
    }

    private static class GsonHolder {
        /**
         * Created once when GsonHolder is first loaded; Gson instances can be shared across
         * threads.
         */
        private static Gson gson = new Gson();
    }
}
