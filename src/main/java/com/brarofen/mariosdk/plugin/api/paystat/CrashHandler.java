/*
 * Installs itself once as the process-wide default uncaught-exception handler and keeps whichever
 * handler was there before. On a crash it turns the stack trace into text and runs a StatReporter
 * on a new thread with that text and the app's files directory. It waits up to ten seconds for the
 * reporter, then passes the same thread and exception to the earlier handler.
 */
package com.brarofen.mariosdk.plugin.api.paystat;

import android.content.Context;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Reports an uncaught exception to the stat server, then hands it to the previous default handler.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Milliseconds to wait for the reporter thread; join returns sooner if the reporter finishes
     * first.
     */
    private static final long REPORT_TIMEOUT = 10000;
    private static CrashHandler instance;

    final String appKey;
    final String secretKey;
    private final Context context;
    private final Thread.UncaughtExceptionHandler defaultHandler;

    private CrashHandler(Context context, String appKey, String secretKey) {
        this.context = context;
        this.appKey = appKey;
        this.secretKey = secretKey;
        // Read before init installs this object, so it holds the earlier handler, not this one.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    public static synchronized void init(Context context, String appKey, String secretKey) {
        if (instance == null) {
            // Later calls are ignored once instance is set, even with other keys.
            instance = new CrashHandler(context.getApplicationContext(), appKey, secretKey);
            Thread.setDefaultUncaughtExceptionHandler(instance);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        StringWriter stack = new StringWriter();
        ex.printStackTrace(new PrintWriter(stack));
        Thread reporter = new Thread(new StatReporter(this, stack.toString(), context.getFilesDir().getAbsolutePath() + "/"));
        reporter.start();
        try {
            reporter.join(REPORT_TIMEOUT);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Null when no handler was set before init; the crash then ends here.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
