/*
 * Closes any Closeable without letting the close fail its caller.
 */
package com.zaldevo.imooc.logic.util;

import java.io.Closeable;

public class CloseUtil {

    /**
     * Closes the stream or socket, ignoring null and any exception.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception e) {
            // Only printed, so a close in a finally block cannot replace an exception already in
            // flight.
            e.printStackTrace();
        }
    }
}
