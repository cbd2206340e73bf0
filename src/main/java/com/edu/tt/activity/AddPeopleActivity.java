/*
 * Screen whose confirm button checks the form and posts it through ApiClient.addFriend with the
 * stored token. On status 200 it toasts and finishes. Any other status shows the server's message
 * and leaves the form open for another try.
 */
package com.edu.tt.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.edu.tt.R;
import com.edu.tt.api.ApiClient;
import com.edu.tt.base.BaseActivity;
import com.edu.tt.databinding.ActivityAddPeopleBinding;
import com.edu.tt.modes.ResultObjData;
import com.edu.tt.utility.ShareUtils;
import com.edu.tt.utility.UIHelper;

import io.reactivex.functions.Consumer;

/**
 * Sends a request to add a person (name, phone, id-card number); the other user accepts it in
 * PeopleApplyListActivity.
 */
public class AddPeopleActivity extends BaseActivity<ActivityAddPeopleBinding> {

    public static void launchActivity(Context context) {
        context.startActivity(new Intent(context, AddPeopleActivity.class));
    }

    @Override
    protected int getBindLayout() {
        return R.layout.activity_add_people;
    }

    @Override
    protected void init() {
        mDataBinding.close.setOnClickListener(v -> onBackPressed());
        mDataBinding.back.setOnClickListener(v -> onBackPressed());
        // Checks run in order and stop at the first failure: an empty name, then a phone number
        // that UIHelper.isChinaPhoneLegal rejects. The id-card number is not checked and may be
        // empty.
        mDataBinding.tvSure.setOnClickListener(v -> {
            String name = mDataBinding.etName.getText().toString().trim();
            String phone = mDataBinding.etPhone.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                UIHelper.showToast("姓名不能为空");
                return;
            }
            if (!UIHelper.isChinaPhoneLegal(phone)) {
                UIHelper.showToast("请输入正确的手机号");
                return;
            }
            addFriend(name, phone, mDataBinding.etIdcard.getText().toString().trim());
        });
    }

    @SuppressLint("CheckResult")
    private void addFriend(String name, String phone, String idcard) {
        // When no token is stored, an empty one is sent as is, and the server's answer decides the
        // outcome.
        String token = ShareUtils.getString(this, "token", "");
        // The returned Disposable is not kept, which is why the CheckResult lint warning is
        // suppressed.
        ApiClient.addFriend(token, name, phone, idcard).subscribe(new Consumer<JSONObject>() {
            @Override
            public void accept(JSONObject data) throws Exception {
                Log.d("tt_debug", "send code response : " + data.toString());
                // The response is re-parsed into ResultObjData to read status and message; only
                // status 200 counts as success.
                ResultObjData result = JSONObject.parseObject(data.toJSONString(), ResultObjData.class);
                if (result.getStatus() == 200) {
                    UIHelper.showToast("已发送申请，等待对方验证");
                    finish();
                } else {
                    UIHelper.showToast(result.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Reached on a failed request, and also when handling the response throws, since
                // RxJava routes an exception from the success consumer here.
                Log.d("tt_debug", "send code error : " + throwable.toString());
                UIHelper.showToast("网络异常,请稍后重试");
            }
        });
    }
}
