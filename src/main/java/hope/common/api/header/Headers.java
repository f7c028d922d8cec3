/*
 * Enumerates the headers the API writes, all of them outbound. Each pairs a base name with its
 * direction, description, value converter and value type. title computes the header name lazily:
 * on first use it passes the base name through RuntimeContext.INSTANCE.headerWrapper and caches
 * the result in wrapperName. description returns the stored description instead of falling back to
 * the title as the Header default does.
 */
package hope.common.api.header;

import hope.common.runtime.RuntimeContext;

/**
 * 构建 Headers.
 * title 通过 {@link RuntimeContext#headerWrapper} 延迟初始化
 */
public enum Headers implements Header {

    /**
     * 服务端输出的应用
     */
    API_APPLICATION("api-application", Dir.OUT, "Api 应用", Converters.STRING_CONVERTER, Type.STRING),

    /**
     * 服务端输出的调用异常标识
     */
    API_FAIL_FLAG("api-fail-flag", Dir.OUT, "Api 调用异常", Converters.BOOLEAN_CONVERTER, Type.BOOLEAN),

    /**
     * 所属 domain
     */
    API_DOMAIN("api-domain", Dir.OUT, "属于domain", Converters.STRING_CONVERTER, Type.STRING),
    /**
     * 版本
     */
    API_VERSION("api-version", Dir.OUT, "版本", Converters.STRING_CONVERTER, Type.STRING),

    TRACK_ID("track-id", Dir.OUT, "跟踪ID, 比如 sky-walking", Converters.STRING_CONVERTER, Type.STRING),

    /**
     * The OAS_ constants use short base names without the "api-" prefix, for example "version"
     * here against "api-version" for API_VERSION.
     */
    OAS_PROJECT("project", Dir.OUT, "Open Api Specification 项目扩展信息", Converters.STRING_CONVERTER, Type.STRING),
    OAS_JAVA_CLASS("java-class", Dir.OUT, "Open Api Specification Model 对应java类名", Converters.STRING_CONVERTER, Type.STRING),
    OAS_MAP_KEY("map-key", Dir.OUT, "Open Api Specification Map 对象 key 类型", Converters.STRING_CONVERTER, Type.STRING),
    OAS_MAP_VALUE("map-value", Dir.OUT, "Open Api Specification 对象 value 类型", Converters.STRING_CONVERTER, Type.STRING),
    OAS_VERSION("version", Dir.OUT, "Open Api Specification 版本信息", Converters.STRING_CONVERTER, Type.STRING),
    OAS_FIELD_ALIAS("field-alias", Dir.OUT, "Open Api Specification 字段别名", Converters.STRING_CONVERTER, Type.STRING),
    OAS_VALIDATION("validation", Dir.OUT, "Open Api Specification Validation 扩展信息", Converters.STRING_CONVERTER, Type.STRING),
    OAS_OPERATION("operation", Dir.OUT, "Open Api Specification Operation 扩展信息", Converters.STRING_CONVERTER, Type.STRING),

    ;

    protected final String name;
    protected final Dir dir;
    protected final String description;
    protected final Converter converter;
    protected final Type type;
    /**
     * Holds one cached value per constant, and it stays null until the first title call. Nothing
     * synchronizes it, so concurrent first calls can each invoke headerWrapper.
     */
    protected String wrapperName;

    Headers(String name, Dir dir, String description, Converter converter, Type type) {
        this.name = name;
        this.dir = dir;
        this.description = description;
        this.converter = converter;
        this.type = type;
    }

    @Override
    public String title() {
        // If headerWrapper returns null, this check stays true and headerWrapper is called again
        // on every title call.
        if (wrapperName == null) {
            this.wrapperName = RuntimeContext.INSTANCE.headerWrapper(this.name);
        }
        return this.wrapperName;
    }

    @Override
    public Dir dir() {
        return dir;
    }

    @Override
    public Type type() {
        return type;
    }

    @Override
    public Converter converter() {
        return converter;
    }

    @Override
    public String description() {
        return description;
    }
}
