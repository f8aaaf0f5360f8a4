package com.fendalin.cn.fendalin.common;

import android.app.KeyguardManager;

/**
 * Process-wide ring state that AlarmClockBroadcast reads to drop repeated rings.
 */
public class WeacStatus {
    /**
     * SystemClock.elapsedRealtime() of the last ring that went through, 0 before the first.
     */
    public static long sLastStartTime = 0;
    public static int sStrikerLevel = 0;
    /**
     * The lock a ring disables the keyguard with, null before the first; the alarm screen
     * re-enables it when it closes.
     */
    public static KeyguardManager.KeyguardLock sKeyguardLock;
}
