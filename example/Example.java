/*
 * Walks a caller through the library. It builds an exception holding one coded error and turns it
 * into a failed Result. It then looks up an HTTP status by code, converts a header value and
 * builds a page request.
 */
import hope.common.api.PageRequest;
import hope.common.api.Result;
import hope.common.api.error.Error;
import hope.common.api.error.HttpStatus;
import hope.common.api.exceptions.HopeErrorDetailException;
import hope.common.api.header.Headers;

/**
 * A caller of the library: a failed result from an exception, a status, a header value and paging.
 */
public class Example {
    @SuppressWarnings("unchecked")
    public static void main(String[] args) {
        // The error is kept only because it has a code. With no message or cause set, the
        // exception's message becomes its title, USER_NAME_EMPTY.
        HopeErrorDetailException exception = HopeErrorDetailException.builder()
                .error().setCode(100002401).setTitle("USER_NAME_EMPTY").setTips("fill in the name").push()
                .build();
        // Copying the errors over is what makes this result fail. A result with only a message and
        // a code still counts as a success.
        Result<String> result = Result.<String>failWithMessageAndCode(exception.getMessage(), 400)
                .setErrors(exception.getErrors());
        System.out.println(result + " fail=" + result.fail());
        // Each error is printed on its own line as code, title and tips.
        System.out.print(Error.readable(result.getErrors()));

        HttpStatus status = HttpStatus.HELPER.mapFromCode(404);
        System.out.println(status + " " + status.description());

        Headers header = Headers.API_FAIL_FLAG;
        // The boolean converter matches "YES" in any case and gives true. orElse(false) covers a
        // value it cannot read.
        System.out.println(header.title() + ": " + header.converter().converter("YES").orElse(false));

        PageRequest page = new PageRequest().setPage(2).setSize(50);
        // empty() returns the shared default request, whose size is 20.
        System.out.println("page " + page.getPage() + " size " + page.getSize()
                + ", default size " + PageRequest.empty().getSize());
    }
}
