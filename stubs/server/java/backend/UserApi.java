package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Backend stand-in (stubs/server).
 * The user endpoints of TelvaVexApi: SMS verify codes, register, sign-in and out, the user's
 * details, password and phone changes, third-party bindings. Answers carry UserResult.Data.
 */
class UserApi {
    private final Store store;

    UserApi(Store store) {
        this.store = store;
    }

    void register(BackendServer server) {
        String user = BackendServer.API + "user/";
        server.route("POST", user + "verifyCode/get/", this::getVerifyCode);
        server.route("POST", user + "verifyCode/", this::verifyCode);
        server.route("POST", user + "register/", this::registerUser);
        server.route("POST", user + "login/", this::login);
        server.route("POST", user + "logout/", this::logout);
        server.route("GET", user + "detail/", this::detail);
        server.route("POST", user + "resetPassword/", this::resetPassword);
        server.route("POST", user + "changePassword/", this::changePassword);
        server.route("POST", user + "changePhone/", this::changePhone);
        server.route("GET", user + "thirdParty/", this::thirdPartyInfo);
        server.route("POST", user + "thirdParty/login/", this::loginThirdParty);
        server.route("POST", user + "thirdParty/register/", this::registerThirdParty);
        server.route("POST", user + "thirdParty/binding/", this::bindThirdParty);
        server.route("POST", user + "thirdParty/cancel/", this::cancelThirdParty);
    }

    /** The signed-in user of the Token header; 403 without a known token. */
    static Store.User signedIn(Store store, Request request) {
        Store.User user = store.session(request.token);
        if (user == null) {
            throw ApiError.forbidden("请先登录");
        }
        return user;
    }

    /** Sends a code to phone_num, or with token to the signed-in user's phone. */
    private JsonElement getVerifyCode(Request request) {
        String phone = request.field("phone_num");
        if (phone == null) {
            Store.User user = store.session(request.field("token"));
            if (user == null) {
                throw ApiError.forbidden("请先登录");
            }
            phone = user.phone;
        } else if (!phone.matches("1[3-9]\\d{9}")) {
            throw ApiError.refused("请输入有效的手机号码");
        }
        JsonObject data = new JsonObject();
        data.addProperty("verify_token", store.sendVerifyCode(phone));
        return BackendServer.ok("data", data);
    }

    private JsonElement verifyCode(Request request) {
        String verifyToken = request.required("verify_token");
        Store.VerifyCode code = store.verifyCode(verifyToken);
        if (code == null || !code.code.equals(request.field("verify_code"))) {
            throw ApiError.refused("验证码错误");
        }
        code.verified = true;
        JsonObject data = new JsonObject();
        data.addProperty("verify_token", verifyToken);
        return BackendServer.ok("data", data);
    }

    /** The verified code of a verify token; refused when it is unknown or not verified. */
    private Store.VerifyCode verified(String verifyToken) {
        Store.VerifyCode code = store.verifyCode(verifyToken);
        if (code == null || !code.verified) {
            throw ApiError.refused("请先验证手机号");
        }
        return code;
    }

    /** password1 and password2 must be the same; answers that password. */
    private static String newPassword(Request request) {
        String password = request.required("password1");
        if (!password.equals(request.field("password2"))) {
            throw ApiError.refused("两次输入的密码不一致");
        }
        return password;
    }

    private JsonElement registerUser(Request request) {
        String verifyToken = request.required("verify_token");
        Store.VerifyCode code = verified(verifyToken);
        String password = newPassword(request);
        if (store.userByPhone(code.phone) != null) {
            throw ApiError.refused("该手机号已注册");
        }
        Store.User user = store.addUser(code.phone, password);
        store.useVerifyCode(verifyToken);
        return BackendServer.ok("data", userData(user, store.signIn(user)));
    }

    private JsonElement login(Request request) {
        Store.User user = store.userByPhone(request.required("phone_num"));
        if (user == null || !user.password.equals(request.required("password"))) {
            throw ApiError.refused("手机号或密码错误");
        }
        return BackendServer.ok("data", userData(user, store.signIn(user)));
    }

    private JsonElement logout(Request request) {
        signedIn(store, request);
        store.signOut(request.token);
        return BackendServer.ok(null, null);
    }

    private JsonElement detail(Request request) {
        return BackendServer.ok("data", userData(signedIn(store, request), request.token));
    }

    private JsonElement resetPassword(Request request) {
        String verifyToken = request.required("verify_token");
        Store.VerifyCode code = verified(verifyToken);
        String password = newPassword(request);
        Store.User user = store.userByPhone(code.phone);
        if (user == null) {
            throw ApiError.refused("该手机号未注册");
        }
        user.password = password;
        store.useVerifyCode(verifyToken);
        return BackendServer.ok("data", userData(user, null));
    }

