package com.renvato.telvavex;

import backend.BackendServer;

import com.telvavex.telvavex_android_framework.network.HttpProtocol;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * The test JVM's one backend stand-in. It listens on the port of the telvavex.backend setting,
 * which surefire sets for the whole JVM; run without it, it takes a free port and makes that the
 * setting, so start it before anything loads a URL class.
 */
public final class TestBackend {
    private static BackendServer server;

    private TestBackend() {
    }

    public static synchronized BackendServer start() {
        if (server == null) {
            String backend = System.getProperty(HttpProtocol.BACKEND_PROPERTY);
            try {
                if (backend == null || backend.isEmpty()) {
                    server = BackendServer.start(0);
                    System.setProperty(HttpProtocol.BACKEND_PROPERTY, "127.0.0.1:" + server.port());
                } else {
                    server = BackendServer.start(Integer.parseInt(backend.substring(backend.indexOf(':') + 1)));
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return server;
    }
}
