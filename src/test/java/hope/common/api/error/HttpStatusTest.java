/*
 * Checks HttpStatus lookups, its fallback and its lists. Lookups work through HELPER and through
 * any constant, and a constant answers for the whole enum, not only for itself. Codes and names
 * that match nothing, names in another case or spacing, null and the empty string all give
 * BAD_REQUEST. The lists follow declaration order and are shared and unmodifiable.
 */
package hope.common.api.error;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class HttpStatusTest {

    @Test
    void looksUpByCodeAndByName() {
        assertEquals(HttpStatus.NOT_FOUND, HttpStatus.HELPER.mapFromCode(404));
        assertEquals(HttpStatus.NOT_FOUND, HttpStatus.HELPER.mapFromName("NOT_FOUND"));
        // Calling mapFromCode on NOT_FOUND finds CONFLICT.
        assertEquals(HttpStatus.CONFLICT, HttpStatus.NOT_FOUND.mapFromCode(409));
        assertEquals(HttpStatus.NOT_FOUND, HttpStatus.NOT_FOUND.mapFromCode(404));
        assertEquals(HttpStatus.GONE, HttpStatus.NOT_FOUND.mapFromName("GONE"));
        assertEquals(HttpStatus.class, HttpStatus.HELPER.supportClz());
    }

    @Test
    void unknownNullOrEmptyFallsBackToBadRequest() {
        assertEquals(HttpStatus.BAD_REQUEST, HttpStatus.HELPER.mapFromCode(200));
        // Name lookup is exact, so the display form "Not Found" falls back to BAD_REQUEST.
        assertEquals(HttpStatus.BAD_REQUEST, HttpStatus.HELPER.mapFromName("Not Found"));
        assertEquals(HttpStatus.BAD_REQUEST, HttpStatus.HELPER.mapFromName(null));
        assertEquals(HttpStatus.BAD_REQUEST, HttpStatus.HELPER.mapFromName(""));
        assertEquals(HttpStatus.BAD_REQUEST, HttpStatus.GONE.mapFromCode(427));
        assertEquals(HttpStatus.BAD_REQUEST, HttpStatus.GONE.mapFromName("not_found"));
        assertEquals(HttpStatus.BAD_REQUEST, HttpStatus.GONE.mapFromName(null));
        assertEquals(HttpStatus.BAD_REQUEST, HttpStatus.GONE.mapFromName(""));
    }

    @Test
    void listsFollowDeclarationOrder() {
        // last indexes the final constant in declaration order, NETWORK_AUTHENTICATION_REQUIRED
        // with code 511.
        int last = HttpStatus.values().length - 1;
        assertEquals(HttpStatus.values().length, HttpStatus.HELPER.supportCodes().size());
        assertEquals("BAD_REQUEST", HttpStatus.VALUES.get(0));
        assertEquals(511, HttpStatus.CODES.get(last));
        assertEquals(HttpStatus.NETWORK_AUTHENTICATION_REQUIRED, HttpStatus.HELPER.supportEnumerations().get(last));
        // supportValues hands back the VALUES list itself.
        assertSame(HttpStatus.VALUES, HttpStatus.HELPER.supportValues());
        assertThrows(UnsupportedOperationException.class, () -> HttpStatus.CODES.add(200));
        assertEquals("资源未发现(客户端)", HttpStatus.NOT_FOUND.description2());
    }
}
