/*
 * Checks door-access rules one library at a time, with no device attached: lock frames and their
 * two check bytes, the lock's init command and reply parsing, Bluetooth advertisement records and
 * beacon fields, door keys and hex/Base32 coding, panel replies, saved devices, request signing,
 * unlock and video-call failures. Most tests call pure functions and compare bytes or strings. The
 * last one builds a Bluetooth link with Robolectric shadows and advances the main looper past the
 * whole-task timeout so that queued writes can finish. Each test sets up any static library state
 * it needs (application, adapter) on its own.
 */
package com.garleno;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Looper;

import com.bellemex.entrancelibrary.Account;
import com.bellemex.entrancelibrary.Equipment;
import com.bellemex.entrancelibrary.ReceiveBluetoothDateTool;
import com.bellemex.entrancelibrary.ResultBean;
import com.elrovia.core.BLEConfig;
import com.elrovia.core.BLEGattCallback;
import com.elrovia.core.BLEInit;
import com.elrovia.core.writeData.OnBLEWriteDataListener;
import com.garleno.blelib.bean.IbeaconAdRecordBean;
import com.garleno.blelib.model.record.AdRecord;
import com.garleno.blelib.model.record.AdRecordUtil;
import com.garleno.blelib.model.resolver.AcceptAllScanRecordResolver;
import com.garleno.blelib.util.BluetoothLeDevice;
import com.garleno.blelib.util.Useful;
import com.garleno.phonesdk.key.KeyGenerator;
import com.garvevo.sys.util.Encrypt;
import com.garvevo.sys.util.MD5Util;
import com.velvatec.xiaodi.biz.sdk.blecore.command.BleFrame;
import com.velvatec.xiaodi.biz.sdk.blecore.xiaodilock.CommandCipher;
import com.velvatec.xiaodi.biz.sdk.XiaodiSdkLibInit;
import com.velvatec.xiaodi.biz.sdk.blecore.xiaodilock.command.CommandData;
import com.velvatec.xiaodi.biz.sdk.blecore.xiaodilock.command.CommandSender;
import com.velvatec.xiaodi.biz.sdk.blecore.xiaodilock.command.LockCommand;
import com.velvatec.xiaodi.biz.sdk.blecore.xiaodilock.receiver.ReceivedDataAnalyzer;
import com.welbefen.opendoor.UnLockCallBack;
import com.welbefen.opendoor.UnlockHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.UUID;

import garleno.interfaces.CallStatus;
import garleno.interfaces.StateListener;
import garleno.webrtc.AppRtcSDK;
import garleno.webrtc.RTCSDK;

/** Door-access rules: lock frames and their check bytes, advertisement parsing, keys, panel replies, signing. */
@RunWith(RobolectricTestRunner.class)
public class DoorBleRulesTest {

    @Test
    public void lockFrameCarriesCommandLengthPayloadAndCrc() {
        // A known input whose check bytes must come out as 0x29, 0xB1, so any change in the check
        // calculation shows up here.
        assertArrayEquals(new byte[]{(byte) 0x29, (byte) 0xB1},
                CommandCipher.calculateCheckBits("123456789\0\0".getBytes(StandardCharsets.US_ASCII)));
        byte[] data = {1, 2, 3};
        byte[] frame = BleFrame.buildFrame((byte) 0x05, data);
        // A frame is 17 bytes wide whatever the payload length: head, command, length, 13 payload
        // bytes and one check byte.
        assertEquals(17, frame.length);
        // Byte 0 is the fixed 0xff head, byte 1 the command, byte 2 the payload length (3 here).
        assertEquals((byte) 0xff, frame[0]);
        assertEquals(0x05, frame[1]);
        assertEquals(3, frame[2]);
        // The frame's last byte is the second of the two check bytes computed over the frame.
        assertEquals(CommandCipher.checksum(frame)[1], frame[16]);
        byte[] tampered = frame.clone();
        tampered[3] = 9;
        // Changing a payload byte must change at least one check byte, so the frame's stored check
        // no longer fits.
        assertFalse(CommandCipher.checksum(tampered)[1] == frame[16] && CommandCipher.checksum(tampered)[0] == CommandCipher.checksum(frame)[0]);
    }

