/*
 * Builds MD5-based signatures over sets of request parameters. showParams collects single-valued,
 * non-empty request parameters into a name-sorted map. createSign joins such a map as "k=v&" pairs
 * in key order, appends "key=" with the given key, and returns the uppercase hex MD5 of that
 * string. MD5Encode does the hashing and hex conversion through the two private hex helpers, and
 * main shows the call order on sample data.
 */
package com.garvevo.sys.util;

import java.security.MessageDigest;
import java.util.Enumeration;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.servlet.http.HttpServletRequest;

public class MD5Util {
	/**
	 * Lowercase digits; createSign uppercases its final result.
	 */
	private static final String hexDigits[] = { "0", "1", "2", "3", "4", "5",
            "6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };
	/**
     * 测试主函数
     */
    public static void main(String[] args) {
    	 SortedMap<Object, Object> parameters = new TreeMap<Object, Object>();
         String tokenId = "123456";
         parameters.put("userId", "123456");
         parameters.put("userName","testuser");

         // The token is first passed through Encrypt.md5, and that result becomes the key given to
         // createSign.
         tokenId = Encrypt.md5(tokenId);
         String sign = createSign(tokenId,"UTF-8",parameters);

         System.out.println("tokenId:"+tokenId+"   签名sign:"+sign);
    }
    
    /**
     * 转换字节数组为16进制字串
     * @param b 字节数组
     * @return 16进制字串
     */
    private static String byteArrayToHexString(byte[] b) {
        StringBuffer resultSb = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            resultSb.append(byteToHexString(b[i]));
        }
        return resultSb.toString();
    }
    
    /**
     * 转换byte到16进制
     * @param b 要转换的byte
     * @return 16进制格式
     */
    private static String byteToHexString(byte b) {
        int n = b;
        if (n < 0) {
            // Maps the signed byte to 0 to 255; for example, -1 becomes 255, which splits into 15
            // and 15 and prints "ff".
            n = 256 + n;
        }
        int d1 = n / 16;
        int d2 = n % 16;
        return hexDigits[d1] + hexDigits[d2];
    }

    /**
     * MD5编码
     * @param origin 原始字符串
     * @param charsetname 字符集
     * @return 经过MD5加密之后的结果
     */
    public static String MD5Encode(String origin, String charsetname) {
        String resultString = null;
        try {
            resultString = new String(origin);
            MessageDigest md = MessageDigest.getInstance("MD5");
            // A null or empty charset name falls back to the platform default encoding for the
            // string's bytes.
            if (charsetname == null || "".equals(charsetname))
                resultString = byteArrayToHexString(md.digest(resultString
                        .getBytes()));
            else
                resultString = byteArrayToHexString(md.digest(resultString
                        .getBytes(charsetname)));
        } catch (Exception exception) {
        }
        return resultString;
    }
    
    public static String createSign(String key, String characterEncoding, SortedMap<Object, Object> parameters) {
        StringBuffer sb = new StringBuffer();
        // TreeMap iterates keys in ascending order, so equal maps always yield the same string;
        // keys must be Strings, or the cast throws.
        for (Map.Entry<Object, Object> entry : parameters.entrySet()) {
            String k = (String)entry.getKey();
            Object v = entry.getValue();
            if(null != v && !"".equals(v)
                    && !"sign".equals(k) && !"key".equals(k)) {
                sb.append(k + "=" + v + "&");
            }
        }
        // For the main example this builds "userId=123456&userName=testuser&key=" followed by the
        // hashed token.
        sb.append("key=" + key);
        String sign = MD5Encode(sb.toString(), characterEncoding).toUpperCase();
        return sign;
    }
    
    /**
     * 收集请求中单值且非空的参数
     */
    public static  SortedMap<Object, Object> showParams(HttpServletRequest request){
    	SortedMap<Object, Object> params = new TreeMap<Object, Object>();
    	Enumeration en = request.getParameterNames();
        while(en.hasMoreElements()) {
           String name = (String)en.nextElement();
           String[] values = request.getParameterValues(name);
           // Parameters sent with more than one value, or with an empty value, are dropped.
           if (values.length == 1) {
                String value = values[0];
                if (value.length() != 0) {
                 params.put(name, value);
                }
           }
        }
     return params;
    }

}
