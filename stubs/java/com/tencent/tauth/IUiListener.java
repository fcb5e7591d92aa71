/* Stand-in for the QQ sign-in SDK (not served by any registry): the listener this app implements. */
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
