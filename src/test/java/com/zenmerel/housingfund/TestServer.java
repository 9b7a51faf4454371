package com.zenmerel.housingfund;

import android.os.Looper;

import java.util.concurrent.Callable;

import fundserver.FundServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: the stand-in server, started once per class loader on a free port, with the app's two
 * settings pointed at it, and a wait that runs the main looper until a condition holds.
 */
public final class TestServer {

    private static FundServer server;

    private TestServer() {
    }

    /** Call before any app class that reads the settings is loaded (in @Before or @BeforeClass). */
    public static synchronized FundServer start() throws Exception {
        if (server == null) {
            server = FundServer.start(0);
            System.setProperty("housingfund.api", server.apiBase());
            System.setProperty("housingfund.rsa", server.publicKey());
        }
        return server;
    }

    /** Runs the main looper until the condition holds (network replies arrive on it); fails after 10 s. */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
