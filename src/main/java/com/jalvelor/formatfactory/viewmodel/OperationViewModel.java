/*
 * Supplies the labels for the actions offered on a file: getValue builds them and publishes the
 * list through textLiveData to its observers.
 */
package com.jalvelor.formatfactory.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jalvelor.formatfactory.model.SingleText;

import java.util.ArrayList;
import java.util.List;

public class OperationViewModel extends ViewModel {
    public MutableLiveData<List<SingleText>> textLiveData = new MutableLiveData<>();

    public void getValue(){
        List<SingleText> list = new ArrayList<>();
        SingleText one = new SingleText("重命名");
        SingleText two = new SingleText("删除");
        SingleText three = new SingleText("用其他应用打开");
        SingleText four = new SingleText("分享");
        SingleText five = new SingleText("复制文件路径");
        // Items are added in display order, not creation order: rename, share, delete, copy file
        // path, open with another app.
        list.add(one);
        list.add(four);
        list.add(two);
        list.add(five);
        list.add(three);
        // setValue must be called on the main thread.
        textLiveData.setValue(list);
    }
}
