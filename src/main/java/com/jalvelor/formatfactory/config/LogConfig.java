/*
 * Holds string event keys, each the lower-cased form of its constant's name, grouped into general
 * views and work playback, format conversion, and audio extraction screens.
 */
package com.jalvelor.formatfactory.config;

public class LogConfig {

    public static final String Home_View = "home_view";

    public static final String MyWork_View = "mywork_view";

    public static final String MyWork_Play = "mywork_play";

    public static final String Task_Result = "task_result";

    //1.格式转换

    public static final String VideoConvert_Setting_View = "videoconvert_setting_view";

    public static final String VideoConvert_List_View = "videoconvert_list_view";

    /**
     * Each conversion kind has a setting-view, list-view and setting-button key; the audio
     * extraction group below repeats the same three-key pattern.
     */
    public static final String VideoConvert_Setting_Btn = "videoconvert_setting_btn";

    public static final String AudioConvert_Setting_View = "audioconvert_setting_view";

    public static final String AudioConvert_List_View = "audioconvert_list_view";

    public static final String AudioConvert_Setting_Btn = "audioconvert_setting_btn";


    //2.音频提取

    public static final String ExtractAudio_Setting_View = "extractaudio_setting_view";

    public static final String ExtractAudio_List_View = "extractaudio_list_view";

    public static final String ExtractAudio_Setting_Btn = "extractaudio_setting_btn";

}
