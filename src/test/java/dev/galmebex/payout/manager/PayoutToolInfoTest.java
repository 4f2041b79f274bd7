/*
 * Tests the PayoutToolInfo enum's mapping between constants and wire numbers.
 */
package dev.galmebex.payout.manager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class PayoutToolInfoTest {

    @Test
    void mapsEachKindToItsWireNumberAndBack() {
        for (PayoutToolInfo kind : PayoutToolInfo.values()) {
            // findByValue of each constant's getValue must return that same constant.
            assertSame(kind, PayoutToolInfo.findByValue(kind.getValue()));
        }
        assertEquals(3, PayoutToolInfo.payment_institution_account.getValue());
        // An unmatched number gives null rather than an exception.
        assertNull(PayoutToolInfo.findByValue(4));
    }
}
