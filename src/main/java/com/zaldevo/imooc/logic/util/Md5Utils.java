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
      char[] encrypt = text.toCharArray();
      byte[] bs = new byte[encrypt.length];
      for(int i = 0; i < encrypt.length; i++) {
         bs[i] = (byte) encrypt[i];
      }
      byte[] hash = digest.digest(bs);
      StringBuffer buffer = new StringBuffer();
      for (byte hashByte : hash) {
         int value = hashByte & 255;
         if (value < 16) {
            buffer.append("0");
         }
         buffer.append(Integer.toHexString(value));
      }
      result = buffer.toString();
      return result;
   }
}
