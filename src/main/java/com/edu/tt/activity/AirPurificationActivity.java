/*
 * Builds three fixed fragments and their titles as parallel arrays and serves them by position
 * through a FragmentPagerAdapter. The tab layout then reads the titles from the pager.
 */
package com.edu.tt.activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.edu.tt.R;
import com.edu.tt.base.BaseActivity;
import com.edu.tt.databinding.ActivityAirPurificationBinding;
import com.edu.tt.fragment.LeftFragment;
import com.edu.tt.fragment.MiddleFragment;
import com.edu.tt.fragment.RightFragment;

/**
 * Air purification: a tab layout over the pages LeftFragment, MiddleFragment and RightFragment.
 */
public class AirPurificationActivity extends BaseActivity<ActivityAirPurificationBinding> {

    @Override
    protected int getBindLayout() {
        return R.layout.activity_air_purification;
    }

    @Override
    protected void init() {
        mDataBinding.close.setOnClickListener(v -> onBackPressed());
        // Index i of fragments goes with index i of titles, so both arrays must keep the same
        // length and order.
        Fragment[] fragments = {new LeftFragment(), new MiddleFragment(), new RightFragment()};
        String[] titles = {getString(R.string.air_tab_left), getString(R.string.air_tab_middle), getString(R.string.air_tab_right)};
        // BEHAVIOR_SET_USER_VISIBLE_HINT keeps the older paging behaviour: pages beside the
        // current one are also resumed, and setUserVisibleHint marks which one is shown.
        mDataBinding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Creates one tab per page, each titled by getPageTitle.
        mDataBinding.tabLayout.setupWithViewPager(mDataBinding.viewPager);
    }
}
