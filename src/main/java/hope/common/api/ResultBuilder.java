package hope.common.api;

import hope.common.api.exceptions.HopeErrorDetailException;

/**
 * Result Builder
 * fluent build http response
 *
 * @param <BodyBuilder> @see org.springframework.web.reactive.function.server.ServerResponse.BodyBuilder
 * @param <Result>      hope data response result
 * @param <Error>       @see hope.common.api.error.Error
 * @param <Response>    @see org.springframework.web.reactive.function.server.ServerResponse
 * @param <HttpStatus>  @see org.springframework.http.HttpStatus
 * @param <Payload>     data payload
 * @param <Self>        concrete builder type returned for chaining
 */
public interface ResultBuilder
        <BodyBuilder, Result,
                Error extends hope.common.api.error.Error,
                Response, HttpStatus, Payload,
                Self extends ResultBuilder> {

    /**
     * get BodyBuilder
     *
     * @return @see org.springframework.web.reactive.function.server.ServerResponse.BodyBuilder
     */
    BodyBuilder body();

    /**
     * done response
     *
     * @return @see org.springframework.web.reactive.function.server.ServerResponse
     */
    Response done();

    /**
     * add payload
     *
     * @param payload data payload
     * @return @see hope.common.api.ResultBuilder
     */
    Self payload(final Payload payload);

    /**
     * 200 ok
     *
     * @return @see hope.common.api.ResultBuilder
     */
    Self ok();

    /**
     * 200 ok
     *
     * @param message response message
     * @return @see hope.common.api.ResultBuilder
     */
    Self ok(final String message);

    /**
     * return 400
     *
     * @return @see hope.common.api.ResultBuilder
     */
    Self badRequest();

    /**
     * return 500
     *
     * @return @see hope.common.api.ResultBuilder
     */
    Self internalServerError();

    /**
     * return 501 not implement yet.
     *
     * @return @see hope.common.api.ResultBuilder
     */
    Self notImplemented();

    /**
     * return 403 forbidden
     *
     * @return @see hope.common.api.ResultBuilder
     */
    Self forbidden();

    /**
     * return 404 notfound
     *
     * @return @see hope.common.api.ResultBuilder
     */
    Self notFound();

    /**
     * return 401 unauthorized
     *
     * @return @see hope.common.api.ResultBuilder
     */
    Self unauthorized();

    /**
     * return 429 too many request
     *
     * @return @see hope.common.api.ResultBuilder
     */
    Self tooManyRequests();

    /**
     * set custom http status
     *
     * @param code http code value
     * @return @see hope.common.api.ResultBuilder
     */
    Self status(final Integer code);

    /**
     * set custom httpstatus
     *
     * @param httpStatus @see org.springframework.http.HttpStatus
     * @return @see hope.common.api.ResultBuilder
     */
    Self status(final HttpStatus httpStatus);

    /**
     * add error to result
     *
     * @param error hope.common.api.error.Error
     * @return @see hope.common.api.ResultBuilder
     */
    Self error(final Error error);

    /**
     * add HopeErrorDetailException add to result
     *
     * @param exception hope error detail list exception
     * @return @see hope.common.api.ResultBuilder
     */
    Self error(final HopeErrorDetailException exception);

    /**
     * set message
     *
     * @param message message final response
     * @return hope.common.api.ResultBuilder
     */
    Self message(final String message);
}
