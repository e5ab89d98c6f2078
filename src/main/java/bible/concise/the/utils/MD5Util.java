/*
 * Computes lowercase hexadecimal MD5 digests of strings and of files. MD5Test salts a password by
 * inserting "xy" after its first character and then hashes it through string2MD5. getFileMD5
 * streams a file through a MessageDigest and formats the result with bytesToHexString. Both hex
 * routines write two digits per byte, so a successful 16-byte digest always becomes 32 characters.
 */
package bible.concise.the.utils;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

/**
 * Md5加密
 */
public class MD5Util {
    private MD5Util() {
    }

    public static String MD5Test(String pwd) {
        if (pwd != null) {
            // pwd must have at least one character, because substring(0, 1) throws on an empty
            // string; for example, "abc" becomes "axybc" before hashing.
            pwd = pwd.substring(0, 1) + "xy" + pwd.substring(1, pwd.length());
            return string2MD5(pwd);
        } else {
            // A null password hashes the salt alone.
            pwd = "xy";
            return string2MD5(pwd);
        }
    }


    /**
     * 将Bytes转换成Hex
     *
     * @param src
     * @return
     */
    public static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder("");
        // Null or empty input returns null rather than an empty string.
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            // Masking turns a negative byte such as -1 into 255, so toHexString gives "ff" instead
            // of a sign-extended "ffffffff".
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            // Values below 16, such as 0x0a, give only "a" and need a leading zero to keep two
            // digits per byte.
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }


    public static String getFileMD5(String filePath) {
        File file = new File(filePath);
        MessageDigest messageDigest;
        if (!file.isFile()) {
            return null;
        }
        byte[] buffer = new byte[1024];
        int len;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            FileInputStream in = new FileInputStream(file);
            // read can return fewer than 1024 bytes, so only the first len bytes go into the
            // digest.
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                messageDigest.update(buffer, 0, len);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, whether from the algorithm lookup or from I/O, makes the method return
            // null.
            return null;
        }

        return bytesToHexString(messageDigest.digest());

    }


    /**
     * 把输入字符串进行MD5加密，输出加密后字符串
     *
     * @param string
     * @return
     */
    public static String string2MD5(String string) {
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            e.printStackTrace();
            // Returns an empty string here, while getFileMD5 returns null on failure.
            return "";
        }
        char[] charArray = string.toCharArray();
        byte[] byteArray = new byte[charArray.length];

        for (int i = 0; i < charArray.length; i++) {
            // The cast keeps only the low 8 bits of each char, so the bytes match the ISO-8859-1
            // encoding only for characters up to U+00FF.
            byteArray[i] = (byte) charArray[i];
        }
        byte[] md5Bytes = md.digest(byteArray);
        StringBuffer hexValue = new StringBuffer();
        for (int i = 0; i < md5Bytes.length; i++) {
            int val = md5Bytes[i] & 0xff;
            if (val < 16) {
                hexValue.append("0");
            }
            hexValue.append(Integer.toHexString(val));
        }
        return hexValue.toString();
    }
}
