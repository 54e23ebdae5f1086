/*
 * Decodes image files, optionally downsampled, reads their EXIF orientation and rotates bitmaps to
 * match it. Callers chain these as decode, then read orientation, then rotate.
 */
package com.zaldevo.imooc.logic.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.FileInputStream;
import java.io.IOException;

public class BitmapUtils {
   /**
    * Handles only the three pure rotation values. Any other orientation, including normal and the
    * mirrored ones, returns the same bitmap unchanged.
    */
   public static Bitmap rotateBitmap(Bitmap bitmap, int orientation) {
      Matrix rotateBitmapMatrix = new Matrix();
      if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
         rotateBitmapMatrix.setRotate(90.0F);
      } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
         rotateBitmapMatrix.setRotate(180.0F);
      } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270)
         rotateBitmapMatrix.setRotate(270.0F);
      else
         return bitmap;
      int width = bitmap.getWidth();
      int height = bitmap.getHeight();
       //使用矩阵变换-旋转
      try {
         bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, rotateBitmapMatrix, true);
      } catch (OutOfMemoryError e) {
         // When memory runs out, the rotation is retried at half size. A 4000x3000 image turned 90
         // degrees then becomes 1500x2000 instead of 3000x4000. A second failure propagates.
         rotateBitmapMatrix.postScale(0.5F, 0.5F);
         bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, rotateBitmapMatrix, true);
      }
      return bitmap;
   }

   /**
    * Returns null when the file cannot be opened or decoded, after printing the exception.
    */
   public static Bitmap decodeFile(String path) {
      Bitmap bitmap = null;

      try {
         FileInputStream input = new FileInputStream(path);
         bitmap = BitmapFactory.decodeStream(input);
         input.close();
      } catch (Exception e) {
         e.printStackTrace();
      }
      return bitmap;
   }

   public static Bitmap decodeSampledBitmap(String path, int size) throws IOException {
      FileInputStream boundsInput = new FileInputStream(path);
       //解析图片的边界
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inJustDecodeBounds = true;
      BitmapFactory.decodeStream(boundsInput, null, options);
      boundsInput.close();
       //获得缩放的数值
      int scale;
      // Finds the smallest power-of-two shift that fits the image within 640x960. For 3000x4000,
      // shifts 0 to 2 still leave it too wide, and shift 3 gives 375x500, so scale is 3 and
      // inSampleSize is 8.
      for(scale = 0; (options.outWidth >> scale > 640 || options.outHeight >> scale > 960); ++scale);
       //开始读入图片
      FileInputStream input = new FileInputStream(path);
      options.inSampleSize = (int)Math.pow(2.0D, scale);
      options.inJustDecodeBounds = false;
      options.inPreferredConfig=Bitmap.Config.ARGB_8888;
      options.inPurgeable=true;
      options.inInputShareable=true;
      return BitmapFactory.decodeStream(input, null, options);
   }

   /**
    * Falls back to ORIENTATION_NORMAL when the file cannot be read, so callers then skip rotation.
    */
   public static int readExifOrientation(String path) {
      ExifInterface exif = null;
      int orientation = ExifInterface.ORIENTATION_NORMAL;
      try {
         exif = new ExifInterface(path);
         orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
      } catch (IOException e) {
         e.printStackTrace();
      }
      return orientation;
   }
}
