/*
 * Carries paging input for list queries: a zero-based page index, a page size, an optional string
 * offset for scroll-style loading and a list of sort criteria. The Swagger and Bean Validation
 * annotations describe and bound the fields, while the class itself only stores them through
 * chaining setters that return this. DEFAULT and immutableOf build anonymous subclasses whose
 * setPage and setSize throw UnsupportedOperationException, so those two values stay as set at
 * creation.
 */
package hope.common.api;

import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.media.ArraySchema;
import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.Max;
import jakarta.validation.constraints.Min;

import java.util.List;

/**
 * PageRequest class describe the request for page
 */
@Schema(description = "Page request parameters")
public class PageRequest {

    /**
     * A single shared instance; a plain new PageRequest() leaves size null, so this is where the
     * page 0, size 20 pair comes from.
     */
    public static final PageRequest DEFAULT = new PageRequest(){
        {
            this.page = 0; this.size = 20;
        }
        @Override
        public PageRequest setPage(Integer page) {
            throw new UnsupportedOperationException("DEFAULT page request is an immutable object #setPage not work");
        }

        @Override
        public PageRequest setSize(Integer size) {
            throw new UnsupportedOperationException("DEFAULT page request is an immutable object #setSize not work");
        }
    };

    /**
     * create a default empty seed page by page zero and size twenty
     * @return empty return DEFAULT
     * @implNote Default page 0
     *           Default Per Page 20
     */
    public static PageRequest empty(){
        // Every call returns the same object, not a fresh one.
        return DEFAULT;
    }

    /**
     * create a immutable page request with configured page and size
     * @param _page configured start page
     * @param _size configured per page size
     * @return immutable page request
     */
    public static PageRequest immutableOf(final Integer _page, final Integer _size){
        return new PageRequest(){
          {
              // This initializer runs after PageRequest's own field initializers, so page = 0 is
              // overwritten; a null _page or _size is stored as null.
              this.page = _page; this.size = _size;
          }
            @Override
            public PageRequest setPage(Integer page) {
                throw new UnsupportedOperationException("Immutable PageRequest #setPage cannot be invoked");
            }

            @Override
            public PageRequest setSize(Integer size) {
                throw new UnsupportedOperationException("Immutable PageRequest #setSize cannot be invoked");
            }
        };
    }

    @Min(0)
    @Parameter(description = "Zero-based page index (0..N)",
            schema = @Schema(type = "integer", defaultValue = "0"))
    protected Integer page = 0;

    @Min(1)
    @Max(1024)
    @Parameter(description = "The size of the page to be returned",
            schema = @Schema(type = "integer", defaultValue = "20", maximum = "1024", minimum = "1"))
    protected Integer size;

    @Parameter(description = "infinite scroll load this is the last offset if any key specific",
            schema = @Schema(type = "string", defaultValue = "20"))
    protected String offSet;

    /**
     * Each entry is expected as text like "name,desc"; this class stores the strings and does not
     * parse them.
     */
    @Parameter(description = "Sorting criteria in the format: property,(asc|desc). " +
            "Default sort order is ascending. " +
            "Multiple sort criteria are supported.",
            name = "sort", array = @ArraySchema(schema = @Schema(type = "string")))
    protected List<String> sort;

    public Integer getPage() {
        return page;
    }

    public PageRequest setPage(Integer page) {
        this.page = page;
        return this;
    }

    public Integer getSize() {
        return size;
    }

    public PageRequest setSize(Integer size) {
        this.size = size;
        return this;
    }

    public String getOffSet() {
        return offSet;
    }

    public PageRequest setOffSet(String offSet) {
        this.offSet = offSet;
        return this;
    }

    public List<String> getSort() {
        return sort;
    }

    public PageRequest setSort(List<String> sort) {
        this.sort = sort;
        return this;
    }
}
