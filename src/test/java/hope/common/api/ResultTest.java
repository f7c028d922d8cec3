/*
 * Covers how Result is written to and read from JSON with Jackson, and how success and failure are
 * decided. The payload is written under data, and null fields are left out. Errors read back as
 * Error objects. Success and fail depend on whether the error list holds an entry, not on the
 * code.
 */
package hope.common.api;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import hope.common.api.error.Error;

import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class ResultTest {

    private final ObjectMapper mapper = new ObjectMapper();

    @Test
    void successCarriesPayloadUnderDataAndReadsBack() throws Exception {
        String json = mapper.writeValueAsString(Result.success(List.of("a", "b")));
        // Only code and data appear, so the null message and errors are left out of the JSON.
        assertEquals("{\"code\":0,\"data\":[\"a\",\"b\"]}", json);

        // The anonymous TypeReference keeps the List<String> type, so Jackson builds the payload
        // as a list of strings.
        Result<List<String>> back = mapper.readValue(json, new TypeReference<Result<List<String>>>() {});
        assertEquals(List.of("a", "b"), back.getPayload());
        assertTrue(back.success());
    }

    @Test
    void successAndFailFollowTheErrorList() {
        // A code of 7 with a message does not make a failure; only an entry in the error list
        // does.
        Result<String> result = Result.failWithMessageAndCode("bad", 7);
        assertTrue(result.success());
        assertFalse(result.fail());

        result.addError(Error.unknown());
        assertFalse(result.success());
        assertTrue(result.fail());
        // A null error list counts as success, the same as an empty one.
        assertTrue(Result.<String>failWithAndCode(3).setErrors(null).success());
    }

    @Test
    void errorsAreWrittenAndReadBackAsErrorItems() throws Exception {
        Result<Object> result = Result.successMessage("m");
        assertEquals("{\"code\":0,\"message\":\"m\"}", mapper.writeValueAsString(result));
        assertEquals("ok", Result.ok().getMessage());
        assertEquals("m", Result.successWithMessage(1, "m").getMessage());

        // setCode and addError both return the result, so the changes chain into one write.
        String json = mapper.writeValueAsString(result.setCode(9).addError(Error.unknown().setDomain("order")));
        Result<Object> back = mapper.readValue(json, new TypeReference<Result<Object>>() {});
        assertEquals(9, back.getCode());
        assertTrue(back.fail());
        // The error reads back as an Error object that keeps its title and domain.
        Error error = back.getErrors().get(0);
        assertEquals("UN_KNOWN", error.getTitle());
        assertEquals("order", error.getDomain());
    }
}
