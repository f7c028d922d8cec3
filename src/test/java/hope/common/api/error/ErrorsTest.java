/*
 * Shows that an Errors can be a lambda giving only its domain. Its item list is then empty and
 * unmodifiable, and map returns a new UN_KNOWN error for any key, null included.
 */
package hope.common.api.error;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ErrorsTest {

    @Test
    void catalogueWithOnlyADomainHasNoItemsAndMapsToAFreshUnknown() {
        Errors order = () -> "order";
        assertEquals("order", order.domain());
        assertTrue(order.items().isEmpty());
        assertThrows(UnsupportedOperationException.class, () -> order.items().add(Error.unknown()));

        Error mapped = order.map("order-skus");
        assertEquals("UN_KNOWN", mapped.getTitle());
        assertNotSame(mapped, order.map(null));
    }
}
