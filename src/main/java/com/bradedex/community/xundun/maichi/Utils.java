/*
 * Converts between money strings, hex strings, byte arrays and text. Hex output writes each byte
 * as two uppercase digits followed by a space, and hex input strips spaces, so the two round-trip.
 * The line-based converters split on newlines, convert each line and rejoin with newlines, leaving
 * no trailing one.
 */
package com.bradedex.community.xundun.maichi;

import android.text.TextUtils;
import android.util.Log;

import java.util.Locale;

public class Utils
{
	private static final String Tag = "Utils";

	/**
	 * Drops a leading "-" then "+" and a trailing "."; when the input has a dot with digits after
	 * it, trailing zeros go too: "-3.00" gives "3", "12.50" gives "12.5", "100" stays "100", and
	 * empty input gives "0".
	 */
	public static String formatMoney(String strMoney)
	{
		if (TextUtils.isEmpty(strMoney))
		{
			return "0";
		}
		StringBuffer sb = new StringBuffer(strMoney);
		if (sb.toString().startsWith("-"))
		{
			sb.deleteCharAt(0);
		}
		if (sb.toString().startsWith("+"))
		{
			sb.deleteCharAt(0);
		}
		if (sb.toString().endsWith("."))
		{
			sb.deleteCharAt(sb.length() - 1);
		}
		int lenInt = strMoney.split("\\.").length;
		if (lenInt > 1)
		{
			sb = formatSB(sb);
		}
		return sb.toString();
	}

	/**
	 * 去掉最右边的0及末尾的小数点
	 */
	private static StringBuffer formatSB(StringBuffer sb)
	{
		if (sb.toString().endsWith("0"))
		{
			sb.deleteCharAt(sb.length() - 1);
			// The recursive call edits the same buffer, so its return value is not needed.
			formatSB(sb);
		}
		if (sb.toString().endsWith("."))
		{
			sb.deleteCharAt(sb.length() - 1);
		}
		return sb;
	}

	public static String bytesToHexString(byte[] src)
	{
		return bytesToHexString(src, 0, src == null ? 0 : src.length);
	}

	public static String bytesToHexString(byte[] src, int ind, int len)
	{
		StringBuilder stringBuilder = new StringBuilder();
		if (src == null)
		{
			return "";
		}
		for (int i = ind; i < ind + len; i++)
		{
			// Masking with 0xFF maps a negative byte into 0-255, so -1 prints as "FF".
			int v = src[i] & 0xFF;
			String hv = Integer.toHexString(v);
			if (hv.length() == 1)
			{
				stringBuilder.append("0");
				stringBuilder.append(hv);
			}
			else
			{
				stringBuilder.append(hv);
			}
			stringBuilder.append(" ");

		}
		return stringBuilder.toString().toUpperCase(Locale.getDefault());
	}

	public static byte[] hexStringToBytes(String hexString)
	{
		if (TextUtils.isEmpty(hexString))
		{
			return null;
		}
		hexString = hexString.replace(" ", "");
		hexString = hexString.toUpperCase();
		// An odd trailing digit is dropped, e.g. "ABC" yields the single byte 0xAB; empty input
		// gives null rather than an empty array.
		int len1 = hexString.length() / 2;
		char[] hexChars = hexString.toCharArray();
		byte[] d = new byte[len1];
		for (int i = 0; i < len1; i++)
		{
			int pos = i * 2;
			d[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
		}
		return d;
	}

	static byte charToByte(char c)
	{
		// Any character outside 0-9 and A-F gives -1.
		return (byte) "0123456789ABCDEF".indexOf(c);
	}

	public static String hexStringToAsciiString(String strHex)
	{
		StringBuilder sb = new StringBuilder();
		if (TextUtils.isEmpty(strHex))
		{
			return sb.toString();
		}
		String[] strArray = strHex.split("\n");
		for (String str : strArray)
		{
			// An empty line becomes null bytes, which bytesToAsciiString turns into an empty
			// string.
			sb.append(bytesToAsciiString(hexStringToBytes(str)));
			sb.append("\n");
		}
		int newLine = sb.length() - 1;
		if (newLine >= 0 && sb.charAt(newLine) == '\n')
		{
			sb.deleteCharAt(newLine);
		}
		return sb.toString();
	}

	public static String asciiStringToHexString(String strAscii)
	{
		StringBuilder sb = new StringBuilder();
		if (TextUtils.isEmpty(strAscii))
		{
			return sb.toString();
		}
		String[] strArray = strAscii.split("\n");
		for (String str : strArray)
		{
			sb.append(bytesToHexString(asciiStringToBytes(str)));
			sb.append("\n");
		}
		int newLine = sb.length() - 1;
		if (newLine >= 0 && sb.charAt(newLine) == '\n')
		{
			sb.deleteCharAt(newLine);
		}
		return sb.toString();
	}

	public static String bytesToAsciiString(byte[] src)
	{
		String str = "";
		if (src == null)
		{
			return "";
		}
		try
		{
			str = new String(src);
		} catch (Exception e)
		{
			Log.e(Tag, ("-dbg--byte数组转换为Ascii字符串失败。" + Utils.bytesToHexString(src)));
		}
		return str;
	}

	public static byte[] asciiStringToBytes(String strAscii)
	{
		if (TextUtils.isEmpty(strAscii))
		{
			return null;
		}
		byte[] b = null;
		try
		{
			b = strAscii.getBytes();
		} catch (Exception e)
		{
			b = null;
			Log.e(Tag, ("-dbg--Ascii字符串转换为byte数组失败。" + strAscii));
		}
		return b;
	}
}
