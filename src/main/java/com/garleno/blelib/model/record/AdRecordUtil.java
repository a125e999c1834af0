package com.garleno.blelib.model.record;

import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.garleno.blelib.util.ByteUtils;
import com.garleno.blelib.util.Useful;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An AdRecord represents a BLE Advertising Data. The data is consist of type,
 * length and value. It will be used for scan and advertise.
 * 广播数据由地址（可选）和多个广播载荷（AD structure）组成，这些载荷必须包含以下任意类型为：
 *
 * 1、Flag
 * 2、Service UUID
 * 3、Manufacturer Specific Data
 */

public class AdRecordUtil {

    /**
     * AD structure format: ‘length’ + ’type‘ + ’data‘. The length field is one
     * octet that indicates the length of data and type fields
     */

    private AdRecordUtil() {
        // this class is not supposed to be instantiated
    }

    /**
     * 返回生产商ID（即 Company_Identifier_Code）之后的数据
     * Manufacturer ID is a 2 byte length ingeter, so the first two bytes of AD
     * record data array is manufacturer ID. The bytes after it are returned.
     *
     * @param record
     * @return data after the manufacturer ID, null if ad record is null, its type is not 0xFF,
     * or the data is not longer than 2 bytes
     * 返回 null 代表 type 不是 0xFF
     */
    public static byte[] getManufacturerIdAsByteArray(AdRecord record) {
        // A null record, a type other than 0xFF, or data of two bytes or fewer all return null.
        if (record == null) {
            return null;
        }
        int type = record.getType();
        if (type != 0xFF) {
            return null;  //未找到 type 数据
        }
        byte[] recordData = record.getData();

        // Exactly two bytes (an ID with no payload) also returns null, not an empty array.
        if (recordData == null || recordData.length <= 2) {
            return null;
        } else {
            // Example: data {0x01, 0x02, 0xAA, 0xBB} returns {0xAA, 0xBB}.
            return Arrays.copyOfRange(recordData, 2, recordData.length);
        }
    }

    /**
     * 获取ADRecord 数据中的 利用ASCII 编码的 ManufacturerId
     * Manufacture ID in AD record is two bytes long integer, in little endian
     * order
     *
     * @param record
     * @return Returns null if record is null, the raw data of the type is not
     * 0xFF ,or the Manufacture ID is illegal
     * 返回 null , types 数组没有 0xFF 的 type 数据
     * 返回 null  查找的 ManufactureID 数据长度不够， 0xFF 类型数据的前两个byte 就是 ManufactureId
     */
    public static String getManufacturerIdAsString(AdRecord record) {
        if (record == null) {
            return null;
        }
        int type = record.getType();
        if (type != 0xFF) {
            return null;
        }
        byte[] recordData = record.getData();

        // More than two bytes are required even though only the first two are read.
        if (recordData == null || recordData.length <= 2) {
            return null;
        } else {
            // The ID is stored little-endian, so the two bytes are swapped to put the high byte
            // first; e.g. {0x34, 0x12, ...} gives 0x12, 0x34.
            byte[] manufacturerId = {recordData[1], recordData[0]};
            // Decoded with the platform default charset.
            String str = new String(manufacturerId);
            return str;
        }
    }

    /**
     * 查找Manufacture 特定数据
     * Returns Manufacture specific data. startIndex is the offset after the
     * manufacture ID
     *
     * @param startIndex Index of the Manufacture Specific Data after manufacture ID
     * @param record     The AD record to be parsed
     * @return raw array of manufacture specific data
     */
    public static byte[] getManufacturerSpecificData(int startIndex, AdRecord record) {
        if (record == null) {
            return null;
        }
        int type = record.getType();
        if (type != 0xFF) {
            return null;
        }
        // The data must be non-null and startIndex must lie between 0 and the data length; equal
        // to the length yields an empty array, and outside that range copyOfRange throws.
        byte[] recordData = record.getData();
        byte[] specificData = Arrays.copyOfRange(recordData, startIndex, recordData.length);
        return specificData;
    }

    /**
     * 获取 Manufacture SpecificData 的字符串
     * @param startIndex
     * @param record
     * @return
     */
    public static String getManufacturerSpecificDataAsString(int startIndex,
                                                             AdRecord record) {
        if (record == null) {
            return null;
        }
        int type = record.getType();
        if (type != 0xFF) {
            return null;
        }
        byte[] recordData = record.getData();
        // Same startIndex range rule as getManufacturerSpecificData.
        byte[] specificData = Arrays.copyOfRange(recordData, startIndex, recordData.length);
        // Decoded with the platform default charset.
        String specificDataStr = new String(specificData);
        return specificDataStr;
    }

