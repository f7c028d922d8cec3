/*
 * Checks Error's copy, its readable text form and its JSON shape. A copy starts with the
 * original's fields, including deprecated, and gets its own properties map. Changes to a copy
 * therefore leave shared constants such as NOT_IMPLEMENT untouched. In JSON, extra properties sit
 * as top-level fields and the HTTP status is not written.
 */
package hope.common.api.error;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

class ErrorTest {

    @Test
    void copyIsChangedWithoutTouchingTheOriginal() {
        // NOT_IMPLEMENT is a shared constant, so it is copied before path and property are set.
        // Its code 1000000002, phase and tips come with the copy.
        Error copy = Error.NOT_IMPLEMENT.copy().setPath("user.name").setProperty("k", "v");
        assertEquals(1000000002, copy.getCode());
        assertEquals(Phase.CONTROLLER, copy.getPhase());
        assertEquals("contract the owner", copy.getTips());
        assertNull(Error.NOT_IMPLEMENT.getPath());
        assertNull(Error.NOT_IMPLEMENT.getProperties());
        // unknown() builds a new Error on each call.
        assertNotSame(Error.unknown(), Error.unknown());
    }

    @Test
    void copyKeepsDeprecatedAndOwnsItsProperties() {
        Error original = Error.unknown().setDeprecated(true).setProperty("k", "v");
        Error copy = original.copy();
        assertTrue(copy.isDeprecated());
        // Adding a key to the copy leaves the original's map with its single entry.
        copy.setProperty("other", 1);
        assertEquals(Map.of("k", "v"), original.getProperties());
    }

    @Test
    void readableWritesOneLineAnErrorOrNA() {
        assertEquals("NA", Error.readable(null));
        assertEquals("NA", Error.readable(List.of()));
        // Each error becomes code, title and tips joined by spaces, each followed by a newline. A
        // missing tips value prints as null.
        assertEquals("1000000001 UN_KNOWN null\n1000000002 NOT_IMPLEMENT contract the owner\n",
                Error.readable(List.of(Error.unknown(), Error.NOT_IMPLEMENT)));
    }

    @Test
    void extraPropertiesAreTopLevelFieldsAndHttpStatusIsLeftOut() throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        Error error = new Error().setCode(5).setTitle("T").setHttpStatus(HttpStatus.NOT_FOUND)
                .setProperty("sku", "a1");
        String json = mapper.writeValueAsString(error);
        // deprecated is written even when false, and sku sits beside code and title rather than
        // under a properties key.
        assertEquals("{\"code\":5,\"title\":\"T\",\"deprecated\":false,\"sku\":\"a1\"}", json);

        Error back = mapper.readValue(json, Error.class);
        assertEquals(Map.of("sku", "a1"), back.getProperties());
        assertEquals("T", back.getTitle());
        // The status was never written, so it reads back as null.
        assertNull(back.getHttpStatus());
    }
}
