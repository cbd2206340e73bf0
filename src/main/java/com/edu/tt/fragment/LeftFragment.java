/*
 * Fragment that only inflates R.layout.fragment_left through BaseFragment; init sets nothing up,
 * so the layout stays static.
 */
package com.edu.tt.fragment;

import com.edu.tt.R;
import com.edu.tt.base.BaseFragment;
import com.edu.tt.databinding.FragmentLeftBinding;

public class LeftFragment extends BaseFragment<FragmentLeftBinding> {
    @Override
    protected int getBindLayout() {
        return R.layout.fragment_left;
    }

    @Override
    protected void init() {
    }
}
