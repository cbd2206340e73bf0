/*
 * Shows a vertical list of three generated ActiviDetailInfo rows. init builds the rows first, then
 * wires a RecyclerView to a MultiTypeAdapter that hands ActiviDetailInfo items to
 * AirRecordListAdapter for display.
 */
package com.edu.tt.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.edu.tt.R;
import com.edu.tt.adapter.multitype.AirRecordListAdapter;
import com.edu.tt.adapter.multitype.MultiTypeAdapter;
import com.edu.tt.base.BaseFragment;
import com.edu.tt.databinding.FragmentMiddleBinding;
import com.edu.tt.modes.ActiviDetailInfo;

import java.util.ArrayList;
import java.util.List;

public class MiddleFragment extends BaseFragment<FragmentMiddleBinding> {
    private List<ActiviDetailInfo> dataList = new ArrayList<>();
    private MultiTypeAdapter multiTypeAdapter;
    private AirRecordListAdapter airRecordListAdapter = new AirRecordListAdapter();
    @Override
    protected void init() {
        // Builds three sample entries whose convention names carry the loop index, giving 完成杀菌0,
        // 完成杀菌1 and 完成杀菌2.
        for (int i = 0; i < 3; i++) {
            ActiviDetailInfo info = new ActiviDetailInfo();
            info.setConventionName("完成杀菌" + i);
            dataList.add(info);
        }
        mDataBinding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        multiTypeAdapter = new MultiTypeAdapter();
        // Registers AirRecordListAdapter for ActiviDetailInfo items before any data is loaded into
        // the list.
        multiTypeAdapter.register(ActiviDetailInfo.class,airRecordListAdapter);
        mDataBinding.list.setAdapter(multiTypeAdapter);
        if (dataList != null)
            multiTypeAdapter.reloadData(dataList);

        // Item clicks report only the row position, and this handler is empty, so tapping a row
        // has no effect here.
        airRecordListAdapter.setOnItemClickListener(new AirRecordListAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
            }
        });
    }

    @Override
    protected int getBindLayout() {
        return R.layout.fragment_middle;
    }
}
