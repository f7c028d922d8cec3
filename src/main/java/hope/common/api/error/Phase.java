package hope.common.api.error;

/**
 * The layer in which an error was raised.
 */
public enum Phase {
    CONTROLLER,
    DOMAIN
    ;
}
