package com.telvavex.basketballmodule.event;

/**
 * The match screen's "日期" button: the started list opens the date picker.
 */
public class ResponseDatePickerEvent {
}
