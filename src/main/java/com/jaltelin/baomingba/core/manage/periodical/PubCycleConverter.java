/*
 * Converts between the integer weekday mask and a BitSet, where bit i stands for row i of the
 * weekday list.
 */
package com.jaltelin.baomingba.core.manage.periodical;

import java.util.BitSet;

public class PubCycleConverter {

    public static BitSet toBitSet(int code) {
        BitSet valueBits = new BitSet();
        int index = 0;
        // The unsigned shift ends the loop after at most 32 steps, even for negative codes. For
        // example, 5 (binary 101) sets bits 0 and 2, and toMask turns those back into 1 + 4 = 5.
        for (int q = code; q != 0; q >>>= 1) {
            if (q % 2 != 0) {
                valueBits.set(index);
            }
            ++index;
        }
        return valueBits;
    }

    public static int toMask(BitSet bits) {
        int mask = 0;
        for (int i = 0; i < bits.length(); i++) {
            if (bits.get(i)) {
                mask += 1 << i;
            }
        }
        return mask;
    }
}
