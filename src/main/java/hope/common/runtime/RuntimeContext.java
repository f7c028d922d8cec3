package hope.common.runtime;

/**
 * Runtime settings shared by the library.
 */
public enum RuntimeContext {
    INSTANCE;

    /**
     * Puts the prefix from the system property hope.header.prefix (default "x-hope-"), read on each
     * call, before a header name, so "track-id" becomes "x-hope-track-id". A null name gives null.
     */
    public String headerWrapper(final String name) {
        if (name == null) {
            return null;
        }
        return System.getProperty("hope.header.prefix", "x-hope-") + name;
    }
}
