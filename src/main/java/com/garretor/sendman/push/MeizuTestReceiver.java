/*
 * Meizu push receiver that adds nothing; all its behaviour comes from MeizuPushReceiver.
 */
package com.garretor.sendman.push;

import org.android.agoo.mezu.MeizuPushReceiver;

public class MeizuTestReceiver extends MeizuPushReceiver
{
}
