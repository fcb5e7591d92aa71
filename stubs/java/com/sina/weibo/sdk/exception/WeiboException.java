/* Stand-in for the old Weibo SDK (not served by any registry): the exception its listeners receive. */
package com.sina.weibo.sdk.exception;

public class WeiboException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public WeiboException(String message) {
        super(message);
    }
}
