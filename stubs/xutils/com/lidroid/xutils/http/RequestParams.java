package com.lidroid.xutils.http;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for xUtils 2 (not served): the body parameters, files and headers of a request. */
public class RequestParams {

    final Map<String, String> bodyParams = new LinkedHashMap<>();
    final Map<String, File> files = new LinkedHashMap<>();
    final List<String[]> headers = new ArrayList<>();

    /**
     * Unlike xUtils 2, there is no addQueryStringParameter here, so only body parameters exist.
     */
    public void addBodyParameter(String name, String value) {
        bodyParams.put(name, value);
    }

    public void addBodyParameter(String name, File file) {
        files.put(name, file);
    }

    public void addHeader(String name, String value) {
        headers.add(new String[]{name, value});
    }

    public Map<String, String> bodyParams() {
        return bodyParams;
    }

    public Map<String, File> files() {
        return files;
    }

    public List<String[]> headers() {
        return headers;
    }
}
