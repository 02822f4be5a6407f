package app.common2;

import com.jalvelor.formatfactory.utils.SpUtil;

/**
 * The newer screens' name for SpUtil: the same "File_SharedPreferences" store, so a key written
 * through one is read through the other. getString gives "" for a missing key.
 */
public class PrefHelper {
    private static final PrefHelper instance = new PrefHelper();

    public static PrefHelper getInstance() {
        return instance;
    }

    public String getString(String key) {
        return SpUtil.getInstance().getStringValue(key);
    }

    public void putString(String key, String value) {
        SpUtil.getInstance().setStringValue(key, value);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return SpUtil.getInstance().getBooleanValue(key, defValue);
    }

    public boolean getBooleanDefaultFalse(String key) {
        return SpUtil.getInstance().getBooleanValue(key);
    }

    public void putBoolean(String key, boolean value) {
        SpUtil.getInstance().setBooleanValue(key, value);
    }

    public int getInt(String key, int defValue) {
        return SpUtil.getInstance().getIntValue(key, defValue);
    }

    public void putInt(String key, int value) {
        SpUtil.getInstance().setIntValue(key, value);
    }
}