    /**
     * 获取 AD 的数据
     * @param record
     * @return
     */
    public static String getRecordDataAsString(AdRecord record) {
        if (record == null) {
            // A null record gives an empty string, unlike the other getters, which return null.
            return "";
        }
        return new String(record.getData(), Charset.defaultCharset());
    }

    /**
     * 查找 ServiceData( types is 0x16 )
     *
     * @param record
     * @return
     */
    public static byte[] getServiceData(AdRecord record) {
        if (record == null) {
            return null;
        }
        int type = record.getType();
        if (type != 0x16) {
            return null;
        }
        byte[] recordData = record.getData();
        // Unlike the manufacturer getters, exactly two bytes passes here and yields an empty
        // array.
        if (recordData == null || recordData.length < 2) {
            return null;
        }

        // skip the 2-byte service UUID at the start of the service data
        return Arrays.copyOfRange(recordData, 2, recordData.length);
    }

    /**
     * 从ServiceData 中获取ASCII 码的 data数据,data types is 0x16
     *
     * @param record
     * @return
     */
    public static String getServiceDataAsString(AdRecord record) {
        if (record == null) {
            return null;
        }
        int type = record.getType();
        if (type != 0x16) {
            return null;
        }
        byte[] recordData = record.getData();

        // Exactly two bytes passes and yields an empty string.
        if (recordData == null || recordData.length < 2) {
            return null;
        }

        // skip the 2-byte service UUID at the start of the service data
        byte[] serviceData = Arrays.copyOfRange(recordData, 2, recordData.length);
        String serviceDataStr = new String(serviceData);

        return serviceDataStr;
    }

    /**
     * get ServiceDataUUID
     *
     * @param record
     * @return
     */
    public static String getServiceDataUuid(AdRecord record) {
        if (record == null) {
            return null;
        }
        int type = record.getType();
        if (type != 0x16) {
            return null;
        }
        byte[] recordData = record.getData();

        // At least three bytes are required although only the two UUID bytes are read.
        if (recordData == null || recordData.length <= 2) {
            return null;
        } else {
            // Swapped from little-endian so the high byte comes first; e.g. {0x0D, 0x18, ...}
            // becomes 0x18, 0x0D before hex conversion.
            byte[] manufacturerId = {recordData[1], recordData[0]};
            return Useful.Bytes2HexString(manufacturerId);
        }
    }

    /**
     * 获取 ServiceUUID  的字符串 03 0D 18 => 0D18 同理对应还有 0B02
     *
     * @param record
     * @return
     */
    public static List<String> getServiceUUIDAsString(AdRecord record) {
        if (record == null) {
            return null;
        }
        int type = record.getType();
        // Accepts both the incomplete (0x02) and complete (0x03) lists of 16-bit service UUIDs.
        if (type != 0x03 && type != 0x02) {
            return null;
        }
        // The data must be non-null.
        byte[] data = record.getData();
        // Swaps each adjacent byte pair in place to turn every little-endian 16-bit UUID around;
        // with an odd length the last byte stays where it is.
        for (int i = 0; i < data.length; i++) {
            if ((i & 1) != 0) {
                byte temp = data[i];
                data[i] = data[i - 1];
                data[i - 1] = temp;
            }
        }
        String data_Str = Useful.Bytes2HexString(data);
        Log.d("AdRecordUtil", "raw str:" + data_Str);
        if (TextUtils.isEmpty(data_Str)) {
            return null;
        }

        List<String> recordStrList = new ArrayList<>();
        // Each UUID is taken as four hex characters and any remainder is dropped; e.g. {0x0D,
        // 0x18, 0x0A, 0x18} gives two entries.
        String[] serviceUUIDStr = new String[data_Str.length() / 4];

        // Fewer than four characters yields null rather than an empty list.
        if (serviceUUIDStr.length == 0) {
            return null;
        } else {
            for (int i = 0; i < serviceUUIDStr.length; i++) {
                serviceUUIDStr[i] = data_Str.substring(0, 4);
                recordStrList.add(serviceUUIDStr[i]);
                data_Str = data_Str.substring(4);
            }
            return recordStrList;
        }

    }

