/*
 * Names the value kinds a Header reports through type().
 */
package hope.common.api.header;

public enum Type {
    INT,
    FLOAT,
    STRING,
    BOOLEAN
    ;
}
