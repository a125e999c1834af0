package com.jalnelix.sdk.smartband.service;

import io.reactivex.functions.Predicate;

class EqualsPredicate implements Predicate<Object> {

    /**
     * Constructs an predicate which does .equals check to our expected value
     */
    EqualsPredicate(RetryErrorHandler retryErrorHandler) {
        this.handler = retryErrorHandler;
    }

    @Override
    public boolean test(Object o) {
        // A null event never matches; otherwise it is compared by equals with the RetryFunction's
        // expected value.
        return o != null && o.equals(handler.retryFunction.expected);
    }

    private final RetryErrorHandler handler;
}
