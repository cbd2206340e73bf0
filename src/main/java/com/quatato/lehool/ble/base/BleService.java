/*
 * Bound service that owns one GATT connection to the sleep device. initialize fetches the adapter,
 * connect opens or reuses the link, and the GATT callback discovers services and turns on
 * notifications for the FFE1 characteristic; connection, disconnection, discovery and each
 * notified value go out as broadcasts. sendMessage writes through the same characteristic, so it
 * only works after discovery. disconnect keeps the GATT object for a later reconnect, while close
 * drops it.
 */
package com.quatato.lehool.ble.base;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.util.UUID;

/**
 * 与睡眠设备的BLE连接。设备有一个串口服务(FFE0)，其特征(FFE1)既用于写指令，也用于通知应答。
 * 连接状态和收到的数据以广播发出(ACTION_* 和 EXTRA_DATA)。
 */
public class BleService extends Service {

	public final static String ACTION_GATT_CONNECTED = "com.example.bluetooth.le.ACTION_GATT_CONNECTED";
	public final static String ACTION_GATT_DISCONNECTED = "com.example.bluetooth.le.ACTION_GATT_DISCONNECTED";
	public final static String ACTION_GATT_SERVICES_DISCOVERED = "com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED";
	public final static String ACTION_DATA_AVAILABLE = "com.example.bluetooth.le.ACTION_DATA_AVAILABLE";
	public final static String EXTRA_DATA = "com.example.bluetooth.le.EXTRA_DATA";

	/**
	 * The 16-bit IDs FFE0 and FFE1 written out on the standard Bluetooth base UUID.
	 */
	public final static UUID UUID_SERVICE = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
	public final static UUID UUID_CHARACTERISTIC = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
	/**
	 * The standard Client Characteristic Configuration descriptor; writing to it tells the
	 * peripheral to send notifications.
	 */
	private final static UUID UUID_CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

	private BluetoothAdapter mBluetoothAdapter;
	private String mBluetoothDeviceAddress;
	private BluetoothGatt mBluetoothGatt;

	private final IBinder mBinder = new LocalBinder();

	/**
	 * Binding clients get the service object itself, which works only for clients in the same
	 * process.
	 */
	public class LocalBinder extends Binder {
		public BleService getService() {
			return BleService.this;
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return mBinder;
	}

	private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
		@Override
		public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
			if (newState == BluetoothProfile.STATE_CONNECTED) {
				broadcastUpdate(ACTION_GATT_CONNECTED);
				// Discovery starts here so that onServicesDiscovered runs next; without it the
				// characteristic would never be found.
				gatt.discoverServices();
			} else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
				broadcastUpdate(ACTION_GATT_DISCONNECTED);
			}
		}

		@Override
		public void onServicesDiscovered(BluetoothGatt gatt, int status) {
			if (status != BluetoothGatt.GATT_SUCCESS) {
				return;
			}
			BluetoothGattCharacteristic characteristic = getCharacteristic(gatt);
			if (characteristic != null) {
				// 打开通知，设备的应答才会送到 onCharacteristicChanged
				gatt.setCharacteristicNotification(characteristic, true);
				BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID_CLIENT_CONFIG);
				if (descriptor != null) {
					descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
					gatt.writeDescriptor(descriptor);
				}
			}
			// Sent after any successful discovery, even when the device lacks the FFE0 service, so
			// listeners cannot take it to mean that sendMessage will reach the device.
			broadcastUpdate(ACTION_GATT_SERVICES_DISCOVERED);
		}

		@Override
		public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
			Intent intent = new Intent(ACTION_DATA_AVAILABLE);
			// Carries the raw notified bytes, which receivers read as a byte array under
			// EXTRA_DATA.
			intent.putExtra(EXTRA_DATA, characteristic.getValue());
			sendBroadcast(intent);
		}
	};

	private void broadcastUpdate(String action) {
		sendBroadcast(new Intent(action));
	}

	private static BluetoothGattCharacteristic getCharacteristic(BluetoothGatt gatt) {
		BluetoothGattService service = gatt.getService(UUID_SERVICE);
		// Null until discovery has finished, or when the device has no such service or
		// characteristic.
		return service == null ? null : service.getCharacteristic(UUID_CHARACTERISTIC);
	}

	/** 取得蓝牙适配器，手机没有蓝牙时返回false */
	public boolean initialize() {
		BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
		if (bluetoothManager == null) {
			return false;
		}
		mBluetoothAdapter = bluetoothManager.getAdapter();
		// connect refuses to run until this adapter is set, so initialize must return true first.
		return mBluetoothAdapter != null;
	}

	/** 连接设备；结果以 ACTION_GATT_CONNECTED / ACTION_GATT_DISCONNECTED 广播 */
	public boolean connect(String address) {
		if (mBluetoothAdapter == null || address == null) {
			return false;
		}
		// 同一设备已有连接对象时直接重连
		if (address.equals(mBluetoothDeviceAddress) && mBluetoothGatt != null) {
			// A same-address reconnect after disconnect; after close the field is null, and a
			// fresh GATT is opened instead.
			return mBluetoothGatt.connect();
		}
		// autoConnect false asks for a direct connection attempt now instead of waiting for the
		// device to appear.
		mBluetoothGatt = mBluetoothAdapter.getRemoteDevice(address).connectGatt(this, false, mGattCallback);
		mBluetoothDeviceAddress = address;
		return true;
	}

	public void disconnect() {
		if (mBluetoothGatt != null) {
			mBluetoothGatt.disconnect();
		}
	}

	/** 向设备写一帧指令；服务还没发现时丢弃 */
	public void sendMessage(byte[] bytes) {
		if (mBluetoothGatt == null) {
			return;
		}
		BluetoothGattCharacteristic characteristic = getCharacteristic(mBluetoothGatt);
		if (characteristic == null) {
			return;
		}
		characteristic.setValue(bytes);
		mBluetoothGatt.writeCharacteristic(characteristic);
	}

	/** 释放连接，之后需重新connect */
	public void close() {
		if (mBluetoothGatt == null) {
			return;
		}
		mBluetoothGatt.close();
		mBluetoothGatt = null;
	}
}
