/*
 * Main screen after login. onCreate binds the views, loads the saved token, and starts three
 * independent requests: the device list, a pending notice and the user's own profile, plus an
 * update check. Their callbacks fill the device list, the notice banner and the drawer header. A
 * QR scan, allowed only once permissions are granted, passes its code through queryDeviceInfo,
 * then addDevice, then getDeviceList, so a successful scan ends with a refreshed list. TimeThread
 * posts a tick each second to mHandler, which updates the clock on the UI thread; onDestroy stops
 * both, and EventBus events and app-wide broadcasts trigger a profile reload and a Wi-Fi icon
 * update.
 */
package com.edu.tt.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.edu.tt.MyApplication;
import com.edu.tt.R;
import com.edu.tt.adapter.DeviceListAdapter;
import com.edu.tt.adapter.multitype.MultiTypeAdapter;
import com.edu.tt.api.ApiClient;
import com.edu.tt.espressif.android.v1.EspTouchActivity;
import com.edu.tt.espressif.esptouchutil.NetUtils;
import com.edu.tt.modes.ResultListData;
import com.edu.tt.modes.ResultObjData;
import com.edu.tt.modes.TimeInfo;
import com.edu.tt.utility.ShareUtils;
import com.edu.tt.utility.UIHelper;
import com.edu.tt.utils.Event;
import com.edu.tt.utils.ImageHelper;
import com.edu.tt.utils.TimeTipUtils;
import com.google.android.material.navigation.NavigationView;
import com.google.zxing.activity.CaptureActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.xuexiang.xupdate.XUpdate;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @描述 首页
 */

public class HomeActivity extends AppCompatActivity implements View.OnClickListener{
    private static final String TAG = HomeActivity.class.getSimpleName();
    /**
     * Assigned in onCreate and not cleared in this class, so it points at the most recently
     * created instance.
     */
    public static HomeActivity homeActivity;

    private WifiManager mWifiManager;

    /**
     * Shared by checkPermission and onRequestPermissionsResult; the result handler opens the
     * scanner only for this code.
     */
    public static final int REQUEST_CAMERA_PERMISSION = 1001;
    /**
     * Request code for the startup storage request in verifyStoragePermissions;
     * onRequestPermissionsResult takes no action for it.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private RecyclerView recyclerView;
    private SmartRefreshLayout refresh_layout;
    private LinearLayout ll_apply,ll_dialog;
    private TextView tv_name,tv_sentence,tv_devicenum,tv_time;
    private LinearLayout ll_head,ll_empty,ll_time;
    private ImageView iv_scanqr,iv_wifi,iv_clock;

    /**
     * Loaded from ShareUtils key "token" in onCreate before any request is made; the empty default
     * is sent as-is if nothing is stored.
     */
    private String token = "";
    private String nickname = "";
    /**
     * avatarurl, nickname and phone are filled by getInfo and forwarded as extras to
     * RealTimeMonitorActivity and UserInfoActivity, so those screens get empty strings if opened
     * before getInfo succeeds.
     */
    private String avatarurl = "";
    private String phone = "";
    /**
     * Holds the items last handed to the adapter; the item click listener indexes it by row
     * position, so it must be replaced together with every adapter reload.
     */
    private List<ResultListData.Data> dataList = new ArrayList<>();
    private List<TimeInfo> timeInfoArrayList = new ArrayList<>();

    /**
     * Renders ResultListData.Data rows; it is registered with multiTypeAdapter, which is the
     * adapter the RecyclerView actually uses.
     */
    private DeviceListAdapter deviceListAdapter = new DeviceListAdapter();
    private MultiTypeAdapter multiTypeAdapter;

    // 侧滑菜单
    private NavigationView navigationview;
    private DrawerLayout drawer;
    private TextView tvNick;
    private TextView tvPhone;
    private ImageView imageView;
    private ImageView iv_sidebar;

    private ImageHelper imageHelper = new ImageHelper();
    private TimeThread timeThread;

