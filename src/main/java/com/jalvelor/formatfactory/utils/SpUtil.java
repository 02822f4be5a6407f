/*
 * Wraps two private SharedPreferences files: instance methods use the one named
 * File_SharedPreferences through a lazily created singleton, while the static saveState and
 * getState use a separate file named by XML_NAME, opened from the caller's Context. Most instance
 * writes go out through apply, which does not wait for the disk, whereas saveState and clear use
 * commit, which writes before returning. Getters fall back to fixed defaults when a key is absent:
 * an empty string, false, 0, or a value the caller passes in.
 */
package com.jalvelor.formatfactory.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.jalvelor.formatfactory.App;
import com.google.gson.Gson;

import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class SpUtil {

	/**
	 * Volatile so the double-checked lock in getInstance hands other threads a fully built
	 * instance.
	 */
	private static volatile SpUtil sInstance;
	private SharedPreferences mSharedPreferences;
	private static final String XML_NAME = "ad_xml";

	public static final String firstUseVideoTransformer = "firstUseVideoTransformer";
	public static final String firstUseExtractAudio = "firstUseExtractAudio";
	public static final String privacyPolicy = "privacyPolicy";

	public static SpUtil getInstance() {
		if (sInstance == null) {
			synchronized (SpUtil.class) {
				if (sInstance == null) {
					sInstance = new SpUtil();
				}
			}
		}
		return sInstance;
	}

	private SpUtil() {
		// App.getApplication() must already return a usable application when getInstance is first
		// called.
		mSharedPreferences = App.getApplication()
			.getSharedPreferences("File_SharedPreferences", Context.MODE_PRIVATE);
	}

	// sp是否包含该项
	public boolean containsKey(String key) {
		return mSharedPreferences.contains(key);
	}

	// 保存字符串类型的值
	public void setStringValue(String key, String value) {
		SharedPreferences.Editor editor = mSharedPreferences.edit();
		editor.putString(key, value);
		editor.apply();
	}

	// 保存数值类型的值
	public void setIntValue(String key, int value) {
		SharedPreferences.Editor editor = mSharedPreferences.edit();
		editor.putInt(key, value);
		editor.apply();
	}

	// 根据key获取String值
	public String getStringValue(String key) {
		// An absent key reads as an empty string, so it cannot be told apart from a stored empty
		// value; containsKey can.
		return mSharedPreferences.getString(key, "");
	}

	// 保存一组字符串的值
	public void setMultiStringValue(Map<String, String> values) {
		if (values == null || values.size() == 0) {
			return;
		}

		SharedPreferences.Editor editor = mSharedPreferences.edit();
		String key, value;
		Set<Entry<String, String>> entries = values.entrySet();
		for (Entry<String, String> entry : entries) {
			key = entry.getKey();
			value = entry.getValue();
			// Entries with an empty or null key or value are skipped rather than stored, so this
			// call never clears an existing key.
			if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
				editor.putString(key, value);
			}
		}
		editor.apply();
	}

	// 获取一组字符串值
	public String[] getMultiStringValue(String... keys) {
		// Returns null for a null or empty key list; otherwise one result per key in the same
		// order, with empty strings for blank keys, e.g. ("a", "") gives [stored a or "", ""].
		String[] results = null;
		if (keys != null && keys.length != 0) {
			int length = keys.length;
			results = new String[length];
			for (int i = 0; i < length; i++) {
				results[i] = TextUtils.isEmpty(keys[i]) ? "" : mSharedPreferences.getString(keys[i], "");
			}
		}
		return results;
	}

	// 保存布尔类型的值
	public void setBooleanValue(String key, boolean value) {
		SharedPreferences.Editor editor = mSharedPreferences.edit();
		editor.putBoolean(key, value);
		editor.apply();
	}

	// 根据key获取boolean值
	public boolean getBooleanValue(String key) {
		return mSharedPreferences.getBoolean(key, false);
	}

	/**
	 * 根据key获取boolean值
	 * 
	 * @param bool defValue  默认开闭
	 */
	public boolean getBooleanValue(String key, boolean bool) {
		return mSharedPreferences.getBoolean(key, bool);
	}

	// 根据key获取Boolean值--defValue是的true
	public boolean getBooleanValueBaseTrue(String key) {
		return mSharedPreferences.getBoolean(key, true);
	}

	// 保存一组boolean的值
	public void setMultiBooleanValue(Map<String, Boolean> values) {
		if (values == null || values.size() == 0) {
			return;
		}

		SharedPreferences.Editor editor = mSharedPreferences.edit();
		String key;
		Boolean value;
		Set<Entry<String, Boolean>> entries = values.entrySet();
		for (Entry<String, Boolean> entry : entries) {
			key = entry.getKey();
			value = entry.getValue();
			// Unlike the string version, only the key is checked here.
			if (!TextUtils.isEmpty(key)) {
				editor.putBoolean(key, value);
			}
		}
		editor.apply();
	}

	// 保存long的值
	public void setLongValue(String key, long value) {
		SharedPreferences.Editor editor = mSharedPreferences.edit();
		editor.putLong(key, value);
		editor.apply();
	}

	// 根据key获取Long值
	public Long getLongValue(String key) {
		// An absent key yields 0, boxed into a Long.
		return mSharedPreferences.getLong(key, 0);
	}

	// 根据key获取int值
	public int getIntValue(String key, int defValue) {
		return mSharedPreferences.getInt(key, defValue);
	}

	// 获取一组布尔值
	public boolean[] getMultiBooleanValue(String[] keys) {
		boolean[] results = null;
		if (keys != null && keys.length != 0) {
			int length = keys.length;
			results = new boolean[length];
			for (int i = 0; i < length; i++) {
				// Blank keys and absent keys both read as false.
				results[i] = TextUtils.isEmpty(keys[i]) ? false : mSharedPreferences.getBoolean(keys[i], false);
			}
		}
		return results;
	}

	public void removeValue(String... keys) {
		SharedPreferences.Editor editor = mSharedPreferences.edit();
		// All removals share one editor, so they are applied together in one write.
		for (String key : keys) {
			editor.remove(key);
		}
		editor.apply();
	}

	public static void saveState(Context context, String key, Object value) {
		if (context == null)
			return;

		SharedPreferences preferences = context.getSharedPreferences(XML_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		// A null value removes the key; Boolean, Integer, String and Long are stored natively, and
		// any other object is stored as its Gson JSON string.
		if (value == null) {
			editor.remove(key);
		} else {
			if (value instanceof Boolean) {
				Boolean boolValue = (Boolean) value;
				editor.putBoolean(key, boolValue);
			} else if (value instanceof Integer) {
				Integer intValue = (Integer) value;
				editor.putInt(key, intValue);
			} else if (value instanceof String) {
				String stringValue = (String) value;
				editor.putString(key, stringValue);
			} else if (value instanceof Long) {
				Long longValue = (Long) value;
				editor.putLong(key, longValue);
			} else {
				Gson gson = new Gson();
				String s = gson.toJson(value);
				editor.putString(key, s);
			}
		}

		editor.commit();
	}

	public static <T> T getState(Context context, Class<T> classes, String key) {
		if (context == null)
			return null;

		SharedPreferences preferences = context.getSharedPreferences(XML_NAME, Context.MODE_PRIVATE);
		// The branch is chosen by comparing simple class names; absent keys give false, -1, an
		// empty string or -1 for Boolean, Integer, String and Long. Any other class is parsed from
		// stored JSON with Gson, and an absent or empty entry gives null.
		if (classes.getSimpleName().equals(Boolean.class.getSimpleName())) {
			return (T) (Boolean) preferences.getBoolean(key, false);
		} else if (classes.getSimpleName().equals(Integer.class.getSimpleName())) {
			return (T) (Integer) preferences.getInt(key, -1);
		} else if (classes.getSimpleName().equals(String.class.getSimpleName())) {
			return (T) preferences.getString(key, "");
		} else if (classes.getSimpleName().equals(Long.class.getSimpleName())) {
			return (T) (Long) preferences.getLong(key, -1);
		} else if (classes.getSimpleName().equals(Boolean.class.getSimpleName())) {
			return (T) (Boolean) preferences.getBoolean(key, false);
		} else {
			String s = preferences.getString(key, "");
			if (TextUtils.isEmpty(s)) {
				return null;
			}
			Gson gson = new Gson();
			return gson.fromJson(s, classes);
		}
	}

	// 清除所有数据
	public void clear() {
		SharedPreferences.Editor editor = mSharedPreferences.edit();
		// Clears only File_SharedPreferences; the XML_NAME file used by saveState and getState
		// keeps its keys.
		editor.clear();
		editor.commit();
	}
}
