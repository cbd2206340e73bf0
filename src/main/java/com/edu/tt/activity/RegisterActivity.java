/*
 * Runs phone-number registration: the user enters a phone number, requests a verification code,
 * types a password twice, and submits. The request-code button calls sendCode. A 200 reply to
 * sendCode starts a 60-second CountDownTimer, and isCountDown blocks further requests until the
 * timer's onFinish clears it. register validates the inputs locally and then calls
 * ApiClient.phoneRegister. On success it stores the phone and password with ShareUtils, opens
 * PhoneLoginActivity and finishes; two checkboxes switch the password fields between masked and
 * visible text.
 */
package com.edu.tt.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import com.alibaba.fastjson.JSONObject;
import com.edu.tt.R;
import com.edu.tt.api.ApiClient;
import com.edu.tt.base.BaseActivity;
import com.edu.tt.databinding.ActivityRegisterBinding;
import com.edu.tt.modes.ResultObjData;
import com.edu.tt.utility.ShareUtils;
import com.edu.tt.utility.UIHelper;

import io.reactivex.functions.Consumer;

import java.util.concurrent.atomic.AtomicBoolean;

public class RegisterActivity extends BaseActivity<ActivityRegisterBinding> {
    public static void launchActivity(Context context){
        context.startActivity(new Intent(context, RegisterActivity.class));
    }
    @Override
    protected int getBindLayout() {
        // 透明状态栏，布局延伸到状态栏下
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_register;
    }

    @Override
    protected void init() {
        mDataBinding.close.setOnClickListener((v)-> onBackPressed());
        mDataBinding.tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                register();
            }
        });
        // 获取验证码
        mDataBinding.requestCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps during the countdown are ignored without a toast.
                if (isCountDown.get()) {
                    return;
                }
                String phone = mDataBinding.phoneUser.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    UIHelper.showToast("手机号不能为空");
                    return;
                }
                sendCode();
            }
        });
        mDataBinding.phoneYzm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // When the code field holds exactly 6 characters, the entered text is shown as a
                // toast; any other length does nothing.
                String str = editable.toString();
                if(!TextUtils.isEmpty(str)){
                    if(str.length()==6){
                        UIHelper.showToast(str);
                    }
                }
            }
        });
        mDataBinding.cbLaws.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                String pwd = mDataBinding.phonePwd.getText().toString();
                // Checked shows the password as plain text; unchecked masks it again.
                if(b){
                    mDataBinding.phonePwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }else {
                    mDataBinding.phonePwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Puts the cursor back at the end of the text after the input type changes.
                mDataBinding.phonePwd.setSelection(pwd.length());
            }
        });
        mDataBinding.cbLaws1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Same visibility toggle as cbLaws, applied to the repeat-password field.
                String pwd = mDataBinding.phoneRepeatPwd.getText().toString();
                if(b){
                    mDataBinding.phoneRepeatPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }else {
                    mDataBinding.phoneRepeatPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                mDataBinding.phoneRepeatPwd.setSelection(pwd.length());
            }
        });
    }

    private void sendCode(){
        String phone = mDataBinding.phoneUser.getText().toString();
        // Repeats the caller's empty check, so sendCode never requests a code for an empty number.
        if (TextUtils.isEmpty(phone)) {
            UIHelper.showToast("手机号不能为空");
            return;
        }
        ApiClient.getCode(phone).subscribe(new Consumer<JSONObject>() {
            @Override
            public void accept(JSONObject jsonObject) throws Exception {
                Log.d("AppDebug", "send code response : " + jsonObject.toString());
                // If the activity is gone, the reply is dropped and no countdown starts.
                if(!UIHelper.validActivity(RegisterActivity.this)){
                    return;
                }
                ResultObjData data = JSONObject.parseObject(jsonObject.toJSONString(), ResultObjData.class);
                // Only a 200 reply starts the countdown; any other status shows the server's
                // message, and the button stays usable.
                if(data.getStatus() == 200){
                    countDown();
                }else {
                    UIHelper.showToast(jsonObject.getString("message"));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.d("AppDebug", "send code error : " + throwable.toString());
                UIHelper.showToast("网络异常,请稍后重试");
            }
        });
    }

    /**
     * Set in countDown and cleared in onFinish; the request-code handler reads it to refuse new
     * requests.
     */
    private AtomicBoolean isCountDown = new AtomicBoolean(false);
    private CountDownTimer mCountDown;
    private void countDown() {
        isCountDown.set(true);
        // Counts 60000 ms in 1000 ms ticks; the label shows whole seconds left, e.g. 59400 ms
        // remaining gives 59400 / 1000 = "59s".
        mCountDown = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mDataBinding.requestCode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                isCountDown.set(false);
                mDataBinding.requestCode.setText("获取验证码");
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // mCountDown stays null until the first successful code request; cancelling stops ticks
        // from writing to the button after destruction.
        if (mCountDown != null) {
            mCountDown.cancel();
        }
        super.onDestroy();
    }

    private void register(){
        // Checks run in order (empty phone, phone format, empty password, empty repeat, mismatch),
        // and the first failure shows a toast and stops. The verification code is not checked here
        // and is sent as typed, even if empty.
        String phone = mDataBinding.phoneUser.getText().toString();
        String pwd = mDataBinding.phonePwd.getText().toString();
        String repeatPwd = mDataBinding.phoneRepeatPwd.getText().toString();
        String code = mDataBinding.phoneYzm.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            UIHelper.showToast("手机号不能为空");
            return;
        }
        if (!UIHelper.isChinaPhoneLegal(phone)) {
            UIHelper.showToast("手机号码格式错误");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            UIHelper.showToast("密码不能为空");
            return;
        }
        if (TextUtils.isEmpty(repeatPwd)) {
            UIHelper.showToast("请确认密码");
            return;
        }
        if(!repeatPwd.equals(pwd)){
            UIHelper.showToast("两次密码不一致");
            return;
        }
        // Shown only after all checks pass; every reply path hides it again.
        showLoadingDialog("请销后...", false);
        ApiClient.phoneRegister(phone, pwd, code).subscribe(new Consumer<JSONObject>() {
            @Override
            public void accept(JSONObject jsonObject) throws Exception {
                Log.d("AppDebug", "send code response : " + jsonObject.toString());
                if(!UIHelper.validActivity(RegisterActivity.this)){
                    hideLoadingDialog();
                    return;
                }
                ResultObjData data = JSONObject.parseObject(jsonObject.toJSONString(), ResultObjData.class);
                if(data.getStatus() == 200){
                    // On success the login screen is opened, the phone and password are stored
                    // under "phone" and "pwd", and this screen is closed.
                    PhoneLoginActivity.launchActivity(RegisterActivity.this);
                    ShareUtils.putString(RegisterActivity.this, "phone", phone);
                    ShareUtils.putString(RegisterActivity.this, "pwd", pwd);
                    RegisterActivity.this.finish();
                    hideLoadingDialog();
                }else {
                    UIHelper.showToast(jsonObject.getString("message"));
                    hideLoadingDialog();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A request error leaves the form filled so the user can submit again.
                Log.d("AppDebug", "send code error : " + throwable.toString());
                UIHelper.showToast("网络异常,请稍后重试");
                hideLoadingDialog();
            }
        });
    }
}
