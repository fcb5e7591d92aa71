/*
 * Turns a failed network call's throwable into a message, a numeric code or a 403 check. For an
 * HTTP error response the JSON error body is parsed into a map and its msg or code entry is used;
 * timeouts and unknown hosts get a connection prompt; anything else keeps the defaults.
 */
package com.example.buyinglottery.net;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;

import retrofit2.HttpException;

public class HttpError {
    public static String getErrorMessage(Throwable throwable){
        String errorMessage = "未知错误";
        if (throwable instanceof  HttpException){
            try {
                HttpException exception = (HttpException) throwable;
                String string = exception.response().errorBody().string();
                // The body is parsed into a plain map, so JSON strings come back as String and
                // JSON numbers as Double.
                HashMap<String,Object> map = new Gson().fromJson(string, new HashMap<String,Object>().getClass());
                if (map.containsKey("msg")) {
                    errorMessage = (String) map.get("msg");
                }else {
                    errorMessage = exception.getMessage();
                }
            }catch (IOException e1){
                LogUtils.e(e1);
                // A body that cannot be read yields an empty message rather than the default text.
                errorMessage = "";
            }catch (JsonSyntaxException e1){
                LogUtils.e(e1);
                errorMessage = throwable.getMessage();
            }catch (Exception e){

            }
        }else if ((throwable instanceof SocketTimeoutException) ||
                (throwable instanceof UnknownHostException)){
            errorMessage = "请检查网络是否连通";
        }

        return errorMessage;
    }


    public static int getErrorCode(Throwable throwable){
        int errorCode = -1;
        if (throwable instanceof  HttpException){
            try {
                HttpException exception = (HttpException) throwable;
                String string = exception.response().errorBody().string();
                HashMap<String,Object> map = new Gson().fromJson(string, new HashMap<String,Object>().getClass());
                // A JSON code of 401 arrives as 401.0 and intValue gives 401; a missing or
                // non-numeric code stays -1.
                if (map.get("code") instanceof Double) {
                    errorCode =  ((Double)map.get("code")).intValue();
                }else {
                    errorCode = -1;
                }
            }catch (IOException e1){
                LogUtils.e(e1);
            }catch (JsonSyntaxException e1){
                LogUtils.e(e1);
                errorCode = -1;
            }catch (Exception e){

            }
        }
        return errorCode;
    }

    public static boolean isForbiddenStatus(Throwable throwable){
        // Only the HTTP status is checked here; the error body is not read.
        return throwable instanceof HttpException && ((HttpException)throwable).code() == 403;
    }

}
