/*
 * Converts between Java objects, JSON strings and Gson JsonObject trees using shared static Gson
 * instances, one compact and one pretty-printing. Every conversion between a tree and an object
 * passes through a JSON string.
 */
package com.brinovan.cup.health.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;

public class JsonUtil {
    private final String TAG = "JsonUtil";

    private static final Gson gson = new Gson();
    private static final JsonParser jsonParser = new JsonParser();
    private static final Gson prettyGson = new GsonBuilder().setPrettyPrinting().create();

    public JsonUtil() {
    }

    /**
     * 将json对象转换为object对象
     */
    public static <T> T fromJsonObject(JsonObject json, Class<T> type) {
        // The tree is first serialized back to a string and then bound to the class, so field
        // mapping follows the same Gson rules as fromJson.
        return gson.fromJson(gson.toJson(json), type);
    }

    /**
     * 将json字符串转换为对应的类
     */
    public static <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    /**
     * 将json字符串转换为对应的类
     */
    public static <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    /**
     * 将json字符串解析为json对象并返回
     */
    public static JsonObject parseObject(String json) {
        JsonElement element = jsonParser.parse(json);
        // getAsJsonObject throws if the text parses to an array or a primitive, so the input must
        // be a JSON object.
        JsonObject jsonObject = element.getAsJsonObject();
        return jsonObject;
    }


    /**
     * 将string类型的json字符转换为对应的class
     */
    public static <T> T fromJsonString(String jsonString, Type type) {

        return gson.fromJson(jsonString, type);
    }


    /**
     * 将对象转换为json字符串
     */
    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * 将对象转换为json字符串(带格式)
     */
    public static String toPrettyJson(Object object) {
        return prettyGson.toJson(object);
    }


    /**
     * 将对象转换为JsonObject对象
     */
    public static JsonObject toJsonObject(Object object) {
        // Serializes the object, then reparses the string. An object that serializes to an array,
        // string or number makes getAsJsonObject throw.
        JsonElement element = jsonParser.parse(toJson(object));
        return element.getAsJsonObject();
    }
}
