package hope.common.enumeration;

import java.util.List;

/**
 * An enumeration whose constants can be looked up by code and by name.
 *
 * @param <T> the enum type itself
 */
public interface Enumeration<T> {

    T mapFromCode(int code);

    T mapFromName(String name);

    /**
     * Lookups and lists of an enumeration that do not depend on any one constant.
     *
     * @param <T> the enum type served
     */
    interface EnumerationsHelper<T> {

        T mapFromCode(int code);

        T mapFromName(String name);

        Class<T> supportClz();

        List<String> supportValues();

        List<T> supportEnumerations();

        List<Integer> supportCodes();
    }
}
