/*
 * Maps an input to an optional output; the defaults ignore the input and return only the backup.
 */
package hope.common.api.header;

import java.util.Optional;

public interface Converter<INPUT, OUTPUT> {
    default Optional<OUTPUT> converter(INPUT input) {
        return this.converter(input, null);
    }

    default Optional<OUTPUT> converter(INPUT input, OUTPUT backup) {
        return Optional.ofNullable(backup);
    }
}
