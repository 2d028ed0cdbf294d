/*
 * Builds a 32-character upper-case id from a 10-byte array. Bytes 0 to 3 hold the epoch seconds,
 * bytes 4 and 5 the leftover milliseconds, bytes 6 and 7 a process-wide counter, and bytes 8 and 9
 * the process id. The hex of those bytes is followed by the first 12 characters of a hash of the
 * provider's install id. The result goes into the static b, which each new instance overwrites and
 * toString returns.
 */
package com.google.firebase.crashlytics.internal.common;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

public final class e_2 {
    public static String b;
    /**
     * Shared counter whose increments make ids built in the same millisecond differ.
     */
    public static final AtomicLong a = new AtomicLong(0);

    // Builds the id from the time, a counter, the process id and a hash of the install id.
    public e_2(y_2 idProvider) {
        byte[] part;
        byte[] bytes = new byte[10];
        long time = new Date().getTime();
        long seconds = time / 1000;
        long millis = time % 1000;
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.putInt((int) seconds);
        // Setting the byte order after putInt has no effect on bytes already written, but
        // ByteBuffer starts big-endian anyway, so the high byte comes first.
        buffer.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) buffer).position(0);
        byte[] secondBytes = buffer.array();
        bytes[0] = secondBytes[0];
        bytes[1] = secondBytes[1];
        bytes[2] = secondBytes[2];
        bytes[3] = secondBytes[3];
        part = a(millis);
        bytes[4] = part[0];
        bytes[5] = part[1];
        part = a(a.incrementAndGet());
        bytes[6] = part[0];
        bytes[7] = part[1];
        short pid = Integer.valueOf(android.os.Process.myPid()).shortValue();
        part = a(pid);
        bytes[8] = part[0];
        bytes[9] = part[1];
        String idHash = f_2.C(idProvider.c().a);
        String hex = f_2.u(bytes);
        Locale locale = Locale.US;
        // The three hex substrings together take characters 0 to 20, and idHash must have at least
        // 12 characters or substring throws.
        b = String.format(locale, "%s%s%s%s", hex.substring(0, 12), hex.substring(12, 16), hex.subSequence(16, 20), idHash.substring(0, 12)).toUpperCase(locale);
    }

    /**
     * Keeps only the low 16 bits, big-endian: for example, millis 999 gives 0x03E7, that is bytes
     * 0x03 and 0xE7, and the counter wraps after 65535.
     */
    public static byte[] a(long value) {
        ByteBuffer buffer = ByteBuffer.allocate(2);
        buffer.putShort((short) value);
        buffer.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) buffer).position(0);
        return buffer.array();
    }

    @Override
    public final String toString() {
        return b;
    }
}
