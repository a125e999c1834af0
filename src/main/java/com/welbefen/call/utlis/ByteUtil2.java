/*
 * Static conversions between byte arrays and hex strings, integers and digit strings.
 */
package com.welbefen.call.utlis;

import android.util.Log;

public class ByteUtil2
{

    /**
     * byte[] -> 16进制字符串
     *
     * @param bytes source bytes
     * @return target hex string
     */
    public static String toHex(byte[] bytes)
    {
        String strHex = "";
        StringBuilder sb = new StringBuilder("");
        for (int n = 0; n < bytes.length; n++)
        {
            // 将每个字节与0xFF进行与运算，然后转化为10进制，然后借助于Integer再转化为16进制
            strHex = Integer.toHexString(bytes[n] & 0xFF);
            sb.append((strHex.length() == 1) ? "0" + strHex : strHex);
            sb = new StringBuilder(sb.toString().toUpperCase());
        }
        return sb.toString();
    }

    /**
     * Reads the bytes as little-endian: the first byte is the least significant. For example
     * {0x01, 0x02} gives 0x0201 = 513.
     */
    public static int toInt(byte[] bytes)
    {
        int result = 0;
        for (int i = 0; i < bytes.length; i++)
        {
            result += (bytes[i] & 0xff) << (i * 8);
        }
        return result;
    }

    /**
     * Every character must be a single decimal digit and becomes one byte, so "123" gives {1, 2,
     * 3}. Any other character makes Byte.parseByte throw NumberFormatException.
     */
    public static byte[] toBytes(String str)
    {
        Log.i("houseNo.length", "houseNo.length" + str.length());
        byte[] bytes = new byte[str.length()];
        for (int i = 0; i < str.length(); i++)
        {
            bytes[i] = Byte.parseByte(str.charAt(i) + "");
        }
        return bytes;
    }

}
