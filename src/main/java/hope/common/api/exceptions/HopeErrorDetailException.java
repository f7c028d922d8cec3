/*
 * Defines a runtime exception that carries a list of structured Error objects alongside its
 * message, plus two fluent builders that assemble it. Callers get a
 * HopeErrorDetailExceptionBuilder from the static factories and add errors in one of three ways:
 * directly, from status and body data, or through an ErrorBuilder whose push appends to the
 * parent's list and returns the parent. They then call build. build takes the message from an
 * explicit message first, then the cause, then the first error's title. It hands the builder's own
 * error list to the exception rather than a copy.
 */
package hope.common.api.exceptions;

import hope.common.api.error.Phase;
import hope.common.api.error.Severity;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * 项目更通用的异常类.
 */
public class HopeErrorDetailException extends RuntimeException {

    /**
     * Exceptions made with the plain constructors keep this empty list. build replaces it with the
     * builder's list.
     */
    protected List<hope.common.api.error.Error> errors = new ArrayList<>();

    public HopeErrorDetailException() {
        super();
    }

    public HopeErrorDetailException(String message) {
        super(message);
    }

    public HopeErrorDetailException(String message, Throwable cause) {
        super(message, cause);
    }

    public HopeErrorDetailException(Throwable cause) {
        super(cause);
    }

