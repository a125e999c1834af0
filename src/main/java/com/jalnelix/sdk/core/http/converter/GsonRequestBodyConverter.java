/*
 * Serializes a request value to JSON through the Gson type adapter into an in-memory buffer and
 * returns it as a UTF-8 application/json body. Such a body is not a FormBody, so SignInterceptor
 * leaves it unsigned.
 */
package com.jalnelix.sdk.core.http.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=UTF-8");
    private static final Charset UTF8_CHARSET = Charset.forName("UTF-8");

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    @Override
    public RequestBody convert(T value) throws IOException {
        return toRequestBody(value);
    }

    GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    public RequestBody toRequestBody(T value) throws IOException {
        Buffer buffer = new Buffer();
        Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF8_CHARSET);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Closing the writer flushes the OutputStreamWriter into the buffer; without it the body
        // could be empty or partial.
        jsonWriter.close();

        // Reading the byte string drains the buffer into an immutable body.
        return RequestBody.create(MEDIA_TYPE_JSON, buffer.readByteString());
    }
}
