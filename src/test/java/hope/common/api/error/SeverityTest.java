/*
 * Checks Severity lookups by code and by name, through HELPER or through any constant, with NA as
 * the fallback. There are five constants, and NA comes first in declaration order.
 */
package hope.common.api.error;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class SeverityTest {

    @Test
    void looksUpByCodeAndByName() {
        assertEquals(Severity.ERROR, Severity.HELPER.mapFromCode(4));
        assertEquals(Severity.FATAL, Severity.HELPER.mapFromName("FATAL"));
        assertEquals(Severity.WARN, Severity.LOW.mapFromCode(2));
        // Codes 1, 2 and 4 give LOW, WARN and ERROR, whichever constant is asked.
        assertEquals(Severity.LOW, Severity.LOW.mapFromCode(1));
        assertEquals(Severity.ERROR, Severity.LOW.mapFromName("ERROR"));
        assertEquals(Severity.class, Severity.HELPER.supportClz());
        assertEquals(Severity.NA, Severity.HELPER.supportEnumerations().get(0));
        assertEquals(5, Severity.HELPER.supportCodes().size());
        assertEquals("NA", Severity.HELPER.supportValues().get(0));
    }

    @Test
    void unknownNullOrEmptyFallsBackToNA() {
        assertEquals(Severity.NA, Severity.HELPER.mapFromCode(3));
        // Name matching is case-sensitive, so "error" and "Warn" give NA instead of ERROR or WARN.
        assertEquals(Severity.NA, Severity.HELPER.mapFromName("error"));
        assertEquals(Severity.NA, Severity.HELPER.mapFromName(null));
        assertEquals(Severity.NA, Severity.HELPER.mapFromName(""));
        assertEquals(Severity.NA, Severity.WARN.mapFromCode(0));
        assertEquals(Severity.NA, Severity.WARN.mapFromName("Warn"));
        assertEquals(Severity.NA, Severity.WARN.mapFromName(null));
        assertEquals(Severity.NA, Severity.WARN.mapFromName(""));
    }
}
