/*
 * Collects static string utilities: regex extraction, decoding of escaped four-digit hex code
 * units, a Chinese-character check, and conversions between text and hexadecimal strings. The
 * methods share no state, and each works only on its arguments.
 */
package com.norriNia.tEUpC56S.g9z1b2SV.helper;

import android.text.TextUtils;

import com.cynos.sdk.boot.StringFog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings("ALL")
public class StringHelper {

    // 利用正则表达式提取出需要的字串
    public static String getSubstringByRegular(String srcString, String regex) {
        String subString = "";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(srcString);
        // Returns the first non-empty match and skips empty ones, which a pattern such as a* can
        // produce; if there is no non-empty match, the result stays the empty string.
        while (m.find()) {
            String temp = m.group();
            if (!TextUtils.isEmpty(temp)) {
                subString = temp;
                break;
            }
        }
        return subString;
    }

    public static String decodeUniCode2ZHN(String dataStr) {
        int start = 0;
        final StringBuilder buffer = new StringBuilder();
        while (true) {
            int end = dataStr.indexOf(StringFog.decode(""), start);
            if (end == -1) {
                return buffer.toString();
            }
            buffer.append(dataStr.substring(start, end));
            // The marker is treated as two characters followed by four hex digits, so end + 5 <
            // length means all six fit; for a six-character input with the marker at 0, characters
            // 2 to 5 become one char and scanning resumes at 6, while a shorter tail is copied
            // unchanged and decoding stops.
            if (end + 5 < dataStr.length()) {
                // 跳过前缀，取其后的四位十六进制数
                start = end + 6;
                buffer.append((char) Integer.parseInt(dataStr.substring(end + 2, start), 16));
            } else {
                buffer.append(dataStr.substring(end));
                return buffer.toString();
            }
        }
    }

    public static boolean isContainsChinese(String strName) {
        Pattern p = Pattern.compile(StringFog.decode(""));
        Matcher m = p.matcher(strName);
        if (m.find()) {
            return true;
        } else {
            return false;
        }
    }

    public static String strTo16(String s) {
        String str = "";
        for (int i = 0; i < s.length(); i++) {
            // Each UTF-16 code unit becomes lowercase hex, and only a one-digit result gets the
            // decoded prefix; for example 'A' (65) gives 41.
            int ch = s.charAt(i);
            String hex = Integer.toHexString(ch);
            if (hex.length() == 1) {
                hex = StringFog.decode("") + hex;
            }
            str = str + hex;
        }
        return str;
    }

    /**
     * 字节转十六进制
     *
     * @param b 需要进行转换的byte字节
     * @return 转换后的Hex字符串
     */
    public static String bytes2HexString(byte[] b) {
        String ret = "";
        for (byte aB : b) {
            // Masking with 0xFF maps a negative byte into 0..255, so -1 becomes ff, which is
            // written as FF after upper-casing.
            String hex = Integer.toHexString(aB & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            ret += hex.toUpperCase();
        }
        return ret;
    }

    /**
     * 十六进制转字符串
     *
     * @param hexString 十六进制编码字符串
     * @return 转换后的字符串，含非十六进制字符时为null
     */
    public static String hexStringToString(String hexString) {
        if (hexString == null || hexString.equals("")) {
            return null;
        }
        hexString = hexString.replace(" ", "");
        // Spaces are removed first, and length / 2 rounds down, so an odd trailing digit is
        // dropped; for example 414 yields the single byte 0x41.
        byte[] baKeyword = new byte[hexString.length() / 2];
        for (int i = 0; i < baKeyword.length; i++) {
            try {
                baKeyword[i] = (byte) (0xff & Integer.parseInt(hexString.substring(i * 2,
                        i * 2 + 2), 16));
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        try {
            // The bytes are decoded with the platform default charset.
            hexString = new String(baKeyword);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hexString;
    }

}
