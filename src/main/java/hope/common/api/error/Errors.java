package hope.common.api.error;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Collections;
import java.util.List;

/**
 * use define an interface of errors for some catalogue
 * <p>
 * 一组 Errors 的定义
 */
@Schema(description = "错误列表", title = "Errors")
public interface Errors {

    /**
     * the error catted
     *
     * @return domain of the error
     */
    @Schema(description = "领域", example = "order",
            accessMode = Schema.AccessMode.READ_ONLY)
    String domain();

    /**
     * error list
     * can export a init-less errors
     * or implement mapps able to find a suit error
     * to descripe a exception
     * plz do not initialize the items every call by init any err.
     * better to use lazy-init statice type.
     *
     * @return string errors as immutable type
     */
    default List<Error> items(){
        // The default list is immutable; adding to it throws UnsupportedOperationException.
        return Collections.emptyList();
    }

    /**
     * error map find corresponding error for an exception code
     *
     * @param name error code could be module_catted-module_self for example ["order-skus"]
     * @return Error cannonical error
     */
    default Error map(final String name){
        // Ignores name, null included, and returns a fresh unknown() error, so the default never
        // returns null.
        return Error.unknown();
    }
}
