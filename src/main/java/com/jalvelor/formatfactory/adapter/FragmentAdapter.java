package com.jalvelor.formatfactory.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jalvelor.formatfactory.fragment.BaseFragment;

import java.util.List;

/**
 * Pages of a ViewPager, one fragment each, titled for its TabLayout. The pages are LazyFragments,
 * which load when setUserVisibleHint tells them they are shown: hence the adapter's older
 * behaviour that still calls it.
 */
public class FragmentAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> fragmentList;
    private String[] titles;

    public FragmentAdapter(FragmentManager fm, List<BaseFragment> fragmentList, String[] titles) {
        super(fm);
        this.fragmentList = fragmentList;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