    /** old_password is checked unless the user has no password yet (a third-party account). */
    private JsonElement changePassword(Request request) {
        Store.User user = signedIn(store, request);
        if (user.password != null && !user.password.equals(request.field("old_password"))) {
            throw ApiError.refused("原密码错误");
        }
        user.password = newPassword(request);
        return BackendServer.ok("data", userData(user, request.token));
    }

    /** old_verify_token is verified for the current phone, verify_token for the new one. */
    private JsonElement changePhone(Request request) {
        Store.User user = signedIn(store, request);
        String oldToken = request.required("old_verify_token");
        String newToken = request.required("verify_token");
        Store.VerifyCode oldCode = verified(oldToken);
        Store.VerifyCode newCode = verified(newToken);
        if (!oldCode.phone.equals(user.phone)) {
            throw ApiError.refused("请先验证原手机号");
        }
        if (store.userByPhone(newCode.phone) != null) {
            throw ApiError.refused("该手机号已注册");
        }
        store.changePhone(user, newCode.phone);
        store.useVerifyCode(oldToken);
        store.useVerifyCode(newToken);
        return BackendServer.ok("data", userData(user, request.token));
    }

    /** 1 for each login type bound to the signed-in user, else 0. */
    private JsonElement thirdPartyInfo(Request request) {
        Store.User user = signedIn(store, request);
        JsonObject data = new JsonObject();
        for (String type : new String[]{"qq", "weibo", "weixin"}) {
            data.addProperty(type, user.thirdParty.containsKey(type) ? 1 : 0);
        }
        return BackendServer.ok("data", data);
    }

    /**
     * The account id in login_data that the sign-in service answered: QQ's openid, Weibo's uid;
     * for WeChat the auth code stands for the account, as there is no WeChat to exchange it with.
     */
    private static String thirdPartyId(Request request) {
        String type = request.required("login_type");
        String key = type.equals("qq") ? "openid" : type.equals("weibo") ? "uid" : type.equals("weixin") ? "code" : null;
        JsonObject loginData = request.json.has("login_data") ? request.json.getAsJsonObject("login_data") : new JsonObject();
        if (key == null || !loginData.has(key) || loginData.get(key).getAsString().isEmpty()) {
            throw ApiError.refused("第三方登录信息无效");
        }
        return loginData.get(key).getAsString();
    }

    /** Signs in the user the account is bound to; code 2 when it is bound to none yet. */
    private JsonElement loginThirdParty(Request request) {
        Store.User user = store.thirdPartyUser(request.required("login_type"), thirdPartyId(request));
        if (user == null) {
            throw new ApiError(400, 2, "请绑定手机号");
        }
        return BackendServer.ok("data", userData(user, store.signIn(user)));
    }

    /**
     * Binds the account to the user of the verified phone, a new user without a password when
     * the phone has none, and signs that user in.
     */
    private JsonElement registerThirdParty(Request request) {
        String type = request.required("login_type");
        String id = thirdPartyId(request);
        String verifyToken = request.required("verify_token");
        Store.VerifyCode code = verified(verifyToken);
        if (store.thirdPartyUser(type, id) != null) {
            throw ApiError.refused("该帐号已绑定手机号");
        }
        Store.User user = store.userByPhone(code.phone);
        if (user == null) {
            user = store.addUser(code.phone, null);
        } else if (user.thirdParty.containsKey(type)) {
            throw ApiError.refused("该手机号已绑定其他帐号");
        }
        user.thirdParty.put(type, id);
        store.useVerifyCode(verifyToken);
        return BackendServer.ok("data", userData(user, store.signIn(user)));
    }

    private JsonElement bindThirdParty(Request request) {
        Store.User user = signedIn(store, request);
        String type = request.required("login_type");
        String id = thirdPartyId(request);
        Store.User bound = store.thirdPartyUser(type, id);
        if (bound != null && bound != user) {
            throw ApiError.refused("该帐号已绑定其他用户");
        }
        user.thirdParty.put(type, id);
        return BackendServer.ok("data", userData(user, request.token));
    }

    private JsonElement cancelThirdParty(Request request) {
        Store.User user = signedIn(store, request);
        if (user.thirdParty.remove(request.required("login_type")) == null) {
            throw ApiError.refused("未绑定该帐号");
        }
        return BackendServer.ok("data", userData(user, request.token));
    }

    /** UserResult.Data of user; key (the session token) and cookies only when token is given. */
    static JsonObject userData(Store.User user, String token) {
        JsonObject data = new JsonObject();
        data.addProperty("userid", user.userid);
        data.addProperty("username", user.username);
        data.addProperty("phone_num", user.phone);
        data.addProperty("set_pwd", user.password == null ? 0 : 1);
        data.addProperty("match_num", user.matchNum);
        data.addProperty("wallet_amount", user.walletAmount);
        data.addProperty("dist_amount", user.distAmount);
        if (token != null) {
            data.addProperty("key", token);
            JsonObject cookies = new JsonObject();
            cookies.addProperty("sessionid", token);
            cookies.addProperty("u_name", user.phone);
            data.add("cookies", cookies);
        }
        return data;
    }
}
