/*
 * Drives a sleep sensor over Bluetooth LE through a bound BleService, its GATT broadcasts and
 * command frames built by LehoolBleOrder. Each command stores its code in sendWhat before sending,
 * and processData reads the next incoming frame by that code. Record reading asks for the stored
 * address range, then requests pages newest first; records gather in bluList until a quiet timer
 * posts to mHandler, which delivers the batch and requests the next page or finally sets the
 * device clock. After each connection a repeating timer requests the device time until a valid
 * reply sets the clock base for record timestamps and reports the battery.
 */
package com.quatato.lehool.ble;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.quatato.lehool.ble.base.BleService;
import com.quatato.lehool.ble.base.LehoolBleOrder;
import com.quatato.lehool.ble.bean.SensorMessage;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

public class LehoolBleSleepSensor extends LehoolBleOrder{
	
	private BleService bleService;
	/**
	 * isConnected follows the GATT connect and disconnect broadcasts and gates every public
	 * request. isFirst stays true until the first device time is read or set, and it allows
	 * reconnect retries. mode_realtime stops paging after one page.
	 */
	private boolean isConnected=false,isFirst=true,mode_realtime=false;
	/**
	 * When set, the next valid time reply reports OnSuccess.
	 */
	private boolean isInitializeOrder=false;
	private long clock=0;			//时钟基准，这里的时间用的是格林威治时间，中国  格林威治时间+8小时就是北京时间。
	/**
	 * Seconds since the epoch (GMT) sent in the last set-time command; it is copied into clock
	 * only after the device accepts it.
	 */
	private long tempClock=0;
	private long pageEndAddress,pageStartAddress;	//实际使用的末尾结束地址
	private long nextPageEndAddress;			//末尾结束地址
	private long startAddress;		//起始地址
	/**
	 * Maximum records per page request; each record spans 12 address bytes.
	 */
	private int packagesize=300;			//需要获取多少条数据
	/**
	 * 178956949 * 12 = 2147483388, so (packagesize-1)*12 stays within int range at this limit.
	 */
	private int packagesizeMax=178956950;
	/**
	 * Holds seconds (0, 30 ... 600), not a TimeInterval_ code.
	 */
	private int timeInterval=0;		//读取时间间隔
	/**
	 * Reconnect attempts made while isFirst; reset when the service connects.
	 */
	private int timeGattConnect=0;
	/**
	 * Records of the page being received; replaced after each delivery so the list handed to the
	 * callback is not added to later.
	 */
	private List<SensorMessage> bluList=new ArrayList<SensorMessage>();
	protected Context context;
	/**
	 * Command codes stored in sendWhat; 3 and 6 are also used as mHandler message codes.
	 */
	private static final int Order_send_get_OneFlashMessage = 4;
	private static final int Order_send_get_AllFlashMessage = 1;
	private static final int Order_send_get_SomeFlashMessage = 3;
	private static final int Order_send_delete_AllFlashMessage = 2;
	private static final int Order_send_get_RTCTime=6;
	private static final int Order_send_setup_RTCTime=5;
	private static final int Order_send_get_Version=7;
	/**
	 * Codes accepted by getMessageWithTimeInterval, mapped there to seconds.
	 */
	public static final int TimeInterval_0=0;
	public static final int TimeInterval_30=1;
	public static final int TimeInterval_60=2;
	public static final int TimeInterval_120=3;
	public static final int TimeInterval_180=4;
	public static final int TimeInterval_300=5;
	public static final int TimeInterval_600=6;
	public static final int state_onActive=0;	 //激活状态
	public static final int state_onClose=1;	 //关闭状态
	/**
	 * Must be set before each send, because processData interprets a reply only by this value.
	 */
	protected int  sendWhat;
	private int  state=state_onActive;
	private static final boolean DeBug=false;
	/**
	 * Milliseconds without a new record after which a page counts as complete.
	 */
	private int	 receiveTimeOut=300;
	/**
	 * End address divided by 12 from the range reply, passed along with every batch.
	 */
	private int countOfBluetoothMessage;
	/**
	 * Repeats the time request after connection; cancelled by a valid time reply, by a new
	 * connection or by close.
	 */
	private Timer getTimeTimer;
	/**
	 * One-shot timer restarted by every accepted page frame.
	 */
	private Timer receiveTimer;
	private LehoolBleSleepSensorInterface lehoolBleSleepSensorInterface;
	/**
	 * The MAC without colons, stamped on every record.
	 */
	protected String deviceId;
	protected String macAddress;
	