    /**
     * Any Event posted to the default EventBus reloads the profile on the main thread; the event's
     * payload does not change what happens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        event.getMessage();
        getInfo(token);
    }

    public static void launchActivity(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Lets content draw behind a transparent status bar; the flags are set before
        // super.onCreate and setContentView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        homeActivity = this;
        //注册EventBus
        EventBus.getDefault().register(this);
        // Asks for storage access at startup, separately from the storage-and-camera check done
        // before scanning.
        verifyStoragePermissions(this);

        // Views are bound before any request starts, because every request callback writes to
        // these fields.
        initView();
        initNavigationView();
        // Reads the drawer header, so it must run after initNavigationView has set navigationview.
        initHeaderView();
        // The clock ticks for the life of the activity; onDestroy interrupts this thread.
        timeThread = new TimeThread();
        timeThread.start();
        initXUpdate();

        // The token must be read before the three requests below, which all send it.
        token = ShareUtils.getString(this,"token","");
        getDeviceList(token);
        getMessage(token);
        getInfo(token);

        // mWifiManager must be set before the observer below can call onWifiChanged.
        mWifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        // Each broadcast reported through MyApplication re-checks Wi-Fi and swaps the header icon.
        MyApplication.getInstance().observeBroadcast(this, (event) -> {
            Log.d(TAG, "onCreate: Broadcast=" + event);
            onWifiChanged();
        });
    }

    private void initView(){
        // The value stored under "phone" is what appears after the device-number label.
        String deviceNumber = ShareUtils.getString(this,"phone","");
        recyclerView = findViewById(R.id.list);
        refresh_layout = findViewById(R.id.refresh_layout);
        ll_apply = findViewById(R.id.ll_apply);
        ll_apply.setOnClickListener(this);
        ll_dialog = findViewById(R.id.ll_dialog);
        ll_empty = findViewById(R.id.ll_empty);
        ll_empty.setOnClickListener(this);
        tv_name = findViewById(R.id.tv_name);
        tv_sentence = findViewById(R.id.tv_sentence);
        // The tip text is chosen once, when the screen is created.
        tv_sentence.setText(TimeTipUtils.getTip());
        tv_sentence.setOnClickListener(this);
        tv_devicenum = findViewById(R.id.tv_devicenum);
        tv_devicenum.setText("设备号："+deviceNumber);
        tv_time = findViewById(R.id.tv_time);
        ll_time = findViewById(R.id.ll_time);
        iv_scanqr = findViewById(R.id.iv_scanqr);
        iv_scanqr.setOnClickListener(this);
        iv_wifi = findViewById(R.id.iv_wifi);
        iv_wifi.setOnClickListener(this);
        iv_clock = findViewById(R.id.iv_clock);
        iv_clock.setOnClickListener(this);

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        multiTypeAdapter = new MultiTypeAdapter();
        // Maps the Data class to deviceListAdapter; getDeviceList's reloadData call depends on
        // this registration.
        multiTypeAdapter.register(ResultListData.Data.class,deviceListAdapter);
        recyclerView.setAdapter(multiTypeAdapter);

        deviceListAdapter.setOnItemClickListener(new DeviceListAdapter.OnItemClickListener() {
            @Override
            public void onClick(int id) {
                // The callback's id is the row position, not a device id. For example, tapping the
                // third row gives 2, and dataList.get(2).getId(), say 57, is sent as the string
                // "57".
                int deviceid = dataList.get(id).getId();
                Intent intent = new Intent(HomeActivity.this, RealTimeMonitorActivity.class);
                intent.putExtra("deviceid",deviceid+"");
                intent.putExtra("avatarurl",avatarurl);
                intent.putExtra("code",dataList.get(id).getCode());
                startActivity(intent);
            }
        });

        // A pull-to-refresh re-requests the device list. finishRefresh is called right away, so
        // the spinner stops before the response arrives. Load-more has nothing to fetch and only
        // closes the footer.
        refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refresh_layout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getDeviceList(token);
                refresh_layout.finishRefresh();
            }
        });
    }

    private void initNavigationView(){
        navigationview = findViewById(R.id.navigation_view);
        drawer = findViewById(R.id.drawer_layout);
        iv_sidebar = findViewById(R.id.iv_sidebar);
        iv_sidebar.setOnClickListener(this);

        // 去除item默认颜色
        navigationview.setItemTextColor(null);
        // 去除item图标默认颜色
        navigationview.setItemIconTintList(null);

        // Menu items are matched by their title text. A title that differs from these strings
        // opens nothing but still closes the drawer. Returning false keeps the tapped item from
        // being shown as selected.
        navigationview.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                // getTitle returns a CharSequence; this cast expects plain String titles.
                String title = (String) menuItem.getTitle();
                if(title.equals("实时监测")){
                    RealTimeMonitorActivity.launchActivity(HomeActivity.this);
                }else if(title.equals("睡眠报告")){
                    SleepReportActivity.launchActivity(HomeActivity.this);
                }else if(title.equals("网络配置")){
                    startActivity(new Intent(HomeActivity.this, EspTouchActivity.class));
                }else if(title.equals("好友申请")){
                    PeopleApplyListActivity.launchActivity(HomeActivity.this);
                }else if(title.equals("添加人员")){
                    AddedPersonListActivity.launchActivity(HomeActivity.this);
                }else if(title.equals("教程")){
                    CourseActivity.launchActivity(HomeActivity.this);
                }else if(title.equals("预警设置")){
                    startActivity(new Intent(HomeActivity.this, SettingActivity.class));
                }else if(title.equals("空气净化")){
                    startActivity(new Intent(HomeActivity.this, AirPurificationActivity.class));
                }
                drawer.closeDrawers();
                return false;
            }
        });
    }

    private void initHeaderView() {
        // Expects the navigation view to declare at least one header; index 0 is the first.
        View headerView = navigationview.getHeaderView(0);
        tvNick = headerView.findViewById(R.id.tv_nick);
        tvPhone = headerView.findViewById(R.id.tv_phone);
        imageView = headerView.findViewById(R.id.iv_head);
        ll_head = headerView.findViewById(R.id.ll_head);
        ll_head.setOnClickListener(this);
    }

    /**
     * Runs on every onCreate, so each new instance of this screen checks the version endpoint
     * again.
     */
    private void initXUpdate() {
        String updateUrl = "https://www.app.example/app/version";
        XUpdate.newBuild(this)
                .updateUrl(updateUrl)
                .isAutoMode(true)
                .update();
    }

