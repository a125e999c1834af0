/*
 * Fixed byte frames kept as static arrays. They all share their first, second and fourth bytes and
 * differ in the third byte, and each is either 14 or 10 bytes long. The arrays not marked final
 * can be reassigned, and the elements of any array can be changed by code that holds it.
 */
package com.welbefen.call.utlis;

public class FramePackets
{
    public static final byte[] frameOne = { -32, 10, 0x31, 0x75, 0, 0, 4, 0, 0, 0, 0, 0, 0, 0 };

    public static final byte[] frameTwo = { -32, 10, 0x32, 0x75, 0, 0, 4, 0, 0, 0, 0, 0, 0, 0 };

    public static final byte[] frameThree = { -32, 10, 0x33, 0x75, 0, 0, 4, 0, 0, 0, 0, 0, 0, 0 };

    public static byte[] frameZero = { -32, 10, 0x30, 0x75, 0, 0, 16, 0, 0, 0 };

    public static byte[] frameSix = { -32, 10, 0x36, 0x75, 0, 0, 4, 0, 0, 0, 0, 0, 0, 0 };

    public static byte[] frameFive = { -32, 10, 0x35, 0x75, 0, 0, 16, 0, 0, 0 };

    public static byte[] frameE = { -32, 10, 0x45, 0x75, 0, 0, 16, 0, 0, 0 };

    public static byte[] frameFour = { -32, 10, 0x34, 0x75, 0, 0, 16, 0, 0, 0 };

    public static final byte[] frameSeven = { -32, 10, 0x37, 0x75, 0, 0, 0, 0, 0, 0 };

    public static final byte[] frameSemicolon = { -32, 10, 0x3B, 0x75, 0, 0, 4, 0, 0, 0, 0, 0, 0, 0 };
}
