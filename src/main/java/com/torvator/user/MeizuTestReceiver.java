/*
 * Subclasses MeizuPushReceiver without overrides, so all of its receiving behavior is inherited
 * unchanged.
 */
package com.torvator.user;

import org.android.agoo.mezu.MeizuPushReceiver;

public class  MeizuTestReceiver extends MeizuPushReceiver {


}
