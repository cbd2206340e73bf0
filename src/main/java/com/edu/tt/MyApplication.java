/*
 * Keeps the running application reachable through a static field, tracks which activities are
 * started, and on launch broadcasts a registration request carrying the package name.
 * observeBroadcast ties a network-change receiver to one screen's lifecycle. startWarn reads the
 * started list to decide whether to raise the alarm and which activity opens WarnTipActivity.
 * closeWarn only forwards to WarningUtils.
 */
package com.edu.tt;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.edu.tt.activity.WarnTipActivity;
import com.edu.tt.push.PushReceiver;
import com.edu.tt.utility.ShareUtils;
import com.edu.tt.utils.WarningUtils;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {
    /**
     * Set in onCreate, so getApp and getInstance, which return the same object, give null until
     * the application object has been created.
     */
    private static MyApplication app;
    // Activities between onStart and onStop: while one is here, a screen of the app is in front.
    private final List<Activity> startedActivities = new ArrayList<>();

    public interface OnBroadcastListener {
        void onBroadcast(Intent intent);
    }

    public static MyApplication getApp() {
        return app;
    }

    public static MyApplication getInstance() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        // When moving between screens, the next activity starts before the previous one stops. The
        // list therefore briefly holds both, with the newest last.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                startedActivities.add(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities.remove(activity);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }

            @Override
            public void onActivityResumed(Activity activity) { }

            @Override
            public void onActivityPaused(Activity activity) { }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }

            @Override
            public void onActivityDestroyed(Activity activity) { }
        });
        // 启动推送客户端：推送服务把客户端ID和消息发给 PushReceiver
        sendBroadcast(new Intent(PushReceiver.ACTION_REGISTER)
                .putExtra(PushReceiver.EXTRA_PACKAGE, getPackageName()));
    }

    /**
     * Hands the listener each wifi or network change until the activity is destroyed.
     */
    public void observeBroadcast(LifecycleOwner activity, OnBroadcastListener listener) {
        // Registered on the application context, so it would outlive the activity; the lifecycle
        // observer below unregisters it.
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                listener.onBroadcast(intent);
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // These network actions are sticky broadcasts, so the listener may be called right after
        // registering with the last one sent.
        registerReceiver(receiver, filter);
        activity.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                // Only ON_DESTROY ends the link: the receiver is unregistered, and the observer
                // removes itself so the lifecycle holds no reference to it.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    unregisterReceiver(receiver);
                    source.getLifecycle().removeObserver(this);
                }
            }
        });
    }

    /**
     * 离床报警：应用在前台时响铃振动并打开报警页
     */
    public void startWarn() {
        // An empty list means no screen of the app is in front: then nothing rings and no screen
        // opens.
        if (startedActivities.isEmpty()) {
            return;
        }
        WarningUtils.startWarn(true, true);
        ShareUtils.putBoolean(this, "isAppOnForeground", true);
        // The last entry is the most recently started activity, used as the context that opens the
        // alarm screen.
        WarnTipActivity.launchActivity(startedActivities.get(startedActivities.size() - 1));
    }

    /**
     * Static, so callers can stop the alarm without the instance.
     */
    public static void closeWarn() {
        WarningUtils.closeWarn();
    }
}
