/*
 * Enumerates HTTP client-error (4xx) and server-error (5xx) statuses, each with a numeric code, an
 * English reason phrase and a Chinese label, and turns codes or constant names back into
 * constants. Once the constants are built, a static block walks values() once in declaration
 * order. It fills shared read-only lists of names, constants and codes, plus name and code lookup
 * maps. The instance methods and the HELPER object both read these tables, and any lookup that
 * finds nothing, including a null or empty name, returns BAD_REQUEST rather than null.
 */
package hope.common.api.error;

import hope.common.enumeration.Enumeration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * HTTP 状态码
 */
public enum HttpStatus implements Enumeration<HttpStatus> {
    /**
     *ITEM-BAD_REQUEST
     */
    BAD_REQUEST(400, "Bad Request", "错误请求(客户端)"),
    /**
     * ITEM-UNAUTHORIZED
     */
    UNAUTHORIZED(401, "Unauthorized", "未授权(客户端)"),
    /**
     * ITEM-PAYMENT_REQUIRED
     */
    PAYMENT_REQUIRED(402, "Payment Required", "未支付(客户端)"),
    /**
     * ITEM-FORBIDDEN
     */
    FORBIDDEN(403, "Forbidden", "禁止访问(客户端)"),
    /**
     * ITEM-NOT_FOUND
     */
    NOT_FOUND(404, "Not Found", "资源未发现(客户端)"),
    /**
     * ITEM-METHOD_NOT_ALLOWED
     */
    METHOD_NOT_ALLOWED(405, "Method Not Allowed", "方法禁止访问(客户端)"),
    /**
     * ITEM-NOT_ACCEPTABLE
     */
    NOT_ACCEPTABLE(406, "Not Acceptable", "请求无法接受(客户端)"),
    /**
     * ITEM-PROXY_AUTHENTICATION_REQUIRED
     */
    PROXY_AUTHENTICATION_REQUIRED(407, "Proxy Authentication Required", "代理授权错误(客户端)"),
    /**
     * ITEM-REQUEST_TIMEOUT
     */
    REQUEST_TIMEOUT(408, "Request Timeout", "请求超时(客户端)"),
    /**
     * ITEM-CONFLICT
     */
    CONFLICT(409, "Conflict", "冲突(客户端)"),
    /**
     * ITEM-GONE
     */
    GONE(410, "Gone", "丢失(客户端)"),
    /**
     * ITEM-LENGTH_REQUIRED
     */
    LENGTH_REQUIRED(411, "Length Required", "长度未设置(客户端)"),
    /**
     * ITEM-PRECONDITION_FAILED
     */
    PRECONDITION_FAILED(412, "Precondition Failed", "先决条件检查失败(客户端)"),
    /**
     * ITEM-PAYLOAD_TOO_LARGE
     */
    PAYLOAD_TOO_LARGE(413, "Payload Too Large", "请求太大(客户端)"),
    /**
     * ITEM-URI_TOO_LONG
     */
    URI_TOO_LONG(414, "URI Too Long", "URI长度超过(客户端)"),
    /**
     * ITEM-UNSUPPORTED_MEDIA_TYPE
     */
    UNSUPPORTED_MEDIA_TYPE(415, "Unsupported Media Type", "不支持数据格式(客户端)"),
    /**
     * ITEM-REQUESTED_RANGE_NOT_SATISFIABLE
     */
    REQUESTED_RANGE_NOT_SATISFIABLE(416, "Requested range not satisfiable", "请求范围不满足(客户端)"),
    /**
     * ITEM-EXPECTATION_FAILED
     */
    EXPECTATION_FAILED(417, "Expectation Failed", "期待失败(客户端)"),
    /**
     * ITEM-I_AM_A_TEAPOT
     */
    I_AM_A_TEAPOT(418, "I'm a teapot", "Teapot 测试(客户端)"),
    /**
     * ITEM-INSUFFICIENT_SPACE_ON_RESOURCE
     */
    INSUFFICIENT_SPACE_ON_RESOURCE(419, "Insufficient Space On Resource", "资源空间不足(客户端)"),
    /**
     * ITEM-METHOD_FAILURE
     */
    METHOD_FAILURE(420, "Method Failure", "方法错误(客户端)"),
    /**
     * ITEM-DESTINATION_LOCKED
     */
    DESTINATION_LOCKED(421, "Destination Locked", "目标锁定(客户端)"),
    /**
     * ITEM-UNPROCESSABLE_ENTITY
     */
    UNPROCESSABLE_ENTITY(422, "Unprocessable Entity", "实体不可处理(客户端)"),


