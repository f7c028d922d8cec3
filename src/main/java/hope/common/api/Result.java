/*
 * Wraps an API response as a numeric code, a message, a payload serialized under the JSON key
 * "data" and a list of errors. The static factories start from a new instance and chain setters
 * that each return this, so callers can keep chaining. Null fields are left out of JSON, and the
 * errors list is left out while empty.
 */
package hope.common.api;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.ArraySchema;
import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;

/**
 * response result
 *
 * @see hope.common.api.error.Error
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@Schema(description = "Response Result", title = "Result")
public class Result<Payload> {

    /**
     * response code default zero
     *
     * @see Result#fail()
     */
    @Schema(description = "Response code, Zero success, Non-Zero fail", title = "code")
    protected int code = 0;

    /**
     * May stay null; the factories set it only when given a message or in ok().
     */
    @Schema(description = "Response message", title = "message")
    protected String message;

    /**
     * response payload data
     *
     * @see Result#getPayload()
     */
    @Schema(description = "Payload of the response", title = "data")
    @JsonProperty("data")
    protected Payload payload;

    /**
     * errors of the response
     *
     * @see Result#getErrors()
     */
    @JsonInclude(JsonInclude.Include.NON_EMPTY)
    @ArraySchema(schema = @Schema(implementation = hope.common.api.error.Error.class,
            title = "error", description = "List of error"))
    protected List<hope.common.api.error.Error> errors = new ArrayList<>();

    /**
     * success with payload
     *
     * @param payLoad payload
     * @param <T>     payload type
     * @return result with specific type
     */
    public static final <T> Result<T> success(final T payLoad) {
        // Leaves code at 0 and errors empty, so success() is true.
        return new Result<T>().setPayload(payLoad);
    }

    public static final <T> Result<T> successWithMessage(final T payLoad, final String message){
        return new Result<T>().setPayload(payLoad).setMessage(message);
    }

    public static final <T> Result<T> successMessage(final String message){
        return new Result<T>().setMessage(message);
    }

    /**
     * Sets only code and message; errors stays empty, so success() still returns true for this
     * result.
     */
    public static final <T> Result<T> failWithMessageAndCode(final String message, final int code){
        return new Result<T>().setMessage(message).setCode(code);
    }

    public static final <T> Result<T> failWithAndCode(final int code){
        return new Result<T>().setCode(code);
    }

    /**
     * success without payload
     *
     * @return empty result without any payload
     */
    public static final <T> Result<T> ok() {
        // The payload stays null and is left out of the JSON, giving roughly
        // {"code":0,"message":"ok"}.
        return new Result<T>().setMessage("ok");
    }

    public Payload getPayload() {
        return payload;
    }

    public Result<Payload> setPayload(Payload payload) {
        this.payload = payload;
        return this;
    }

    public List<hope.common.api.error.Error> getErrors() {
        return errors;
    }

    /**
     * Replacing the list with null or an unmodifiable list makes later addError calls throw.
     */
    public Result<Payload> setErrors(List<hope.common.api.error.Error> errors) {
        this.errors = errors;
        return this;
    }

    public Result<Payload> addError(hope.common.api.error.Error error) {
        // Appends to the current list; the default ArrayList accepts duplicates and nulls.
        this.errors.add(error);
        return this;
    }

    @JsonIgnore
    public boolean success() {
        return this.errors == null || this.errors.isEmpty();
    }

    @JsonIgnore
    public boolean fail() {
        return this.errors != null && !this.errors.isEmpty();
    }

    public int getCode() {
        return code;
    }

    public Result<Payload> setCode(int code) {
        this.code = code;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public Result<Payload> setMessage(String message) {
        this.message = message;
        return this;
    }

    @Override
    public String toString() {
        // Prints all four fields; a null message prints as message='null'.
        final StringBuffer sb = new StringBuffer("Result{");
        sb.append("code=").append(code);
        sb.append(", message='").append(message).append('\'');
        sb.append(", data=").append(payload);
        sb.append(", errors=").append(errors);
        sb.append('}');
        return sb.toString();
    }
}
