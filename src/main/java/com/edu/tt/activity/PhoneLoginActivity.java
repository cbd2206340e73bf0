/*
 * Runs the login screen, which offers password login against the server, a verification-code
 * button with a one-minute countdown, and WeChat authorization. `init` fills the fields from
 * stored preferences and wires every control. Password login calls `ApiClient.phoneLogin`; on
 * status 200 it saves the user, opens `HomeActivity` and finishes, and otherwise shows the server
 * message in the tip area. WeChat login only sends an auth request. The result comes back later as
 * a local broadcast, which `wxBroadcastReceiver` turns into a `requestLogin` call with the
 * returned code. The receiver is registered in `init` and unregistered in `onDestroy`, which also
 * cancels any running countdown.
 */
package com.edu.tt.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSONObject;
import com.edu.tt.R;
import com.edu.tt.api.ApiClient;
import com.edu.tt.base.BaseActivity;
import com.edu.tt.constant.Constants;
import com.edu.tt.databinding.ActivityLoginBinding;
import com.edu.tt.dialog.CustomDialog;
import com.edu.tt.modes.ResultInfo;
import com.edu.tt.modes.ResultObjData;
import com.edu.tt.utility.ShareUtils;
import com.edu.tt.utility.UIHelper;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.functions.Consumer;

import java.util.concurrent.atomic.AtomicBoolean;

public class PhoneLoginActivity extends BaseActivity<ActivityLoginBinding> {

    /**
     * Toggled by `tvYamLogin`. It starts false with the password panel shown, and becomes true
     * once the code panel is shown.
     */
    private boolean isPwdLogin = false;
    /**
     * True from the moment a countdown starts until its `onFinish` runs. While it is true, taps on
     * `requestCode` are ignored, so only one timer runs at a time.
     */
    private AtomicBoolean isCountDown = new AtomicBoolean(false);

    /**
     * Sent as the `state` of every WeChat auth request. The receiver below reads only the status
     * and the code.
     */
    private static final String WX_LOGIN_STATE_STR = "zlb_wx_login";
    private CustomDialog mDialog;
    private IWXAPI iwxapi;
    private CountDownTimer mCountDown;

    public static void launchActivity (Context context) {
        context.startActivity(new Intent(context, PhoneLoginActivity.class));
    }

    @Override
    protected int getBindLayout() {
        // On API 21 and above, content is laid out behind a transparent status bar. These window
        // flags are applied as a side step before the layout id is returned.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_login;
    }

    @Override
    protected void init() {
        // Registered before any WeChat request can be sent, so the auth result is not missed. It
        // must be paired with the unregister in `onDestroy`, or the receiver keeps this activity
        // alive.
        LocalBroadcastManager.getInstance(this).registerReceiver(wxBroadcastReceiver, new IntentFilter(Constants.WX_OPTIONS_RESULT_ACTION));
        regToWx();
        // Both values default to "". "pwd" holds whatever `login` last stored, which is either the
        // password or "" when remember was unchecked.
        String phone = ShareUtils.getString(this, "phone", "");
        String pwd = ShareUtils.getString(this, "pwd", "");
        mDataBinding.phoneUser.setText(phone);
        mDataBinding.phonePwd.setText(pwd);
        // The agreement dialog appears only when the launching intent carries a non-empty "tag"
        // extra.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("tag"))) {
            showDialog();
        }

        // Puts the cursor after the prefilled number, for example at index 11 for an 11-digit
        // phone.
        if (!TextUtils.isEmpty(phone)) {
            mDataBinding.phoneUser.setSelection(phone.length());
        }

