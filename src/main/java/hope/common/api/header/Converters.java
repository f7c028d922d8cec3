/*
 * Provides shared converters that turn loosely typed header values into integers, floats, doubles,
 * strings and booleans. Each returns the backup when the input is null or cannot be converted. The
 * numeric converters share NumberConverter, which converts Number inputs directly and parses any
 * other input from its String.valueOf form.
 */
package hope.common.api.header;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public interface Converters {
    Converter<Object, Integer> INTEGER_CONVERTER = new NumberConverter<Object, Integer>() {
        @Override
        protected Optional<Integer> number(Number number) {
            // intValue truncates, so a Double 3.9 gives 3, and a Long outside int range wraps
            // around instead of failing.
            return Optional.of(number.intValue());
        }

        @Override
        protected Optional<Integer> parse(Object input) {
            // Throws NumberFormatException for text such as "3.5" or " 7", which NumberConverter
            // turns into the backup.
            return Optional.of(Integer.parseInt(String.valueOf(input)));
        }
    };
    Converter<Object, Float> FLOAT_CONVERTER = new NumberConverter<Object, Float>() {
        @Override
        protected Optional<Float> number(Number number) {
            return Optional.of(number.floatValue());
        }

        @Override
        protected Optional<Float> parse(Object input) {
            return Optional.of(Float.parseFloat(String.valueOf(input)));
        }
    };
    Converter<Object, Double> DOUBLE_CONVERTER = new NumberConverter<Object, Double>() {
        @Override
        protected Optional<Double> number(Number number) {
            return Optional.of(number.doubleValue());
        }

        @Override
        protected Optional<Double> parse(Object input) {
            return Optional.of(Double.parseDouble(String.valueOf(input)));
        }
    };
    Converter<Object, String> STRING_CONVERTER = new Converter<Object, String>() {
        @Override
        public Optional<String> converter(Object input, String backup) {
            if (input == null) {
                return Optional.ofNullable(backup);
            } else if (input instanceof String) {
                return Optional.of((String) input);
            } else {
                // Any non-null input succeeds, including through toString, so the backup is used
                // only for null.
                return Optional.of(String.valueOf(input));
            }
        }
    };
    /**
     * Keys are lowercase and the converter lowercases its input before the lookup, so "YES" maps
     * to TRUE.
     */
    Map<String, Boolean> BOOLEAN_MAP = new HashMap<String, Boolean>() {{
        put("true", Boolean.TRUE);
        put("false", Boolean.FALSE);
        put("y", Boolean.TRUE);
        put("n", Boolean.FALSE);
        put("yes", Boolean.TRUE);
        put("no", Boolean.FALSE);
    }};
    Converter<Object, Boolean> BOOLEAN_CONVERTER = new Converter<Object, Boolean>() {
        @Override
        public Optional<Boolean> converter(Object input, final Boolean backup) {
            if (input == null) {
                return Optional.ofNullable(backup);
            } else if (input instanceof Boolean) {
                return Optional.of((Boolean) input);
            } else if (input instanceof String) {
                // Strings outside the map, such as "1" or " true", and inputs that are neither
                // String nor Boolean, such as Integer 1, fall through to the backup.
                Boolean got = BOOLEAN_MAP.get(((String) input).toLowerCase());
                if (got != null) {
                    return Optional.of(got);
                }
            }
            return Optional.ofNullable(backup);
        }

    };

    abstract class NumberConverter<INPUT, T extends Number> implements Converter<INPUT, T> {
        @Override
        public Optional<T> converter(INPUT input, T backup) {
            if (input == null) {
                return Optional.ofNullable(backup);
            } else if (input instanceof Number) {
                return number((Number) input);
            } else {
                try {
                    return parse(input);
                } catch (Throwable throwable) {
                    return Optional.ofNullable(backup);
                }
            }
        }

        protected abstract Optional<T> number(final Number number);

        /**
         * 值解析异常时返回默认值
         *
         * @param input 输入值
         * @return 解析结果
         */
        protected abstract Optional<T> parse(INPUT input);
    }
}
