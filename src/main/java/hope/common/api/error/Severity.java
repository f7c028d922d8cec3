/*
 * Ranks error severity from LOW to FATAL, with NA for anything undefined; each level carries a
 * numeric code, an English label and a Chinese label. It builds the same read-only lookup tables
 * and HELPER object as the HTTP status enumeration, in declaration order, but every failed or
 * empty lookup returns NA instead. The Swagger @Schema annotation describes the type for generated
 * API documentation.
 */
package hope.common.api.error;

import hope.common.enumeration.Enumeration;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * enumAsRef makes OpenAPI emit the enum as one shared named schema instead of inlining it in each
 * property; allowableValues lists the four ranked levels by the same strings that title() returns.
 */
@Schema(
        enumAsRef = true,
        allowableValues = {"LOW", "WARN", "ERROR", "FATAL"},
        example = "ERROR",
        title = "Severity",
        description = "错误严重程度"
)
public enum Severity implements Enumeration<Severity> {
    // Codes are -1 for NA, then 1, 2, 4 and 8, each double the one before; all are distinct, so
    // CODE_2_ENUM_MAP holds five entries.
    NA(-1, "Not define", "未定义"),
    LOW(1, "Low", "低,无影响"),
    WARN(2, "Warn", "警告,业务错误可重试"),
    ERROR(4, "Error", "错误,业务无法进行"),
    FATAL(8, "Fatal", "灾难,数据破坏");

    public final static List<String> VALUES;
    public final static List<Severity> ENUMS;
    public final static List<Integer> CODES;

    public final static Map<String, Severity> NAME_2_ENUM_MAP;
    public final static Map<Integer, Severity> CODE_2_ENUM_MAP;
    public final static EnumerationsHelper<Severity> HELPER;

    static {
        final List<String> _VALUES = new ArrayList<>();
        final List<Severity> _ENUMS = new ArrayList<>();
        final List<Integer> _CODES = new ArrayList<>();
        Map<String, Severity> _NAME_2_ENUM_MAP = new LinkedHashMap<>();
        Map<Integer, Severity> _CODE_2_ENUM_MAP = new LinkedHashMap<>();

        for (Severity each : Severity.values()) {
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

        HELPER = new EnumerationsHelper<Severity>() {
            @Override
            public Severity mapFromCode(int code) {
                // An unknown code returns NA: 4 gives ERROR, while 3 gives NA.
                return CODE_2_ENUM_MAP.getOrDefault(code, NA);
            }

            @Override
            public Severity mapFromName(String name) {
                // A null or empty name returns NA; a name must match the constant name exactly, so
                // "ERROR" gives ERROR while "Error", the description, gives NA.
                if(name == null || name.isEmpty()) {
                    return NA;
                }
                return NAME_2_ENUM_MAP.getOrDefault(name, NA);
            }

            public Class<Severity> supportClz() {
                return Severity.class;
            }

            public List<String> supportValues() {
                return VALUES;
            }

            public List<Severity> supportEnumerations() {
                return ENUMS;
            }

            public List<Integer> supportCodes() {
                return CODES;
            }
        };
    }

    public final int code;
    public final String description;
    // Chinese label; description2() falls back to description when this is null.
    public final String description2;
    public final boolean deprecated;

    Severity(int code, String description, String description2, boolean deprecated) {

        this.code = code;
        this.description = description;
        this.description2 = description2;
        this.deprecated = deprecated;

    }

    Severity(int code, String description, String description2) {
        this(code, description, description2, false);
    }

    public String title() {
        return name();
    }

    public int code() {
        return code;
    }

    public String description() {
        return description;
    }

    public String description2() {
        return (description2 != null ? description2 : description());
    }

    public boolean deprecated() {
        return deprecated;
    }


    public List<Severity> supportEnumerations() {
        return ENUMS;
    }

    public List<Integer> supportCodes() {
        return CODES;
    }

    public List<String> supportValues() {
        return VALUES;
    }

    @Override
    public Severity mapFromCode(int code) {

        // Returns the receiver directly when the code is its own, as in WARN.mapFromCode(2);
        // otherwise the table decides, and an unmatched code gives NA.
        if (this.code == code) return this;
        return CODE_2_ENUM_MAP.getOrDefault(code, NA);
    }

    @Override
    public Severity mapFromName(String name) {
        if(name == null || name.isEmpty()) {
            return NA;
        }
        return NAME_2_ENUM_MAP.getOrDefault(name, NA);
    }
}