        mDataBinding.tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegisterActivity.launchActivity(PhoneLoginActivity.this);
            }
        });
        mDataBinding.tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login proceeds only after the agreement checkbox `cbXy` is ticked. Otherwise a
                // toast asks the user to read and accept the terms.
                if (mDataBinding.cbXy.isChecked()) {
                    login();
                } else {
                    UIHelper.showToast("请详细阅读并勾选用户协议和隐私政策");
                }
            }
        });
        mDataBinding.wechatLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wxLogin();
            }
        });
        mDataBinding.requestCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap during the countdown does nothing. An empty phone shows a toast here
                // before `sendCode` runs its own identical check.
                if (isCountDown.get()) {
                    return;
                }
                if (TextUtils.isEmpty(mDataBinding.phoneUser.getText().toString())) {
                    UIHelper.showToast("手机号不能为空");
                    return;
                }
                sendCode();
            }
        });
        mDataBinding.phoneYzm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a non-empty entry of exactly 6 characters is toasted, so "12345" shows
                // nothing and "123456" shows "123456".
                String name = s.toString();
                if (!TextUtils.isEmpty(name)) {
                    if (name.length() == 6) {
                        UIHelper.showToast(name);
                    }
                }
            }
        });
        mDataBinding.tvYamLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap swaps the visible panel and the label. For example, the first tap (flag
                // false) shows `llYzm`, labels the button "密码登录" and sets the flag to true. The
                // second tap reverses all three.
                if (isPwdLogin) {
                    mDataBinding.llYzm.setVisibility(View.GONE);
                    mDataBinding.llPwd.setVisibility(View.VISIBLE);
                    mDataBinding.tvYamLogin.setText("验证码登录");
                    isPwdLogin = false;
                } else {
                    mDataBinding.llPwd.setVisibility(View.GONE);
                    mDataBinding.llYzm.setVisibility(View.VISIBLE);
                    mDataBinding.tvYamLogin.setText("密码登录");
                    isPwdLogin = true;
                }
            }
        });
        mDataBinding.cbLaws.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The text is read before the input type changes so the cursor can be put back at
                // its end afterwards.
                String s = mDataBinding.phonePwd.getText().toString();
                if (isChecked) {
                    //显示密码
                    mDataBinding.phonePwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    //隐藏密码
                    mDataBinding.phonePwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                mDataBinding.phonePwd.setSelection(s.length());
            }
        });
        mDataBinding.tvPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XieYiActivity.launchActivity(PhoneLoginActivity.this);
            }
        });
    }

    /**
     * Checks the phone again and then starts the countdown. Nothing else happens in this method.
     */
    private void sendCode() {
        if (TextUtils.isEmpty(mDataBinding.phoneUser.getText().toString())) {
            UIHelper.showToast("手机号不能为空");
            return;
        }
        countDown();
    }

    private void countDown() {
        isCountDown.set(true);
        // Runs for 60000 ms and ticks every 1000 ms. Each tick shows whole seconds by integer
        // division, so 45300 ms left shows "45s". `onFinish` restores the label and clears the
        // flag, which re-enables the button.
        mCountDown = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mDataBinding.requestCode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                isCountDown.set(false);
                mDataBinding.requestCode.setText("获取验证码");
            }
        };
        mCountDown.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops `onTick` from writing to views after the activity is gone.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(wxBroadcastReceiver);
        if (mCountDown != null) {
            mCountDown.cancel();
        }
        super.onDestroy();
    }

    private void regToWx () {
        // Creates the API object that `wxLogin` uses and registers the app id with it. `init`
        // calls this, so `iwxapi` is set before any WeChat button tap.
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        iwxapi.registerApp("YOUR_WX_APP_ID");
    }

    private void login () {
        String phone = mDataBinding.phoneUser.getText().toString();
        String pwd = mDataBinding.phonePwd.getText().toString();
        // The stored "cid" is sent with the login and defaults to "" when it was never saved.
        String cidStr = ShareUtils.getString(PhoneLoginActivity.this, "cid", "");
        if (TextUtils.isEmpty(phone)) {
            UIHelper.showToast("手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            UIHelper.showToast("密码不能为空");
            return;
        }
        // Each path through both callbacks below hides this dialog again.
        showLoadingDialog("请销后...", false);
        ApiClient.phoneLogin(phone, pwd, cidStr).subscribe(new Consumer<JSONObject>() {
            @Override
            public void accept(JSONObject jsonObject) throws Exception {
                Log.d("hubing", "send code response : " + jsonObject.toString());
                // If the activity is no longer valid, only the dialog is hidden, so the views are
                // not touched.
                if (!UIHelper.validActivity(PhoneLoginActivity.this)) {
                    hideLoadingDialog();
                    return;
                }
                // The response is re-parsed into `ResultObjData`. Only status 200 counts as
                // success; any other status shows the server message in `llTip`.
                ResultObjData resultInfo = JSONObject.parseObject(jsonObject.toJSONString(), ResultObjData.class);
                if (resultInfo.getStatus() == 200) {
                    HomeActivity.launchActivity(PhoneLoginActivity.this);
                    // User data is saved right after `HomeActivity` is launched, and `finish`
                    // closes this screen last.
                    UIHelper.saveUserData(PhoneLoginActivity.this, resultInfo);
                    //是否记住密码
                    if (mDataBinding.cbRemember.isChecked()) {
                        // Storing "" when remember is unchecked makes the next `init` leave the
                        // password field empty.
                        ShareUtils.putString(PhoneLoginActivity.this, "pwd", pwd);
                    } else {
                        ShareUtils.putString(PhoneLoginActivity.this, "pwd", "");
                    }
                    finish();
                } else {
                    mDataBinding.llTip.setVisibility(View.VISIBLE);
                    mDataBinding.tvLoginTip.setText(resultInfo.getMessage());
                }
                // Reached for success and failure alike, so the dialog never stays up after a
                // server answer.
                hideLoadingDialog();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.d("hubing", "send code error : " + throwable.toString());
                // Any request error shows a generic network toast and hides the dialog.
                UIHelper.showToast("网络异常,请稍后重试");
                hideLoadingDialog();
            }
        });
    }

    private void wxLogin () {
        // The request asks for the `snsapi_userinfo` scope. `sendReq` returns no auth result here;
        // the outcome arrives through `wxBroadcastReceiver`.
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = WX_LOGIN_STATE_STR;
        iwxapi.sendReq(req);
    }

    private BroadcastReceiver wxBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive (Context context, Intent intent) {
            // Only intents with the WeChat result action are handled. A missing status extra reads
            // as 0.
            if (intent != null && TextUtils.equals(Constants.WX_OPTIONS_RESULT_ACTION, intent.getAction())) {
                int status = intent.getIntExtra(Constants.EXTRA_STATUS, 0);
                String code = intent.getStringExtra(Constants.EXTRA_WX_CODE);
                // Success passes the code to `requestLogin`, and cancel or deny shows a toast. Any
                // other status is ignored silently.
                switch (status) {
                    case BaseResp.ErrCode.ERR_OK:
                        requestLogin(code);
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        UIHelper.showToast("您取消授权，授权失败");
                        break;
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        UIHelper.showToast("您拒绝授权，授权失败");
                        break;
                }
            }
        }
    };

    private void requestLogin (String code) {
        // The data arrives as a JSON string, parsed into `ResultObjData.Data` and wrapped in a
        // fresh `ResultObjData` so `saveUserData` takes the same type as on the phone path. Here
        // data is saved before `HomeActivity` is launched.
        ApiClient.wxLogin(code).subscribe(new Consumer<ResultInfo<String>>() {
            @Override
            public void accept(ResultInfo<String> stringResultInfo) throws Exception {
                if (stringResultInfo.getStatus() == 200) {
                    // data is the signed-in user, the same object the phone login answers with.
                    ResultObjData resultObjData = new ResultObjData();
                    resultObjData.setData(JSONObject.parseObject(stringResultInfo.getData(), ResultObjData.Data.class));
                    UIHelper.saveUserData(PhoneLoginActivity.this, resultObjData);
                    HomeActivity.launchActivity(PhoneLoginActivity.this);
                    finish();
                } else {
                    mDataBinding.llTip.setVisibility(View.VISIBLE);
                    mDataBinding.tvLoginTip.setText(stringResultInfo.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Errors only log and toast. No dialog is shown on this path, so none needs
                // hiding.
                Log.d("hubing", "wx login error : " + throwable.toString());
                UIHelper.showToast("网络异常,请稍后重试");
            }
        });
    }

    private void showDialog () {
        // "同意" stores isFirst as false and closes the dialog. "暂不使用" stores isFirst as true and
        // finishes the activity. With back press and outside touches disabled, one of the two
        // buttons must be chosen.
        mDialog = new CustomDialog(this,
                "服务协议和隐私政策",
                "请你务必审慎阅读、充分理解“服务协议和“隐私政策\"各条款。包括但不限于:为了向你提供即时通讯、内容分享等服务找们需要收集你的设备信息、操作日志等个人信息，你可以在设置\"中查看，变更、删除个人信息并管理你的便权你可阅读《服务协议》和《隐私政策》了解详细信息。如你同意，请点击同意开始接受我们的服务。",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShareUtils.putBoolean(PhoneLoginActivity.this, "isFirst", false);
                        mDialog.dismiss();
                    }
                }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.putBoolean(PhoneLoginActivity.this, "isFirst", true);
                finish();
                mDialog.dismiss();
            }
        }, "同意", "暂不使用");
        mDialog.setCannotBackPress();
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }
}
