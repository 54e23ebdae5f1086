/*
 * Collects file helpers for the app's storage folders: picture paths under eduapp, bitmap decoding
 * and saving, stream copying, log appending, size formatting, and recursive size and delete walks.
 * Most methods resolve paths through Environment on each call and create parent folders as needed.
 * Failures are mostly printed and reported as null, empty or false results rather than thrown.
 */
package com.zaldevo.imooc.logic.util;

import android.graphics.Bitmap;
import android.os.Environment;

import com.zaldevo.imooc.ui.mymooc.MoocApplication;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FileUtils {
    public static List pictureList = new ArrayList();

    /**
     * Downsamples the file to fit 640x960, then rotates it per its EXIF tag. The file is opened
     * three times, and a missing file throws IOException.
     */
    public static Bitmap decodeScaledBitmap(String path) throws IOException {
        return BitmapUtils.rotateBitmap(BitmapUtils.decodeSampledBitmap(path, 400), BitmapUtils.readExifOrientation(path));
    }

    public static String getTakePicPath() {
        // The current millisecond time names the file, so two calls in the same millisecond return
        // the same path.
        long now = System.currentTimeMillis();
        return getTakePicDir().getPath() + File.separator + now + ".jpg";
    }

    public static String formatSize(double size) {
        DecimalFormat format = new DecimalFormat("#.0");
        // Picks the unit by threshold: 512 gives 512.0B, 1536 gives 1.5KB and 3145728 gives 3.0MB.
        // From 1073741824 up, it truncates to long and defers to the other overload for gigabytes.
        return size < 1024.0D ? size + "B" : (size < 1048576L ? format.format(size / 1024.0D) + "KB" : (size < 1073741824L ? format.format(size / 1048576L) + "MB" : formatSize((long)size)));
    }

    public static String formatSize(long size) {
        DecimalFormat format = new DecimalFormat("#.00");
        if (size == 0L) {
            return "0MB";
        } else {
            // Below one gigabyte it reports megabytes, with a leading zero under 1MB, so 524288
            // gives 0.50MB and 3145728 gives 3.00MB. Larger sizes give gigabytes, so 1610612736
            // gives 1.50GB.
            return size < 1073741824L ? (size / 1048576L < 1L ? new DecimalFormat("0.00") : format).format((double)size / 1048576.0D) + "MB" : (size / 1073741824L < 1L ? new DecimalFormat("0.00") : format).format((double)size / 1.073741824E9D) + "GB";
        }
    }

    public static String saveToSmallPic(Bitmap bitmap) throws IOException {
        // Stays empty when external storage is not mounted or the bitmap is null, so callers must
        // check for an empty path.
        String path = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            (new File(getSmallPicDir())).mkdirs();
            if (bitmap != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(Calendar.getInstance().getTime());
                String fileName = String.valueOf(calendar.getTimeInMillis()) + ".jpg";
                File file = new File(getSmallPicDir(), fileName);
                file.createNewFile();
                // If the name already exists as a directory, createNewFile leaves it in place and
                // this branch throws.
                if (file.isFile()) {
                    path = file.getAbsolutePath();
                    FileOutputStream output = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
                    output.flush();
                    output.close();
                } else {
                    throw new FileNotFoundException();
                }
            }
        }

        return path;
    }

    public static String saveStream(String dir, String fileName, InputStream input) {
        String result = null;
        // Copies in 8096-byte chunks. The result is dir plus a slash plus fileName, or null if any
        // step throws.
        byte[] buffer = new byte[8096];
        BufferedInputStream bufferedInput = new BufferedInputStream(input, 8096);
        FileOutputStream output = null;

        try {
            File file = new File(dir, fileName);
            // An existing file is deleted and then recreated by the FileOutputStream below;
            // otherwise the parent folders are created first.
            if (file.exists()) {
                file.delete();
            } else {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }

            output = new FileOutputStream(file);

            int read;
            while((read = bufferedInput.read(buffer, 0, 8096)) != -1) {
                output.write(buffer, 0, read);
            }
            result = dir + "/" + fileName;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // All three streams are closed here, including the caller's input, so callers must not
            // reuse it.
            CloseUtil.closeQuietly(output);
            CloseUtil.closeQuietly(bufferedInput);
            CloseUtil.closeQuietly(input);
        }

        return result;
    }

    public static void appendLog(String path, String text) {
        try {
            FileWriter fileWriter = new FileWriter(path, true);
            BufferedWriter writer = new BufferedWriter(fileWriter);
            // Each entry is preceded by a separator line, and the text itself gets no trailing
            // line break.
            writer.append("===================================\r\n");
            writer.write(text);
            writer.close();
            fileWriter.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static File getTakePicDir() {
        (new File(Environment.getExternalStorageDirectory().getPath() + "/eduapp/")).mkdirs();
        StringBuffer buffer = (new StringBuffer()).append(Environment.getExternalStorageDirectory().getPath()).append(File.separator).append("eduapp").append(File.separator).append("takePic");
        File dir = new File(buffer.toString());
        return dir;
    }

    /**
     * Deletes the files below the given directory, recursing into subdirectories.
     * Returns true if a subdirectory was found.
     */
    public static boolean deleteDirectoryContents(String path) {
        boolean foundSubDirectory = false;
        File dir = new File(path);
        // A missing path or a plain file does nothing and returns false. Only the top level sets
        // the result; the results of the recursive calls are ignored.
        if (dir.exists()) {
            if (dir.isDirectory()) {
                String[] names = dir.list();
                for(int index = 0; index < names.length; ++index) {
                    File child;
                    if (path.endsWith(File.separator)) {
                        child = new File(path + names[index]);
                    } else {
                        child = new File(path + File.separator + names[index]);
                    }

                    if (child.isFile()) {
                        child.delete();
                    }
                    if (child.isDirectory()) {
                        deleteDirectoryContents(path + "/" + names[index]);
                        deleteQuietly(path + "/" + names[index]);
                        foundSubDirectory = true;
                    }
                }
            }
        }

        return foundSubDirectory;
    }

    /**
     * The external storage root, or the app's own cache folder while no external storage is mounted.
     */
    public static String getExternalStorageDirPath() {
        File dir = MoocApplication.getAppContext().getCacheDir();
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            dir = Environment.getExternalStorageDirectory();
        }

        return dir.toString();
    }

    public static void deleteQuietly(String path) {
        try {
            deleteDirectoryContents(path);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sums file lengths recursively. A missing path or a plain file gives 0 because listFiles
     * returns null.
     */
    public static long getFolderSize(String path) {
        long size = 0L;
        File dir = new File(path);
        File[] files = dir.listFiles();
        if (files != null) {
            for(int index = 0; index < files.length; ++index) {
                if (files[index].isDirectory()) {
                    size += getFolderSize(files[index].getPath());
                } else {
                    size += files[index].length();
                }
            }
        }

        return size;
    }

    private static String getSmallPicDir() {
        (new File(Environment.getExternalStorageDirectory().getPath() + "/eduapp/")).mkdirs();
        // Unlike getTakePicDir, the returned path ends with a separator, and only eduapp is
        // created here.
        StringBuffer buffer = (new StringBuffer()).append(Environment.getExternalStorageDirectory().getPath()).append(File.separator).append("eduapp").append(File.separator).append("smallPic").append(File.separator);
        return buffer.toString();
    }
}
