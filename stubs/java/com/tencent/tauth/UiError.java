/* Stand-in for the QQ sign-in SDK (not served by any registry): the error its listeners receive. */
package com.tencent.tauth;

public class UiError {

    public String errorMessage;

    public UiError(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
