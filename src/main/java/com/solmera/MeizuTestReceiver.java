/*
 * Receives Meizu push events entirely through MeizuPushReceiver, adding no behavior of its own.
 */
package com.solmera;

import org.android.agoo.mezu.MeizuPushReceiver;

public class MeizuTestReceiver extends MeizuPushReceiver {


}
