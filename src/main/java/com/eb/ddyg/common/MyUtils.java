/*
 * Static helpers with no shared state: two password format checks, an asset text reader, a
 * blocking image download and a number formatter.
 */
package com.eb.ddyg.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 通用工具: 密码格式校验、assets 文件读取、网络图片下载、数字显示。
 */
public class MyUtils {

    /**
     * 登录密码: 8-16 位, 只含数字和字母, 且数字和字母都有。
     */
    public static boolean isCombinedPwd(String pwd) {
        if (pwd == null) {
            return false;
        }
        // The two lookaheads reject all-digit and all-letter strings, and the character class then
        // allows only ASCII digits and letters: "abc12345" passes, "12345678" and "abcdefgh" fail,
        // and "abc1234" fails at 7 characters.
        return pwd.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$");
    }

    /**
     * 支付密码: 6 位数字。
     */
    public static boolean isNumPwd(String pwd) {
        if (pwd == null) {
            return false;
        }
        // "123456" passes, while "12345", "1234567" and "12a456" fail.
        return pwd.matches("^[0-9]{6}$");
    }

    /**
     * 读取 assets 下的文件内容, 读不到时返回已读到的部分(可能为空串)。
     */
    public static String getJsonFile(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            InputStream inputStream = context.getAssets().open(fileName);
            BufferedReader bf = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            String line;
            // readLine drops line breaks, so lines are joined with no separator; JSON still
            // parses, but multi-line text loses its breaks.
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
            bf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * 下载网络图片, 失败时返回 null。会访问网络, 须在子线程调用。
     */
    public static Bitmap returnBitMap(String url) {
        Bitmap bitmap = null;
        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setDoInput(true);
            conn.connect();
            is = conn.getInputStream();
            // decodeStream returns null for data that is not an image, so a null result covers
            // both failed and undecodable downloads.
            bitmap = BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        return bitmap;
    }

    /**
     * 数字转成普通写法的字符串, 去掉末尾的 0, 例如 1200.50 显示 1200.5, 100.0 显示 100。
     */
    public static String toNumber(double number) {
        // String.valueOf gives "1.0E7" for ten million, BigDecimal accepts that form, and
        // toPlainString writes "10000000". NaN or infinity throws NumberFormatException.
        return new BigDecimal(String.valueOf(number)).stripTrailingZeros().toPlainString();
    }
}
