/*
 * Shows and edits the signed-in user's profile. The name, phone and avatar URL come from intent
 * extras, and the token comes from ShareUtils. Tapping the head image opens a single-image gallery
 * pick, and onActivityResult passes the chosen path to updatePic. updatePic uploads the file, then
 * calls editUser with the returned URL. The save button calls editUser with the typed name, and
 * editUser is the only place where the screen adopts new values. The logout button clears the
 * stored token and returns to phone login.
 */
package com.edu.tt.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.edu.tt.R;
import com.edu.tt.api.ApiClient;
import com.edu.tt.base.BaseActivity;
import com.edu.tt.databinding.ActivityUserInfoBinding;
import com.edu.tt.utility.GlideEngine;
import com.edu.tt.utility.ShareUtils;
import com.edu.tt.utility.UIHelper;
import com.edu.tt.utils.Event;
import com.edu.tt.utils.ImageHelper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserInfoActivity extends BaseActivity<ActivityUserInfoBinding> {
    private static final int REQUEST_CODE_HEAD = 100;
    private String avatarurl;
    private String name;
    private String phone;
    private String token;

    public static void launchActivity(Context context) {
        context.startActivity(new Intent(context, UserInfoActivity.class));
    }

    @Override
    protected int getBindLayout() {
        // Besides returning the layout, on API 21 and later this lets the content draw behind a
        // transparent status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_user_info;
    }

    @Override
    protected void init() {
        mDataBinding.close.setOnClickListener(v -> onBackPressed());
        mDataBinding.tvOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logging out stores an empty token, opens the phone login screen, and finishes
                // both the activity held in HomeActivity.homeActivity and this one.
                ShareUtils.putString(UserInfoActivity.this, "token", "");
                PhoneLoginActivity.launchActivity(UserInfoActivity.this);
                HomeActivity.homeActivity.finish();
                finish();
            }
        });
        Intent intent = getIntent();
        avatarurl = intent.getStringExtra("avatarurl");
        name = intent.getStringExtra("name");
        phone = intent.getStringExtra("phone");
        // The token is read once here, and editUser sends this value, so a token stored later is
        // not seen by this screen.
        token = ShareUtils.getString(this, "token", "");
        if (!TextUtils.isEmpty(avatarurl))
            imageHelper.loadImage(mDataBinding.cvHead, avatarurl, true);
        mDataBinding.etName.setText(name);
        mDataBinding.tvPhone.setText(phone);
        mDataBinding.cvHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PictureSelector.create(UserInfoActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .forResult(REQUEST_CODE_HEAD);
            }
        });
        mDataBinding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String str = mDataBinding.etName.getText().toString();
                if (TextUtils.isEmpty(str)) {
                    UIHelper.showToast("昵称不能为空");
                    return;
                }
                // The typed name is sent with the current avatarurl, which is the intent extra or
                // the last uploaded URL, and may be null if neither exists.
                editUser(avatarurl, str);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result of the head-image gallery request is handled, and only the first
        // picked item's real path is uploaded.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_HEAD) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                updatePic(selectList.get(0).getRealPath());
            }
        }
    }

    public void updatePic(String path) {
        if (TextUtils.isEmpty(path))
            return;
        ApiClient.updateUserImg(path).subscribe(new Consumer<JSONObject>() {
            @Override
            public void accept(JSONObject jsonObject) throws Exception {
                Log.d("hubing", "update file response : " + jsonObject.toJSONString());
                // The upload counts as a success only when status reads exactly "200.0", unlike
                // the "200" that editUser checks. On success the returned URL replaces avatarurl
                // and is saved with the name field. That field holds the launched or last saved
                // name, not unsaved text in the EditText.
                if (jsonObject.getString("status").equals("200.0")) {
                    avatarurl = jsonObject.getString("data");
                    editUser(avatarurl,name);
                } else {
                    UIHelper.showToast(jsonObject.getString("message"));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.d("hubing", "update file error : " + throwable.toString());
                UIHelper.showToast("网络异常,请稍后重试");
            }
        });
    }

    /**
     * Initialised when the activity is constructed, so it exists before init loads the head image.
     */
    private ImageHelper imageHelper = new ImageHelper();

    /**
     * The screen adopts the values sent only on status "200". Then the head image is reloaded from
     * avatar, the name field and EditText take the new name, and an Event carrying "success" is
     * posted on the default EventBus for its subscribers. Any other status shows the server's
     * message, and a failed request shows a network error toast.
     */
    public void editUser(String avatar, String name) {
        ApiClient.editUser(token, name, avatar).subscribe(new Consumer<JSONObject>() {
            @Override
            public void accept(JSONObject jsonObject) throws Exception {
                Log.d("hubing", "update file response : " + jsonObject.toJSONString());
                if (jsonObject.getString("status").equals("200")) {
                    imageHelper.loadImage(mDataBinding.cvHead, avatar, true);
                    UserInfoActivity.this.name = name;
                    mDataBinding.etName.setText(name);
                    UIHelper.showToast("修改成功！");
                    EventBus.getDefault().post(new Event("success"));
                } else {
                    UIHelper.showToast(jsonObject.getString("message"));
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.d("hubing", "update file error : " + throwable.toString());
                UIHelper.showToast("网络异常,请稍后重试");
            }
        });
    }

}
