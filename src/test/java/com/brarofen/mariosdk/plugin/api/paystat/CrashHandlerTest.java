/*
 * Crashes a real thread and checks two things: CrashHandler reports the crash to a local stat
 * server, and it then passes the exception to the handler installed before it. The helper routes
 * HTTP through that server as a proxy. It then reads the reply written to network.txt in the app's
 * files directory.
 */
package com.brarofen.mariosdk.plugin.api.paystat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import statserver.StatServer;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    private String crash(String serverSecret) throws Exception {
        // Port 0 lets the system pick a free port; the server answers matched only when the report
        // is signed with this same secret.
        HttpServer server = StatServer.start(0, serverSecret);
        // With the proxy set, any plain-HTTP request, whatever its host, reaches the local server.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        File report = new File(RuntimeEnvironment.getApplication().getFilesDir(), "network.txt");
        // Deleted first, so a reply left by an earlier crash cannot satisfy the check.
        report.delete();
        Thread crashing = new Thread(new Runnable() {
            @Override
            public void run() {
                throw new IllegalStateException("boom");
            }
        });
        crashing.start();
        // The handler runs on the crashing thread and waits up to ten seconds for the report, so
        // join returns after that wait.
        crashing.join();
        server.stop(0);
        return new String(Files.readAllBytes(report.toPath()), "UTF-8");
    }

    @Test
    public void crashIsReportedThenHandedOn() throws Exception {
        final Throwable[] handedOn = {null};
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                handedOn[0] = ex;
            }
        });
        // Installed after the recording handler, so CrashHandler keeps the recording handler as
        // the one it passes crashes to.
        CrashHandler.init(RuntimeEnvironment.getApplication(), "app-1", "secret-1");

        String reply = crash("secret-1");
        assertTrue(reply, reply.startsWith("matched{") && reply.contains("IllegalStateException: boom"));
        assertEquals("boom", handedOn[0].getMessage());

        // init is not repeated, so the reports are still signed with secret-1, and a server
        // expecting another secret answers mismatched.
        reply = crash("other-secret");
        assertTrue(reply, reply.startsWith("mismatched{"));
    }
}
