/*
 * Builds the home screen data: feature entries in fileFormatList and settings rows in settingList,
 * each posted with setValue. getFileNum counts files in two folders under external storage and
 * writes the total onto a matching entry of fileFormatList in place, so getFileFormatList must
 * have run first.
 */
package com.jalvelor.formatfactory.viewmodel;

import android.os.Environment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jalvelor.formatfactory.R;

import app.model.ItemModels;
import app.common2.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HomeViewModel extends ViewModel {

    public MutableLiveData<List<ItemModels.BadgeItem>> fileFormatList = new MutableLiveData<>();

    public MutableLiveData<List<ItemModels.ItemState>> settingList = new MutableLiveData<>();

    /**
     * The posted list holds five entries, in the order video, audio, image, extract audio,
     * compress video, each built with a final argument of 0.
     */
    public void getFileFormatList() {
        List<ItemModels.BadgeItem> itemList = new ArrayList<>();

        ItemModels.BadgeItem videoItem = new ItemModels.BadgeItem("视频格式转换", "多种格式任意换", R.mipmap.icon_spgs, 0);
        ItemModels.BadgeItem audioItem = new ItemModels.BadgeItem("音频格式转换", "多种格式任意换", R.mipmap.icon_ypgs, 0);
        ItemModels.BadgeItem extractAudio = new ItemModels.BadgeItem("提取音频", "获取想要的BGM", R.mipmap.icon_tqyp, 0);
        ItemModels.BadgeItem compressVideo = new ItemModels.BadgeItem("压缩视频", "让视频瘦个身", R.mipmap.icon_ysyp, 0);
        ItemModels.BadgeItem peiLeItem = new ItemModels.BadgeItem("视频配乐", "加背景音嗨起来", R.mipmap.icon_sppl, 0);
        ItemModels.BadgeItem removerLogoItem = new ItemModels.BadgeItem("视频去水印", "格式转换压缩大小", R.mipmap.icon_water, 0);
        ItemModels.BadgeItem imageItem = new ItemModels.BadgeItem("图片格式转换", "多种格式任意换", R.mipmap.icon_picture, 0);
        ItemModels.BadgeItem docItem = new ItemModels.BadgeItem("文档格式转换", "多种格式任意换", R.mipmap.icon_file_tran, 0);
        ItemModels.BadgeItem gifItem = new ItemModels.BadgeItem("GIF转换压缩", "快速转换极限压缩", R.mipmap.icon_gif, 0);

        itemList.add(videoItem);
        itemList.add(audioItem);
        itemList.add(imageItem);
        itemList.add(extractAudio);
        itemList.add(compressVideo);

        fileFormatList.setValue(itemList);
    }

    public void getFileNum() {
        // Each path is the external storage root plus formatFile/video or formatFile/audio, for
        // example <root>/formatFile/video.
        String videoPath = Environment.getExternalStorageDirectory().toString().concat(File.separator).concat("formatFile").concat(File.separator).concat("video");
        String audioPath = Environment.getExternalStorageDirectory().toString().concat(File.separator).concat("formatFile").concat(File.separator).concat("audio");
        int videoCount = FileUtils.countFiles(videoPath);
        int audioCount = FileUtils.countFiles(audioPath);
        // The sum covers only those two folders; with 3 videos and 2 audio files the count is 5.
        int count = videoCount + audioCount;
        // getValue is null until getFileFormatList has posted, and the loop would then throw a
        // NullPointerException.
        List<ItemModels.BadgeItem> itemList = fileFormatList.getValue();
        for (ItemModels.BadgeItem item : itemList) {
            if (item.title.get().equals("我的作品")) {
                // The item is changed in place, and fileFormatList is not set again.
                item.setTint(count);
            }
        }
    }

    /**
     * Posts three rows in the fixed order tasks, ksp, sz; only ksp has its third and seventh
     * arguments set to true.
     */
    public void getSetting () {
        List<ItemModels.ItemState> list = new ArrayList<>();

        ItemModels.ItemState tasks = new ItemModels.ItemState(R.mipmap.icon_rwlb, "任务列表", false, "",
                true, "全部状态任务列表", false, 0);
        ItemModels.ItemState ksp = new ItemModels.ItemState(R.mipmap.icon_ksp, "看视频兑总次数", true,
                "福利",
                true, "无水印次数: ", true, 0);
        ItemModels.ItemState sz = new ItemModels.ItemState(R.mipmap.icon_sz, "设置", false, "",
                true, "在线客服、意见反馈等", false, 0);

        list.add(tasks);

        list.add(ksp);

        list.add(sz);

        settingList.setValue(list);
    }
}
