package com.ralvaro.viewlib;

/**
 * One row of the settings list: the parameter's name and its current value.
 */
public class FileSettingInfo {
    private final String name;
    private String value;

    public FileSettingInfo(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
