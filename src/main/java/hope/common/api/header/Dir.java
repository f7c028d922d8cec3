/*
 * Lists the directions a header travels between client and server, each with a fixed English
 * description returned by getDescription.
 */
package hope.common.api.header;

/**
 * 使用规则
 */
public enum Dir {
    /**
     * 客户端=>服务器
     */
    IN("Passed by from client to server"),
    /**
     * 服务器=〉客户端
     */
    OUT("Passed by from server to client"),
    /**
     * client 和 server 之间的双向信息传递
     */
    BOTH("bi-directional  client and server")

    ;

    protected final String description;

    Dir(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