    /**
     * ITEM-LOCKED
     */
    LOCKED(423, "Locked", "锁定(客户端)"),
    /**
     * ITEM-FAILED_DEPENDENCY
     */
    FAILED_DEPENDENCY(424, "Failed Dependency", "依赖失败(客户端)"),
    /**
     * ITEM-TOO_EARLY
     */
    TOO_EARLY(425, "Too Early", "过早(客户端)"),
    /**
     * ITEM-UPGRADE_REQUIRED
     */
    UPGRADE_REQUIRED(426, "Upgrade Required", "升级失败(客户端)"),


    /**
     * ITEM-PRECONDITION_REQUIRED
     */
    PRECONDITION_REQUIRED(428, "Precondition Required", "先决条件检验失败(客户端)"),
    /**
     * ITEM-TOO_MANY_REQUESTS
     */
    TOO_MANY_REQUESTS(429, "Too Many Requests", "太多请求(客户端)"),


    /**
     * ITEM-REQUEST_HEADER_FIELDS_TOO_LARGE
     */
    REQUEST_HEADER_FIELDS_TOO_LARGE(431, "Request Header Fields Too Large", "头过大(客户端)"),


    /**
     * ITEM-UNAVAILABLE_FOR_LEGAL_REASONS
     */
    UNAVAILABLE_FOR_LEGAL_REASONS(451, "Unavailable For Legal Reasons", "非法(客户端)"),

    /**
     * ITEM-INTERNAL_SERVER_ERROR
     */
    INTERNAL_SERVER_ERROR(500, "Internal Server Error", "服务器内部错误(服务端)"),
    /**
     * ITEM-NOT_IMPLEMENTED
     */
    NOT_IMPLEMENTED(501, "Not Implemented", "未实现(服务端)"),
    /**
     * ITEM-BAD_GATEWAY
     */
    BAD_GATEWAY(502, "Bad Gateway", "网关错误(服务端)"),
    /**
     * ITEM-SERVICE_UNAVAILABLE
     */
    SERVICE_UNAVAILABLE(503, "Service Unavailable", "服务不可达(服务端)"),
    /**
     * ITEM-GATEWAY_TIMEOUT
     */
    GATEWAY_TIMEOUT(504, "Gateway Timeout", "网关超时(服务端)"),
    /**
     * ITEM-HTTP_VERSION_NOT_SUPPORTED
     */
    HTTP_VERSION_NOT_SUPPORTED(505, "HTTP Version not supported", "HTTP版本不支持(服务端)"),
    /**
     * ITEM-VARIANT_ALSO_NEGOTIATES
     */
    VARIANT_ALSO_NEGOTIATES(506, "Variant Also Negotiates", "变量协商异常(服务端)"),
    /**
     * ITEM-INSUFFICIENT_STORAGE
     */
    INSUFFICIENT_STORAGE(507, "Insufficient Storage", "磁盘不足(服务端)"),
    /**
     * ITEM-LOOP_DETECTED
     */
    LOOP_DETECTED(508, "Loop Detected", "循环调用(服务端)"),
    /**
     * ITEM-BANDWIDTH_LIMIT_EXCEEDED
     */
    BANDWIDTH_LIMIT_EXCEEDED(509, "Bandwidth Limit Exceeded", "带宽限制(服务端)"),
    /**
     * ITEM-NOT_EXTENDED
     */
    NOT_EXTENDED(510, "Not Extended", "不可扩展(服务端)"),
    /**
     * ITEM-NETWORK_AUTHENTICATION_REQUIRED
     */
    NETWORK_AUTHENTICATION_REQUIRED(511, "Network Authentication Required", "网络授权失败(服务端)");
    /**
     * Constant names as produced by title(), in declaration order, so the first entry is
     * "BAD_REQUEST"; only the static block below fills it.
     */
    public final static List<String> VALUES;
    public final static List<HttpStatus> ENUMS;
    /**
     * Numeric codes in declaration order, lined up by index with VALUES and ENUMS: index 0 holds
     * 400 for BAD_REQUEST.
     */
    public final static List<Integer> CODES;

    /**
     * Keyed by the exact constant name, so lookups are case-sensitive and ignore the reason
     * phrase: "NOT_FOUND" finds NOT_FOUND, but "Not Found" does not.
     */
    public final static Map<String, HttpStatus> NAME_2_ENUM_MAP;
    /**
     * Keyed by status code; each code is declared once, so no put overwrites another and each code
     * maps to exactly one constant.
     */
    public final static Map<Integer, HttpStatus> CODE_2_ENUM_MAP;
    /**
     * Standalone lookup object with the same fallbacks as the instance methods, usable without
     * first holding a constant.
     */
    public final static EnumerationsHelper<HttpStatus> HELPER;

