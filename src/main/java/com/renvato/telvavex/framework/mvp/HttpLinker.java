package com.renvato.telvavex.framework.mvp;

/**
 * 网络请求接口
 */
public interface HttpLinker {

    /**
     * 释放当前的网络链接
     */
    void release();
}
