/*
 * Checks two rules of BusinessObjectSequence on its ten-digit, zero-padded string values.
 */
package fof.bo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BusinessObjectSequenceTest {

    @Test
    public void testNextValueWrapsToStartPastMax() {
        // The expected results show 85 plus 10 giving 95, then 105 passing the 100 limit and
        // starting again at 1.
        BusinessObjectSequence objSeq = new BusinessObjectSequence("SEQC", "S", "1", "100", "10", "85");
        assertEquals("0000000095", objSeq.getNextSeqValue());
        assertEquals("0000000001", objSeq.getNextSeqValue());
    }

    @Test
    public void testValuesClampedToIntMax() {
        BusinessObjectSequence objSeq = new BusinessObjectSequence("SEQC", "S", "0", "9999999999", "2", "0");
        assertEquals("2147483647", objSeq.getSeqMax());
    }
}
