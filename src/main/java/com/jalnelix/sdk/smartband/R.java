package com.jalnelix.sdk.smartband;

public final class R {
    private R() {}
}
