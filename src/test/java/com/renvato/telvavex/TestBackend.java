package com.renvato.telvavex;

import backend.BackendServer;

import com.telvavex.telvavex_android_framework.network.HttpProtocol;

import com.renvato.telvavex.api.TelvaVexApi;
import com.renvato.telvavex.model.User;
import com.renvato.telvavex.network.Network;
import com.renvato.telvavex.utils.EncryptUtils;

import io.reactivex.Scheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.BindException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.robolectric.RuntimeEnvironment;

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
            RxAndroidPlugins.setMainThreadSchedulerHandler(TestBackend::withinATest);
            String backend = System.getProperty(HttpProtocol.BACKEND_PROPERTY);
            try {
                if (backend == null || backend.isEmpty()) {
                    server = BackendServer.start(0);
                    System.setProperty(HttpProtocol.BACKEND_PROPERTY, "127.0.0.1:" + server.port());
                } else {
                    try {
                        server = BackendServer.start(Integer.parseInt(backend.substring(backend.indexOf(':') + 1)));
                    } catch (BindException inUse) {
                        // Another Robolectric sandbox of this JVM (another graphics mode) holds the
                        // port: this sandbox, whose URL classes load after this, gets its own server.
                        server = BackendServer.start(0);
                        System.setProperty(HttpProtocol.BACKEND_PROPERTY, "127.0.0.1:" + server.port());
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        // The setting is the JVM's: each test class of this sandbox points it back at this
        // sandbox's server, so URL classes that load late here take this server too.
        System.setProperty(HttpProtocol.BACKEND_PROPERTY, "127.0.0.1:" + server.port());
        return server;
    }

    /**
     * The main thread's scheduler, less the answers that a finished test's requests deliver while
     * Robolectric sets up the next test: the main looper runs them before there is an app, and
     * laying out the old test's screens then fails the new test.
     */
    private static Scheduler withinATest(Scheduler main) {
        return new Scheduler() {
            @Override
            public Worker createWorker() {
                Worker worker = main.createWorker();
                return new Worker() {
                    @Override
                    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                        return worker.schedule(() -> {
                            if (RuntimeEnvironment.getActivityThread() != null) {
                                run.run();
                            }
                        }, delay, unit);
                    }

                    @Override
                    public void dispose() {
                        worker.dispose();
                    }

                    @Override
                    public boolean isDisposed() {
                        return worker.isDisposed();
                    }
                };
            }
        };
    }

    /**
     * Registers phone with password through the stand-in's SMS flow when it is new, signs it in
     * through the app's API and makes it the app's current user, as LoginFragment does.
     */
    public static User signIn(String phone, String password) {
        BackendServer backend = start();
        TelvaVexApi api = Network.getTelvaVexApi();
        String md5 = EncryptUtils.getMD5(password);
        try {
            User.changeCurrentUser(api.login(phone, md5).blockingFirst().data, phone);
        } catch (RuntimeException notRegistered) {
            HashMap<String, String> phoneField = new HashMap<>();
            phoneField.put("phone_num", phone);
            String verifyToken = api.getVerifyCode(phoneField).blockingFirst().data.verifyToken;
            HashMap<String, String> fields = new HashMap<>();
            fields.put("verify_token", api.verifyCode(verifyToken, backend.lastVerifyCode(phone)).blockingFirst().data.verifyToken);
            fields.put("password1", md5);
            fields.put("password2", md5);
            User.changeCurrentUser(api.register(fields).blockingFirst().data, phone);
        }
        Network.resetTelvaVexApi();
        return User.getCurrentUser();
    }
}
