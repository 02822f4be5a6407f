/*
 * A bottom tab bar that pairs each tab view with a Fragment and swaps those fragments inside one
 * container view. Tabs must be added with addTab2 before the bar is attached; onAttachedToWindow
 * then checks the setup, takes the hosting FragmentActivity, hides leftover fragments and selects
 * the tab restored by restoreState or the default one. Each selection runs through selectTab,
 * which hides the current fragment, restyles the old and new tab views and adds or shows the
 * chosen fragment in one transaction. Fragments are found in the FragmentManager by tag, and each
 * tag is the tab's title, while saveState and restoreState carry the selected tag across
 * recreation.
 */
package com.jalvelor.formatfactory.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jalvelor.formatfactory.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class MainNavigateTabBar extends LinearLayout implements View.OnClickListener {

    private static final String TAG = "MainNavigateTabBar";
    /**
     * getHomeFragment looks up this tag, so it finds a fragment only if some tab's title equals
     * this string and that tab has been selected at least once.
     */
    private static final String HOME_TAG = "首页";

    /**
     * Tag of the selected tab, null until the first selection; hideCurrentFragment and
     * setCurrSelectedTabByTag read it before it is replaced, and saveState stores it.
     */
    private String currentTag;

    /**
     * Filled by restoreState and consumed in onAttachedToWindow, so restoreState has to run before
     * the bar is attached.
     */
    private String savedTag;

    /**
     * Assigned only in onAttachedToWindow; selectTab, getHomeFragment and the hide helpers all
     * reach the FragmentManager through it.
     */
    private FragmentActivity activity;

    private List<TabHolder> tabHolders;
    /**
     * Position in tabHolders of the selected tab; it stays 0 until selectTab completes a switch.
     */
    private int currentTabIndex;

    private int defaultTabIndex = 0;


    /**
     * Id of the container view that receives tab fragments, taken from styled attribute index 0 or
     * setFrameLayoutId; attaching fails while it is 0.
     */
    private int frameLayoutId;
    private ColorStateList selectedTabTextColor;// 选中tab文本颜色
    private ColorStateList tabTextColor;// 未选中tab文本颜色
    /**
     * Pixel size from styled attribute index 3; 0 means no size was given and the layout's own
     * text size is kept.
     */
    private float tabTextSize;

    private OnTabSelectListener tabSelectListener;

    private Bundle savedState;

    /**
     * Links one tab view with its config, fragment class and tag; index matches the holder's
     * position in tabHolders because it is read as the list size just before the add.
     */
    public static class TabHolder {
        public String tag;

        public TabConfig config;

        public ImageView iconView;
        public TextView titleView;

        public View lineView;

        public Class fragmentClass;

        public int index;

        private TabHolder() {}
    }

    /**
     * Inflates one tab view, styles it from config, stores the holder as the view's tag so onClick
     * can find it, and appends it with layout weight 1.
     */
    public void addTab2(Class fragmentClass,TabConfig config) {

        // String-based TabConfig constructors fill title, int-based ones leave it empty so it is
        // resolved here; a titleRes of 0 makes getString throw.
        if (TextUtils.isEmpty(config.title)){
            config.title = getContext().getString(config.titleRes);
        }

        View view = LayoutInflater.from(getContext()).inflate(R.layout.bottom_tab_view, null);
        view.setFocusable(true);

        TabHolder tabHolder = new TabHolder();
        tabHolder.index = tabHolders.size();
        tabHolder.fragmentClass = fragmentClass; // 对应fragment class
        // Two tabs with the same title therefore share one fragment tag, and every lookup by tag
        // picks the first of them.
        tabHolder.tag = config.title; // 判别fragment 的tag
        tabHolder.config = config;

        // 绑定tab布局
        tabHolder.iconView = view.findViewById(R.id.tab_icon);
        tabHolder.lineView = view.findViewById(R.id.line);
        tabHolder.titleView = view.findViewById(R.id.tab_title);

        // 设置标题
        if (TextUtils.isEmpty(config.title)) {
            // 没有标题时将文本设置为不可见
            tabHolder.titleView.setVisibility(INVISIBLE);
        } else {
            tabHolder.titleView.setText(config.title);
        }

        // 设置标题文字大小
        if (tabTextSize != 0) {
            // The size came from getDimensionPixelSize, so it is applied as pixels to avoid
            // scaling it a second time; selection styling later replaces it with 16 or 18 in the
            // TextView's default unit.
            tabHolder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
        }

        // 设置标题文字颜色
        if (tabTextColor != null) {
            tabHolder.titleView.setTextColor(tabTextColor);
        }

        // 设置背景
        if (config.backgroundRes > 0) {
            // backgroundRes defaults to android.R.color.black, so every tab gets a background
            // unless its config sets 0 or less.
            view.setBackgroundResource(config.backgroundRes);
        }

        // 设置图标
        if (config.normalIconRes > 0) {
            tabHolder.iconView.setImageResource(config.normalIconRes);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so a tab without an icon keeps
            // the same layout height as the others.
            tabHolder.iconView.setVisibility(INVISIBLE);
        }

        // 绑定到tabBar
        view.setTag(tabHolder);
        view.setOnClickListener(this);

        // 维护tabHolder到列表
        tabHolders.add(tabHolder);

        // 添加到Layout
        addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 1));
    }

    public void onTabsChanged() {
    }

    /**
     * 刷新当前index的Tab
     *
     */
    public void refreshCurrentTab() {
        // selectTab returns early when the holder's tag already equals currentTag, so this has an
        // effect only when the two disagree; with no tabs the get throws.
        selectTab(tabHolders.get(currentTabIndex));
    }

    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Reads the same TAG key that saveState writes.
            this.savedTag = savedInstanceState.getString(TAG);
        }
    }

    public int getCurrentSelectedTab() {
        return currentTabIndex;
    }

    public Fragment getHomeFragment() {
        // Needs the bar to be attached first, since activity is set there.
        return activity.getSupportFragmentManager().findFragmentByTag(HOME_TAG);
    }

    public void saveState(Bundle outState) {
        outState.putString(TAG, currentTag);
    }

    /**
     * tag切换
     *
     */
    public void selectTabByTag(String tag) {
        // A null tag throws here; an unknown tag selects nothing; duplicate titles resolve to the
        // first holder.
        for (TabHolder tabHolder : tabHolders) {
            if (tag.equals(tabHolder.tag)) {
                selectTab(tabHolder);
                break;
            }
        }
    }

    public MainNavigateTabBar(Context context) {
        this(context, null);
    }

    public MainNavigateTabBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainNavigateTabBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The styleable is read by index: 0 container id, 1 selected text color, 2 normal text
        // color, 3 text size.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.MainNavigateTabBar,
                0, 0);
        ColorStateList defaultSelectedColor = a.getColorStateList(1);
        ColorStateList defaultNormalColor = a.getColorStateList(2);
        tabTextSize = a.getDimensionPixelSize(3, 0);
        frameLayoutId = a.getResourceId(0, 0);
        a.recycle();
        if (defaultNormalColor == null){
            //默认普通文本颜色
            defaultNormalColor =  context.getResources().getColorStateList(R.color.tab_text_normal);
        }
        tabTextColor = defaultNormalColor;

        // Without a selected color attribute, the theme's colorPrimary is resolved, following
        // references, and its resource id is loaded as the selected color.
        if (defaultSelectedColor == null){
            //默认的选中文本颜色
            AppUtils.init(context);
            TypedValue value = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
            defaultSelectedColor = context.getResources().getColorStateList(value.resourceId);
            selectedTabTextColor = defaultSelectedColor;
        }else {
            selectedTabTextColor = defaultSelectedColor;
        }

        // 初始化TAB列表
        tabHolders = new ArrayList<>();
    }

    /**
     * Instantiates the fragment class of the first holder whose tag matches, which needs an
     * accessible no-argument constructor; a failed instantiation prints the exception and, like a
     * missing tag, yields null.
     */
    private Fragment createFragment(String tag) {
        for (TabHolder holder : tabHolders) {
            if (TextUtils.equals(tag, holder.tag)) {
                try {
                    return (Fragment) Class.forName(holder.fragmentClass.getName()).newInstance();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
        return null;
    }

    /**
     * Hides every tab fragment except the current tab's, including ones the FragmentManager
     * restored after recreation, in its own transaction. selectTab hides the current one if
     * another tab is chosen, so only the tab chosen next ends up visible.
     */
    private void hideAllFragments() {
        if (tabHolders == null || tabHolders.size() == 0) {
            return;
        }
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        for (TabHolder holder : tabHolders) {
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(holder.tag);
            // On a first attach currentTag is null, so each visible fragment found under any tab's
            // tag is hidden, including ones the FragmentManager restored.
            if (fragment != null && !fragment.isHidden() && !TextUtils.equals(holder.tag, currentTag)) {
                transaction.hide(fragment);
            }
        }
        transaction.commit();
    }

    /**
     * 隐藏当前Fragment，目标tag即当前tag时返回true
     */
    private boolean hideCurrentFragment(FragmentTransaction transaction, String destTag) {
        // Returning true makes selectTab drop its transaction without committing, so choosing the
        // current tab changes nothing.
        if (TextUtils.equals(destTag, currentTag)) {
            return true;
        }
        // Nothing is selected yet, so there is no fragment to hide.
        if (TextUtils.isEmpty(currentTag)) {
            return false;
        }
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(currentTag);
        if (fragment != null && !fragment.isHidden()) {
            transaction.hide(fragment);
        }
        return false;
    }

    /**
     * hideCurrentFragment must read currentTag before setCurrSelectedTabByTag overwrites it; the
     * hide and the add or show share one transaction, so the switch is committed as a single
     * change.
     */
    private void selectTab(TabHolder holder) {
        //Activity 获取
        FragmentManager fm = activity.getSupportFragmentManager();
        //Fragment 事务
        FragmentTransaction transaction = fm.beginTransaction();
        //隐藏当前Fragment
        if (hideCurrentFragment(transaction, holder.tag)) {
            return;
        }

        // 设置Tab为选中状态
        setCurrSelectedTabByTag(holder.tag);
        // fragment 创建
        Fragment fragment = fm.findFragmentByTag(holder.tag);
        // The first visit adds a new fragment under the tab's tag; later visits find that fragment
        // by tag and show it again instead of creating another.
        if (fragment == null) {
            // create fragment
            fragment = createFragment(holder.tag);
            // add fragment
            transaction.add(frameLayoutId, fragment, holder.tag);
            onTabSwitched(holder, 0);
        } else {
            onTabSwitched(holder, 0);
            // show
            transaction.show(fragment);
        }
        // commit
        transaction.commit();

        // Not reached when the tab was already current, because of the early return above.
        currentTabIndex = holder.index;
        return;
    }

    public interface OnTabSelectListener {
        void onTabSelected(TabHolder holder);
    }

    private void onTabSwitched(TabHolder holder, long i) {
    }

    /**
     * One pass over the holders restyles the previous tab as normal and the new tab as selected;
     * going from tab A to tab B, A gets size 16, its normal icon and the normal color with its
     * line hidden, B gets size 18, its selected icon and the selected color with its line shown,
     * and the others stay untouched.
     */
    private void setCurrSelectedTabByTag(String tag) {
        if (TextUtils.equals(currentTag, tag)) {
            return;
        }
        for (TabHolder holder : tabHolders) {
            if (TextUtils.equals(currentTag, holder.tag)) {
                holder.titleView.setTextSize(16);
                holder.iconView.setImageResource(holder.config.normalIconRes);
                holder.titleView.setTextColor(tabTextColor);
                holder.lineView.setBackgroundColor(Color.parseColor("#999999"));
                holder.lineView.setVisibility(View.GONE);
            } else if (TextUtils.equals(tag, holder.tag)) {
                holder.titleView.setTextSize(18);
                holder.iconView.setImageResource(holder.config.selectedIconRes);
                holder.titleView.setTextColor(selectedTabTextColor);
                holder.lineView.setBackgroundColor(Color.parseColor("#ffffff"));
                holder.lineView.setVisibility(View.VISIBLE);
            }
        }
        // Set before the transaction is committed, so currentTag already names the new tab when
        // commit is called.
        currentTag = tag;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // These checks run on every attach, before activity is assigned, so a bar without a
        // container id, without tabs or outside a FragmentActivity fails right here.
        if (frameLayoutId == 0) {
            throw new RuntimeException("mFrameLayoutId Cannot be 0");
        }
        if (tabHolders.size() == 0) {
            throw new RuntimeException("mViewHolderList.size Cannot be 0, Please call addTab()");
        }
        if (!(getContext() instanceof FragmentActivity)) {
            throw new RuntimeException("parent activity must is extends FragmentActivity");
        }
        // The view's own context must be the activity itself; a context that wraps the activity
        // fails the check above.
        activity = (FragmentActivity) getContext();
        hideAllFragments();

        TabHolder selectedHolder = null;
        // A saved tag that matches a tab selects it and is cleared; a tag matching no tab is kept
        // and the default tab is used by the null check below.
        if (!TextUtils.isEmpty(savedTag)) {
            for (TabHolder holder : tabHolders) {
                if (TextUtils.equals(savedTag, holder.tag)) {
                    selectedHolder = holder;
                    savedTag = null; // 释放，避免再次被使用
                    break;
                }
            }
        } else {
            // 默认Tab
            selectedHolder = tabHolders.get(defaultTabIndex);
        }

        if (selectedHolder == null) {
            // 默认Tab
            selectedHolder = tabHolders.get(defaultTabIndex);
        }

        // 选中Tab
        selectTab(selectedHolder);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Only tab views carry a TabHolder tag, set in addTab2; any other view passed here skips
        // selection but is still tracked below.
        Object object = v.getTag();
        if (object != null && object instanceof TabHolder) {
            TabHolder holder = (TabHolder) v.getTag();
            selectTab(holder);
            if (tabSelectListener != null) {
                // Fires even when the clicked tab was already selected, since selectTab's early
                // return does not stop this call.
                tabSelectListener.onTabSelected(holder);
            }
        }
        // Click tracking runs for every click, tab or not.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setDefaultSelectedTab(int defaultTabIndex) {
        // The check uses the current tab count, so the index must be set after the tabs are added;
        // an out-of-range index is ignored, and the value is read only on attach.
        if (defaultTabIndex >= 0 && defaultTabIndex < tabHolders.size()) {
            this.defaultTabIndex = defaultTabIndex;
        }
    }

    public void setFrameLayoutId(int frameLayoutId) {
        this.frameLayoutId = frameLayoutId;
    }

    public void setSelectedTabTextColor(ColorStateList selectedTabTextColorResId) {
        this.selectedTabTextColor = selectedTabTextColorResId;
    }

    public void setSelectedTabTextColor(int selectedTabTextColorResId) {
        // The int is passed to ColorStateList.valueOf, which treats it as a color value.
        this.selectedTabTextColor = ColorStateList.valueOf(selectedTabTextColorResId);
    }

    public void setTabTextColor(ColorStateList tabTextColorResId) {
        this.tabTextColor = tabTextColorResId;
    }

    public void setTabTextColor(int mTabTextColorResId) {
        this.tabTextColor = ColorStateList.valueOf(mTabTextColorResId);
    }

    public void setTabSelectListener(OnTabSelectListener listener) {
        this.tabSelectListener = listener;
    }

    /**
     * Per-tab settings read by addTab2 and setCurrSelectedTabByTag; a normalIconRes of 0 hides the
     * icon, and the string constructors fill title while the int ones fill titleRes.
     */
    public static class TabConfig {

        public int backgroundRes = android.R.color.black;

        public int textColorRes = android.R.color.white;

        public int normalIconRes;

        public int selectedIconRes;

        public String title;

        public int titleRes;

        public TabConfig(String title) {
            this.title = title;
        }

        public TabConfig(int normalIconRes, int selectedIconRes, String title) {
            this.normalIconRes = normalIconRes;
            this.selectedIconRes = selectedIconRes;
            this.title = title;
        }

        public TabConfig(int normalIconRes, int selectedIconRes, int titleRes) {
            this.normalIconRes = normalIconRes;
            this.selectedIconRes = selectedIconRes;
            this.titleRes = titleRes;
        }

        public TabConfig(int backgroundRes, int normalIconRes, int selectedIconRes, int titleRes) {
            this.backgroundRes = backgroundRes;
            this.normalIconRes = normalIconRes;
            this.selectedIconRes = selectedIconRes;
            this.titleRes = titleRes;
        }

        public TabConfig(int backgroundRes, int normalIconRes, int selectedIconRes, String title) {
            this.backgroundRes = backgroundRes;
            this.normalIconRes = normalIconRes;
            this.selectedIconRes = selectedIconRes;
            this.title = title;
        }
    }

}
