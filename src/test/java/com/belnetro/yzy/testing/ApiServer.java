package com.belnetro.yzy.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.io.IOException;

import apiserver.Server;

/**
 * The API server stand-in for a test: started once on a free loopback port, with api.base.url
 * pointed at it, and back to its seed data before each test.
 */
public class ApiServer extends ExternalResource {

    private static Server server;

    public static synchronized Server server() {
        if (server == null) {
            try {
                server = Server.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("api.base.url", server.url());
        }
        return server;
    }

    @Override
    protected void before() {
        server().reset();
    }

    /**
     * Lets the replies of requests still in flight reach the screens of this test, so that they
     * don't land in the next one.
     */
    @Override
    protected void after() {
        Ui.waitFor(() -> server().quietFor(200), 10000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The last code the stand-in "sent" to the account.
     */
    public String lastCode(String account) {
        return server().store().lastCode(account);
    }
}
