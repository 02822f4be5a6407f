/*
 * Shared constants: two string page tags, two player status codes (-1 for error, 0 for completion)
 * and three upper-case media kind names.
 */
package com.jalvelor.formatfactory.config;

public class AppConfig {

    public static final String TAG_PAGE_HOME = "首页";

    public static final String TAG_PAGE_NEW = "最新";

    public static final int TAG_PLAYER_ERROR = -1;

    public static final int TAG_PLAYER_COMPLETE = 0;

    public static final String VIDEO = "VIDEO";


    public static final String IMAGE = "IMAGE";

    public static final String AUDIO = "AUDIO";

}
