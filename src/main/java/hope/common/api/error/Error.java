/*
 * Describes one API error: a numeric code, a title, texts in two languages, the failing field path
 * and value, phase, severity, domain, free-form properties and an HTTP status kept out of JSON.
 * Setters return this so values are built by chaining, as the NOT_IMPLEMENT constant and unknown()
 * show. Extra JSON keys are collected into properties on input and written back as top-level keys
 * on output through the any-getter and any-setter pair. copy() gives a separate instance,
 * readable() turns a list into log text, and exceptionBuilder hands the error to
 * HopeErrorDetailException.
 */
package hope.common.api.error;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;

import hope.common.api.exceptions.HopeErrorDetailException;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * data class for holding error
 **/
@JsonInclude(JsonInclude.Include.NON_NULL)
@Schema(description = "Error", title = "Error")
public class Error {

    /**
     * One shared instance whose setters are not blocked, so changing it changes it for every user;
     * call copy() before adjusting fields.
     */
    public static final Error NOT_IMPLEMENT = new Error()
            .setCode(1000000002)
            .setTitle("NOT_IMPLEMENT")
            .setDescription("not implement yet")
            .setDescription2("尚未实现")
            .setPhase(Phase.CONTROLLER)
            .setSeverity(Severity.ERROR)
            .setTips("contract the owner");

    /**
     * Builds a new instance on each call, so callers may modify the result without affecting
     * others.
     */
    public static Error unknown(){
        return new Error().setCode(1000000001)
                .setTitle("UN_KNOWN")
                .setDescription("unknown error")
                .setPhase(Phase.DOMAIN)
                .setSeverity(Severity.ERROR);
    }

    /**
     * error code for locating
     *
     * @see Error#getCode()
     */
    @Schema(description = "错误代码", example = "100002401", accessMode = Schema.AccessMode.READ_ONLY)
    protected int code;

    /**
     * error title
     *
     * @see Error#getTitle()
     */
    @Schema(description = "错误标题", example = "USER_NAME_EMPTY", accessMode = Schema.AccessMode.READ_ONLY)
    protected String title;

    /**
     * Description of the error(primary language)
     *
     * @see Error#getDescription()
     */
    @Schema(description = "Description of this error (primary language)",
            example = "user name should not be empty", accessMode = Schema.AccessMode.READ_ONLY)
    protected String description;

    /**
     * Chines Description of the error
     * helpful to readable translate
     *
     * @see Error#getDescription2()
     */
    @Schema(description = "Description of this error(second language)",
            example = "用户名不可以为空", accessMode = Schema.AccessMode.READ_ONLY)
    protected String description2;

    /**
     * path to the field
     * if this error is in the method
     * param path shoe up it is useless
     *
     * @see Error#getPath()
     */
    @Schema(description = "path the field", example = "user.name", accessMode = Schema.AccessMode.READ_ONLY)
    protected String path;

    /**
     * field name in the path
     *
     * @see Error#getField()
     */
    @Schema(description = "field name", example = "name", accessMode = Schema.AccessMode.READ_ONLY)
    protected String field;

    /**
     * value of reject
     *
     * @see Error#getRejectedValue()
     */
    @Schema(description = "reject reason", example = "sample.user", accessMode = Schema.AccessMode.READ_ONLY)
    protected String rejectedValue;

    /**
     * constraint
     *
     * @see Error#getConstraint()
     */
    @Schema(description = "validation constraint",
            example = "NOT_NULL|NOT_EMPTY", accessMode = Schema.AccessMode.READ_ONLY)
    protected String constraint;

    /**
     * some useful tips for fixing this error
     *
     * @see Error#getTips()
     */
    @Schema(description = "kindly tips",
            example = "价格必须是正数:1000.12", accessMode = Schema.AccessMode.READ_ONLY)
    protected String tips;

    /**
     * error phase
     *
     * @see Error#getPhase()
     */
    @Schema(description = "错误层级", example = "DOMAIN 表示在领域中",
            accessMode = Schema.AccessMode.READ_ONLY)
    protected Phase phase;

