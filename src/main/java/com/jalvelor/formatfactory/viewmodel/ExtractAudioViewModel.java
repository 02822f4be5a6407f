/*
 * Supplies option lists for an audio extraction screen. Each getter builds a fresh list of
 * ToggleItemModel entries, all created with false, and posts it with setValue to the one shared
 * list LiveData. Because every getter writes the same field, observers see only the list from the
 * most recent call, and setValue means the calls belong on the main thread.
 */
package com.jalvelor.formatfactory.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.model.ToggleItemModel;

import java.util.ArrayList;
import java.util.List;

public class ExtractAudioViewModel extends ViewModel {

    public MutableLiveData<List<ToggleItemModel>> list = new MutableLiveData<>();

    /**
     * Posts seven entries in ascending order, from "32" to "320"; the labels are strings, so a
     * caller that needs a number must parse them.
     */
    public void getBitRate () {
        List<ToggleItemModel> itemList = new ArrayList<>();
        ToggleItemModel model1 = new ToggleItemModel("32", false);
        ToggleItemModel model2 = new ToggleItemModel("96", false);
        ToggleItemModel model3 = new ToggleItemModel("128", false);
        ToggleItemModel model4 = new ToggleItemModel("160", false);
        ToggleItemModel model5 = new ToggleItemModel("192", false);
        ToggleItemModel model6 = new ToggleItemModel("224", false);
        ToggleItemModel model7 = new ToggleItemModel("320", false);

        itemList.add(model1);
        itemList.add(model2);
        itemList.add(model3);
        itemList.add(model4);
        itemList.add(model5);
        itemList.add(model6);
        itemList.add(model7);

        // Replaces the whole list in one step, so an observer never sees a partly filled one.
        list.setValue(itemList);
    }

    /**
     * Posts five entries, "8000" through "48000", replacing any list posted before.
     */
    public void getCaiYangRate () {
        List<ToggleItemModel> itemList = new ArrayList<>();
        ToggleItemModel model1 = new ToggleItemModel("8000", false);
        ToggleItemModel model2 = new ToggleItemModel("11025", false);
        ToggleItemModel model3 = new ToggleItemModel("22050", false);
        ToggleItemModel model4 = new ToggleItemModel("32000", false);
        ToggleItemModel model5 = new ToggleItemModel("48000", false);
        itemList.add(model1);
        itemList.add(model2);
        itemList.add(model3);
        itemList.add(model4);
        itemList.add(model5);
        list.setValue(itemList);
    }


    /**
     * Posts five entries labelled "1" to "5"; the list is new on each call, so earlier toggle
     * state is not carried over.
     */
    public void getFadeIn () {
        List<ToggleItemModel> itemList = new ArrayList<>();
        ToggleItemModel model1 = new ToggleItemModel("1", false);
        ToggleItemModel model2 = new ToggleItemModel("2", false);
        ToggleItemModel model3 = new ToggleItemModel("3", false);
        ToggleItemModel model4 = new ToggleItemModel("4", false);
        ToggleItemModel model5 = new ToggleItemModel("5", false);
        ToggleItemModel model6 = new ToggleItemModel("关闭", false);
        itemList.add(model1);
        itemList.add(model2);
        itemList.add(model3);
        itemList.add(model4);
        itemList.add(model5);

        list.setValue(itemList);
    }


    /**
     * Posts the same five labels as getFadeIn, built as a separate list so the two never share
     * item objects.
     */
    public void getFadeOut () {
        List<ToggleItemModel> itemList = new ArrayList<>();
        ToggleItemModel model1 = new ToggleItemModel("1", false);
        ToggleItemModel model2 = new ToggleItemModel("2", false);
        ToggleItemModel model3 = new ToggleItemModel("3", false);
        ToggleItemModel model4 = new ToggleItemModel("4", false);
        ToggleItemModel model5 = new ToggleItemModel("5", false);
        ToggleItemModel model6 = new ToggleItemModel("关闭", false);
        itemList.add(model1);
        itemList.add(model2);
        itemList.add(model3);
        itemList.add(model4);
        itemList.add(model5);
        list.setValue(itemList);
    }
}
