/*
 * Plain holder for one sleep-device record. Of its fields, only A, time and type can be read back;
 * B, address, CRC and deviceid have setters only.
 */
package com.quatato.lehool.ble.bean;

/**
 * 睡眠设备的一条记录：类型、A/B两个值、在设备上的地址、记录时间（格林威治时间，秒）。
 */
public class SensorMessage {

	private int A;
	private int B;
	private String address;
	private int CRC;
	private String deviceid;
	private long time;
	private int type;

	public int getA() {
		return A;
	}

	public void setA(int a) {
		A = a;
	}

	public void setB(int b) {
		B = b;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setCRC(int CRC) {
		this.CRC = CRC;
	}

	public void setDeviceid(String deviceid) {
		this.deviceid = deviceid;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
