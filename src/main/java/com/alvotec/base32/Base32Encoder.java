/*
 * Turns byte arrays into Base32 text using a 32-character alphabet and a pad character chosen at
 * construction. By default it uses the standard RFC 4648 alphabet with '='. The constructor stores
 * both and fills a reverse lookup table from the alphabet; encode reads only the alphabet and the
 * pad character. Encoding handles whole 5-byte groups in a loop, then finishes any 1 to 4 leftover
 * bytes as a padded partial group, so the output length is always a multiple of 8.
 */
package com.alvotec.base32;

/**
 * Base32 String编码工具<br/>
 * 支持使用自定义的字母表.
 */
public class Base32Encoder {

    private String alphabet;
    private char padChar;
    /**
     * Indexed by character code; each alphabet character's slot holds that character's position, 0
     * to 31, filled by initDecodeTable.
     */
    private byte[] decodeTable;

    public Base32Encoder() {
        this("ABCDEFGHIJKLMNOPQRSTUVWXYZ234567", '=');
    }

    /**
     * The alphabet needs at least 32 characters, since encode indexes it with values 0 to 31.
     */
    public Base32Encoder(String alphabet, char padChar) {
        this.alphabet = alphabet;
        this.padChar = padChar;
        this.decodeTable = new byte[128];
        // Runs after alphabet is assigned because it reads it; the table has 128 slots, so
        // alphabet characters are expected to have codes below 128.
        initDecodeTable();
    }

    public String encode(final byte[] data) {
        StringBuffer sb = new StringBuffer();
        // mod is the byte count of the trailing partial group; for example, 7 bytes give mod 2 and
        // limit 5, so one full group is looped and two bytes go to the switch. Empty input gives
        // mod 0 and an empty string.
        int mod = data.length % 5;
        int limit = data.length - mod;

        int d1, d2, d3, d4, d5;
        for (int i = 0; i < limit; i += 5) {
            // Masking with 0xFF turns the signed byte into 0 to 255, so the right shifts below
            // bring in no sign bits.
            d1 = data[i] & 0xFF;
            d2 = data[i + 1] & 0xFF;
            d3 = data[i + 2] & 0xFF;
            d4 = data[i + 3] & 0xFF;
            d5 = data[i + 4] & 0xFF;

            // The 40 bits of the five bytes are cut into eight 5-bit indexes, high bits first; a
            // character that spans two bytes ORs the shifted tail of one byte with the head of the
            // next, and & 0x1F keeps just 5 bits.
            sb.append(alphabet.charAt((d1 >> 3) & 0x1F));
            sb.append(alphabet.charAt(((d1 << 2) | (d2 >> 6)) & 0x1F));
            sb.append(alphabet.charAt((d2 >> 1) & 0x1F));
            sb.append(alphabet.charAt(((d2 << 4) | (d3 >> 4)) & 0x1F));
            sb.append(alphabet.charAt(((d3 << 1) | (d4 >> 7)) & 0x1F));
            sb.append(alphabet.charAt((d4 >> 2) & 0x1F));
            sb.append(alphabet.charAt(((d4 << 3) | (d5 >> 5)) & 0x1F));
            sb.append(alphabet.charAt(d5 & 0x1F));
        }

        // Leftovers of 1, 2, 3 or 4 bytes (8, 16, 24 or 32 bits) need 2, 4, 5 or 7 characters, and
        // pad characters fill the group out to 8.
        switch (mod) {
            case 1:
                d1 = data[limit] & 0xFF;//0xFF 是8个1
                sb.append(alphabet.charAt((d1 >> 3) & 0x1F));//0x1F=5个1
                //剩余的低3位左移2位补0，凑成5位
                sb.append(alphabet.charAt((d1 << 2) & 0x1F));
                // Worked case: the byte 'f' (0x66) gives indexes 12 and 24, which is "MY" in the
                // default alphabet, plus six pads: "MY======".
                sb.append(padChar);
                sb.append(padChar);
                sb.append(padChar);
                sb.append(padChar);
                sb.append(padChar);
                sb.append(padChar);
                break;

            case 2:
                d1 = data[limit] & 0xFF;
                d2 = data[limit + 1] & 0xFF;
                sb.append(alphabet.charAt((d1 >> 3) & 0x1F));
                sb.append(alphabet.charAt(((d1 << 2) | (d2 >> 6)) & 0x1F));
                sb.append(alphabet.charAt((d2 >> 1) & 0x1F));
                // With no third byte, this holds the lowest bit of d2 followed by four zero bits.
                sb.append(alphabet.charAt((d2 << 4) & 0x1F));
                sb.append(padChar);
                sb.append(padChar);
                sb.append(padChar);
                sb.append(padChar);
                break;

            case 3:
                d1 = data[limit] & 0xFF;
                d2 = data[limit + 1] & 0xFF;
                d3 = data[limit + 2] & 0xFF;
                sb.append(alphabet.charAt((d1 >> 3) & 0x1F));
                sb.append(alphabet.charAt(((d1 << 2) | (d2 >> 6)) & 0x1F));
                sb.append(alphabet.charAt((d2 >> 1) & 0x1F));
                sb.append(alphabet.charAt(((d2 << 4) | (d3 >> 4)) & 0x1F));
                // With no fourth byte, this holds the low 4 bits of d3 followed by one zero bit.
                sb.append(alphabet.charAt((d3 << 1) & 0x1F));
                sb.append(padChar);
                sb.append(padChar);
                sb.append(padChar);
                break;

            case 4:
                d1 = data[limit] & 0xFF;
                d2 = data[limit + 1] & 0xFF;
                d3 = data[limit + 2] & 0xFF;
                d4 = data[limit + 3] & 0xFF;
                sb.append(alphabet.charAt((d1 >> 3) & 0x1F));
                sb.append(alphabet.charAt(((d1 << 2) | (d2 >> 6)) & 0x1F));
                sb.append(alphabet.charAt((d2 >> 1) & 0x1F));
                sb.append(alphabet.charAt(((d2 << 4) | (d3 >> 4)) & 0x1F));
                sb.append(alphabet.charAt(((d3 << 1) | (d4 >> 7)) & 0x1F));
                sb.append(alphabet.charAt((d4 >> 2) & 0x1F));
                // With no fifth byte, this holds the low 2 bits of d4 followed by three zero bits.
                sb.append(alphabet.charAt((d4 << 3) & 0x1F));
                sb.append(padChar);
                break;
        }

        return sb.toString();
    }

    protected void initDecodeTable() {
        for (int i = 0; i < alphabet.length(); ++i) {
            // The char is used as an array index through its code; if the alphabet repeats a
            // character, the later position overwrites the earlier one.
            decodeTable[alphabet.charAt(i)] = (byte) i;
        }
    }
}
