/*
 * Returns the MD5 digest of a string as 32 lower-case hex characters, or an empty string if MD5 is
 * unavailable.
 */
package com.zaldevo.imooc.logic.util;

import java.security.MessageDigest;

public class Md5Utils {
   public static String md5(String text) {
      String result = "";
      MessageDigest digest;
      try {
         digest = MessageDigest.getInstance("MD5");
      } catch (Exception e) {
         e.printStackTrace();
         return "";
      }
      char[] chars = text.toCharArray();
      byte[] bytes = new byte[chars.length];
      for(int i = 0; i < chars.length; i++) {
         // Each char keeps only its low 8 bits, giving one byte per char.
         bytes[i] = (byte) chars[i];
      }
      byte[] hash = digest.digest(bytes);
      StringBuffer buffer = new StringBuffer();
      for (byte hashByte : hash) {
         int value = hashByte & 255;
         // Pads single-digit values, so byte 10 becomes 0a rather than a.
         if (value < 16) {
            buffer.append("0");
         }
         buffer.append(Integer.toHexString(value));
      }
      result = buffer.toString();
      return result;
   }
}
