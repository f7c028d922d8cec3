/*
 * Holds a sort property and direction name, with ascending declared as the default direction.
 */
package hope.common.api;

@Deprecated
public class Sort {

    public static final Direction DEFAULT_DIRECTION = Direction.ASC;

    protected String property;

    protected String direction;

    public enum Direction {
        ASC,
        DESC
    }
}
