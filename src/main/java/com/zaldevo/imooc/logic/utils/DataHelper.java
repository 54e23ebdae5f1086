/*
 * Builds the File for a name inside a directory path.
 */
package com.zaldevo.imooc.logic.utils;

import java.io.File;

public class DataHelper {

    public static File buildPath(String dir, String name) {
        return new File(dir, name);
    }
}