	public interface LehoolBleSleepSensorInterface{
		public void MessageResult(List<SensorMessage> bluList,int countOfBluetoothMessage);
		public void Disconnect();
		public void OnSuccess();
		public void ElectricCharge(int statusOfElectricCharge);
		public void OnFailure(String error);
		public void Version(String hardwareVersion,String firmwareVersion);
		public void Log(String log);
	}
	
	/** 
	 * 初始化LehoolBleSleepSensor，并连接睡眠设备<br>
	 * context  为要运行的上下文<br>
	 * macAddress 为MAC地址<br>
	 * LehoolBleSleepSensorInterface 为结果回调接口<br>
	 * 需要在清单文件(AndroidManifest.xml)中添加蓝牙的权限，如下<br>
     *  <uses-permission android:name="android.permission.BLUETOOTH" /><br>
     *  <uses-permission android:name="android.permission.BLUETOOTH_ADMIN" />
	 * */
	public LehoolBleSleepSensor(Context context,String macAddress,LehoolBleSleepSensorInterface lehoolBleSleepSensorInterface){
		this.context=context;
		this.lehoolBleSleepSensorInterface=lehoolBleSleepSensorInterface;
		this.macAddress =macAddress;
		deviceId=macAddress.replaceAll(":", "");
		// A failure to bind or register is only reported through Log.
		try{
			Intent gattServiceIntent = new Intent(context, BleService.class);
			context.bindService(gattServiceIntent, mServiceConnection, Context.BIND_AUTO_CREATE);
			// From Android 13 the receiver is registered as not exported.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				context.registerReceiver(mGattUpdateReceiver, makeGattUpdateIntentFilter(), Context.RECEIVER_NOT_EXPORTED);
			} else {
				context.registerReceiver(mGattUpdateReceiver, makeGattUpdateIntentFilter());
			}
		}catch(Exception e){
			lehoolBleSleepSensorInterface.Log("蓝牙初始化出现错误");
		}
	}
	
	/**
	 * Created without an explicit looper, so it runs on the looper of the thread that builds this
	 * object; the timer threads post here.
	 */
	private Handler mHandler=new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Sent by getTimeTimer every 500 ms until a valid time reply arrives.
			case Order_send_get_RTCTime:
				sendWhat=Order_send_get_RTCTime;
				sendMessageToService(send_get_RTCTime());
				break;
			// Posted receiveTimeOut ms after the last accepted page frame, marking the page as
			// finished.
			case Order_send_get_SomeFlashMessage:
				lehoolBleSleepSensorInterface.Log("返回条数"+bluList.size());
				if(bluList.size()!=0){
					lehoolBleSleepSensorInterface.MessageResult(bluList, countOfBluetoothMessage);	//发表数据
					bluList=new ArrayList<SensorMessage>();
				}
				// Real-time mode ends after the newest page.
				if(mode_realtime){
					mode_realtime=false;
					lehoolBleSleepSensorInterface.OnSuccess();
					break;
				}
				// Pages run backward from the newest record: each request covers at most
				// packagesize records of 12 bytes, and nextPageEndAddress holds the end of the next
				// older page. With packagesize 300, startAddress 0 and end 12000, the first page is
				// 8412..12000, and the next one ends at 8400.
				if(startAddress!=pageStartAddress)  { //表明没有获取完所有数据
					// The end address of the next page is taken from what the previous page left.
					pageEndAddress=nextPageEndAddress;
					if (pageEndAddress-startAddress > (packagesize-1)*12) {   //需要读取大于packagesize条的数据
						pageStartAddress=pageEndAddress-(packagesize-1)*12;
						nextPageEndAddress=pageStartAddress-12;
					}else {
						pageStartAddress=startAddress;
					}
					// The address becomes 4 bytes, lowest byte first: hex digit pairs are taken
					// from the right, and an odd leading digit is padded with '0'. For 8412
					// (0x20DC), "dc" goes to byte 0 and "20" to byte 1.
					char[] startChars=Long.toHexString(pageStartAddress).toCharArray();
					byte[] startArray=new byte[4];
					int j=0;
					for(int i=startChars.length-1;i>0;i-=2,j++){
						startArray[j]=uniteBytes(startChars[i-1],startChars[i]);
					}
					if(startChars.length%2!=0){
						startArray[j]=uniteBytes('0', startChars[0]);
					}
					char[] endChars=Long.toHexString(pageEndAddress).toCharArray();
					byte[] endArray=new byte[4];
					j=0;
					for(int i=endChars.length-1;i>0;i-=2,j++){
						endArray[j]=uniteBytes(endChars[i-1],endChars[i]);
					}
					if(endChars.length%2!=0){
						endArray[j]=uniteBytes('0', endChars[0]);
					}
					sendWhat=Order_send_get_SomeFlashMessage;
					sendMessageToService(send_get_SomeFlashMessage(startArray, endArray));
				}else{
					lehoolBleSleepSensorInterface.Log("数据同步完毕");
					lehoolBleSleepSensorInterface.OnSuccess();
					// After the last page the device clock is set to the current GMT seconds; its
					// acknowledgement triggers a time read.
					sendWhat=Order_send_setup_RTCTime;
					Calendar calendar=Calendar.getInstance(TimeZone.getTimeZone("GMT"));
					tempClock=calendar.getTimeInMillis()/1000;
					sendMessageToService(send_setup_RTCTime(calendar));
				}
				break;
			}
		}
	};
	
	/***************
	 * 以下是蓝牙初始化 
	 ***************/
	private final ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            // initialize failing is only logged; the connect attempt still follows.
            bleService = ((BleService.LocalBinder) service).getService();
            if (!bleService.initialize()) {
                lehoolBleSleepSensorInterface.Log("无法初始化蓝牙");
            }
            // Automatically connects to the device upon successful start-up initialization.
            if(bleService.connect(macAddress)){
            	lehoolBleSleepSensorInterface.Log( "蓝牙初始化成功");
            	// A successful connect clears the retry count used by the disconnect handler.
            	timeGattConnect=0;
            }else{
            	lehoolBleSleepSensorInterface.Disconnect();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        	// close also unregisters this receiver and unbinds, so later broadcasts are not
        	// handled.
        	close();
        	lehoolBleSleepSensorInterface.Disconnect();
        }
    };
    
    private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (BleService.ACTION_GATT_CONNECTED.equals(action)) {
            	isConnected=true;
            	// Time requests repeat every 500 ms, starting 1 s after connection, until a valid
            	// time reply, a reconnect or close cancels them.
            	if(getTimeTimer!=null)getTimeTimer.cancel();
            	getTimeTimer =new Timer();
            	getTimeTimer.schedule(new TimerTask() {
					@Override
					public void run() {
						mHandler.sendEmptyMessage(Order_send_get_RTCTime);
					}
				}, 1000,500);
            } else if (BleService.ACTION_GATT_DISCONNECTED.equals(action)) {
            	isConnected=false;
            	// Before the first clock read, up to two reconnects are tried; returning early
            	// skips close so the receiver stays registered.
            	if(isFirst&&timeGattConnect<2){
            		timeGattConnect++;
            		bleService.disconnect();
            		if(bleService.connect(macAddress)){
            			lehoolBleSleepSensorInterface.Log("蓝牙初始化成功");
            		}else{
            			lehoolBleSleepSensorInterface.Disconnect();
            		}
            		return;
            	}
            	// Once retries are spent, or after the first success, a disconnect ends this
            	// object.
            	isFirst=false;
            	close();
            	lehoolBleSleepSensorInterface.Disconnect();
            } else if (BleService.ACTION_DATA_AVAILABLE.equals(action)) {
            	// Notification bytes are interpreted by processData according to sendWhat.
            	byte[] rxBytes = intent.getByteArrayExtra(BleService.EXTRA_DATA);
        	   	processData(rxBytes);
            }
        }
    };
 
	private static IntentFilter makeGattUpdateIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BleService.ACTION_GATT_CONNECTED);
        intentFilter.addAction(BleService.ACTION_GATT_DISCONNECTED);
        intentFilter.addAction(BleService.ACTION_GATT_SERVICES_DISCOVERED);
        intentFilter.addAction(BleService.ACTION_DATA_AVAILABLE);
        return intentFilter;
    }
	/*******************************
	 * 以上是蓝牙初始化
	 *******************************/
	
	/**
	 * 读取最新的60条数据，读取完后回调OnSuccess<br>
	 * 需要先调用连接睡眠设备才进行有效<br>
	 * */
	public void getRealTimeMessage(){	
		// The 60-record page size stays in effect for later paging until another request changes
		// it.
		packagesize=60;
		timeInterval=0;
		mode_realtime=true;
		getAllMessage();		
	}
	
	/**
	 * 初始化睡眠设备，就是同步时间和读取一次电压。<br>
	 * 中间可能会出现的OnFailure会出现在同步时间的时候<br>
	 * 需要先调用连接睡眠设备才进行有效<br>
	 * */
	public void initializeDevice() {
		if (!isConnected) {
			lehoolBleSleepSensorInterface.OnFailure("蓝牙未连接或已断开");
			return;
		}
		// The chain is: set time, acknowledgement stores clock and reads time, valid time reply
		// reports OnSuccess and the battery.
		isInitializeOrder=true;
		sendWhat=Order_send_setup_RTCTime;
		Calendar calendar=Calendar.getInstance(TimeZone.getTimeZone("GMT"));
		tempClock=calendar.getTimeInMillis()/1000;
		sendMessageToService(send_setup_RTCTime(calendar));
	}
	
	/**
	 * 返回分包包数。
	 * */
	public int getPackageSize(){
		return packagesize;
	}
	/**
	 * 手动设置获取最新数据的个数，每条数据12字节，最大支持178956950条。<br>
	 * 需要先调用连接睡眠设备才进行有效<br>
	 * */
	public void getMessage(int packagesize){
		// Valid range is 1 to packagesizeMax; outside it nothing is sent.
		if(packagesize<1||packagesize>packagesizeMax){
			lehoolBleSleepSensorInterface.OnFailure("分包数目超限");
			return;
		}
		this.packagesize=packagesize;
		timeInterval=0;
		getAllMessage();
	}
	
	/**
	 * 获取最新数据，默认是300条。<br>
	 * 需要先调用连接睡眠设备才进行有效<br>
	 * */
	public void getMessage(){
		packagesize=300;
		timeInterval=0;
		getAllMessage();
	}
	
	private void getAllMessage(){
		if (!isConnected) {
			lehoolBleSleepSensorInterface.OnFailure("蓝牙未连接或已断开");
			return;
		}
		// The reply carries the start and end addresses used to plan the pages; timeInterval
		// travels as seconds.
		sendWhat=Order_send_get_AllFlashMessage; 
		sendMessageToService(send_get_AllFlashMessage(timeInterval));
	}
	
	/**
	 * 设置时间间隔后获取数据，默认间隔是0s，获取条数为最大支持条数。<br>
	 * 需要先调用连接睡眠设备才进行有效<br>
	 * */
	public void getMessageWithTimeInterval(int timeInterval){
		// Every case reads all records; only the interval differs, for example TimeInterval_120
		// (3) gives 120 seconds, and any unknown code gives 0.
		switch (timeInterval) {
		case TimeInterval_30:
			packagesize=packagesizeMax;
			this.timeInterval=30;
			break;
		case TimeInterval_60:
			packagesize=packagesizeMax;
			this.timeInterval=60;
			break;
		case TimeInterval_120:
			packagesize=packagesizeMax;
			this.timeInterval=120;
			break;
		case TimeInterval_180:
			packagesize=packagesizeMax;
			this.timeInterval=180;
			break;
		case TimeInterval_300:
			packagesize=packagesizeMax;
			this.timeInterval=300;
			break;
		case TimeInterval_600:
			packagesize=packagesizeMax;
			this.timeInterval=600;
			break;
		default:
			packagesize=packagesizeMax;
			this.timeInterval=0;
			break;
		}
		getAllMessage();
	}
	
	/**
	 * 获取版本<br>
	 * 需要先调用连接睡眠设备才进行有效<br>
	 * */
	public void getVersion(){
		if (!isConnected) {
			lehoolBleSleepSensorInterface.OnFailure("蓝牙未连接或已断开");
			return;
		}
		sendWhat=Order_send_get_Version;
		sendMessageToService(send_get_Version());
	}
	
	/*************************************************** 
	 * 以下方法和定义是蓝牙的发送和接收以及解析等
	 * ***************************************************/

	protected void sendMessageToService(byte[] bytes){
		// Bytes sent before the service is bound are dropped.
		if(bleService!=null){
			bleService.sendMessage(bytes);
		}
	}
	
	protected void processData(byte[] rxBytes){
		if (rxBytes==null) return;
		// A frame is read only against the last command sent; frames arriving for another command
		// are misread by that case.
		switch (sendWhat) {
		case Order_send_delete_AllFlashMessage:
			// Bytes 2 and 3 equal to 0xE3 0xA8 count as acceptance here and in the other cases.
			if (rxBytes.length >= 4&&rxBytes[2]==(byte)0xe3&&rxBytes[3]==(byte)0xa8) {
				//擦除flash成功
				lehoolBleSleepSensorInterface.Log("擦除蓝牙设备上的数据成功");
			}else{
				lehoolBleSleepSensorInterface.OnFailure("擦除蓝牙设备上的数据失败");
			}
			break;

		case Order_send_get_AllFlashMessage:
			// Range reply: 16 bytes with valid CRC; bytes 4-7 hold the start address and 8-11 the
			// end address, lowest byte first, reversed here for hex parsing. End bytes E0 2E 00 00
			// become "00002ee0", that is 12000, giving 1000 records.
			if (rxBytes.length==16&&checkoutCRC(rxBytes)&&rxBytes[2] == (byte)0xE3&&rxBytes[3] == (byte)0xA8) {
				byte[] startBytes=new byte[4];
				startBytes[3]=rxBytes[4];
				startBytes[2]=rxBytes[5];
				startBytes[1]=rxBytes[6];
				startBytes[0]=rxBytes[7];
				startAddress=Long.parseLong(byte2HexStr(startBytes),16);	
				byte[] endBytes=new byte[4];
				endBytes[3]=rxBytes[8];
				endBytes[2]=rxBytes[9];
				endBytes[1]=rxBytes[10];
				endBytes[0]=rxBytes[11];
				pageEndAddress=Long.parseLong(byte2HexStr(endBytes),16);	
				countOfBluetoothMessage=(int) (pageEndAddress/ 12);
				// An end address below 12 means no records, so reading finishes without sending a
				// page request.
				if(pageEndAddress / 12 == 0){
					mode_realtime=false;
					lehoolBleSleepSensorInterface.Log( "蓝牙设备没有信息，传输结束");
					lehoolBleSleepSensorInterface.OnSuccess();
					return;
				}
				// The first page is planned the same way as the later pages in mHandler.
				if (pageEndAddress-startAddress > (packagesize-1)*12) {   //需要读取大于packagesize条的数据
					pageStartAddress=pageEndAddress-(packagesize-1)*12;
					nextPageEndAddress=pageStartAddress-12;
				}else {
					pageStartAddress=startAddress;
				}
				char[] startChars=Long.toHexString(pageStartAddress).toCharArray();
				byte[] startArray=new byte[4];
				int j=0;
				for(int i=startChars.length-1;i>0;i-=2,j++){
					startArray[j]=uniteBytes(startChars[i-1],startChars[i]);
				}
				if(startChars.length%2!=0){
					startArray[j]=uniteBytes('0', startChars[0]);
				}
				char[] endChars=Long.toHexString(pageEndAddress).toCharArray();
				byte[] endArray=new byte[4];
				j=0;
				for(int i=endChars.length-1;i>0;i-=2,j++){
					endArray[j]=uniteBytes(endChars[i-1],endChars[i]);
				}
				if(endChars.length%2!=0){
					endArray[j]=uniteBytes('0', endChars[0]);
				}
				sendWhat=Order_send_get_SomeFlashMessage;
				sendMessageToService(send_get_SomeFlashMessage(startArray, endArray));
			}else{
				lehoolBleSleepSensorInterface.OnFailure("获取地址区间出现错误");
			}	
			break;
		case Order_send_get_SomeFlashMessage:
			// An error frame fails the page; an acceptance frame starts the quiet timer so an
			// empty page still completes.
			if (rxBytes.length >= 4&&rxBytes[2]==(byte)0x97&&rxBytes[3]==(byte)0x86) {
				lehoolBleSleepSensorInterface.OnFailure("获取一段蓝牙信息出现错误");
			}else if (rxBytes.length >= 4&&rxBytes[2] == (byte)0xE3&&rxBytes[3] == (byte)0xA8) {
				(receiveTimer=new Timer()).schedule(new TimerTask() {
					@Override
					public void run() {
						mHandler.sendEmptyMessage(Order_send_get_SomeFlashMessage);
					}
				}, receiveTimeOut);
			}else if(rxBytes.length!=18){
				lehoolBleSleepSensorInterface.Log("蓝牙信息长度有误,丢弃该蓝牙信息。\n源数据:"+byte2HexStr(rxBytes));
			}else if(!checkoutCRC(rxBytes)){
				lehoolBleSleepSensorInterface.Log("蓝牙信息CRC错误,丢弃该蓝牙信息。\n源数据:"+byte2HexStr(rxBytes));
			}else {
				// Restarting the timer on every record makes mHandler fire receiveTimeOut ms after
				// the last one.
				receiveTimer.cancel();
				(receiveTimer=new Timer()).schedule(new TimerTask() {
					@Override
					public void run() {
						mHandler.sendEmptyMessage(Order_send_get_SomeFlashMessage);
					}
				}, receiveTimeOut);
				
				// Record layout: bytes 2-5 address, 6-9 time, 10 type, 12 value A, 14 value B,
				// 16-17 checksum; multi-byte fields are lowest byte first.
				byte[] addressBytes=new byte[4];
				addressBytes[3]=rxBytes[2];
				addressBytes[2]=rxBytes[3];
				addressBytes[1]=rxBytes[4];
				addressBytes[0]=rxBytes[5];
				String address=byte2HexStr(addressBytes);
				
				byte[] timeBytes=new byte[4];
				timeBytes[3]=rxBytes[6];
				timeBytes[2]=rxBytes[7];
				timeBytes[1]=rxBytes[8];
				timeBytes[0]=rxBytes[9];
				long time=Long.parseLong(byte2HexStr(timeBytes),16);
				
				int type=Integer.parseInt(byte2HexStr(new byte[]{rxBytes[10]}),16);
				//type为75的信息不保存，其他未列出的type视为错误
				if (type==75) {
					break;
				}
				// Only types 74, 1, 77, 238, 3, 180 and 179 are kept.
				if (type!=74&&type!=1&&type!=77&&type!=238&&type!=3&&type!=180&&type!=179) {
					lehoolBleSleepSensorInterface.Log("type错误，丢弃该信息。\n源数据:"+byte2HexStr(rxBytes));
					break;
				}
				// Range filters on A: type 1 above 180, type 238 below 10, and type 3 outside
				// 7..36 are dropped.
				int valueA=Integer.parseInt(byte2HexStr(new byte[]{rxBytes[12]}),16);
				if (type==1&&valueA>180) {
					lehoolBleSleepSensorInterface.Log("心跳率超限，丢弃该信息。\n源数据:"+byte2HexStr(rxBytes));
					break;
				}else if(type == 238 && valueA<10){
					lehoolBleSleepSensorInterface.Log("打鼾次数超限，丢弃该信息。\n源数据:"+byte2HexStr(rxBytes));
					break;
				}else if(type == 3 && (valueA>36||valueA<7)){	//呼吸率的范围是7~36
					lehoolBleSleepSensorInterface.Log("呼吸率超限，丢弃该信息。\n源数据:"+byte2HexStr(rxBytes));
					break;
				}
				
				int valueB=Integer.parseInt(byte2HexStr(new byte[]{rxBytes[14]}),16);
				// B may be 0 only for types 180 and 179.
				if (type!=180&&type!=179&&valueB==0) {
					lehoolBleSleepSensorInterface.Log("B参数为0，丢弃该信息。\n源数据:"+byte2HexStr(rxBytes));
					break;
				}
				// CRC becomes 1 only if bytes 16 and 17 are unchanged after addChecksum runs on
				// the frame.
				byte[] crcBytes=new byte[2];
				crcBytes[0]=rxBytes[16];
				crcBytes[1]=rxBytes[17];
				addChecksum(rxBytes);
				int CRC=0;
				if(crcBytes[0]==rxBytes[16]&&crcBytes[1]==rxBytes[17]){
					CRC=1;
				}
				SensorMessage sensorMessage=new SensorMessage();
				sensorMessage.setA(valueA);
				sensorMessage.setAddress(address);
				sensorMessage.setB(valueB);
				sensorMessage.setCRC(CRC);
				sensorMessage.setDeviceid(deviceId);
				// The record time is added to the clock base in the same unit: clock 1000000 and
				// time 3600 give 1003600.
				sensorMessage.setTime(time+clock);	//时间这里加上的是格林威治时间，中国要加8小时
				sensorMessage.setType(type);
				bluList.add(sensorMessage);
			}
			break;
		case Order_send_setup_RTCTime:
			// On failure clock keeps its previous value.
			if (rxBytes.length < 4||rxBytes[2] != (byte)0xE3||rxBytes[3] != (byte)0xA8) {
				lehoolBleSleepSensorInterface.OnFailure("设置时间出现错误");
			}else{
				// The accepted time becomes the base, then the device time is read back to confirm
				// it.
				clock=tempClock;
				sendWhat=Order_send_get_RTCTime;
				sendMessageToService(send_get_RTCTime());
			}
			break;
		case Order_send_get_RTCTime:
			if (rxBytes.length==16&&checkoutCRC(rxBytes)&&rxBytes[2] == (byte)0xE3&&rxBytes[3] == (byte)0xA8) {
				// A valid reply stops the repeating time requests.
				getTimeTimer.cancel();
				// Byte 10 is clamped to 1..100: 0 reports 1 and 150 reports 100.
				int electricityValue=Integer.parseInt(byte2HexStr(new byte[]{rxBytes[10]}),16);
				if(electricityValue>100) electricityValue=100;
				else if(electricityValue==0) electricityValue=1;
				if (isInitializeOrder) {
					isInitializeOrder=false;
					lehoolBleSleepSensorInterface.OnSuccess();
				}
				lehoolBleSleepSensorInterface.ElectricCharge(electricityValue);
				if (rxBytes[4]==0&&rxBytes[5]==0&&rxBytes[6]==0&&rxBytes[7]==0) {	//设备时间为0时需要设置时间
					// A zero device time triggers a set-time command, whose acknowledgement leads
					// to another time read.
					sendWhat=Order_send_setup_RTCTime;
					Calendar calendar=Calendar.getInstance(TimeZone.getTimeZone("GMT"));
					tempClock=calendar.getTimeInMillis()/1000;
					sendMessageToService(send_setup_RTCTime(calendar));
					// On the first connection OnSuccess follows once the set clock is read back.
					isInitializeOrder=isFirst;
					isFirst=false;
				}else if(isFirst){
					// A byte-7 value above 23 cannot be an hour, so bytes 4-7 are read as a
					// seconds count; otherwise bytes 4-9 are year offset from 2000, month, day,
					// hour, minute and second in GMT.
					if(Integer.parseInt(byte2HexStr(new byte[]{rxBytes[7]}),16)>23){
						byte[] timeBytes=new byte[4];
						timeBytes[3]=rxBytes[4];
						timeBytes[2]=rxBytes[5];
						timeBytes[1]=rxBytes[6];
						timeBytes[0]=rxBytes[7];
						clock=Long.parseLong(byte2HexStr(timeBytes),16);
					}else{
						Calendar calendar=Calendar.getInstance(TimeZone.getTimeZone("GMT"));
						String time=byte2HexStr(new byte[]{rxBytes[4],rxBytes[5],rxBytes[6],rxBytes[7],rxBytes[8],rxBytes[9]});
						calendar.set(Integer.parseInt(time.substring(0, 2), 16)+2000, Integer.parseInt(time.substring(2, 4), 16)-1, Integer.parseInt(time.substring(4, 6), 16), Integer.parseInt(time.substring(6, 8), 16), Integer.parseInt(time.substring(8, 10), 16), Integer.parseInt(time.substring(10, 12), 16));	//月份需要-1
						// Milliseconds left from getInstance are dropped by the division.
						clock=calendar.getTimeInMillis()/1000;
					}
					// When the device time is neither zero nor read for the first time, only the
					// battery level is reported.
					lehoolBleSleepSensorInterface.OnSuccess();
					isFirst=false;
				}
			}else{
				lehoolBleSleepSensorInterface.OnFailure("获取时间出现错误");
			} 
			break;
		case Order_send_get_Version:			
			if (rxBytes.length==16&&checkoutCRC(rxBytes)&&rxBytes[2] == (byte)0xE3&&rxBytes[3] == (byte)0xA8) {
				// Firmware comes from bytes 4-7 and hardware from 8-11; the callback receives
				// hardware first.
				byte[] firmwareVersion={rxBytes[4],rxBytes[5],rxBytes[6],rxBytes[7]};
				byte[] hardwareVersion={rxBytes[8],rxBytes[9],rxBytes[10],rxBytes[11]};
				lehoolBleSleepSensorInterface.Version(byte2HexStr(hardwareVersion), byte2HexStr(firmwareVersion));
			}else{
				lehoolBleSleepSensorInterface.OnFailure("获取版本信息出现错误");
			}
			break;
		}
	}
	
	/**
	 * 回收整个LehoolBleSleepSensor对象<br>
	 * 此时不能再使用LehoolBleSleepSensor来调用方法<br>
	 * */
	public void close() {
		// The state check makes repeated calls do nothing, including a call after a disconnect has
		// already closed the object.
		if(state==state_onActive){
			state=state_onClose;
			if(getTimeTimer!=null)getTimeTimer.cancel();
			if(mGattUpdateReceiver!=null)context.unregisterReceiver(mGattUpdateReceiver);
			if(mServiceConnection!=null)context.unbindService(mServiceConnection);
			if(bleService!=null){
				bleService.close();
				bleService=null;
			}
		}
	}
	
	/**
	 * state_onActive until close runs, then state_onClose.
	 */
	public int getState(){
		return state;
	}

}
