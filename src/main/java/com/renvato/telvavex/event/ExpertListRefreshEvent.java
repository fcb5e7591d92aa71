/*
 * Marker event with no data, posted to ask expert lists to refresh.
 */
package com.renvato.telvavex.event;

// 专家列表刷新事件
public class ExpertListRefreshEvent {
    public ExpertListRefreshEvent() {
    }
}
