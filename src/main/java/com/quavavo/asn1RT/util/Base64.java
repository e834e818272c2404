/*
 * Standard Base64 conversion over the alphabet A–Z, a–z, 0–9, '+' and '/'. decode turns text into
 * bytes and skips characters outside the alphabet. encode and encodeToChar turn bytes into text
 * with '=' padding and optional CRLF breaks every 76 characters. Both directions use the static
 * alphabet, from which decodeTable is built once at class load.
 */
package com.quavavo.asn1RT.util;

public class Base64 {	
    
    private final static char[] alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();
    private final static int[] decodeTable;
    static {
        // Maps each code 0–255 to its 6-bit value or to -1. '=' maps to 0, so padding counts as a
        // legal character inside a group of four.
        decodeTable = new int[256];
        for(int e = 0; e < 256; e++)
        	decodeTable[e] = -1;
        for(int e = 0, len = alphabet.length; e < len; e++)
        	decodeTable[(int) alphabet[e]] = e;
        decodeTable['='] = 0; // also allow '='
    }
    
    public static byte[] decode(String in) {
        int paddingChars = 0;
        int decLen = 0;
        final int iLen = (in != null ? in.length() : 0);

        if(iLen == 0)
            return new byte[0];

        // decLen counts the characters whose table entry is -1; only the remaining characters must
        // come in groups of four.
        for (int e = 0; e < iLen; e++) {

            if(decodeTable[in.charAt(e)] < 0)
                decLen++;
        }

        if((iLen - decLen) % 4 != 0) {
            throw new IllegalArgumentException(
                "Legal characters count is not divideable by 4." 
            );
        }
        
        // count the '=' at the end, skipping illegal characters and zero values
        for(int e = iLen; 1 < e-- && decodeTable[in.charAt(e)] <= 0;
        ) {
            if(in.charAt(e) == '=')
                paddingChars++;
        }
        
        // Payload length is six bits per legal character, minus one byte per trailing '='. For
        // example, 8 legal characters ending in "==" give (48 >> 3) - 2 = 4 bytes.
        int sbAlloc = ((((iLen - decLen) * 6) >> 3) - paddingChars);
        byte[] out = new byte[sbAlloc]; // byte = 8 bit.
        int e = 0;
        
        for(int outStart = 0; outStart < sbAlloc;) {
            int buffer = 0;
            
            // calculate 24 bits buffer:
            for(int g = 0; g < 4;) {
                 // Illegal characters are skipped by undoing the g increment, so each buffer holds
                 // four legal sextets, high to low.
                 final int decoded = decodeTable[in.charAt(e++)];
                 if(decoded >= 0) {
                     buffer |= decoded << (18 - (6 * g));
                 }
                 else 
                     g--;
                 g++;
            }
            out[outStart++] = (byte) (buffer >> 16);
            // The last group may carry only one or two payload bytes; these checks stop before
            // padding bits are written.
            if(outStart < sbAlloc) {
                out[outStart++] = (byte) (buffer >> 8);
                if(outStart < sbAlloc)
                    out[outStart++] = (byte) buffer;
            }
        }
        
        return out;
    }
    
    public static String encode(byte[] in, boolean isBreakLines) {
        return new String(encodeToChar(in, isBreakLines));
    }
    
    public static char[] encodeToChar(byte[] in, boolean isBreakLines) {
        final int iLen = (in != null ? in.length : 0);
        
        if(iLen == 0)
            return new char[0];
        
        int evenLen = (iLen / 3) * 3;             // input length covered by whole triplets
        int oLen = ((iLen - 1) / 3 + 1) << 2;     // output length including padding
        // Adds two characters for each full 76-character line that has more output after it. For
        // example, 58 input bytes give oLen 80 and (79 / 76) * 2 = 2 extra, so 82 characters in
        // all.
        int outAlloc = oLen + ((isBreakLines) ? ((oLen - 1) / 76 << 1) : 0);
        char[] out = new char[outAlloc];
        int cnt, oCnt, iCnt;
        cnt = oCnt = iCnt = 0;
        
        // inserts "\r\n" after each 19 * 4 chars. (19*4 = 76)
        while (iCnt < evenLen) {
 
        	// one triplet --> four chars with base 64 values
        	int val = (in[iCnt++] & 0xff) << 16;
            val |= (in[iCnt++] & 0xff) << 8;
            val |= in[iCnt++] & 0xff;
            
            out[oCnt++] = alphabet[ (val >>> 18) & 0x3F ];
            out[oCnt++] = alphabet[ (val >>> 12) & 0x3F ];
            out[oCnt++] = alphabet[ (val >>>  6) & 0x3F ];
            out[oCnt++] = alphabet[ val & 0x3F ];
            
            // The oCnt test keeps a CRLF from following the very last line. With 57 input bytes,
            // the 19th group ends at 76, which equals outAlloc, so no break is added.
            if (isBreakLines && ++cnt == 19 && oCnt < (outAlloc - 2)) {
                 out[oCnt++] = (char) '\r';
                 out[oCnt++] = (char) '\n';
                 cnt = 0;
            }  
        }
        
        // encode the left over bytes and fill up with '=':
        
        final int leftBytes = iLen - evenLen;
        
        if(leftBytes > 0) {
            // Shifts the one or two leftover bytes so that three 6-bit fields can be read out, and
            // writes them at the array's end because they are always last. For example, the single
            // byte 0xFF gives val 0x3FC00 and the text "/w==".
            int val = ((in[evenLen] & 0xff) << 10) | (leftBytes == 2 ? (in[iLen - 1] & 0xff) << 2 : 0);
            
            out[outAlloc - 4] = alphabet[ val >> 12 ];
            out[outAlloc - 3] = alphabet[ (val >>> 6) & 0x3F ];
            out[outAlloc - 2] = leftBytes == 2 ? alphabet[val & 0x3F] : (char) '=';
            out[outAlloc - 1] = (char) '=';
        }
        return out;
    }
}
