/*
 * Builds one binary command frame for a lock over BLE from a command name and a CommandData
 * parameter object. The constructor only stores both. build() picks the opcode and payload by
 * matching the command string, then checks and packs the needed parameters, some of them XORed
 * with key bytes. It wraps the result as header, flag, opcode, a two-byte length, the payload and
 * two trailing check bytes from CommandCipher.checksum. getFrame() returns whatever the last
 * successful build produced, so callers must call build() first and check its Boolean.
 */
package com.velvatec.xiaodi.biz.sdk.blecore.xiaodilock.command;

import com.base.util.ByteUtil;
import com.base.util.log.LogUtil;
import com.elrovia.core.BLEInit;
import com.velvatec.xiaodi.biz.sdk.R;
import com.velvatec.xiaodi.biz.sdk.blecore.xiaodilock.CommandCipher;
import com.velvatec.xiaodi.biz.sdk.blecore.xiaodilock.LockDataUtil;

import java.util.Random;

public class LockCommand {
    private static final String TAG = "";

    /**
     * Command name that build() compares against each branch in turn; it is set once by the
     * constructor.
     */
    private String command = null;
    /**
     * Source of every payload field; each branch that reads it returns false when it is null,
     * while opcode-only branches ignore it.
     */
    private CommandData params = null;
    /**
     * build() sets this to 0xfe every time; its length also feeds the offset and padding
     * arithmetic in build().
     */
    private byte[] header = new byte[1];// 包头
    private byte[] flag = new byte[1];// 标志
    private byte[] opcode = new byte[1];// 操作码
    /**
     * Two bytes, high byte first; build() replaces it with a fresh zero array when there is no
     * payload.
     */
    private byte[] length = new byte[2];// 载荷长度
    /**
     * Only branches that carry data assign this; when it is null at framing time, build() emits a
     * frame with a zero length field.
     */
    private byte[] payload = null;// 载荷
    /**
     * Never filled directly; it only sizes the tail of the frame where the two check bytes are
     * written.
     */
    private byte[] reserved = new byte[2];// 保留
    /**
     * Null until build() succeeds; a build that fails during validation leaves the previous frame
     * in place.
     */
    private byte[] frame = null;// 组装完整的一帧

    /**
     * Only stores its arguments; nothing is checked until build() runs.
     */
    public LockCommand(String command, CommandData params) {
        this.command = command;
        this.params = params;
    }

    /**
     * Returns the stored array itself, so a caller that changes it changes the stored frame too.
     */
    public byte[] getFrame() {
        return this.frame;
    }

