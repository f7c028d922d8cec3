/*
 * Checks PageRequest's kinds of instance and its validation limits. The shared DEFAULT, which
 * empty() returns, throws UnsupportedOperationException from its setters, and so do requests from
 * immutableOf. A new request instead chains its setters, each returning the request. A Jakarta
 * Bean Validation validator then confirms which properties break the page and size bounds.
 */
package hope.common.api;

import jakarta.validation.ConstraintViolation;
import jakarta.validation.Validation;
import jakarta.validation.Validator;

import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.*;

class PageRequestTest {

    @Test
    void sharedAndImmutableRequestsRefuseTheirSetters() {
        // empty() hands out the very DEFAULT object, with page 0 and size 20, rather than a fresh
        // copy.
        assertSame(PageRequest.DEFAULT, PageRequest.empty());
        assertEquals(0, PageRequest.empty().getPage());
        assertEquals(20, PageRequest.empty().getSize());
        assertThrows(UnsupportedOperationException.class, () -> PageRequest.DEFAULT.setPage(1));
        assertThrows(UnsupportedOperationException.class, () -> PageRequest.DEFAULT.setSize(1));

        // immutableOf keeps a null size as given instead of putting in the default 20.
        PageRequest fixed = PageRequest.immutableOf(2, null);
        assertEquals(2, fixed.getPage());
        assertNull(fixed.getSize());
        assertThrows(UnsupportedOperationException.class, () -> fixed.setPage(1));
        assertThrows(UnsupportedOperationException.class, () -> fixed.setSize(1));
        // Sort's default direction is ascending.
        assertEquals(Sort.Direction.ASC, Sort.DEFAULT_DIRECTION);
    }

    @Test
    void newRequestSettersChain() {
        PageRequest request = new PageRequest().setPage(3).setSize(50).setOffSet("k9").setSort(List.of("name,desc"));
        assertEquals(3, request.getPage());
        assertEquals(50, request.getSize());
        assertEquals("k9", request.getOffSet());
        assertEquals(List.of("name,desc"), request.getSort());
    }

    @Test
    void validatorReportsThePageAndSizeLimits() {
        Validator validator = Validation.buildDefaultValidatorFactory().getValidator();
        // Page -1 and size 0 both fail, so both property paths are reported. Size 1025 fails while
        // 1024 passes, so 1024 is the largest size allowed. The default, page 0 and size 20,
        // raises nothing.
        assertEquals(Set.of("page", "size"), invalid(validator, new PageRequest().setPage(-1).setSize(0)));
        assertEquals(Set.of("size"), invalid(validator, new PageRequest().setSize(1025)));
        assertEquals(Set.of(), invalid(validator, new PageRequest().setSize(1024)));
        assertEquals(Set.of(), invalid(validator, PageRequest.empty()));
    }

    /**
     * Reduces the violations to their property paths as strings, so each failing field is named
     * once however many constraints it broke.
     */
    private static Set<String> invalid(Validator validator, PageRequest request) {
        return validator.validate(request).stream()
                .map(ConstraintViolation::getPropertyPath).map(Object::toString).collect(Collectors.toSet());
    }
}
