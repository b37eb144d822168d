/*
 * Appends timestamped lines to one log file per day on external storage, hiding each line by
 * XOR-ing every character with a fixed key. A single instance is created lazily through a holder
 * class, and its constructor also loads an RSA public key. That key and the static random source
 * serve a second path, encyptString, which wraps a random 16-digit AES key with RSA. deal is the
 * public entry point and is synchronized, so concurrent callers never interleave writes to the
 * same file.
 */
package com.jalterel.catdrive.core.util.encypt;

import android.os.Environment;

import com.jalterel.catdrive.core.util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Random;

/**
 * Encypt.getInstance().deal("加密信息");
 *
 * */

public class Encypt {
    /**
     * XOR is its own inverse, so applying the same key to the stored text again restores the
     * original.
     */
    private static final int KEY = 0x19;//密钥（自定义）

    /**
     * Assigned in the constructor, so getAesKey relies on getInstance having run first.
     */
    private static Random random = null;

    private static String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDfQU5/" +
            "2JOl86sFGND68bshZCoPnppv21YV3II5Xl8aUOlq9I0v83zimlquMEfLRlbyzdrdZPT/FAzn1Ppl2ZdWR7xZsan3kKxEZNAXr5sPI2rCgov" +
            "4EoPqTq52A+pPZd9l07/y81uTaVGPOHHuptlaQzR3jRQgbJfmtWklwZlbhwIDAQAB";
    /**
     * Directory for the daily log files, computed once when the class is initialised.
     */
    public static String logcat = Environment.getExternalStorageDirectory() + File.separator + "CatDrive"+
            File.separator + "logcat" +File.separator;
    /**
     * Stays null when loading fails, which sends encyptString to its AES-only branch.
     */
    private PublicKey publicKey = null;

    /**
     * The JVM initialises this holder on the first getInstance call, giving a lazy singleton
     * without explicit locking.
     */
    private static class SingletonHolder {//单例模式
        private static Encypt mEncypt = new Encypt();
    }

    public static Encypt getInstance() {
        return SingletonHolder.mEncypt;
    }

    /**
     * A key load failure is logged and not rethrown, so construction always completes.
     */
    private Encypt() {
        random = new SecureRandom();

        try {
            publicKey = RSAUtils.loadPublicKey(PUBLIC_KEY);
        } catch (Exception e) {
            LogUtils.LogE("获取公钥失败：" + e.getLocalizedMessage());
            e.printStackTrace();
        }
    }

    /**
     * 将带时间戳的信息经自定义异或加密后追加写入当天的日志文件，
     * 为空或超过4000字符时不写入
     *
     * @param deal 加密的String
     */
    public synchronized void deal(String deal) {

        // Null or over 4000 characters is dropped silently; an empty string still writes a line
        // holding only the timestamp.
        if (deal==null|| deal.length()>4000)
            return;

        FileOutputStream fileOutputStream = null;
        try {

            //输出到本地
            File file = new File(logcat);
            if (!file.exists()) {
                file.mkdirs();
            }
            // Uses the date-only pattern, giving names of the form yyyy-MM-dd.log, so a new file
            // starts each day.
            File logFile = new File(file, todayFormatDate(false)+".log");
            if (!logFile.exists()) {
                logFile.createNewFile();
            }

            // Append mode keeps earlier lines from the same day.
            fileOutputStream = new FileOutputStream(logFile, true);
            // The timestamp is added before XOR, so it is hidden along with the message.
            deal =  encyptString2(todayFormatDate(true)+" "+deal);
            // CRLF is added after XOR, so line breaks stay readable; the text is encoded with the
            // platform default charset.
            fileOutputStream.write((deal + "\r\n").getBytes());

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     *
     * 自定义异或加密
     * @param data 入参字符串
     * @return String
     * */
    private String encyptString2(String data) {
        char[] ch = data.toCharArray(); //将字符内容转换成字符数组
        for (int i = 0; i < ch.length; i++) //以循环的方式取数组中的字符
        {
            // Example: 'A' (0x41) ^ 0x19 gives 0x58, 'X'; only the low five bits can change.
            ch[i] = (char) (ch[i] ^ KEY);
            //对每个字符与密钥进行异或运算，得到密文对应的字符
        }
        String encyptData = new String(ch); //将字符数组再转换成字符串格式
        return encyptData;
    }


    /**
     * RSA+AES，加密
     */
    private String encyptString(String encryptData){

        if (publicKey!=null){
            String aesKey = getAesKey();
            // Result is the Base64 RSA-wrapped AES key, the literal separator, then the AES
            // ciphertext of the timestamped text; a reader splits on the separator.
            encryptData = Base64Utils.encode(RSAUtils.encryptData(aesKey.getBytes(), publicKey))+"halos_biggun_halos"+AESUtil.encrypt(aesKey, todayFormatDate(true)+" "+encryptData);
        }else{
            // Without a public key, AESUtil encrypts under a fixed key string instead.
            encryptData = AESUtil.encrypt("AES_KEY_PLACEHOLDER", todayFormatDate(true)+" "+encryptData);
        }

        return encryptData;
    }

    /**
     * true gives yyyy-MM-dd HH:mm:ss:SSS for line stamps and false gives yyyy-MM-dd for file
     * names; a new formatter per call avoids sharing a non-thread-safe SimpleDateFormat.
     */
    public static String todayFormatDate(boolean yyyymmddHHMMSS){

        SimpleDateFormat dateFormat;
        if(yyyymmddHHMMSS){
            dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
        }else{
            dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        }
        String date = dateFormat.format(System.currentTimeMillis());

        return date;
    }


    /**
     * Always 16 decimal digits, so the key is 16 ASCII bytes, a 128-bit AES key length.
     */
    private static String getAesKey(){
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < 16; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

}
