/*
 * Two int type codes, 0 and 1, kept as named constants for callers to compare against.
 */
package app.common;

/**
 * desc: 类型常量
 */
public class TypeConstants {

    public static final int TYPE_FIRST = 0;
    public static final int TYPE_SECOND = 1;
}