    @Test
    public void lockFrameHoldsTheFullThirteenBytePayloadBeforeItsCheckByte() {
        // Thirteen bytes is the most the payload area at indexes 3 to 15 can hold.
        byte[] data = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13};
        byte[] frame = BleFrame.buildFrame((byte) 0x05, data);
        assertNotNull(frame);
        assertEquals(13, frame[2]);
        // The full payload is kept in place: indexes 3 to 15 equal data exactly, with nothing cut
        // off.
        assertArrayEquals(data, java.util.Arrays.copyOfRange(frame, 3, 16));
        assertEquals(CommandCipher.checksum(frame)[1], frame[frame.length - 1]);
    }

    @Test
    public void lockInitCommandPacksChannelAndBcdMobileAndReplyIsSplit() {
        // The command code needs the application set on BLEInit before build.
        com.elrovia.core.BLEInit.application = RuntimeEnvironment.getApplication();
        LockCommand cmd = new LockCommand("", new CommandData().setChannel("1").setMobile("13800138000"));
        assertTrue(cmd.build());
        byte[] f = cmd.getFrame();
        // Channel "1" gives 0x01 at byte 6; the 11-digit mobile is packed two digits per byte as
        // 13 80 01 38 00, and its last digit 0 with an F nibble gives 0x0F.
        assertArrayEquals(new byte[]{(byte) 0xfe, 0x01, 0x03, 0x00, 0x08, 0x00, 0x01, 0x13, (byte) 0x80, 0x01, 0x38, 0x00, 0x0F},
                java.util.Arrays.copyOf(f, 13));
        // verify accepts the frame that build produced.
        assertTrue(CommandCipher.verify(f));
        // A five-digit mobile makes build return false.
        assertFalse(new LockCommand("", new CommandData().setChannel("1").setMobile("12345")).build());

        // Reply layout: head 0xfe, 0x01, command 0x03 at index 2, bytes 3 and 4 giving 2, ack 0x00
        // at index 5, data 0x2A at index 6, then two check bytes.
        byte[] reply = {(byte) 0xfe, 0x01, 0x03, 0x00, 0x02, 0x00, 0x2A, 0, 0};
        byte[] c = CommandCipher.checksum(reply);
        // The check bytes are filled in from the reply's own checksum so that the analyzer accepts
        // it.
        reply[7] = c[0];
        reply[8] = c[1];
        ReceivedDataAnalyzer a = new ReceivedDataAnalyzer(reply);
        assertEquals("CorretCode", a.analyze());
        assertArrayEquals(new byte[]{0x03}, a.getCmd());
        assertArrayEquals(new byte[]{0x00}, a.getAck());
        assertArrayEquals(new byte[]{0x2A}, a.getDataArea());
    }

    @Test
    public void advertisementIsSplitIntoRecordsAndIBeaconIsRead() {
        // Two length-prefixed records: {2,1,6} is flags 6, {3,3,0x0f,0x18} a 16-bit service UUID
        // list; the zero length byte ends parsing.
        byte[] adv = {2, 1, 6, 3, 3, 0x0f, 0x18, 0};
        List<AdRecord> records = AdRecordUtil.parseScanRecordAsList(adv);
        assertEquals(2, records.size());
        // The service UUID's bytes are little-endian, so 0x0f, 0x18 reads as "180F".
        assertEquals(Collections.singletonList("180F"), AdRecordUtil.getServiceUUIDAsString(records.get(1)));

        byte[] beacon = new byte[40];
        // Flags record, then a 0x1a-byte manufacturer record (type 0xff) with company id 0x4c 0x00
        // and beacon prefix 0x02 0x15.
        byte[] head = {2, 1, 6, 0x1a, (byte) 0xff, 0x4c, 0x00, 0x02, 0x15};
        System.arraycopy(head, 0, beacon, 0, head.length);
        // The 16 UUID bytes 0x10 to 0x1F at offsets 9 to 24 give the UUID string below.
        for (int i = 0; i < 16; i++) beacon[9 + i] = (byte) (0x10 + i);
        beacon[25] = 0x01; beacon[26] = 0x2C;   // major 300
        beacon[27] = 0x00; beacon[28] = 0x07;   // minor 7
        beacon[29] = (byte) 0xC5;               // tx power -59
        // A name record of length 3, type 9, holding "DR".
        beacon[30] = 3; beacon[31] = 9; beacon[32] = 'D'; beacon[33] = 'R';
        android.bluetooth.BluetoothDevice device = android.bluetooth.BluetoothAdapter.getDefaultAdapter().getRemoteDevice("DC:B1:1F:80:69:05");
        // RSSI -59 equals the beacon's tx power, which gives the expected distance of 1.01076.
        IbeaconAdRecordBean bean = new AcceptAllScanRecordResolver().praseIbeaconAdrecord(new BluetoothLeDevice(device, -59, beacon, 0));
        assertNotNull(bean);
        assertEquals("10111213-1415-1617-1819-1A1B1C1D1E1F", bean.getUuid());
        assertEquals(300, bean.getMajor());
        assertEquals(7, bean.getMinor());
        assertEquals("DR", bean.getName());
        assertEquals(1.01076, bean.getDistance(), 0.0001);
    }

    @Test
    public void doorKeyDependsOnIdsAndMinuteAndHexRoundTrips() throws Exception {
        // The last argument is the key length: 3 gives a three-character key.
        String k1 = KeyGenerator.getKey("C1", "12", "", "2612170130", 3);
        assertEquals(3, k1.length());
        // Same inputs give the same key, so it has no random part.
        assertEquals(k1, KeyGenerator.getKey("C1", "12", "", "2612170130", 3));
        // With a length of 32, ids "12" and "13" must produce different keys.
        assertFalse(KeyGenerator.getKey("C1", "12", "", "2612170130", 32).equals(KeyGenerator.getKey("C1", "13", "", "2612170130", 32)));
        // Each character becomes two hex digits of its code: "A" gives "41".
        assertEquals("41", Useful.str2HexStr("A"));
        // Standard Base32 with '=' padding: six bytes of "foobar" give 16 characters.
        assertEquals("MZXW6YTBOI======", new com.alvotec.base32.Base32Encoder().encode("foobar".getBytes(StandardCharsets.US_ASCII)));
        // Hex string to bytes, two digits per byte, lower-case accepted: "0aff" gives 0x0A, 0xFF.
        assertArrayEquals(new byte[]{0x0A, (byte) 0xFF}, Useful.hexStringToBytes("0aff"));
    }

    @Test
    public void panelReplyToRemoteReleaseIsParsed() {
        byte[] reply = new byte[36];
        // Head 0x75 0x75, type 0x20 at index 2, 0x01 at index 3, status at index 4; status 3 is
        // the failure case.
        reply[0] = 0x75; reply[1] = 0x75; reply[2] = 0x20; reply[3] = 0x01; reply[4] = 3;
        ResultBean bean = new ReceiveBluetoothDateTool().bluetoothReceive(reply, reply.length);
        assertEquals(0x20, bean.getType());
        assertFalse(bean.isState());
        // Status 3 is reported with the wrong-ciphertext failure text.
        assertEquals("失败，开门密文错误", bean.getDate());
        // Only the status byte changes; 0 turns the result into success.
        reply[4] = 0;
        assertTrue(new ReceiveBluetoothDateTool().bluetoothReceive(reply, reply.length).isState());
    }

    @Test
    public void savedDoorDevicesComeBackFromPreferences() {
        Equipment e = new Equipment();
        e.setMAC_Addr("DC:B1:1F:80:69:05");
        e.setDeviceId("D1");
        e.setDeviceName("东门");
        e.setDeviceNum("N1");
        e.setManufacturerId("M1");
        e.setDeviceSecret("S1");
        List<Equipment> list = new ArrayList<>();
        list.add(e);
        Account.saveDevices(RuntimeEnvironment.getApplication(), list);
        // Reading back gives the one saved device with its name and secret intact.
        List<Equipment> back = Account.getDevices(RuntimeEnvironment.getApplication());
        assertEquals(1, back.size());
        assertEquals("东门", back.get(0).getDeviceName());
        assertEquals("S1", back.get(0).getDeviceSecret());
    }

    @Test
    public void requestSignIsUpperMd5OverSortedParamsAndKey() {
        // Lower-case hex MD5 of "123456".
        assertEquals("e10adc3949ba59abbe56e057f20f883e", Encrypt.md5("123456"));
        SortedMap<Object, Object> params = new TreeMap<>();
        params.put("b", "2");
        params.put("a", "1");
        params.put("sign", "x");
        // The sign is built from the params sorted by key with "sign" left out, joined as a=1&b=2,
        // then &key=K appended, hashed with MD5 and upper-cased.
        assertEquals(Encrypt.md5("a=1&b=2&key=K").toUpperCase(), MD5Util.createSign("K", "UTF-8", params));
    }

    @Test
    public void bluetoothUnlockWithoutCodeOrDoorFailsWithItsCode() {
        final List<Integer> results = new ArrayList<>();
        UnLockCallBack cb = new UnLockCallBack() {
            @Override
            public void onUnlockResult(int result) {
                results.add(result);
            }
        };
        UnlockHelper helper = new UnlockHelper(RuntimeEnvironment.getApplication());
        helper.init();
        helper.setOnUnlockListener(cb);
        // Unlocking with an empty code array reports 3 straight away.
        helper.unLock(new String[0]);
        helper.startBleScan();
        // With a code but no matching door found by the scan, 5 is reported once the scan window
        // has passed.
        helper.unLock(new String[]{"123456"});
        // Advances time past the scan window so the timeout that reports 5 runs.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(UnlockHelper.SCAN_WINDOW_MS + 100));
        // Exactly two results in order, so neither call reported twice.
        assertEquals(java.util.Arrays.asList(3, 5), results);
    }

    @Test
    public void videoRoomCallFailsPlainlyWithoutEngine() {
        final List<String> events = new ArrayList<>();
        RTCSDK rtc = new AppRtcSDK.Builder().setDelaultRoomId("R1").build();
        rtc.setDelaultStateListener(new StateListener() {
            public void onWebSocketOpen() { events.add("open"); }
            public void onMessage(String message) { events.add("msg"); }
            public void onError(int errorCode) { events.add("error"); }
            public void onClose() { events.add("close"); }
            public void onStatusChange(CallStatus status) { events.add(status.name()); }
            public void logAndToast(String msg) { events.add("log"); }
        });
        // No media engine is present, so connecting ends at once instead of opening a socket.
        rtc.startConnect(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();
        // The failure is logged once and the session is closed, with no open, message, error or
        // status events.
        assertEquals(java.util.Arrays.asList("log", "close"), events);
    }

    @Test
    public void secondLockCommandOnTheOpenLinkIsWrittenToTheEnd() {
        BLEInit.application = RuntimeEnvironment.getApplication();
        // Both the BLE core and the lock SDK need the application before CommandSender can open a
        // link.
        XiaodiSdkLibInit.init(RuntimeEnvironment.getApplication(), "29");
        BLEInit.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // The shadow adapter is switched on so the write connects instead of failing on a disabled
        // adapter.
        shadowOf(BLEInit.bluetoothAdapter).setEnabled(true);
        String mac = "DC:B1:1F:80:69:07";
        final List<String> events = new ArrayList<>();
        CommandData data = new CommandData().setChannel("1").setMobile("13800138000");
        // The first write starts the connection; it cannot finish until the link comes up below.
        CommandSender.write(mac, "", data, false, writeListener("first", events));

        // The lock: one service with a writable characteristic; the link comes up.
        BluetoothGatt gatt = shadowOf(BLEInit.bluetoothAdapter.getRemoteDevice(mac)).getBluetoothGatts().get(0);
        BluetoothGattService service = new BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.randomUUID(),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        // A writable characteristic must be discoverable or the write would fail before sending.
        shadowOf(gatt).addDiscoverableService(service);
        // Reports the link as connected, which lets service discovery and the first write go
        // ahead.
        shadowOf(gatt).notifyConnection(mac);
        shadowOf(Looper.getMainLooper()).idle();

        // The link was kept open, so the second command goes over it.
        CommandSender.write(mac, "", data, false, writeListener("second", events));
        // Idles past the whole-task timeout, so each write has time to finish or fail.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(BLEConfig.WHOLE_TASK_TIMEOUT_INTERVAL + 100));
        // Both writes end with finish and neither reports a failure.
        assertEquals(java.util.Arrays.asList("first finish", "second finish"), events);
    }

    /**
     * Records only finish and fail, tagged with the write's name, so the order of events can be
     * compared.
     */
    private static OnBLEWriteDataListener writeListener(final String name, final List<String> events) {
        return new OnBLEWriteDataListener() {
            public void onWriteDataSuccess(BluetoothGatt gatt, BluetoothGattCharacteristic c, int status, BLEGattCallback callback) { }
            public void onWriteDataFinish() { events.add(name + " finish"); }
            public void onWriteDataFail(String msg, int logLevel) { events.add(name + " fail: " + msg); }
        };
    }
}