    private void onWifiChanged() {
        mWifiManager.getConnectionInfo();
        // The icon shows the connection state as NetUtils reports it when the broadcast arrives.
        if (NetUtils.isWifiConnected(mWifiManager)) {
            iv_wifi.setImageResource(R.mipmap.one_wifi);
        }else{
            iv_wifi.setImageResource(R.mipmap.one_no_wifi);
        }
    }

    /**
     * First step of the scan chain: the scanned code is resolved to a device. On status 200, the
     * server's numeric id is passed as a string to addDevice with an empty remark. For example, id
     * 12 becomes addDevice("12", ""). Other statuses only toast the server message.
     */
    private void queryDeviceInfo(String code) {
        // These callbacks, like those of the other request methods, touch views, so they need to
        // be delivered on the main thread.
        ApiClient.getDeviceInfo(code).subscribe(new Consumer<JSONObject>() {
            @Override
            public void accept(JSONObject jsonObject) throws Exception {
                Log.d("devlog","send code response : "+jsonObject.toString());
                // The response is turned back into a JSON string and parsed into ResultObjData
                // with fastjson.
                ResultObjData result = JSONObject.parseObject(jsonObject.toJSONString(),ResultObjData.class);
                if(result.getStatus()==200){
                    addDevice(result.getData().getId()+"","");
                }else {
                    UIHelper.showToast(result.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A transport failure only logs and shows a generic toast; nothing is retried.
                Log.d("devlog","send code error : "+throwable.toString());
                UIHelper.showToast("网络异常,请稍后重试");
            }
        });
    }

    /**
     * Registers the device for the current token. On success it reloads the list so the new device
     * appears; otherwise it shows the server's message.
     */
    private void addDevice(String code,String remark) {
        ApiClient.addDevice(code,token,remark).subscribe(new Consumer<JSONObject>() {
            @Override
            public void accept(JSONObject jsonObject) throws Exception {
                Log.d("devlog","send code response : "+jsonObject.toString());
                ResultObjData result = JSONObject.parseObject(jsonObject.toJSONString(),ResultObjData.class);
                if(result.getStatus()==200){
                    getDeviceList(token);
                }else {
                    UIHelper.showToast(result.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.d("devlog","send code error : "+throwable.toString());
                UIHelper.showToast("网络异常,请稍后重试");
            }
        });
    }

    /**
     * Fetches this token's devices. The loading overlay is hidden on success, on an error status
     * and on failure.
     */
    private void getDeviceList(String token) {
        ApiClient.getDeviceList(token).subscribe(new Consumer<JSONObject>() {
            @Override
            public void accept(JSONObject jsonObject) throws Exception {
                Log.d("devlog","send code response : "+jsonObject.toString());
                ResultListData result = JSONObject.parseObject(jsonObject.toJSONString(),ResultListData.class);
                if(result.getStatus()==200){
                    // Every item's tag is reset to 0 before it is displayed.
                    for(int i=0;i<result.getData().size();i++){
                        result.getData().get(i).setTag(0);
                    }
                    // An empty result shows ll_empty, whose tap opens the scanner, and leaves
                    // dataList and the adapter holding their previous items.
                    if(result.getData().size()==0){
                        recyclerView.setVisibility(View.GONE);
                        ll_empty.setVisibility(View.VISIBLE);
                    }else{
                        ll_empty.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        dataList.clear();
                        // dataList and the adapter are given the same response list, so row
                        // positions in the click handler match the displayed rows.
                        dataList = result.getData();
                        multiTypeAdapter.reloadData(result.getData());
                    }
                }else {
                    UIHelper.showToast(result.getMessage());
                }
                ll_dialog.setVisibility(View.GONE);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.d("devlog","send code error : "+throwable.toString());
                UIHelper.showToast("网络异常,请稍后重试");
                ll_dialog.setVisibility(View.GONE);
                // On failure the list is shown with whatever it held before, not the empty view.
                recyclerView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Status 200 puts the notice content into tv_name and shows the banner. Status 201 hides the
     * banner quietly. Any other status hides it and toasts the server message.
     */
    private void getMessage(String token) {
        ApiClient.getMessage(token).subscribe(new Consumer<JSONObject>() {
            @Override
            public void accept(JSONObject jsonObject) throws Exception {
                Log.d("devlog","send code response : "+jsonObject.toString());
                ResultObjData result = JSONObject.parseObject(jsonObject.toJSONString(),ResultObjData.class);
                if(result.getStatus()==200){
                    tv_name.setText(result.getData().getContent());
                    ll_apply.setVisibility(View.VISIBLE);
                }else if(result.getStatus()==201){
                    ll_apply.setVisibility(View.GONE);
                }else {
                    UIHelper.showToast(result.getMessage());
                    ll_apply.setVisibility(View.GONE);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.d("devlog","send code error : "+throwable.toString());
                UIHelper.showToast("网络异常,请稍后重试");
            }
        });
    }

    /**
     * Profile fields are read straight from the raw "data" object, not through ResultObjData. They
     * fill the drawer header, and nickname and avatar URL are saved to ShareUtils.
     */
    private void getInfo(String token) {
        ApiClient.getMyInfo(token).subscribe(new Consumer<JSONObject>() {
            @Override
            public void accept(JSONObject jsonObject) throws Exception {
                Log.d("devlog","send code response : "+jsonObject.toString());
                ResultObjData result = JSONObject.parseObject(jsonObject.toJSONString(),ResultObjData.class);
                if(result.getStatus()==200){
                    avatarurl = jsonObject.getJSONObject("data").getString("avatarurl");
                    nickname = jsonObject.getJSONObject("data").getString("nickname");
                    phone = jsonObject.getJSONObject("data").getString("phone");
                    tvNick.setText(nickname);
                    tvPhone.setText(phone);
                    ShareUtils.putString(HomeActivity.this,"nickname",nickname);
                    // With an empty avatar URL no image is loaded, so imageView keeps what it
                    // showed before, and an empty string is saved.
                    if(!TextUtils.isEmpty(avatarurl)){
                        imageHelper.loadImage(imageView,avatarurl,true);
                        ShareUtils.putString(HomeActivity.this,"avatarurl",avatarurl);
                    }else{
                        ShareUtils.putString(HomeActivity.this,"avatarurl","");
                    }
                }else {
                    UIHelper.showToast(result.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.d("devlog","send code error : "+throwable.toString());
                UIHelper.showToast("网络异常,请稍后重试");
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The scan icon and the empty-list view share this path. The scanner opens only when
            // all three permissions are already granted. Otherwise checkPermission asks for them
            // and onRequestPermissionsResult opens the scanner. Request code 11002 links it to
            // onActivityResult.
            case R.id.iv_scanqr:
            case R.id.ll_empty:
                if (!checkPermission()) {
                    return;
                }else{
                    Intent intent = new Intent(HomeActivity.this,CaptureActivity.class);
                    startActivityForResult(intent, 11002);
                }
                break;
            case R.id.ll_apply:
                PeopleApplyListActivity.launchActivity(HomeActivity.this);
                // The banner stays hidden until getMessage runs again, which in this class happens
                // only in onCreate.
                ll_apply.setVisibility(View.GONE);
                break;
            case R.id.iv_sidebar:
                drawer.openDrawer(navigationview);
                break;
            case R.id.ll_head:
                // Passes the cached profile values, which are empty strings until getInfo has
                // succeeded.
                Intent intent = new Intent(this, UserInfoActivity.class);
                intent.putExtra("avatarurl",avatarurl);
                intent.putExtra("name",nickname);
                intent.putExtra("phone",phone);
                startActivity(intent);
                drawer.closeDrawers();
                break;
            case R.id.tv_sentence:
                TimeDescActivity.launchActivity(this);
                break;
            // Tapping the Wi-Fi icon opens the music list; the icon itself only reflects
            // connection state through onWifiChanged.
            case R.id.iv_wifi:
                MusicListActivity.launchActivity(this);
                break;
            case R.id.iv_clock:
                AlarmClockListActivity.launchActivity(this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the scanner request is handled; the scanned text is read
        // from the "qr_scan_result" extra.
        if (resultCode == RESULT_OK && 11002==requestCode) {
            String scanResult = data.getExtras().getString("qr_scan_result");
            Log.d("devlog","scan result : "+scanResult);
            queryDeviceInfo(scanResult);
        }
    }

    @Override
    protected void onDestroy() {
        // Order of teardown: stop EventBus delivery, interrupt the ticking thread, then drop
        // queued ticks so none updates tv_time after destruction.
        EventBus.getDefault().unregister(this);
        timeThread.interrupt();
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Static, so the flag is shared by all instances. The first press shows a toast and starts a
     * new Timer that clears the flag after 2000 ms. For example, presses at 0 s and 1.5 s finish
     * the activity, but a second press at 2.5 s only shows the toast again.
     */
    private static boolean mBackKeyPressed = false;//记录是否有首次按键
    @Override
    public void onBackPressed() {
        if (!mBackKeyPressed) {
            UIHelper.showToast("再按一次退出程序");
            mBackKeyPressed = true;
            //延时两秒，如果超出则擦错第一次按键记录
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    mBackKeyPressed = false;
                }
            }, 2000);
        } else {//退出程序
           // Closes only this activity.
           finish();
        }
    }

    /**
     * @param context
     * android 8.0 打开允许安装未知应用界面
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivity(Context context) {
        // A null context returns without doing anything. The context is cast to Activity, so
        // callers must pass one. On 8.0 and above the SDK check opens the per-app unknown-sources
        // screen; below that it opens the general security settings.
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        // 8.0 以上
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        } else {
            intent.setAction(Settings.ACTION_SECURITY_SETTINGS);
        }
        ((Activity) context).startActivity(intent);
        Toast.makeText(this, "请打开未知应用安装权限", Toast.LENGTH_SHORT).show();
    }

    /**
     * @param mContext
     * android 8.0 判断是否有安装未知应用权限
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private boolean isHasInstallPermissionWithO(Context mContext) {
        // Returns false for a null context; otherwise it reports
        // PackageManager.canRequestPackageInstalls.
        if (mContext == null) {
            return false;
        }
        return mContext.getPackageManager().canRequestPackageInstalls();
    }

    /**
     * Returns true only when read, write and camera permissions are all granted. Otherwise it
     * requests all three together and returns false, leaving the next step to
     * onRequestPermissionsResult.
     */
    private boolean checkPermission() {
        boolean readStorage = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        boolean writeStorage = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        boolean camera = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        if(readStorage && writeStorage && camera) {
            return true;
        }
        ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE ,
                Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // The length check ensures three results, read in the order they were requested: read,
            // write, camera. Any denial, or an empty result from a cancelled dialog, leaves the
            // scanner closed.
            if (grantResults.length > 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED
                    && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(this,CaptureActivity.class);
                startActivityForResult(intent, 11002);
            }
        }
    }

    /**
     * Checks if the app has permission to write to device storage If the app does not has permission
     * then the user will be prompted to grant permissions
     *
     * @param activity The Activity.
     */
    public static void verifyStoragePermissions(Activity activity) {
        // Only the write permission is checked, but both storage permissions are requested; any
        // exception is printed and swallowed.
        try {
            int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An inner class, so it posts to this activity's mHandler. It loops until interrupted: sleep
     * one second, then post a tick.
     */
    class TimeThread extends Thread {
        @Override
        public void run() {
            do {
                try {
                    // An interrupt (onDestroy) ends the thread.
                    Thread.sleep(1000);
                    // what = 1 is the only code mHandler acts on; other values are ignored.
                    Message msg = new Message();
                    msg.what = 1;
                    mHandler.sendMessage(msg);
                } catch (InterruptedException e) {
                    return;
                }
            } while (true);
        }
    }
    private CharSequence sysTimeStr;
    /**
     * The no-argument Handler binds to the looper of the thread that creates it. That is the main
     * thread, because fields are initialised when the activity is constructed. Each tick formats
     * the current time as 24-hour HH:mm:ss, for example 14:05:09.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    long sysTime = System.currentTimeMillis();
                    sysTimeStr = DateFormat.format("HH:mm:ss", sysTime);
                    tv_time.setText(sysTimeStr);
                    break;
                default:
                    break;
            }
        }
    };

}