    static {
        // Builds into local mutable collections and publishes them only as unmodifiable views, so
        // callers cannot add or remove entries; Java runs this block after every constant is
        // constructed, so values() is complete here.
        final List<String> _VALUES = new ArrayList<>();
        final List<HttpStatus> _ENUMS = new ArrayList<>();
        final List<Integer> _CODES = new ArrayList<>();
        Map<String, HttpStatus> _NAME_2_ENUM_MAP = new LinkedHashMap<>();
        Map<Integer, HttpStatus> _CODE_2_ENUM_MAP = new LinkedHashMap<>();

        // A single pass fills all five tables, and the LinkedHashMaps iterate in this same
        // declaration order.
        for (HttpStatus each : HttpStatus.values()) {
            _VALUES.add(each.title());
            _ENUMS.add(each);
            _CODES.add(each.code());
            _NAME_2_ENUM_MAP.put(each.title(), each);
            _CODE_2_ENUM_MAP.put(each.code(), each);
        }
        VALUES = Collections.unmodifiableList(_VALUES);
        ENUMS = Collections.unmodifiableList(_ENUMS);
        CODES = Collections.unmodifiableList(_CODES);
        NAME_2_ENUM_MAP = Collections.unmodifiableMap(_NAME_2_ENUM_MAP);
        CODE_2_ENUM_MAP = Collections.unmodifiableMap(_CODE_2_ENUM_MAP);

        HELPER = new EnumerationsHelper<HttpStatus>() {
            @Override
            public HttpStatus mapFromCode(int code) {
                // Codes without a constant fall back to BAD_REQUEST: 404 gives NOT_FOUND, but 427
                // and 430, which have no constant, both give BAD_REQUEST.
                return CODE_2_ENUM_MAP.getOrDefault(code, BAD_REQUEST);
            }

            @Override
            public HttpStatus mapFromName(String name) {

                // A null or empty name returns BAD_REQUEST before the map is consulted.
                if (name == null || name.isEmpty()) {
                    return BAD_REQUEST;
                }
                return NAME_2_ENUM_MAP.getOrDefault(name, BAD_REQUEST);
            }

            public Class<HttpStatus> supportClz() {
                return HttpStatus.class;
            }

            public List<String> supportValues() {
                return VALUES;
            }

            public List<HttpStatus> supportEnumerations() {
                return ENUMS;
            }

            public List<Integer> supportCodes() {
                return CODES;
            }
        };
    }

    public final int code;
    public final String description;
    /**
     * Chinese label; it can be null only through the four-argument constructor, and then
     * description2() falls back to description.
     */
    public final String description2;
    /**
     * Every constant here uses the three-argument constructor, so this is false for all of them.
     */
    public final boolean deprecated;

    HttpStatus(int code, String description, String description2, boolean deprecated) {

        this.code = code;
        this.description = description;
        this.description2 = description2;
        this.deprecated = deprecated;

    }

    HttpStatus(int code, String description, String description2) {
        this(code, description, description2, false);
    }

    /**
     * Returns the Java constant name, not the reason phrase, and serves as the key for VALUES and
     * NAME_2_ENUM_MAP.
     */
    public String title() {
        return name();
    }

    public int code() {
        return code;
    }

    public String description() {
        return description;
    }

    /**
     * Falls back to the English description when no Chinese label was given.
     */
    public String description2() {
        return (description2 != null ? description2 : description());
    }

    public boolean deprecated() {
        return deprecated;
    }


    /**
     * These return the same shared unmodifiable tables as HELPER, so any constant can stand for
     * the whole set.
     */
    public List<HttpStatus> supportEnumerations() {
        return ENUMS;
    }

    public List<Integer> supportCodes() {
        return CODES;
    }

    public List<String> supportValues() {
        return VALUES;
    }

    @Override
    public HttpStatus mapFromCode(int code) {

        // Fast path: a constant asked for its own code returns itself without a map lookup, as in
        // NOT_FOUND.mapFromCode(404); any other code goes through the table, and an unknown one
        // gives BAD_REQUEST whichever constant received the call.
        if (this.code == code) return this;
        return CODE_2_ENUM_MAP.getOrDefault(code, BAD_REQUEST);
    }

    @Override
    public HttpStatus mapFromName(String name) {
        // Same rule as HELPER.mapFromName: a null, empty or unknown name gives BAD_REQUEST, and
        // there is no fast path for the receiver's own name.
        if (name == null || name.isEmpty()) {
            return BAD_REQUEST;
        }
        return NAME_2_ENUM_MAP.getOrDefault(name, BAD_REQUEST);
    }
}
