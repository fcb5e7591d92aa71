package com.renvato.telvavex.event;

//更新事件处理
public class UpdateEvent {
}