    /**
     * error severity
     *
     * @see Error#getSeverity()
     */
    @Schema(description = "错误严重度", example = "ERROR 表示业务中断",
            accessMode = Schema.AccessMode.READ_ONLY)
    protected Severity severity;

    /**
     * error catted
     *
     * @see Error#getDomain()
     */
    @Schema(description = "领域", example = "比如订单:order",
            accessMode = Schema.AccessMode.READ_ONLY)
    protected String domain;

    /**
     * additional for the error
     *
     * @see Error#getProperties()
     */
    @Schema(description = "其他属性",
            example = "自由扩展属性,key-value",
            accessMode = Schema.AccessMode.READ_ONLY)
    @JsonInclude(value = JsonInclude.Include.NON_EMPTY,
            content = JsonInclude.Include.NON_NULL)
    protected Map<String, Object> properties;

    /**
     * has the error been deprecated?
     *
     * @see Error#isDeprecated()
     */
    @Schema(description = "失效", example = "true|false",
            accessMode = Schema.AccessMode.READ_ONLY)
    protected boolean deprecated = false;

    /**
     * http status for error
     *
     * @see Error#getHttpStatus()
     */
    @JsonIgnore
    protected transient HttpStatus httpStatus;

    /**
     * Produces one line per error as code, title and tips separated by spaces; for a list holding
     * only NOT_IMPLEMENT the result is "1000000002 NOT_IMPLEMENT contract the owner\n".
     */
    public static String readable(final List<Error> errors) {
        // The null check comes first so that a null list reaches the placeholder instead of
        // throwing on isEmpty.
        if (errors != null && !errors.isEmpty()) {
            StringBuffer buffer = new StringBuffer();
            for (Error error : errors) {
                // A null title or tips is appended as the text null, and a null element in the
                // list throws NullPointerException.
                buffer.append(error.getCode()).append(" ").append(error.getTitle()).append(" ")
                        .append(error.getTips()).append("\n");
            }
            return buffer.toString();
        }
        // A null or empty list yields this placeholder instead of an empty string.
        return "NA";
    }

    /**
     * Zero when never set, since the field is a primitive int.
     */
    public int getCode() {
        return code;
    }

