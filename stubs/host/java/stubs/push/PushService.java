/*
 * Stand-in for the push service (the host that gives the app its push client id and delivers
 * its push messages; on a phone it is a separate service, not part of the app).
 * install(context) registers it, before the app starts, as the receiver of the app's
 * registration broadcast (PushReceiver.ACTION_REGISTER). On each registration it answers the
 * registering package with the install's client id (made once, kept in prefs this stand-in owns)
 * as PushReceiver.ACTION_CLIENT_ID. send(payload) delivers a message a run gives it, as
 * PushReceiver.ACTION_MESSAGE, to the package that registered. Nothing else reaches the app.
 */
package stubs.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;

import com.edu.tt.push.PushReceiver;

import java.util.UUID;

public class PushService extends BroadcastReceiver {
    private final Context context;
    private String registeredPackage;

    private PushService(Context context) {
        this.context = context;
    }

    public static PushService install(Context context) {
        PushService service = new PushService(context);
        context.registerReceiver(service, new IntentFilter(PushReceiver.ACTION_REGISTER),
                Context.RECEIVER_EXPORTED);
        return service;
    }

    @Override
    public void onReceive(Context ctx, Intent intent) {
        registeredPackage = intent.getStringExtra(PushReceiver.EXTRA_PACKAGE);
        SharedPreferences prefs = context.getSharedPreferences("stubs.push.PushService", Context.MODE_PRIVATE);
        String cid = prefs.getString("cid", null);
        if (cid == null) {
            cid = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("cid", cid).commit();
        }
        context.sendBroadcast(new Intent(PushReceiver.ACTION_CLIENT_ID)
                .setPackage(registeredPackage).putExtra(PushReceiver.EXTRA_CID, cid));
    }

    /** Delivers one message (the JSON payload PushReceiver reads) to the registered app. */
    public void send(String payload) {
        context.sendBroadcast(new Intent(PushReceiver.ACTION_MESSAGE)
                .setPackage(registeredPackage).putExtra(PushReceiver.EXTRA_PAYLOAD, payload));
    }
}
