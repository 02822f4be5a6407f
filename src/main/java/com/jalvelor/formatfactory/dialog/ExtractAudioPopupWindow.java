/*
 * Bottom popup for choosing one audio parameter (sample rate, bit rate, fade in or fade out) from
 * a grid of options, or keeping the original value, and returning the choice as a string. The
 * constructor inflates the layout, obtains the activity-scoped ExtractAudioViewModel and observes
 * its option list. bindData sets the labels and asks the view model for the matching list; the
 * observer then refills the shared items list through updateItems. Item taps and the
 * original-value view (textView20) are mutually exclusive choices held in selectedValue and
 * selectedPosition. Confirming passes selectedValue to the callback, so setCurrentValue and
 * setCallback belong before bindData and confirmation.
 */
package com.jalvelor.formatfactory.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.jalvelor.formatfactory.R;
import com.jalvelor.formatfactory.databinding.LayoutExtractAudioBinding;
import com.jalvelor.formatfactory.viewmodel.ExtractAudioViewModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.callback2.StringCallback;
import app.model.ToggleItemModel;
import app.callback2.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ExtractAudioPopupWindow extends PopupWindow {
    public ExtractAudioPopupWindow(AppCompatActivity activity ,ViewGroup rootView) {
        super(activity);
        this.activity=activity;

        // 使用 DataBindingUtil 动态创建布局
        binding = DataBindingUtil.inflate((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                R.layout.layout_extract_audio, rootView, false);
        setContentView(binding.getRoot());
        // The provider is keyed on the activity, so every popup in the same activity shares one
        // view model and its list.
        viewModel = new ViewModelProvider(activity,new ViewModelProvider.NewInstanceFactory()).get(ExtractAudioViewModel.class);

        // 设置 PopupWindow 属性
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the popup receives input; outside touches do not dismiss it.
        setFocusable(true);
        setOutsideTouchable(false);
        setAnimationStyle(R.style.BottomDialogAnimation); // 使用自定义动画
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // 透明背景
        binding.close.setOnClickListener(this::onCloseClick);
        setupRecycler();
        // The observer is removed on dismiss and registered again by bindData.
        viewModel.list.observe(activity,listObserver);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Removing the observer keeps list updates from reaching a closed popup.
        viewModel.list.removeObserver(listObserver);
    }

    private void setupRecycler() {
        // The adapter keeps this same list instance; updateItems mutates it in place so the
        // adapter sees the new contents.
        adapter = new SingleAdapter(items);
        binding.recycler.setAdapter(adapter);
        binding.makeSure.setOnClickListener(this::onMakeSureClick);
        adapter.setOnItemClickListener(this::onItemSelected);
        RecyclerView.ItemAnimator animator = binding.recycler.getItemAnimator();
        // notifyItemChanged on a toggled row then redraws it without a change animation.
        if (animator instanceof SimpleItemAnimator) {
            // 禁用 Item 动画
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
    }

    @SensorsDataInstrumented
    private void onMakeSureClick(View view){
        // Requires setCallback beforehand. selectedValue can still be null if no item was tapped
        // and neither the original nor the initial value matched.
        callback.onResult(selectedValue);
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    // 选项被点击时调用
    private void onItemSelected(int position) {
        selectedPosition = position; // 更新选中的位置
        selectedValue = items.get(selectedPosition).getTitle(); // 更新选中的值
        // Choosing a grid item deselects the original-value option.
        binding.textView20.setSelected(false);
        for (int i = 0; i < items.size(); i++) {
            // Every item whose title equals the choice is checked and all others are unchecked, so
            // duplicate titles would all show as checked.
            items.get(i).setEnabled(items.get(i).getTitle().equals(selectedValue));
        }
        adapter.notifyDataSetChanged();
    }

    // 关闭按钮点击时调用
    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        // 处理关闭操作
        dismiss(); // 关闭 PopupWindow
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void updateItems(List<ToggleItemModel> list) {
        if (items!= null){
            // Cleared rather than replaced so the adapter's reference stays valid.
            items.clear();
        }
        items.addAll(list);
        // Passes the unit so rows get their suffix when they are bound.
        adapter.setValue(unitType);
        // If no item matches below, the position stays 0.
        selectedPosition=0;
        for (int i = 0; i < items.size(); i++) {
            ToggleItemModel item = items.get(i);
            // The initial value is pre-checked only while the original-value option is not
            // selected, and only the first match counts. selectedValue is set to the match.
            if (item.title.get().equals(initialValue)&& !binding.textView20.isSelected()){
                item.enabled.set(Boolean.TRUE);
                selectedValue=item.title.get();
                selectedPosition=i;
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @SensorsDataInstrumented
    private void onValueClick(View view) {
        // Already selected: only the click is tracked.
        if (binding.textView20.isSelected()){
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        selectedValue=currentValue;
        binding.textView20.setSelected(true);
        // Example: with selectedPosition 2, only row 2 is unchecked and redrawn, leaving no grid
        // item checked.
        items.get(selectedPosition).setEnabled(false);
        adapter.notifyItemChanged(selectedPosition);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void dimWindow() {
        // 设置背景阴影（弱化）
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        // Dims the whole activity window to half opacity; the dismiss listener restores full
        // opacity.
        layoutParams.alpha = 0.5f; // 设置透明度为 50%
        activity.getWindow().setAttributes(layoutParams);
        // 在 PopupWindow 关闭时恢复背景
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
                layoutParams.alpha = 1.0f; // 恢复透明度
                activity.getWindow().setAttributes(layoutParams);
            }
        });
    }

    private AppCompatActivity activity;
    private LayoutExtractAudioBinding binding;
    private ExtractAudioViewModel viewModel;
    /**
     * One observer instance is kept so that removeObserver in dismiss removes the same object that
     * observe registered.
     */
    private final Observer<List<ToggleItemModel>> listObserver = list -> updateItems(list);

    public static AppCompatActivity getActivity(ExtractAudioPopupWindow popupWindow) {
        return popupWindow.activity;
    }

    /**
     *   @1 采样率 2 比特率 3 淡入 4 淡出
     */
    private int unitType;

    /**
     * 初始值
     */
    private String initialValue;

    /**
     * 原始值
     */
    private String currentValue;

    /**
     * 最终确定的值
     */
    private String selectedValue;


    /**
     *  选择音频采样率 比特率 淡入淡出 的选项适配器
     */
    public class SingleAdapter extends RecyclerView.Adapter<SingleAdapter.Holder>{
        private List<ToggleItemModel> list;
        private ItemClickListener onItemClickListener;
        /**
         * Mirrors unitType: 1 adds "HZ", 2 adds "kbps", 3 and 4 add "s", and any other value adds
         * no suffix.
         */
        private int value = 0;

        public SingleAdapter(List<ToggleItemModel> list) {
            this.list = list;
        }

        @Override
        public int getItemCount() {
            // A null list is treated as empty.
            return list==null?0:list.size();
        }

        public void setOnItemClickListener(ItemClickListener onItemClickListener) {
            this.onItemClickListener=onItemClickListener;
        }

        public void setValue(int value) {
            this.value = value;
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            ToggleItemModel model = list.get(position);
            String title=model.title.get();
            // Example: "44100" with value 1 shows "44100HZ"; with value 3, "2" shows "2s" but "关闭"
            // is shown unchanged.
            if (value==1)title=title.concat("HZ");
            else if (value==2)title=title.concat("kbps");
            else if (value==3||value==4){
                if (!title.equals("关闭"))title=title.concat("s");
            }


            holder.textView.setText(title);
            // The checked mark comes only from the model's enabled flag, which onItemSelected and
            // updateItems maintain.
            holder.textView.setChecked(model.enabled.get());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // Uses the position captured at bind time, which holds because every list
                    // change calls notifyDataSetChanged or notifyItemChanged.
                    onItemClickListener.onItemClick(position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_extract_audio,parent,false));
        }

        public class Holder extends RecyclerView.ViewHolder{
            private CheckedTextView textView;
            public Holder(@NonNull View itemView) {
                super(itemView);
                textView=itemView.findViewById(R.id.title);
            }
        }
    }

    public void setCurrentValue(String currentValue) {
        this.currentValue = currentValue;
    }

    // 回调接口
    public  void setCallback(StringCallback callback) {
        this.callback = callback;
    }

    public void bindData(String title, String initialValue, int unitType) {
        // 设置数据
        this.title = title;
        this.unitType = unitType;
        this.initialValue = initialValue;
        binding.textView18.setText("选择".concat(title));
        // initialValue must be non-null. When it matches the original value ignoring case, the
        // original option is preselected and becomes the result.
        if (initialValue.equalsIgnoreCase(currentValue)){
            binding.textView20.setSelected(true);
            selectedValue=currentValue;
        }else {
            binding.textView20.setSelected(false);
        }
        binding.textView20.setOnClickListener(this::onValueClick);
        // Registers again after a dismiss; a repeat call with the same observer and owner is
        // ignored by LiveData.
        viewModel.list.observe(activity,listObserver);
        // Three columns by default; the fade branches replace this with five.
        binding.recycler.setLayoutManager(new GridLayoutManager(activity, 3));

        // The title is matched against string resources; a title matching none leaves the labels
        // as they were and loads no list.
        if (title.equalsIgnoreCase(activity.getString(R.string.sampleRate))) {
            viewModel.getCaiYangRate();
            binding.textView19.setText(activity.getString(R.string.originalSampleRate));
            // The unit is added only for display; selectedValue keeps the raw currentValue.
            binding.textView20.setText(currentValue + "HZ");
            binding.textView21.setText(activity.getString(R.string.conventionalSampleRate));
        } else if (title.equalsIgnoreCase(activity.getString(R.string.audioBitRate))) {
            binding.textView19.setText(activity.getString(R.string.originalAudioBitRate));
            binding.textView20.setText(currentValue + "kbps");
            binding.textView21.setText(activity.getString(R.string.conventionalAudioBitRate));
            viewModel.getBitRate();
        } else if (title.equalsIgnoreCase(activity.getString(R.string.fadein))) {
            binding.textView19.setText(activity.getString(R.string.originalFadein));
            binding.textView20.setText(currentValue);
            binding.textView21.setText(activity.getString(R.string.conventionalFadein));
            binding.recycler.setLayoutManager(new GridLayoutManager(activity, 5));
            viewModel.getFadeIn();
        } else if (title.equalsIgnoreCase(activity.getString(R.string.fadeout))) {
            binding.textView19.setText(R.string.originalFadeout);
            binding.textView20.setText(currentValue);
            binding.textView21.setText(R.string.conventionalFadeout);
            binding.recycler.setLayoutManager(new GridLayoutManager(activity, 5));
            viewModel.getFadeOut();
        }
    }

    private View contentView;
    private String title;
    private List<ToggleItemModel> items = new ArrayList<>();
    private SingleAdapter adapter;
    private StringCallback callback;
    private int selectedPosition=0;

}
