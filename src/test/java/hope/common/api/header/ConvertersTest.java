/*
 * Checks the header value converters. Each returns an Optional and can take a backup, which is
 * used when the input is null or cannot be read. Numbers convert from other numbers and from
 * strings their parser accepts. Strings pass through or come from toString, and booleans read
 * words such as yes and N in any case.
 */
package hope.common.api.header;

import org.junit.jupiter.api.Test;

import java.util.Optional;

import static org.junit.jupiter.api.Assertions.*;

class ConvertersTest {

    @Test
    void numbersComeFromNumbersAndParsableStrings() {
        // 3.9 is cut to 3, not rounded.
        assertEquals(Optional.of(3), Converters.INTEGER_CONVERTER.converter(3.9));
        assertEquals(Optional.of(12), Converters.INTEGER_CONVERTER.converter("12"));
        assertEquals(Optional.of(1.5f), Converters.FLOAT_CONVERTER.converter("1.5"));
        assertEquals(Optional.of(2.0d), Converters.DOUBLE_CONVERTER.converter(2));
    }

    @Test
    void unparsableOrNullGivesTheBackup() {
        // "3.9" is not an integer string, so the backup 7 is used, even though the number 3.9
        // converts to 3.
        assertEquals(Optional.of(7), Converters.INTEGER_CONVERTER.converter("3.9", 7));
        // Without a backup, unreadable input gives an empty Optional.
        assertEquals(Optional.empty(), Converters.INTEGER_CONVERTER.converter("x"));
        assertEquals(Optional.of(0.5d), Converters.DOUBLE_CONVERTER.converter(null, 0.5d));
        assertEquals(Optional.empty(), Converters.FLOAT_CONVERTER.converter(null));
    }

    @Test
    void stringsAreKeptOrWrittenOut() {
        assertEquals(Optional.of("a"), Converters.STRING_CONVERTER.converter("a", "b"));
        // A non-string value is written with its toString.
        assertEquals(Optional.of("5"), Converters.STRING_CONVERTER.converter(5));
        assertEquals(Optional.of("b"), Converters.STRING_CONVERTER.converter(null, "b"));
        assertEquals(Optional.empty(), Converters.STRING_CONVERTER.converter(null));
    }

    @Test
    void booleanWordsMatchInAnyCase() {
        assertEquals(Optional.of(true), Converters.BOOLEAN_CONVERTER.converter("YeS"));
        // "N" reads as false instead of taking the backup true.
        assertEquals(Optional.of(false), Converters.BOOLEAN_CONVERTER.converter("N", true));
        assertEquals(Optional.of(false), Converters.BOOLEAN_CONVERTER.converter(false, true));
        assertEquals(Optional.of(true), Converters.BOOLEAN_CONVERTER.converter(" yes", true));
        // A number is not read as a boolean, even 1.
        assertEquals(Optional.empty(), Converters.BOOLEAN_CONVERTER.converter(1));
        assertEquals(Optional.of(true), Converters.BOOLEAN_CONVERTER.converter(null, true));
    }
}
