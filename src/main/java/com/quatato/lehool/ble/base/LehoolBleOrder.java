/*
 * Builds command frames for the sleep device and checks reply frames. Each send_ method passes its
 * code and parameter bytes to frame, which adds the A5 head and a CRC-16/MODBUS checksum, and the
 * hex helpers convert between bytes and text.
 */
package com.quatato.lehool.ble.base;

import java.util.Calendar;

/**
 * 睡眠设备的指令帧和帧工具。
 * 指令帧: A5, 指令码, 参数..., 校验低字节, 校验高字节。
 * 应答帧: 5A, 指令码, E3 A8(成功; 读一段数据失败时为 97 86), 数据..., 校验低字节, 校验高字节；
 * 时间、地址区间、版本的应答为16字节，每条记录为18字节。多字节的地址和时间都是低字节在前。
 * 校验为 CRC-16/MODBUS，算除最后两个字节以外的所有字节。
 */
public class LehoolBleOrder {

	private static final byte HEAD = (byte) 0xA5;
	private static final byte CODE_GET_ALL_FLASH = 0x01;
	private static final byte CODE_DELETE_ALL_FLASH = 0x02;
	private static final byte CODE_GET_SOME_FLASH = 0x03;
	private static final byte CODE_SETUP_RTC_TIME = 0x05;
	private static final byte CODE_GET_RTC_TIME = 0x06;
	private static final byte CODE_GET_VERSION = 0x07;

	/** 读取设备时间和电量 */
	protected byte[] send_get_RTCTime() {
		return frame(CODE_GET_RTC_TIME);
	}

	/** 设置设备时间：年-2000、月、日、时、分、秒 */
	protected byte[] send_setup_RTCTime(Calendar calendar) {
		// Each field becomes one byte, in the order year offset, month, day, hour, minute, second;
		// Calendar counts months from zero, hence the +1. The whole frame is 10 bytes.
		return frame(CODE_SETUP_RTC_TIME,
				(byte) (calendar.get(Calendar.YEAR) - 2000),
				(byte) (calendar.get(Calendar.MONTH) + 1),
				(byte) calendar.get(Calendar.DAY_OF_MONTH),
				(byte) calendar.get(Calendar.HOUR_OF_DAY),
				(byte) calendar.get(Calendar.MINUTE),
				(byte) calendar.get(Calendar.SECOND));
	}

	/** 按时间间隔(秒)读取数据的地址区间 */
	protected byte[] send_get_AllFlashMessage(int timeInterval) {
		// Low byte first: an interval of 300 seconds (0x012C) is sent as 2C 01.
		return frame(CODE_GET_ALL_FLASH, (byte) timeInterval, (byte) (timeInterval >> 8));
	}

	/** 读取一段地址(含两端)内的数据，地址低字节在前 */
	protected byte[] send_get_SomeFlashMessage(byte[] start, byte[] end) {
		return frame(CODE_GET_SOME_FLASH, start[0], start[1], start[2], start[3], end[0], end[1], end[2], end[3]);
	}

	/** 擦除设备上的所有数据 */
	protected byte[] send_delete_AllFlashMessage() {
		return frame(CODE_DELETE_ALL_FLASH);
	}

	/** 读取固件和硬件版本 */
	protected byte[] send_get_Version() {
		return frame(CODE_GET_VERSION);
	}

	private byte[] frame(byte code, byte... params) {
		// Four bytes beyond the parameters, for head, code and two checksum slots;
		// send_get_Version, for example, is A5 07 plus the checksum.
		byte[] bytes = new byte[params.length + 4];
		bytes[0] = HEAD;
		bytes[1] = code;
		System.arraycopy(params, 0, bytes, 2, params.length);
		addChecksum(bytes);
		return bytes;
	}

	/** 最后两个字节是否为前面所有字节的校验 */
	protected boolean checkoutCRC(byte[] bytes) {
		int crc = crc16(bytes);
		return bytes[bytes.length - 2] == (byte) crc && bytes[bytes.length - 1] == (byte) (crc >> 8);
	}

	/** 把前面所有字节的校验写入最后两个字节 */
	protected void addChecksum(byte[] bytes) {
		int crc = crc16(bytes);
		bytes[bytes.length - 2] = (byte) crc;
		bytes[bytes.length - 1] = (byte) (crc >> 8);
	}

	private static int crc16(byte[] bytes) {
		int crc = 0xFFFF;
		// Stops two bytes short so the checksum slots never feed their own checksum; this lets
		// addChecksum fill a buffer whose last two bytes are still zero.
		for (int i = 0; i < bytes.length - 2; i++) {
			crc ^= bytes[i] & 0xFF;
			for (int j = 0; j < 8; j++) {
				// Reflected polynomial 0xA001 with initial value 0xFFFF, shifting right one bit at
				// a time.
				crc = (crc & 1) != 0 ? (crc >> 1) ^ 0xA001 : crc >> 1;
			}
		}
		return crc;
	}

	/** 两个十六进制字符合成一个字节，如 '4','a' 为 0x4A */
	protected byte uniteBytes(char high, char low) {
		return (byte) ((Character.digit(high, 16) << 4) | Character.digit(low, 16));
	}

	/** 字节数组转十六进制字符串，每字节两位大写，无分隔 */
	protected String byte2HexStr(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		for (byte b : bytes) {
			// Masking with 0xFF keeps a byte such as 0xA5 from being printed as a sign-extended
			// negative value.
			sb.append(String.format("%02X", b & 0xFF));
		}
		return sb.toString();
	}
}
