package com.jalnelix.sdk.core.exception;

/**
 * The server answered 40426: the access token has expired.
 */
public class TokenInvalidException extends RuntimeException {

    public TokenInvalidException() {
        super("token invalid");
    }
}