    /**
     * Parse the scan record byte array to list of AD records. 解析广播数据中的 AD records,返回
     * ADRECORD 数据列表
     *
     * 这里的处理相对来说比较通用，有时候 AD records 会有多个相同的  types 值，例如广播包有
     * 2 个 0xFF types, 需要遍历查找到
     *
     * @param scanRecord raw scan record data as byte array
     * @return paresed list of AD records
     */
    public static List<AdRecord> parseScanRecordAsList(byte[] scanRecord) {
        List<AdRecord> records = new ArrayList<>();
        int index = 0;
        // scanRecord must be non-null. Parsing stops at the first malformed structure and keeps
        // the records read before it.
        while (index < scanRecord.length) {

            // Length counts the type byte plus data; e.g. 02 01 06 gives type 0x01 and data
            // {0x06}, and index then moves on by 3. The byte is signed, so lengths above 0x7F come
            // out negative and end parsing.
            int length = scanRecord[index++];
            // Done once we run out of records
            if (length == 0) {
                break;
            }
            // Done if the record does not fit in the remaining data
            if (length < 0 || index + length > scanRecord.length) {
                break;
            }
            // index points at the type byte and the data starts one past it, so a length of 1
            // gives empty data.
            int type = ByteUtils.getIntFromByte(scanRecord[index]);

            // Done if our record isn't a valid type
            if (type == 0) {
                break;
            }

            byte[] data = Arrays.copyOfRange(scanRecord,
                    index + 1, index + length);

            records.add(new AdRecord(length, type, data));

            // Advance
            index += length;
        }
        // Callers get a read-only view.
        return Collections.unmodifiableList(records);
    }

    /**
     * 除了解析广播数据中的 AD records，返回了一个 type 与 AdRecord 对应 map
     * 除了这种还可以利用 sparseArray 存储
     * @param scanRecord
     * @return
     */
    public static Map<Integer, AdRecord> parseScanRecordAsMap(byte[] scanRecord) {
        Map<Integer, AdRecord> records = new HashMap<>();
        int index = 0;
        while (index < scanRecord.length) {

            int length = scanRecord[index++];
            // Done once we run out of records
            if (length == 0) {
                break;
            }
            // Done if the record does not fit in the remaining data
            if (length < 0 || index + length > scanRecord.length) {
                break;
            }

            int type = ByteUtils.getIntFromByte(scanRecord[index]);
            // Done if our record isn't a valid type
            if (type == 0) {
                break;
            }

            byte[] data = Arrays.copyOfRange(scanRecord,
                    index + 1, index + length);
            // A repeated type overwrites the earlier entry, so only the last record of each type
            // is kept; use a list variant when several 0xFF records may appear.
            records.put(type, new AdRecord(length, type, data));
            // Advance
            index += length;
        }
        return Collections.unmodifiableMap(records);
    }

    /**
     * 利用SparseArray 存储 AD records
     * @param scanRecord
     * @return
     */
    public static SparseArray<AdRecord> parseScanRecordAsSparseArray(
            byte[] scanRecord) {
        SparseArray<AdRecord> records = new SparseArray<AdRecord>();
        int index = 0;
        while (index < scanRecord.length) {

            int length = scanRecord[index++];
            // Done once we run out of records
            if (length == 0) {
                break;
            }
            // Done if the record does not fit in the remaining data
            if (length < 0 || index + length > scanRecord.length) {
                break;
            }

            int type = ByteUtils.getIntFromByte(scanRecord[index]);
            // Done if our record isn't a valid type
            if (type == 0) {
                break;
            }

            byte[] data = Arrays.copyOfRange(scanRecord,
                    index + 1, index + length);
            // Same last-one-wins rule for repeated types as the map variant, but the returned
            // array stays mutable.
            records.put(type, new AdRecord(length, type, data));
            // Advance
            index += length;
        }
        return records;
    }

    /** 返回 ArrayList<AdRecord>
     *
     * @param scanRecord
     * @return
     */
    public static ArrayList<AdRecord> parseScanRecordList(byte[] scanRecord) {
        ArrayList<AdRecord> records = new ArrayList<AdRecord>();
        int index = 0;
        while (index < scanRecord.length) {

            int length = scanRecord[index++];
            // Done once we run out of records
            if (length == 0) {
                break;
            }
            // Done if the record does not fit in the remaining data
            if (length < 0 || index + length > scanRecord.length) {
                break;
            }

            int type = ByteUtils.getIntFromByte(scanRecord[index]);
            // Done if our record isn't a valid type
            if (type == 0) {
                break;
            }

            byte[] data = Arrays.copyOfRange(scanRecord,
                    index + 1, index + length);
            records.add(new AdRecord(length, type, data));
            // Advance
            index += length;
        }
        // Returned as a mutable ArrayList, unlike parseScanRecordAsList.
        return records;
    }
}
