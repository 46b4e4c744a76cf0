package com.torvator.user.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson helpers for the "data" strings of the server's answers.
 */
public class JsonHelper {
    private static final Gson gson = new Gson();

    /** One object of type clazz from a JSON object string. */
    public static <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    /** A list of clazz from a JSON array string. */
    public static <T> ArrayList<T> getEntityFromJson(String json, Class<T> clazz) {
        ArrayList<T> list = new ArrayList<>();
        if (json == null) {
            return list;
        }
        for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
            list.add(gson.fromJson(element, clazz));
        }
        return list;
    }

    /** The objects of a JSON array string; empty when the string is no array. */
    public static List<JSONObject> getJsonObjects(String json) {
        List<JSONObject> list = new ArrayList<>();
        if (json == null) {
            return list;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getJSONObject(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
}
