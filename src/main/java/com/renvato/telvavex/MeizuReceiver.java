/*
 * Takes the Umeng Meizu push receiver's behavior unchanged and adds nothing of its own.
 */
package com.renvato.telvavex;

import com.umeng.message.meizu.UmengMeizuPushReceiver;

public class MeizuReceiver extends UmengMeizuPushReceiver {
}
