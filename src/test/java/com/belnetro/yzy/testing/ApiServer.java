package com.belnetro.yzy.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.module_signin.net.SignInRetrofitHttp;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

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
        System.setProperty("api.base.url", server.url());
    }

    /**
     * Points the app's clients at a closed loopback port, as when the network is down; the next
     * test is back online. SignInRetrofitHttp reads the URL once, so it is built online first.
     */
    public void offline() throws IOException {
        SignInRetrofitHttp.INSTANCE.getApi();
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("api.base.url", "http://" + closed.getInetAddress().getHostAddress() + ":" + closed.getLocalPort() + "/");
        }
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
