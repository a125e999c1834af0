/*
 * Pins down the hex, radix and integer byte helpers and the TOTP pin generator with fixed inputs
 * and expected outputs. No Android runtime is needed, so it runs as a plain JUnit test without a
 * Robolectric runner.
 */
package com.bradedex.community.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.accesscontrol.totp.TotpGenerator;
import com.base.util.ByteUtil;
import com.util.codec.ByteCodec;

import org.junit.Test;

/** Byte/hex codecs the lock and door commands are built from, and the door TOTP pin. */
public class CodecRulesTest {

    @Test
    public void hexAndRadixStringsRoundTrip() {
        byte[] bytes = {0x0a, (byte) 0xff, 0x00, 0x7f};
        assertEquals("0aff007f", ByteUtil.bytesToHexString(bytes));
        // Parsing is the inverse of bytesToHexString. Lowercase pairs and space-separated
        // uppercase pairs both read back to the same four bytes.
        assertArrayEquals(bytes, ByteUtil.parseRadixStringToBytes("0aff007f", 16));
        assertArrayEquals(bytes, ByteUtil.parseStringSplited2CharsBySpaceToBytesWithRadix("0A FF 00 7F", 16));
        // An odd-length hex string is read as if padded with a leading zero, so "aff" becomes
        // 0x0a, 0xff.
        assertArrayEquals(new byte[]{0x0a, (byte) 0xff}, ByteCodec.hexToBytes("aff"));
    }

    @Test
    public void bytePiecesAndIntegersAreBigEndian() {
        assertArrayEquals(new byte[]{0x01, 0x02, 0x03, 0x04}, ByteCodec.intToBytes(0x01020304));
        // The two bytes 00 03 read as 3, most significant byte first.
        assertEquals(3, ByteUtil.lessThan4bytesInt(new byte[]{0x00, 0x03}));
        // getSubbytes takes 2 bytes from index 3, which gives {1, 2} and reads as 0x0102.
        assertEquals(0x0102, ByteUtil.lessThan4bytesInt(ByteUtil.getSubbytes(new byte[]{9, 9, 9, 1, 2}, 3, 2)));
        // The result here is one byte long: 0xf0 ^ 0xff is 0x0f, and the longer array's second
        // byte is not in the output.
        assertArrayEquals(new byte[]{0x0f}, ByteUtil.bytesXor(new byte[]{(byte) 0xf0, 1}, new byte[]{(byte) 0xff}));
        assertTrue(ByteUtil.compareTwoBytes(new byte[]{1, 2}, new byte[]{1, 2}));
    }

    @Test
    public void totpMatchesRfc6238Vectors() {
        String seed = "3132333435363738393031323334353637383930";
        // The arguments are the hex seed, digit count, 30-second step and time in seconds. For the
        // same time, the 6-digit pin is the last six digits of the 8-digit one: 07081804 gives
        // 081804.
        assertEquals("94287082", TotpGenerator.generate(seed, 8, 30, 59L));
        assertEquals("07081804", TotpGenerator.generate(seed, 8, 30, 1111111109L));
        assertEquals("081804", TotpGenerator.generate(seed, 6, 30, 1111111109L));
    }
}
