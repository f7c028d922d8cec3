/*
 * Checks how HopeErrorDetailException and its builder gather errors and choose a message. Errors
 * come from a shared constant, from an HTTP status with an optional body, or from a list that
 * fills only the domains left empty. They can also come from the fluent error() step, whose push
 * keeps an error only when it has a code. The message comes from an explicit message, then from
 * the cause, then from the first error's title. With none of these it stays null.
 */
package hope.common.api.exceptions;

import hope.common.api.error.Error;
import hope.common.api.error.Phase;
import hope.common.api.error.Severity;

import org.junit.jupiter.api.Test;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Optional;

import static org.junit.jupiter.api.Assertions.*;

class HopeErrorDetailExceptionTest {

    @Test
    void noImplementCarriesTheSharedError() {
        HopeErrorDetailException exception = HopeErrorDetailException.noImplement();
        assertEquals("NOT_IMPLEMENT", exception.getMessage());
        // The exception holds the shared constant itself, not a copy.
        assertSame(Error.NOT_IMPLEMENT, exception.getErrors().get(0));
    }

    @Test
    void errorFromStatusTakesBodyDomainAndCause() {
        ByteBuffer body = ByteBuffer.wrap("no token".getBytes(StandardCharsets.UTF_8));
        HopeErrorDetailException plain = HopeErrorDetailException.builder()
                .error(401, "UNAUTHORIZED", null, Optional.of(body), "user").build();
        Error error = plain.getErrors().get(0);
        assertEquals(401, error.getCode());
        assertEquals("no token", error.getDescription());
        assertEquals("user", error.getDomain());
        assertEquals(Phase.DOMAIN, error.getPhase());
        assertEquals(Severity.ERROR, error.getSeverity());
        assertEquals("UNAUTHORIZED", plain.getMessage());
        // With no cause, the message falls to the title and getCause stays null.
        assertNull(plain.getCause());

        IllegalStateException cause = new IllegalStateException("down");
        HopeErrorDetailException caused = HopeErrorDetailException.builder().setMessage("ignored")
                .error(503, "SERVICE_UNAVAILABLE", cause, Optional.empty(), "user").build();
        assertEquals("down", caused.getMessage());
        assertSame(cause, caused.getCause());
        // An empty body leaves the description null.
        assertNull(caused.getErrors().get(0).getDescription());
    }

    @Test
    void errorsFillOnlyAMissingDomain() {
        Error own = Error.unknown().setDomain("stock");
        Error none = Error.unknown();
        List<Error> errors = HopeErrorDetailException.errorBuilder()
                .errors(List.of(own, none), "order").errors(null).build().getErrors();
        assertEquals(List.of(own, none), errors);
        assertEquals("stock", own.getDomain());
        // The passed Error objects are changed in place, not copied.
        assertEquals("order", none.getDomain());
        // Unlike the one-argument form, a null list with a domain throws NullPointerException.
        assertThrows(NullPointerException.class, () -> HopeErrorDetailException.builder().errors(null, "order"));
    }

    @Test
    void pushAddsAnErrorOnlyWithACode() {
        HopeErrorDetailException.HopeErrorDetailExceptionBuilder builder = HopeErrorDetailException.builder();
        // Without a code, push drops the error, so the built exception holds none.
        builder.error().setTitle("NO_CODE").push();
        assertTrue(builder.build().getErrors().isEmpty());

        // The same builder is built again. The one-argument setProperty fills the field, while the
        // two-argument form adds to the properties map.
        Error pushed = builder.error().setCode(42).setTitle("SKU").setProperty("path")
                .setProperty("max", 3).setDomain("order").push().build().getErrors().get(0);
        assertEquals(42, pushed.getCode());
        assertEquals("path", pushed.getField());
        assertEquals(3, pushed.getProperties().get("max"));
        assertEquals("order", pushed.getDomain());
    }

    @Test
    void buildChoosesMessageThenCauseThenFirstTitle() {
        RuntimeException cause = new RuntimeException("cause");
        Error first = Error.unknown();
        assertEquals("given", Error.NOT_IMPLEMENT.exceptionBuilder("given").setCause(cause).build().getMessage());
        // errorBuilder(message, error) still keeps a cause given afterwards.
        assertSame(cause, HopeErrorDetailException.errorBuilder("m", first).setCause(cause).build().getCause());
        // With only a cause, the message is the cause's toString form.
        assertEquals(cause.toString(), first.exceptionBuilder().setCause(cause).build().getMessage());
        // With neither message nor cause, the first error's title wins over the later
        // NOT_IMPLEMENT.
        assertEquals("UN_KNOWN", HopeErrorDetailException.errorBuilder(first)
                .error(Error.NOT_IMPLEMENT).build().getMessage());
        assertNull(HopeErrorDetailException.builder().build().getMessage());
    }
}
