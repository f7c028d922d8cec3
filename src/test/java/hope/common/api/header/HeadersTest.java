/*
 * Checks that each header gives a title, made of the RuntimeContext prefix before its name, along
 * with its description, direction, type and converter. The second test swaps the prefix property
 * and then restores it, so other tests keep the default x-hope- prefix.
 */
package hope.common.api.header;

import org.junit.jupiter.api.Test;

import java.util.Optional;

import static org.junit.jupiter.api.Assertions.*;

class HeadersTest {

    @Test
    void definitionsGiveTheirTitleAndOwnParts() {
        assertEquals("x-hope-api-version", Headers.API_VERSION.title());
        assertEquals("x-hope-version", Headers.OAS_VERSION.title());
        assertEquals("Api 应用", Headers.API_APPLICATION.description());
        assertEquals(Dir.OUT, Headers.API_FAIL_FLAG.dir());
        assertEquals(Type.BOOLEAN, Headers.API_FAIL_FLAG.type());
        assertEquals(Optional.of(true), Headers.API_FAIL_FLAG.converter().converter("yes"));
    }

    @Test
    void titleTakesThePrefixFromTheSystemProperty() {
        String before = System.getProperty("hope.header.prefix");
        System.setProperty("hope.header.prefix", "x-shop-");
        try {
            assertEquals("x-shop-track-id", Headers.TRACK_ID.title());
        } finally {
            // The property is cleared rather than reset when it was unset before, because
            // System.setProperty rejects a null value.
            if (before == null) {
                System.clearProperty("hope.header.prefix");
            } else {
                System.setProperty("hope.header.prefix", before);
            }
        }
    }
}
