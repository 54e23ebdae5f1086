/*
 * Writes a bitmap to a file as JPEG at quality 100 and reports success as a boolean.
 */
package com.zaldevo.imooc.logic.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapFileSaver {

    /**
     * 保存bitmap到指定的文件路径
     */
    public static final boolean saveBitmap(Bitmap bmp, String outFile) {
        // Stays false if the file cannot be opened or compress throws. Otherwise it takes the
        // value that compress returns.
        boolean isOk = false;
        File file = new File(outFile);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            isOk = bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            // failure is reported through the return value
        } finally {
            // Errors while closing are only printed and do not change the result already recorded.
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return isOk;
    }
}
