package com.talvonex.hry.utils;

import java.io.PrintWriter;
import java.io.StringWriter;

public class TryCatchExceptionString {
    /**
     * The full stack trace as text, for logging.
     */
    public static String getException(Exception e) {
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