    /**
     * Any int is accepted; the built-in codes in this class are 1000000001 and 1000000002.
     */
    public Error setCode(int code) {
        this.code = code;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public Error setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public Error setDescription(String description) {
        this.description = description;
        return this;
    }

    public String getDescription2() {
        return description2;
    }

    public Error setDescription2(String description2) {
        this.description2 = description2;
        return this;
    }

    /**
     * Writes the same field as setDescription2, so the two setters overwrite each other.
     */
    @Deprecated
    public Error setDescriptionZhCN(String descriptionZhCN) {
        this.description2 = descriptionZhCN;
        return this;
    }

    public String getPath() {
        return path;
    }

    public Error setPath(String path) {
        this.path = path;
        return this;
    }

    public String getField() {
        return field;
    }

    public Error setField(String field) {
        this.field = field;
        return this;
    }

    public String getRejectedValue() {
        return rejectedValue;
    }

    public Error setRejectedValue(String rejectedValue) {
        this.rejectedValue = rejectedValue;
        return this;
    }

    public String getConstraint() {
        return constraint;
    }

    public Error setConstraint(String constraint) {
        this.constraint = constraint;
        return this;
    }

    public String getTips() {
        return tips;
    }

    public Error setTips(String tips) {
        this.tips = tips;
        return this;
    }

    public Phase getPhase() {
        return phase;
    }

    public Error setPhase(Phase phase) {
        this.phase = phase;
        return this;
    }

    public Severity getSeverity() {
        return severity;
    }

    public Error setSeverity(Severity severity) {
        this.severity = severity;
        return this;
    }

    public String getDomain() {
        return domain;
    }

    public Error setDomain(String domain) {
        this.domain = domain;
        return this;
    }

    /**
     * Jackson writes each entry as a top-level key next to code and title rather than under a
     * "properties" key.
     */
    @JsonAnyGetter
    public Map<String, Object> getProperties() {
        return properties;
    }

    /**
     * Replaces the map itself; a later setProperty writes into whatever map was passed here, so it
     * must be mutable.
     */
    public Error setProperties(Map<String, Object> properties) {
        this.properties = properties;
        return this;
    }

    /**
     * Jackson calls this for every JSON key with no matching field when reading an Error.
     */
    @JsonAnySetter
    public Error setProperty(String name, Object value) {
        // Creates the map on first use; LinkedHashMap keeps keys in insertion order, and a
        // repeated name overwrites the earlier value.
        this.properties = this.properties != null ? this.properties : new LinkedHashMap<>();
        this.properties.put(name, value);
        return this;
    }

    public HttpStatus getHttpStatus() {
        return httpStatus;
    }

    public Error setHttpStatus(HttpStatus httpStatus) {
        this.httpStatus = httpStatus;
        return this;
    }

    /**
     * False unless set; the flag is carried in JSON and by copy() but not consulted elsewhere in
     * this class.
     */
    public boolean isDeprecated() {
        return deprecated;
    }

    public Error setDeprecated(boolean deprecated) {
        this.deprecated = deprecated;
        return this;
    }

    /**
     * Delegates to HopeErrorDetailException.errorBuilder with this instance, so calling it on a
     * shared constant such as NOT_IMPLEMENT hands over that same shared object.
     */
    public HopeErrorDetailException.HopeErrorDetailExceptionBuilder exceptionBuilder(){
        return HopeErrorDetailException.errorBuilder(this);
    }

    /**
     * Same as exceptionBuilder() but also sets the builder's message before returning it.
     */
    public HopeErrorDetailException.HopeErrorDetailExceptionBuilder exceptionBuilder(final String message){
        return HopeErrorDetailException.errorBuilder(this).setMessage(message);
    }

    @JsonIgnore
    public Error copy() {
        // Starts from a fresh instance so field changes made on the copy do not reach this one.
        final Error copy = new Error();
        // Copies every field, including httpStatus, which JSON would drop.
        copy.setCode(this.getCode())
                .setDescription(this.getDescription())
                .setDescription2(this.getDescription2())
                .setTitle(this.getTitle())
                .setTips(this.getTips())
                .setDomain(this.getDomain())
                .setPhase(this.getPhase())
                .setSeverity(this.getSeverity())
                .setField(this.getField())
                .setPath(this.getPath())
                .setRejectedValue(this.getRejectedValue())
                .setHttpStatus(this.getHttpStatus())
                .setConstraint(this.getConstraint())
                .setDeprecated(this.isDeprecated());
        // An empty map is not copied, so the copy's properties stays null; the new map holds the
        // same value objects as the original.
        if (this.getProperties() != null && !this.getProperties().isEmpty()) {
            // A new LinkedHashMap keeps the key order and lets the copy add or remove keys without
            // touching the original map.
            copy.setProperties(new LinkedHashMap<>(this.getProperties()));
        }
        return copy;
    }

    @Override
    public String toString() {
        // Lists every field except httpStatus.
        final StringBuilder sb = new StringBuilder("Error{");
        sb.append("code=").append(code);
        sb.append(", title='").append(title).append('\'');
        sb.append(", description='").append(description).append('\'');
        sb.append(", description2='").append(description2).append('\'');
        sb.append(", path='").append(path).append('\'');
        sb.append(", field='").append(field).append('\'');
        sb.append(", rejectedValue='").append(rejectedValue).append('\'');
        sb.append(", constraint='").append(constraint).append('\'');
        sb.append(", tips='").append(tips).append('\'');
        sb.append(", phase=").append(phase);
        sb.append(", severity=").append(severity);
        sb.append(", domain='").append(domain).append('\'');
        sb.append(", properties=").append(properties);
        sb.append(", deprecated=").append(deprecated);
        sb.append('}');
        return sb.toString();
    }
}