    public HopeErrorDetailException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }

    /**
     * 静态 NOT_IMPLEMENTED 异常构造方法
     *
     * @return 异常
     */
    public static HopeErrorDetailException noImplement() {
        // No message or cause is set, so build takes the exception message from the NOT_IMPLEMENT
        // error's title.
        return new HopeErrorDetailExceptionBuilder()
                .error(hope.common.api.error.Error.NOT_IMPLEMENT)
                .build();
    }

    public static HopeErrorDetailExceptionBuilder builder() {
        return new HopeErrorDetailExceptionBuilder();
    }

    /**
     * Same as builder(). The overloads below also seed the first error.
     */
    public static HopeErrorDetailExceptionBuilder errorBuilder() {
        return new HopeErrorDetailExceptionBuilder();
    }

    public static HopeErrorDetailExceptionBuilder errorBuilder(hope.common.api.error.Error error) {
        return new HopeErrorDetailExceptionBuilder()
                .error(error);
    }

    /**
     * 带消息的构造器
     *
     * @param message 异常消息
     * @param error   错误
     * @return 构造器
     */
    public static HopeErrorDetailExceptionBuilder errorBuilder(final String message, final hope.common.api.error.Error error) {
        // In build the message set here wins over the error's title, unless a later error(status,
        // ...) call with a non-null cause overwrites it.
        return new HopeErrorDetailExceptionBuilder().setMessage(message).error(error);
    }

    /**
     * Returns the live list, not a copy. It is the same list the builder held, so changes made
     * through either one show up in both.
     */
    public List<hope.common.api.error.Error> getErrors() {
        return errors;
    }

    @SuppressWarnings("UnusedReturnValue")
    public static final class HopeErrorDetailExceptionBuilder {
        /**
         * ErrorBuilder.push appends to this list directly, and build hands it as-is to the
         * exception.
         */
        private List<hope.common.api.error.Error> errors = new ArrayList<>();
        private String message;
        private Throwable cause;

        /*
         * 返回子构造器, 子构造器的 #push 返回当前构造器
         */
        public ErrorBuilder error() {
            // Each call starts a fresh ErrorBuilder, and nothing reaches the error list until push
            // is called on it.
            return new ErrorBuilder(this);
        }

        public HopeErrorDetailExceptionBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public HopeErrorDetailExceptionBuilder setCause(Throwable cause) {
            this.cause = cause;
            return this;
        }

        public HopeErrorDetailExceptionBuilder error(hope.common.api.error.Error error) {
            this.errors.add(error);
            return this;
        }

        /**
         * 添加 Error 对象
         *
         * @param status 401
         * @param message UNAUTHORIZED
         * @param cause 异常原因
         * @param body 异常返回的body
         * @param domain 项目域
         * @return 当前构造器
         */
        public HopeErrorDetailExceptionBuilder error(int status, final String message, final Throwable cause, final Optional<ByteBuffer> body, final String domain) {
            // Errors built here are always tagged with DOMAIN phase and ERROR severity. The status
            // becomes the code and the message becomes the title.
            hope.common.api.error.Error error = new hope.common.api.error.Error();
            error.setPhase(Phase.DOMAIN)
                    .setSeverity(Severity.ERROR);
            error.setCode(status)
                    .setTitle(message);

            if (body.isPresent()) {
                // body must be non-null, so pass Optional.empty() when there is none. decode reads
                // the buffer from its position to its limit and advances the position, so a second
                // read of the same buffer sees no bytes.
                error.setDescription(StandardCharsets.UTF_8.decode(body.get()).toString());
            }

            error.setDomain(domain);

            // A non-null cause replaces the builder's cause and its message, so the last call with
            // a cause wins. If that cause has a null message, the message is cleared and build
            // falls back to the cause branch.
            if (cause != null) {
                this.setCause(cause);
                this.setMessage(cause.getMessage());
            }

            this.errors.add(error);
            return this;
        }

        /**
         * The passed Error objects are changed in place: only those without a domain get this one.
         * The list must be non-null.
         */
        public HopeErrorDetailExceptionBuilder errors(List<hope.common.api.error.Error> errors, final String domain) {
            for (hope.common.api.error.Error each : errors) {
                if (each.getDomain() == null) {
                    each.setDomain(domain);
                }
                this.errors.add(each);
            }
            return this;
        }

        public HopeErrorDetailExceptionBuilder errors(List<hope.common.api.error.Error> errors) {
            if (errors == null || errors.isEmpty()) {
                return this;
            }
            // Null or empty input does nothing; otherwise the errors are appended as given, with
            // no domain filling.
            this.errors.addAll(errors);
            return this;
        }

        /**
         * The message comes from the explicit message, then the cause (Throwable(cause) uses
         * cause.toString()), then the first error's title, otherwise null. For example, with no
         * message or cause and errors [A with title "x", B], the exception message is "x".
         */
        public HopeErrorDetailException build() {
            HopeErrorDetailException res;
            if (this.message != null) {
                if (this.cause != null) {
                    res = new HopeErrorDetailException(this.message, this.cause);
                } else {
                    res = new HopeErrorDetailException(this.message);
                }
            } else if (this.cause != null) {
                res = new HopeErrorDetailException(this.cause);
            } else if (this.errors != null && !this.errors.isEmpty()) {
                res = new HopeErrorDetailException(this.errors.get(0).getTitle());
            } else {
                res = new HopeErrorDetailException();
            }
            // Assigns the builder's list itself, so errors added through this builder after build
            // also appear in the exception.
            res.errors = this.errors;
            return res;
        }
    }


    @SuppressWarnings("unused")
    public final static class ErrorBuilder {
        /**
         * Parent whose error list push appends to and which push returns to continue the chain.
         */
        private final HopeErrorDetailExceptionBuilder _builder;
        private Integer code;
        private String title;
        private String description;
        private String description2;
        private String path;
        private String property;
        private String rejectedValue;
        private String constraint;
        private String tips;
        private Phase phase;
        private Severity severity;
        private String domain;
        private Map<String, Object> properties;

        public ErrorBuilder(HopeErrorDetailExceptionBuilder builder) {
            this._builder = builder;
        }

        public ErrorBuilder setCode(Integer code) {
            this.code = code;
            return this;
        }

        public ErrorBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public ErrorBuilder setDescription(String description) {
            this.description = description;
            return this;
        }

        public ErrorBuilder setDescription2(String description2) {
            this.description2 = description2;
            return this;
        }

        public ErrorBuilder setPath(String path) {
            this.path = path;
            return this;
        }

        public ErrorBuilder setProperty(String property) {
            this.property = property;
            return this;
        }

        public ErrorBuilder setRejectedValue(String rejectedValue) {
            this.rejectedValue = rejectedValue;
            return this;
        }

        public ErrorBuilder setConstraint(String constraint) {
            this.constraint = constraint;
            return this;
        }

        public ErrorBuilder setTips(String tips) {
            this.tips = tips;
            return this;
        }

        public ErrorBuilder setPhase(Phase phase) {
            this.phase = phase;
            return this;
        }

        public ErrorBuilder setSeverity(Severity severity) {
            this.severity = severity;
            return this;
        }

        public ErrorBuilder setDomain(String domain) {
            this.domain = domain;
            return this;
        }

        /**
         * Creates an insertion-ordered map on first use. Putting an existing name again replaces
         * its value but keeps its original position.
         */
        public ErrorBuilder setProperty(String name, Object value) {
            this.properties = this.properties != null ? this.properties : new LinkedHashMap<>();
            this.properties.put(name, value);
            return this;
        }

        public HopeErrorDetailExceptionBuilder push() {
            // Without a code, the collected fields are dropped and nothing is appended. The parent
            // is still returned, so the chain continues.
            if (this.code != null) {
                hope.common.api.error.Error error = new hope.common.api.error.Error();
                // The single-argument setProperty value goes to the error's field, and the
                // name/value map goes to its properties.
                error.setCode(this.code)
                        .setTitle(this.title)
                        .setDescription(this.description)
                        .setDescription2(this.description2)
                        .setPhase(this.phase)
                        .setSeverity(this.severity)
                        .setPath(this.path)
                        .setField(this.property)
                        .setRejectedValue(this.rejectedValue)
                        .setConstraint(this.constraint)
                        .setTips(this.tips)
                        .setProperties(this.properties);
                error.setDomain(this.domain);
                this._builder.errors.add(error);
            }
            return this._builder;
        }
    }
}
