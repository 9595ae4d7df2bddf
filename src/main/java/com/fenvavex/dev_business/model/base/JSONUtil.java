/*
 * Wraps one shared Gson instance to convert between objects, JSON text, maps and org.json objects.
 * Maps pass through JSON text: objectToMap serialises and parses back, while mapToJson serialises
 * a map and hands the text to JSONObject. The list parsers get a List<T> type either from a
 * caller's TypeToken or, for a runtime class, from ParameterizedTypeImpl. Each method returns null
 * when gson is null, except the two class-based list parsers, which fall back to a fresh Gson.
 */
package com.fenvavex.dev_business.model.base;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtil {

	private JSONUtil() {}

	private static Gson gson = new Gson();


	public static String objectToJson(Object result) {
		return gson != null ? gson.toJson(result) : null;
	}

	public static <T> List<T> parseModelList(String json,
											 TypeToken<List<T>> typeToken) {
		return gson != null ? gson.<List<T>> fromJson(json,
				typeToken.getType()) : null;
	}




	public static List<?> parseModel(String json, Type type) {
		return gson != null ? gson.<List<?>> fromJson(json, type) : null;
	}

	public static Map<?, ?> jsonToMap(String json) {
		if (gson != null) {
			// A wildcard map type lets Gson choose its default value types, so numbers come back
			// as Double, for example 3 as 3.0.
			Type type = new TypeToken<Map<?, ?>>() {
			}.getType();
			return gson.<Map<?, ?>> fromJson(json, type);
		}
		return null;
	}

	/**
	 * Round-trips through JSON text, so nested objects return as maps rather than as their
	 * original classes.
	 */
	public static Map<?, ?> objectToMap(Object result) {
		return jsonToMap(objectToJson(result));
	}
	public static JSONObject mapToJson(Map<?, ?> map) {
		if (gson != null) {
			Type type = new TypeToken<Map<?, ?>>() {
			}.getType();
			String mapToJson = gson.toJson(map, type);

		// A JSONException while parsing the Gson output is printed and turned into null.
		try {
			return new JSONObject(mapToJson);
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}

		}
		return null;
	}

	/**
	 * Any exception from Gson, such as malformed JSON, is printed and swallowed, so null means
	 * either a failure or a JSON null.
	 */
	public static <T> T parseModel(String json, Class<T> clazz) {
		T t = null;
		try {
			if (gson != null) {
				t = gson.<T> fromJson(json, clazz);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return t;
	}

	/**
	 * Unlike parseModel, a syntax error reaches the caller as JsonSyntaxException.
	 */
	public static <T> T parse(String json, Class<T> clazz)
			throws JsonSyntaxException {
		T t = null;
		if (gson != null) {
			t = gson.<T> fromJson(json, clazz);
		}
		return t;
	}

	@SuppressWarnings("unchecked")
	public static <T> ArrayList<T> parseArrayListModel(String json, Class clazz) {
		// Gson reads this type as List<clazz>; for clazz AttValues it builds a List<AttValues>,
		// keeping the element type that erasure would lose.
		Type type = new ParameterizedTypeImpl(clazz);
		ArrayList<T> objList = null;
		if (gson != null) {
			objList = gson.<ArrayList<T>> fromJson(json, type);
		} else {
			objList = new Gson().<ArrayList<T>> fromJson(json, type);
		}
		return objList;
	}

	@SuppressWarnings("unchecked")
	public static <T> List<T> parseListModel(String json, Class clazz) {
		Type type = new ParameterizedTypeImpl(clazz);
		List<T> objList = null;
		if (gson != null) {
			objList = gson.<List<T>> fromJson(json, type);
		} else {
			objList = new Gson().<List<T>> fromJson(json, type);
		}
		return objList;
	}

	/**
	 * Minimal ParameterizedType: raw type List, the single given class as its only type argument,
	 * and no owner type.
	 */
	private static class ParameterizedTypeImpl implements ParameterizedType {
		Class clazz;

		public ParameterizedTypeImpl(Class clz) {
			clazz = clz;
		}

		@Override
		public Type[] getActualTypeArguments() {
			return new Type[] { clazz };
		}

		@Override
		public Type getRawType() {
			return List.class;
		}

		@Override
		public Type getOwnerType() {
			return null;
		}

	}

}
