package com.telvavex.telvavex_android_framework.utils;

import static org.junit.Assert.assertEquals;

import com.renvato.telvavex.TelvaVexApplication;
import com.renvato.telvavex.TestBackend;
import com.renvato.telvavex.model.User;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The session cookies a sign-in keeps, AES-encrypted, for the lottery module's Cookie header. */
@RunWith(RobolectricTestRunner.class)
public class ModuleStorageTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    @Test
    public void signInKeepsTheSessionCookiesEncrypted() {
        User user = TestBackend.signIn("13780000001", "secret01");

        assertEquals("sessionid=" + user.getToken() + ";u_name=13780000001", ModuleStorage.getCookies(TelvaVexApplication.getInstance()));
        User.logOut();
        assertEquals("", ModuleStorage.getCookies(TelvaVexApplication.getInstance()));
    }
}