    /**
     * Returns true only once a complete frame has been assembled into frame; validation failures
     * are logged with localized messages and return false.
     */
    public Boolean build() {

        // 设置包头
        header[0] = (byte) 0xfe;
        // 设置标志
        flag[0] = 0x01;

        // Opcode 0x03 payload is the channel bytes followed by the mobile bytes, sized CHANNEL +
        // MOBILE; the channel must be exactly CHANNEL bytes, while the mobile bytes are only
        // checked for null.
        if ("".equals(command)) {
            // 设置操作码
            opcode[0] = (byte) 0x03;
            // A missing params object is the first check in each branch that reads parameters.
            if (params == null) {
                LogUtil.e(TAG,BLEInit.application.getString(R.string.cmd_param_error, ""));
                return false;
            }
            byte[] channel = LockDataUtil.toChannelBytes(params.getChannel());
            byte[] initData = LockDataUtil.toMobileBytes(params.getMobile());
            if (channel == null || channel.length != LockConstants.Length.CHANNEL) {
                LogUtil.e(TAG,BLEInit.application.getString(R.string.cmd_channel_length_error, ""));
                return false;
            }
            if (initData == null) {
                LogUtil.e(TAG, "" + BLEInit.application.getString(R.string.mobile_init_error));
                return false;
            }
            // load
            payload = new byte[LockConstants.Length.CHANNEL + LockConstants.Length.MOBILE];
            // The channel goes at offset 0 and the mobile bytes start right after it, at offset
            // channel.length.
            System.arraycopy(channel, 0, payload, 0, channel.length);
            System.arraycopy(initData, 0, payload, channel.length, initData.length);

        } else if ("".equals(command))
        {
            // 设置操作码
            opcode[0] = (byte) 0x23;
            if (params == null) {
                LogUtil.e(TAG,BLEInit.application.getString(R.string.cmd_param_error, ""));
                return false;
            }
            // Opcode 0x23 sends an init result of exactly INIT_RESULT bytes, copied into a new
            // payload array.
            byte[] initResult = params.getInitResult();
            if (initResult == null || initResult.length != LockConstants.Length.INIT_RESULT) {
                LogUtil.e(TAG,BLEInit.application.getString(R.string.param_error, ""));
                return false;
            }
            payload = new byte[initResult.length];
            System.arraycopy(initResult, 0, payload, 0, initResult.length);
        } else if ("".equals(command))
        {
            // 设置操作码
            opcode[0] = (byte) 0x24;
        } else if ("".equals(command))
        {
            // 设置操作码
            opcode[0] = (byte) 0x25;
            if (params == null) {
                LogUtil.e(TAG,BLEInit.application.getString(R.string.cmd_param_error, ""));
                return false;
            }
            // Opcode 0x25 carries only the MOBILE-sized buffer filled from
            // LockDataUtil.toMobileBytes; a null conversion aborts the build.
            byte[] lockCmd = LockDataUtil.toMobileBytes(params.getMobile());
            if (lockCmd == null) {
                LogUtil.e(TAG, "" + BLEInit.application.getString(R.string.mobile_init_error));
                return false;
            }
            payload = new byte[LockConstants.Length.MOBILE];
            System.arraycopy(lockCmd, 0, payload, 0, lockCmd.length);
        } else if ("".equals(command))
        {
            // 设置操作码
            opcode[0] = (byte) 0x26;
            if (params == null) {
                LogUtil.e(TAG,BLEInit.application.getString(R.string.cmd_param_error, ""));
                return false;
            }
            // Opcode 0x26 splits lockCmd into an 8-byte id (bytes 0-7) and a 5-byte password
            // (bytes 8-12), then masks each part with the 8-byte secret key.
            byte[] lockCmd = params.getLockCmd();
            byte[] secretkey = params.getSecretKey();
            if (secretkey == null || secretkey.length != 8) {
                LogUtil.e(TAG, "");
                return false;
            }

            byte[] pwdId = ByteUtil.getSubbytes(lockCmd, 0, 8);
            if (pwdId == null) {
                LogUtil.i(TAG, "");
                return false;
            }

            byte[] pwd = ByteUtil.getSubbytes(lockCmd, 8, 5);
            if (pwd == null) {
                LogUtil.i(TAG, "");
                return false;
            }

            // Both loops start again at key byte 0, so the password uses only secretkey[0..4]; for
            // example, id byte 0x12 with key byte 0x34 becomes 0x26.
            for (int i = 0; i < pwdId.length; i++) {
                pwdId[i] = (byte) (pwdId[i] ^ secretkey[i]);
            }

            for (int i = 0; i < pwd.length; i++) {
                pwd[i] = (byte) (pwd[i] ^ secretkey[i]);
            }
            LogUtil.i(TAG, ""
                + ByteUtil.bytesToHexString(pwdId));
            LogUtil.i(TAG, ""
                + ByteUtil.bytesToHexString(pwd));
            // 载荷
            payload = new byte[13];
            // The 13-byte payload holds the masked id at bytes 0-7 and the masked password at
            // bytes 8-12.
            System.arraycopy(pwdId, 0, payload, 0, pwdId.length);
            System.arraycopy(pwd, 0, payload, pwdId.length, pwd.length);
        }else if ("".equals(command))
        {
            // 设置操作码
            opcode[0] = (byte) 0x28;
            if (params == null) {
                LogUtil.e(TAG,BLEInit.application.getString(R.string.cmd_param_error, ""));
                return false;
            }
            // Opcode 0x28 needs exactly three finger ids (FINGER_ID * 3 bytes); null and wrong
            // length get separate messages, the second naming the expected length.
            byte[] result = params.getResultData();
            if (result == null) {
                LogUtil.e(TAG,"" + BLEInit.application.getString(R.string.finger_id_empty));
                return false;
            } else if (result.length != LockConstants.Length.FINGER_ID*3) {
                LogUtil.e(TAG,"" + BLEInit.application.getString(R.string.finger_id_length, LockConstants.Length.FINGER_ID*3));
                return false;
            }
            // 载荷
            payload = new byte[LockConstants.Length.FINGER_ID*3];
            System.arraycopy(result, 0, payload, 0, result.length);
        } else if ("".equals(command)) {
            // 设置操作码
            opcode[0] = (byte) 0x29;
            if (params == null) {
                LogUtil.e(TAG,BLEInit.application.getString(R.string.cmd_param_error, ""));
                return false;
            }
            // Opcode 0x29 uses the same mobile-bytes payload as 0x25, only with its own opcode.
            byte[] lockCmd = LockDataUtil.toMobileBytes(params.getMobile());
            if (lockCmd == null) {
                LogUtil.e(TAG, "" + BLEInit.application.getString(R.string.mobile_init_error));
                return false;
            }
            payload = new byte[LockConstants.Length.MOBILE];
            System.arraycopy(lockCmd, 0, payload, 0, lockCmd.length);
        } else if ("".equals(command)) {
            // 设置操作码
            opcode[0] = (byte) 0x2a;
            if (params == null) {
                LogUtil.e(TAG,BLEInit.application.getString(R.string.cmd_param_error, ""));
                return false;
            }
            // Opcode 0x2a copies getLockCmd() unchanged with no length check, so the payload
            // length is whatever the caller supplies.
            payload = new byte[params.getLockCmd().length];
            System.arraycopy(params.getLockCmd(), 0, payload, 0, params.getLockCmd().length);
        } else if ("".equals(command))// 设置门锁参数
        {
            // 设置操作码
            opcode[0] = (byte) 0x2b;
            if (params == null) {
                LogUtil.e(TAG,BLEInit.application.getString(R.string.cmd_param_error, ""));
                return false;
            }
            // Opcode 0x2b checks the finger ids, then loveAlarm and timeSet through LockDataUtil,
            // then a TIME_RANGE-sized time range, before packing them.
            byte[] loveAlarm = params.getLoveAlarm();
            byte[] timeSet = params.getTimeSet();
            byte[] timeRang = params.getTimeRange();
            byte[] result = params.getResultData();

            if (result == null) {
                LogUtil.e(TAG,"" + BLEInit.application.getString(R.string.finger_id_empty));
                return false;
            } else if (result.length != LockConstants.Length.FINGER_ID*3) {
                LogUtil.e(TAG,"" + BLEInit.application.getString(R.string.finger_id_length, LockConstants.Length.FINGER_ID*3));
                return false;
            }

            if (!LockDataUtil.checkLoveAlarm(loveAlarm)) {
                LogUtil.e(TAG,"" + BLEInit.application.getString(R.string.love_alarm_param_error));
                return false;
            }
            if (!LockDataUtil.checkTimeSet(timeSet)) {
                LogUtil.e(TAG,"" + BLEInit.application.getString(R.string.timeset_param_error));
                return false;
            }

            if (timeRang == null || timeRang.length != LockConstants.Length.TIME_RANGE) {
                LogUtil.e(TAG,"" + BLEInit.application.getString(R.string.timeset_rang_param_error));
                return false;
            }

            // load
            payload = new byte[result.length + 2 + timeRang.length];
            // The size above counts 2 bytes for loveAlarm and timeSet together; the copies lay out
            // finger ids, loveAlarm, timeSet and time range back to back.
            System.arraycopy(result, 0, payload, 0, result.length);
            System.arraycopy(loveAlarm, 0, payload, result.length, loveAlarm.length);
            System.arraycopy(timeSet, 0, payload, result.length + loveAlarm.length, timeSet.length);
            System.arraycopy(timeRang, 0, payload, result.length + loveAlarm.length + timeSet.length,
                timeRang.length);
        } else if ("".equalsIgnoreCase(command))// 开锁
        {
            // 设置操作码
            opcode[0] = (byte) 0x30;
            if (params == null) {
                LogUtil.e(TAG,BLEInit.application.getString(R.string.cmd_param_error, ""));
                return false;
            }
            // This 0x30 variant sends the OPEN_PWD-byte password as is; the other 0x30 branch
            // below sends a masked, padded form instead.
            byte[] pwd = params.getOpenLockPwd();
            if (pwd == null || pwd.length != LockConstants.Length.OPEN_PWD) {
                LogUtil.e(TAG,"" + BLEInit.application.getString(R.string.open_pwd_param_error));
                return false;
            }
            // 载荷
            payload = new byte[LockConstants.Length.OPEN_PWD];
            System.arraycopy(pwd, 0, payload, 0, pwd.length);

        }else if ("".equals(command))// 开锁
        {
            // 设置操作码
            opcode[0] = (byte) 0x30;
            if (params == null) {
                LogUtil.e(TAG,BLEInit.application.getString(R.string.cmd_param_error, ""));
                return false;
            }
            // All three inputs must be exactly 6 bytes, because the XOR loops below walk them
            // index by index.
            byte[] openLockPwd = params.getOpenLockPwd();

            byte[] sysrandom = params.getSysRandom();
            byte[] openlocksecretKey = params.getOpenLockSecretKey();

            if (openLockPwd == null || openLockPwd.length != 6) {
                LogUtil.e(TAG,"" + BLEInit.application.getString(R.string.open_pwd_param_error));
                return false;
            }

            if (sysrandom == null || sysrandom.length != 6) {
                LogUtil.e(TAG, "");
                return false;
            }

            if (openlocksecretKey == null || openlocksecretKey.length != 6) {
                LogUtil.e(TAG, "");
                return false;
            }

            // 系统随机数最后一个字节为奇数时，各个位取反
            int randomseed = sysrandom[sysrandom.length - 1] % 2;
            if (randomseed != 0) {
                for (int i = 0; i < sysrandom.length; i++) {
                    // XOR with 0xffffffff flips every bit of the widened value and the cast keeps
                    // the low byte, so 0x5a becomes 0xa5; sysrandom is changed in place.
                    sysrandom[i] = (byte) (sysrandom[i] ^ 0xffffffff); // 各个位取反
                }
                LogUtil.i(TAG, "");
            }

            LogUtil.i(TAG, "" + ByteUtil.bytesToHexString(sysrandom));

            // 客户端密钥与系统随机数异或
            byte[] OperationValue = new byte[sysrandom.length];
            // Each random byte, inverted or not, is XORed with the matching secret key byte; for
            // example, 0xa5 ^ 0x0f = 0xaa.
            for (int i = 0; i < sysrandom.length; i++) {
                OperationValue[i] = (byte) (sysrandom[i] ^ openlocksecretKey[i]);
            }

            // 密码和异或运算后的值异或
            byte[] openLockPwdFinal = new byte[openLockPwd.length];
            // The masked password is that result XOR the password, still 6 bytes; for example,
            // 0xaa ^ 0x31 = 0x9b.
            for (int i = 0; i < openLockPwd.length; i++) {
                openLockPwdFinal[i] = (byte) (OperationValue[i] ^ openLockPwd[i]);
            }

            LogUtil.i(TAG, "" + ByteUtil.bytesToHexString(openLockPwdFinal));
            // 异或后，密钥长度不变，还是6个字节。现在把6个字节打成20个字节

            byte[] offsetData = new byte[1];
            // 需要填充的总长度
            int needPadLength = 20 - this.header.length - this.flag.length
                - this.opcode.length - this.length.length - this.reserved.length - offsetData.length - openLockPwdFinal.length;

            // 随机一个0~needPadLength之间的数
            byte sysRandomNum = (byte) new Random().nextInt(needPadLength + 1);
            // 随机一个0~15之间的数，作为偏移字节的高4位
            byte offset = (byte) new Random().nextInt(0xf + 1);
            // len = 长度 - 头 - 标记 - 操作码 - 数据长度 - 两个保留 - 随机数据 - 随机数

            LogUtil.i(TAG, "" + needPadLength);
            // needPadLength works out to 20 - 1 - 1 - 1 - 2 - 2 - 1 - 6 = 6 random fill bytes.
            // sysRandomNum, from 0 to 6, is how many of them go before the password, and offset is
            // a random 0 to 15.
            LogUtil.i(TAG, "" + sysRandomNum);
            LogUtil.i(TAG, "" + offset);

            // The offset byte holds the random value in its high nibble and the password start
            // index in its low nibble; offset 9 with sysRandomNum 2 gives 0x92, and 0..6 fits the
            // nibble without loss.
            offsetData[0] = (byte) ((((offset & 0xf) << 4)&0xff) | (sysRandomNum & 0xf));

            LogUtil.i(TAG, "" + ByteUtil.bytesToHexString(offsetData));

            // 定义载荷长度
            int payloadLength = 20 - this.header.length - this.flag.length - this.opcode.length - this.length.length - this.reserved.length;
            // payloadLength is 20 - 1 - 1 - 1 - 2 - 2 = 13, made up of 6 password bytes, 6 fill
            // bytes and 1 offset byte, so this branch's frame is 20 bytes long.
            payload = new byte[payloadLength];

            // With zero fill in front, the password sits at bytes 0-5, six random bytes at 6-11
            // and the offset byte at 12.
            if (sysRandomNum == 0) {
                byte[] sysRandom = new byte[needPadLength];
                new Random().nextBytes(sysRandom);

                System.arraycopy(openLockPwdFinal, 0, payload, 0, openLockPwdFinal.length);
                System.arraycopy(sysRandom, 0, payload, openLockPwdFinal.length, sysRandom.length);
                System.arraycopy(offsetData, 0, payload, openLockPwdFinal.length + sysRandom.length, offsetData.length);
            } else if (sysRandomNum == needPadLength) {
                // When all fill goes in front, six random bytes come first, the password sits at
                // 6-11 and the offset byte is last.
                byte[] sysRandom = new byte[needPadLength];
                new Random().nextBytes(sysRandom);

                System.arraycopy(sysRandom, 0, payload, 0, sysRandom.length);
                System.arraycopy(openLockPwdFinal, 0, payload, sysRandom.length, openLockPwdFinal.length);
                System.arraycopy(offsetData, 0, payload, sysRandom.length + openLockPwdFinal.length, offsetData.length);
            } else {

                // For a split fill, sysRandomNum 2 gives random bytes 0-1, password 2-7, four
                // random bytes 8-11 and the offset byte at 12. In every layout the offset byte is
                // last and its low nibble gives the password start.
                byte[] front = new byte[sysRandomNum];
                byte[] beind = new byte[needPadLength - front.length];

                new Random().nextBytes(front);
                new Random().nextBytes(beind);

                System.arraycopy(front, 0, payload, 0, front.length);
                System.arraycopy(openLockPwdFinal, 0, payload, front.length, openLockPwdFinal.length);
                System.arraycopy(beind, 0, payload, front.length + openLockPwdFinal.length, beind.length);
                System.arraycopy(offsetData, 0, payload, front.length + openLockPwdFinal.length + beind.length, offsetData.length);
            }
        } else if ("".equals(command)) {
            // 设置操作码
            opcode[0] = (byte) 0x31;
            if (params == null) {
                LogUtil.e(TAG,BLEInit.application.getString(R.string.cmd_param_error, ""));
                return false;
            }
            // Opcode 0x31 sends a management password of exactly MANAGE_PWD bytes as the whole
            // payload.
            byte[] pwd = params.getManagePwd();
            if (pwd == null || pwd.length != LockConstants.Length.MANAGE_PWD) {
                LogUtil.e(TAG,"" + BLEInit.application.getString(R.string.manage_pwd_length_error));
                return false;
            }
            // 载荷
            payload = new byte[LockConstants.Length.MANAGE_PWD];
            System.arraycopy(pwd, 0, payload, 0, pwd.length);

        } else if ("".equals(command))
        {
            // 设置操作码
            opcode[0] = (byte) 0x34;
        } else if ("".equals(command))
        {
            // 设置操作码
            opcode[0] = (byte) 0x35;
            // payload长度为空
            payload = new byte[] {};
        } else if ("".equals(command)) {
            // 设置操作码
            opcode[0] = (byte) 0x36;
            if (params == null) {
                LogUtil.e(TAG,BLEInit.application.getString(R.string.cmd_param_error, ""));
                return false;
            }
            // Opcode 0x36 applies the same MANAGE_PWD length rule and layout as 0x31.
            byte[] pwd = params.getManagePwd();
            if (pwd == null || pwd.length != LockConstants.Length.MANAGE_PWD) {
                LogUtil.e(TAG,"" + BLEInit.application.getString(R.string.manage_pwd_length_error));
                return false;
            }
            // 载荷
            payload = new byte[LockConstants.Length.MANAGE_PWD];
            System.arraycopy(pwd, 0, payload, 0, pwd.length);
        } else if ("".equals(command)) {
            // 设置操作码
            opcode[0] = (byte) 0x37;
        }

        else if ("".equals(command)) {
            // 设置操作码
            opcode[0] = (byte) 0x38;
            if (params == null) {
                LogUtil.e(TAG,BLEInit.application.getString(R.string.cmd_param_error, ""));
                return false;
            }
            // Opcode 0x38 copies an ALARM_PWD-byte alarm password as the payload.
            byte[] pwd = params.getAlarmPwd();
            if (pwd.length != LockConstants.Length.ALARM_PWD) {
                LogUtil.e(TAG,"" + BLEInit.application.getString(R.string.alarm_pwd_length_error));
                return false;
            }

            // 载荷
            payload = new byte[LockConstants.Length.ALARM_PWD];
            System.arraycopy(pwd, 0, payload, 0, pwd.length);

        } else if ("".equals(command))
        {
            // 设置操作码
            opcode[0] = (byte) 0x39;
            if (params == null) {
                LogUtil.e(TAG,BLEInit.application.getString(R.string.cmd_param_error, ""));
                return false;
            }
            // Opcode 0x39 joins the channel, the mobile bytes and LockDataUtil's open-lock key
            // into CLOUD_INIT_DATA bytes, then masks them with the secret key from params.
            byte[] channel = LockDataUtil.toChannelBytes(params.getChannel());
            byte[] initData = LockDataUtil.toMobileBytes(params.getMobile());
            byte[] openlocksecretKey = LockDataUtil.getOpenLockSecretKey();
            byte[] sysrandom = params.getSecretKey();

            // Any null or empty input fails here with one shared message; the three data lengths
            // are then checked only as a sum.
            if (params == null || channel == null || initData == null || openlocksecretKey == null || channel.length == 0 || initData.length == 0
                || openlocksecretKey.length == 0 || sysrandom == null || sysrandom.length == 0) {
                LogUtil.e(TAG,BLEInit.application.getString(R.string.param_check_error, ""));
                return false;
            }

            if (LockConstants.Length.CLOUD_INIT_DATA != channel.length + initData.length + openlocksecretKey.length) {
                LogUtil.e(TAG,"" + BLEInit.application.getString(R.string.data_length_check_error));
                return false;
            }

            // The key must be exactly SECRET_KEY bytes; the masking loop below reads key bytes 0-7
            // for every block.
            if (LockConstants.Length.SECRET_KEY != sysrandom.length) {
                LogUtil.e(TAG,"" + BLEInit.application.getString(R.string.secretkey_length_check_error));
                return false;
            }

            byte[] MPTL = new byte[LockConstants.Length.CLOUD_INIT_DATA];

            System.arraycopy(channel, 0, MPTL, 0, channel.length);
            System.arraycopy(initData, 0, MPTL, channel.length, initData.length);
            System.arraycopy(openlocksecretKey, 0, MPTL, channel.length + initData.length,
                openlocksecretKey.length);

            // 按8个字节分块，每块与密钥异或
            byte[][] blocks = new byte[3][8];

            // Each 8-byte slice starting at i replaces row i / 8, so offsets 0, 8 and 16 fill the
            // three rows.
            for (int i = 0; i < MPTL.length;) {
                blocks[i / 8] = ByteUtil.getSubbytes(MPTL, i, 8);
                i = i + 8;
            }

            // Every block is XORed with the same key bytes 0-7, so two equal input blocks give two
            // equal masked blocks.
            for (int i = 0; i < blocks.length; i++) {
                for (int j = 0; j < blocks[i].length; j++) {
                    blocks[i][j] = (byte) (blocks[i][j] ^ sysrandom[j]);
                }
            }

            LogUtil.i(TAG, ""
                + ByteUtil.bytesToHexString(blocks[0] ) + " "
                + ByteUtil.bytesToHexString(blocks[1] ) + " "
                + ByteUtil.bytesToHexString(blocks[2] ) );

            // The masked blocks are written back in order at offsets 0, 8 and 16.
            payload = new byte[LockConstants.Length.CLOUD_INIT_DATA];

            System.arraycopy(blocks[0], 0, payload, 0, blocks[0].length);
            System.arraycopy(blocks[1], 0, payload, blocks[0].length, blocks[1].length);

            System.arraycopy(blocks[2], 0, payload, blocks[0].length + blocks[1].length, blocks[2].length);
        } else if ("".equals(command)) {
            // 设置操作码
            opcode[0] = (byte) 0x3a;
        } else if ("".equals(command)) {
            // 设置操作码
            opcode[0] = (byte) 0x3e;
        }

        else if ("".equalsIgnoreCase(command)) {
            // 设置操作码
            opcode[0] = (byte) 0x3f;
        } else if ("".equalsIgnoreCase(command)) {
            // 设置操作码
            opcode[0] = (byte) 0x40;
        }
        else if ("".equalsIgnoreCase(command)) {
            // 设置操作码
            opcode[0] = (byte) 0x41;
            if (params == null) {
                LogUtil.e(TAG,BLEInit.application.getString(R.string.cmd_param_error, ""));
                return false;
            }
            // Opcode 0x41 sends one byte: 0x00 when isConfigFlag() is true, 0x11 otherwise.
            payload = new byte[1];
            if (params.isConfigFlag()) {
                payload[0] = (byte) 0x00;
            } else {
                payload[0] = (byte) 0x11;
            }
        } else if ("".equalsIgnoreCase(command)) {
            // 设置操作码
            opcode[0] = (byte) 0x53;
        }

        else if ("".equalsIgnoreCase(command)) {
            // 设置操作码
            opcode[0] = (byte) 0x54;
        }

        else if ("".equalsIgnoreCase(command)) {
            // 设置操作码
            opcode[0] = (byte) 0x57;
        }

        else if ("".equalsIgnoreCase(command)) {
            // 设置操作码
            opcode[0] = (byte) 0x58;
            if (params == null) {
                LogUtil.e(TAG,BLEInit.application.getString(R.string.cmd_param_error, ""));
                return false;
            }

            // Opcode 0x58 needs a VERSION_INFO-sized result and forwards only its bytes 2-3 as a
            // two-byte payload.
            byte[] result = params.getResultData();
            if (result == null || result.length != LockConstants.Length.VERSION_INFO) {
                LogUtil.e(TAG,"");
                return false;
            }
            byte[] protocolVersion = ByteUtil.getSubbytes(result, 2, 2);
            if (protocolVersion == null || protocolVersion.length != 2) {
                LogUtil.e(TAG,"");
                return false;
            }

            LogUtil.i(TAG, "" + ByteUtil.bytesToHexString(result) + ""
                + ByteUtil.bytesToHexString(protocolVersion));
            payload = new byte[protocolVersion.length];
            System.arraycopy(protocolVersion, 0, payload, 0, protocolVersion.length);

        }

        else if ("".equalsIgnoreCase(command)) {
            // 设置操作码
            opcode[0] = (byte) 0x59;
            if (params == null) {
                LogUtil.e(TAG,"");
                return false;
            }

            // Opcode 0x59 takes the same version bytes 2-3 as 0x58 and appends the alarm, time-set
            // and time-range settings, checked as in 0x2b.
            byte[] result = params.getResultData();
            byte[] loveAlarm = params.getLoveAlarm();
            byte[] timeSet = params.getTimeSet();
            byte[] timeRang = params.getTimeRange();

            if (result == null || result.length != LockConstants.Length.VERSION_INFO) {
                LogUtil.e(TAG,"");
                return false;
            }
            byte[] protocolVersion = ByteUtil.getSubbytes(result, 2, 2);
            if (protocolVersion == null || protocolVersion.length != 2) {
                LogUtil.e(TAG,"");
                return false;
            }

            LogUtil.i(TAG, "" + ByteUtil.bytesToHexString(result) + ""
                + ByteUtil.bytesToHexString(protocolVersion));

            if (!LockDataUtil.checkLoveAlarm(loveAlarm)) {
                LogUtil.e(TAG,"");
                return false;
            }
            if (!LockDataUtil.checkTimeSet(timeSet)) {
                LogUtil.e(TAG,"");
                return false;
            }

            if (timeRang == null || timeRang.length != LockConstants.Length.TIME_RANGE) {
                LogUtil.e(TAG,"");
                return false;
            }

            // The payload is sized from the real array lengths, so the offsets add up exactly:
            // version at 0-1, then loveAlarm, timeSet and range in order.
            payload = new byte[protocolVersion.length + loveAlarm.length + timeSet.length + timeRang.length];
            System.arraycopy(protocolVersion, 0, payload, 0, protocolVersion.length);
            System.arraycopy(loveAlarm, 0, payload, protocolVersion.length, loveAlarm.length);
            System.arraycopy(timeSet, 0, payload, protocolVersion.length + loveAlarm.length,
                timeSet.length);
            System.arraycopy(timeRang, 0, payload,
                protocolVersion.length + loveAlarm.length + timeSet.length, timeRang.length);
        }

        else if ("".equalsIgnoreCase(command)) {
            // 设置操作码
            opcode[0] = (byte) 0x60;
        }

        else if ("".equalsIgnoreCase(command)) {
            // 设置操作码
            opcode[0] = (byte) 0x61;
        }
        else if ("".equalsIgnoreCase(command)) {
            // 设置操作码
            opcode[0] = (byte) 0x62;
            if (params == null) {
                LogUtil.e(TAG,"");
                return false;
            }

            // Opcode 0x62 carries an 8-byte gateway id, copied unchanged.
            if (params.getGatewayId() == null || params.getGatewayId().length != 8) {
                LogUtil.e(TAG,"");
                return false;
            }
            payload = new byte[8];
            System.arraycopy(params.getGatewayId(), 0, payload, 0, params.getGatewayId().length);
        }

        else if ("".equals(command))
        {
            // 设置操作码
            opcode[0] = (byte) 0xf0;
        } else if ("".equals(command)) {
            // 设置操作码
            opcode[0] = (byte) 0xf4;
        } else if ("".equals(command)) {
            // 设置操作码
            opcode[0] = (byte) 0xf5;

            if (params == null) {
                LogUtil.e(TAG,BLEInit.application.getString(R.string.cmd_param_error, ""));
                return false;
            }
            // Opcode 0xf5 lays out the WIFI_SSID-byte SSID followed by the WIFI_PWD-byte password,
            // and both must already be exactly those sizes.
            byte[] ssid = params.getWifiSsid();
            byte[] pwd = params.getWifiPwd();
            if (ssid.length != LockConstants.Length.WIFI_SSID) {
                LogUtil.e(TAG,"" + BLEInit.application.getString(R.string.wifi_length_error,""));
                return false;
            }
            if (pwd.length != LockConstants.Length.WIFI_PWD) {
                LogUtil.e(TAG,"" + BLEInit.application.getString(R.string.wifi_length_error,""));
                return false;
            }

            payload = new byte[LockConstants.Length.WIFI_SSID + LockConstants.Length.WIFI_PWD];
            System.arraycopy(ssid, 0, payload, 0, ssid.length);
            System.arraycopy(pwd, 0, payload, ssid.length, pwd.length);
        } else if ("".equals(command)) {
            // 设置操作码
            opcode[0] = (byte) 0xf9;
            if (params == null) {
                LogUtil.e(TAG,BLEInit.application.getString(R.string.cmd_param_error, ""));
                return false;
            }
            // Opcode 0xf9 forwards a log record of exactly LOG_RECORD bytes.
            byte[] logRecord = params.getLogRecord();
            if (logRecord.length != LockConstants.Length.LOG_RECORD) {
                LogUtil.e(TAG,"" + BLEInit.application.getString(R.string.open_lock_record_data_length_error));
                return false;
            }
            payload = new byte[LockConstants.Length.LOG_RECORD];
            System.arraycopy(logRecord, 0, payload, 0, logRecord.length);
        } else {
            // A command that matches no branch stops here; its name is logged with the
            // unknown-order text and no frame is built.
            LogUtil.e(TAG,BLEInit.application.getString(R.string.ble_data_type_error, command + BLEInit.application.getString(R.string.unknown_order)));
            return false;
        }

        // Exceptions thrown while framing, for example a checksum result that does not fit the
        // frame, are caught and turned into a false result.
        try {
            if (payload == null) {
                // With no payload, the length is a fresh 0x00 0x00 and the frame is 1 + 1 + 1 + 2
                // + 2 = 7 bytes; opcode-only branches land here while payload is still null.
                length = new byte[] {0,0};
                frame = new byte[header.length + flag.length + opcode.length + length.length
                    + reserved.length];

                System.arraycopy(header, 0, frame, 0, header.length);
                System.arraycopy(flag, 0, frame, header.length, flag.length);
                System.arraycopy(opcode, 0, frame, header.length + flag.length, opcode.length);
                System.arraycopy(length, 0, frame, header.length + flag.length + opcode.length,
                    length.length);
                // The checksum is taken over the whole frame while its last two bytes are still
                // zero, then written into those two bytes.
                byte[] reserve = CommandCipher.checksum(frame);
                System.arraycopy(reserve, 0, frame, header.length + flag.length + opcode.length
                    + length.length, reserve.length);
            } else {
                // The length is big-endian, so 13 bytes gives 0x00 0x0D. Lengths above 65535 lose
                // their high bits in the cast, and the empty 0x35 payload also gives a 7-byte
                // frame.
                length[0] = (byte) (payload.length >> 8);
                length[1] = (byte) (payload.length);

                // 一帧长度
                frame = new byte[header.length + flag.length + opcode.length + length.length
                    + payload.length + reserved.length];

                System.arraycopy(header, 0, frame, 0, header.length);
                System.arraycopy(flag, 0, frame, header.length, flag.length);
                System.arraycopy(opcode, 0, frame, header.length + flag.length, opcode.length);
                System.arraycopy(length, 0, frame, header.length + flag.length + opcode.length,
                    length.length);
                System.arraycopy(payload, 0, frame, header.length + flag.length + opcode.length
                    + length.length, payload.length);
                // The same checksum step as the no-payload case, now covering the header through
                // the payload plus the zeroed last two bytes.
                byte[] reserve = CommandCipher.checksum(frame);
                System.arraycopy(reserve, 0, frame, header.length + flag.length + opcode.length
                    + length.length + payload.length, reserve.length);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // Logs the opcode and the finished frame in hex before reporting success.
        LogUtil.e(TAG,"" + ByteUtil.bytesToHexString(opcode) + "" + ByteUtil.bytesToHexString(frame));
        return true;
    }
}
