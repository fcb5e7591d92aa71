package backend;

import com.google.gson.JsonObject;

/**
 * Backend stand-in (stubs/server).
 * An error answer: HTTP status and the JSON body {code, msg, status: "error"} that the app's
 * HttpError reads.
 */
class ApiError extends RuntimeException {
    final int status;
    final int code;

    ApiError(int status, int code, String msg) {
        super(msg);
        this.status = status;
        this.code = code;
    }

    /** 400 with code 1: the request was understood and refused (wrong password, wrong code...). */
    static ApiError refused(String msg) {
        return new ApiError(400, 1, msg);
    }

    static ApiError forbidden(String msg) {
        return new ApiError(403, 403, msg);
    }

    JsonObject toJson() {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("msg", getMessage());
        body.addProperty("status", "error");
        return body;
    }
}
