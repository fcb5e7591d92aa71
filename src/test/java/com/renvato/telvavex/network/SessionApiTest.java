/*
 * Exercises the session calls of the client from Network.getTelvaVexApi() against a local backend
 * that is started once for the class. The register helper walks the SMS flow. It asks for a code,
 * reads the code the backend recorded for that phone, trades the verify token and then registers
 * with the MD5 digest of the password. Tests then sign in and make the user current with
 * User.changeCurrentUser so that later calls carry the session. Failures come back from
 * blockingFirst as RuntimeExceptions, and the tests read their message and status through
 * HttpError.
 */
package com.renvato.telvavex.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import backend.BackendServer;

import com.example.buyinglottery.net.HttpError;
import com.renvato.telvavex.TestBackend;
import com.renvato.telvavex.api.TelvaVexApi;
import com.renvato.telvavex.model.User;
import com.renvato.telvavex.user.data.UserResult;
import com.renvato.telvavex.utils.EncryptUtils;

import java.util.HashMap;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The user session through the app's own Network.getTelvaVexApi() against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SessionApiTest {
    /**
     * Kept so that register can ask it for the last verification code it issued to a phone.
     */
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() {
        // Started before any test, since every test here makes HTTP calls through the shared
        // client.
        backend = TestBackend.start();
    }

    /** Registers with the SMS code the server sent, signs in and reads the user's details. */
    private static UserResult.Data register(String phone, String password) {
        TelvaVexApi api = Network.getTelvaVexApi();
        HashMap<String, String> phoneField = new HashMap<>();
        phoneField.put("phone_num", phone);
        // The token from the code request goes back with the code, and the token that verifyCode
        // returns is the one register receives as verify_token.
        String verifyToken = api.getVerifyCode(phoneField).blockingFirst().data.verifyToken;
        String verified = api.verifyCode(verifyToken, backend.lastVerifyCode(phone)).blockingFirst().data.verifyToken;
        HashMap<String, String> fields = new HashMap<>();
        fields.put("verify_token", verified);
        // Both password fields carry the same MD5 digest, the same form that login sends at
        // sign-in.
        fields.put("password1", EncryptUtils.getMD5(password));
        fields.put("password2", EncryptUtils.getMD5(password));
        return api.register(fields).blockingFirst().data;
    }

    @Test
    public void registersWithSmsCodeThenSignsInAndReadsUserDetail() {
        // The id returned by registration must later match the one that the detail call returns
        // for the signed-in user.
        String userId = register("13900000011", "secret11").userid;

        UserResult signIn = Network.getTelvaVexApi().login("13900000011", EncryptUtils.getMD5("secret11")).blockingFirst();
        // Without making the signed-in user current, getUserDetail would go out without a session,
        // which the last test shows is refused.
        User.changeCurrentUser(signIn.data, "13900000011");
        UserResult.Data detail = Network.getTelvaVexApi().getUserDetail().blockingFirst().data;

        assertEquals(userId, detail.userid);
        assertEquals("13900000011", detail.phoneNum);
        // The masked number keeps the first three and last four digits, so 13900000011 becomes
        // 139****0011.
        assertEquals("139****0011", User.getCurrentUser().getHidePhoneNum());
    }

    @Test
    public void wrongPasswordGivesTheServersMessage() {
        register("13900000012", "secret12");
        try {
            // blockingFirst rethrows the failed request as a RuntimeException, and HttpError reads
            // the server's message back out of it.
            Network.getTelvaVexApi().login("13900000012", EncryptUtils.getMD5("wrong")).blockingFirst();
            fail("signed in with a wrong password");
        } catch (RuntimeException e) {
            assertEquals("手机号或密码错误", HttpError.getErrorMessage(e));
        }
    }

    @Test
    public void userCallWithoutTokenIsForbidden() {
        // Clears any user that an earlier test made current, so the call carries no token.
        User.logOut();
        try {
            Network.getTelvaVexApi().getUserDetail().blockingFirst();
            fail("read user details without a session");
        } catch (RuntimeException e) {
            assertTrue(HttpError.isForbiddenStatus(e));
        }
    }
}
