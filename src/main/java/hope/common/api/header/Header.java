package hope.common.api.header;

/**
 * Header 定义
 */
public interface Header {
    /**
     * 响应头 name
     */
    String title();

    /**
     * 响应头使用方向.
     */
    Dir dir();

    /**
     * 值转换器, 返回一个可选值
     */
    Converter converter();

    /**
     * The declared kind of value; the converter is raw, so this tells callers what to expect.
     */
    Type type();

    /**
     * 描述, 默认为 title
     */
    default String description() {
        return this.title();
    }

}
