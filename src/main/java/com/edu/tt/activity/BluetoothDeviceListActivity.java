/*
 * init gets the adapter and calls startScan, which returns early at each missing prerequisite. It
 * is called again once the permission answer arrives in onRequestPermissionsResult or the enable
 * answer arrives in onActivityResult. Found devices go into devices, one per address, and
 * DeviceAdapter draws its rows from that same list. Picking a row or destroying the screen stops
 * the scan.
 */
package com.edu.tt.activity;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.tt.R;
import com.edu.tt.base.BaseActivity;
import com.edu.tt.databinding.ActivityBluetootListBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the BLE devices found nearby. Tapping one returns its address to the caller as
 * "Bluetooth_Device_Address". Scanning needs the scan permission (location below Android 12)
 * and Bluetooth switched on; both are asked for first.
 */
public class BluetoothDeviceListActivity extends BaseActivity<ActivityBluetootListBinding> {

    /**
     * Request codes that tell the permission answer and the enable-Bluetooth answer apart.
     */
    private static final int REQUEST_PERMISSIONS = 1;
    private static final int REQUEST_ENABLE_BT = 2;

    private BluetoothAdapter bluetoothAdapter;
    private boolean scanning = false;
    private final List<BluetoothDevice> devices = new ArrayList<>();
    private final DeviceAdapter deviceAdapter = new DeviceAdapter();

    @Override
    protected int getBindLayout() {
        return R.layout.activity_bluetoot_list;
    }

    @Override
    protected void init() {
        mDataBinding.close.setOnClickListener(v -> onBackPressed());
        mDataBinding.list.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.list.setAdapter(deviceAdapter);
        bluetoothAdapter = ((BluetoothManager) getSystemService(BLUETOOTH_SERVICE)).getAdapter();
        // getAdapter returns null on hardware without Bluetooth; the screen then closes at once.
        if (bluetoothAdapter == null) {
            Toast.makeText(this, "该手机不支持蓝牙", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        startScan();
    }

    private void startScan() {
        // Android 12 (S) split out the scan and connect permissions; before it, BLE scanning
        // needed fine location.
        String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}
                : new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        for (String permission : permissions) {
            // If any permission is missing, the whole set is requested and startScan returns; the
            // answer restarts it.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSIONS);
                return;
            }
        }
        // With Bluetooth off, the system enable dialog is shown, and onActivityResult picks up
        // from there.
        if (!bluetoothAdapter.isEnabled()) {
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT);
            return;
        }
        bluetoothAdapter.getBluetoothLeScanner().startScan(scanCallback);
        scanning = true;
    }

    private void stopScan() {
        // The flag makes a repeated call, or a call before any scan started, do nothing.
        if (scanning) {
            scanning = false;
            bluetoothAdapter.getBluetoothLeScanner().stopScan(scanCallback);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any denied permission ends the attempt with a toast. When no result is a denial,
        // startScan runs again to check Bluetooth.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "没有蓝牙权限，无法搜索设备", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        startScan();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ENABLE_BT) {
            // If the user declines, no scan starts and the list stays empty.
            if (resultCode == Activity.RESULT_OK) {
                startScan();
            } else {
                Toast.makeText(this, "请先打开蓝牙", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            // The same device is reported many times while scanning; the address check keeps a
            // single row for it, added on its first result.
            BluetoothDevice device = result.getDevice();
            for (BluetoothDevice known : devices) {
                if (known.getAddress().equals(device.getAddress())) {
                    return;
                }
            }
            devices.add(device);
            // Only the new last row is inserted, so existing rows are not rebound.
            deviceAdapter.notifyItemInserted(devices.size() - 1);
        }
    };

    private void pick(BluetoothDevice device) {
        // The scan is stopped before finishing, so the callback does not keep adding to the list.
        stopScan();
        // The caller reads the address under this key in its own onActivityResult.
        setResult(Activity.RESULT_OK, new Intent().putExtra("Bluetooth_Device_Address", device.getAddress()));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Covers leaving without a pick; stopScan does nothing when no scan runs.
        stopScan();
        super.onDestroy();
    }

    private class DeviceAdapter extends RecyclerView.Adapter<DeviceHolder> {
        @NonNull
        @Override
        public DeviceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new DeviceHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bluetooth_device, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull DeviceHolder holder, int position) {
            BluetoothDevice device = devices.get(position);
            String name = device.getName();
            // getName can be null or empty for a device that sends no name; such rows show a fixed
            // placeholder.
            holder.tvName.setText(name == null || name.isEmpty() ? "未知设备" : name);
            holder.tvAddress.setText(device.getAddress());
            // The listener captures this row's device, and a rebind replaces it, so a recycled row
            // always picks the device it shows.
            holder.itemView.setOnClickListener(v -> pick(device));
        }

        @Override
        public int getItemCount() {
            return devices.size();
        }
    }

    /**
     * Looks up its two text views once, so binding does no view search.
     */
    private static class DeviceHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvAddress;

        DeviceHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvAddress = itemView.findViewById(R.id.tv_address);
        }
    }
}
