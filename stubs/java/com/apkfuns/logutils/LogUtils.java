/* Stand-in for the LogUtils 1.x library (not served by any registry): only the members this app calls. Logs through android.util.Log at error level, tagged with the calling class. */
package com.apkfuns.logutils;

import android.util.Log;

public final class LogUtils {

    /** Nothing is logged while this is false. */
    public static boolean configAllowLog = true;

    private LogUtils() {
    }

    /** Logs a Throwable with its stack trace, anything else as String.valueOf. */
    public static void e(Object object) {
        if (configAllowLog) {
            Log.e(callerTag(), toText(object));
        }
    }

    /**
     * With a format pattern ("%s"…) the arguments fill it in; otherwise they are appended to the
     * message, separated by spaces.
     */
    public static void e(String message, Object... args) {
        if (!configAllowLog) {
            return;
        }
        String text;
        if (message != null && message.indexOf('%') >= 0 && args.length > 0) {
            text = String.format(message, args);
        } else {
            StringBuilder builder = new StringBuilder(String.valueOf(message));
            for (Object arg : args) {
                builder.append(' ').append(toText(arg));
            }
            text = builder.toString();
        }
        Log.e(callerTag(), text);
    }

    private static String toText(Object object) {
        if (object instanceof Throwable) {
            return Log.getStackTraceString((Throwable) object);
        }
        return String.valueOf(object);
    }

    private static String callerTag() {
        for (StackTraceElement element : new Throwable().getStackTrace()) {
            String className = element.getClassName();
            if (!className.equals(LogUtils.class.getName())) {
                return className.substring(className.lastIndexOf('.') + 1);
            }
        }
        return "LogUtils";
    }
}
