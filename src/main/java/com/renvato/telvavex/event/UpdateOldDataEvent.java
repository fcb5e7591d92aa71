package com.renvato.telvavex.event;

/**
 * 本地数据更新事件
 */
public class UpdateOldDataEvent {
}
