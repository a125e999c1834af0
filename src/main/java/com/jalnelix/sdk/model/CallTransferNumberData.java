/*
 * Holds one list of number strings; the getter returns the stored list itself, which is null until
 * it is set.
 */
package com.jalnelix.sdk.model;

import java.util.List;

public class CallTransferNumberData {

    private List<String> numbers;

    public List<String> getNumbers() {
        return numbers;
    }

    public void setNumbers(List<String> numbers) {
        this.numbers = numbers;
    }
}
