/*
 * Reads the whole response body as a string and parses it with the Gson adapter, casting the
 * result to DDHttpResponse. If parsing throws, "data" is replaced with {} or [] and the parse is
 * retried. A success with null data gets empty data of the requested type. Code "40426", which
 * SignInterceptor produces from HTTP 426, becomes TokenInvalidException, and the body is closed in
 * every case.
 */
package com.jalnelix.sdk.core.http.converter;

import com.jalnelix.logging.Logger2;
import com.jalnelix.sdk.core.exception.TokenInvalidException;
import com.jalnelix.sdk.model.DDHttpResponse;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, Object> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;
    /**
     * The full requested type, e.g. DDHttpResponse<List<Foo>>; its first type argument decides
     * between [] and {}.
     */
    private final Type type;

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter, Type type) {
        this.gson = gson;
        this.adapter = adapter;
        this.type = type;
    }

    @Override
    public Object convert(ResponseBody value) throws IOException {
        return fromResponseBody(value);
    }

    public Object fromResponseBody(ResponseBody value) throws IOException {
        // Consumes the entire body; the string is the only copy kept for the retry below.
        String decodedRespBodyString = value.string();
        DDHttpResponse httpResponse;

        try {
            // Any Throwable here, including a failed cast or a null result reaching isSuccess,
            // leads to the retry path.
            httpResponse = (DDHttpResponse) adapter.fromJson(decodedRespBodyString);
            // A success without data gets the empty data of the requested type ([] for a list, {}
            // otherwise), so RxUtils.handleResult does not hand its empty list to an object request.
            if (httpResponse.isSuccess() && httpResponse.getData() == null && type instanceof ParameterizedType) {
                // For DDHttpResponse<List<Foo>> this is List<Foo>, whose raw type List selects
                // "[]".
                Type dataType = ((ParameterizedType) type).getActualTypeArguments()[0];
                boolean list = List.class.isAssignableFrom(TypeToken.get(dataType).getRawType());
                httpResponse.setData(gson.fromJson(list ? "[]" : "{}", dataType));
            }
        } catch (Throwable e) {
            Logger2.error("Jalnelix", "convert: " + e.getMessage());

            // 解析失败时，将 data 替换为空对象（列表类型为空数组）后重新解析
            Object dataJsonObject = new JSONObject();

            // An empty array replaces data only when the first type argument, or its raw type, is a
            // Class assignable to List. Every other case uses {}.
            if (type != null && type instanceof ParameterizedType) {

                ParameterizedType parameterizedType = (ParameterizedType) type;

                Type[] actualTypeArguments = parameterizedType.getActualTypeArguments();

                if (actualTypeArguments != null && actualTypeArguments.length != 0) {
                    Type actualTypeArgument = actualTypeArguments[0];
                    if (actualTypeArgument instanceof ParameterizedType) {
                        // For a parameterized argument such as List<Foo>, the raw type List is
                        // what gets tested.
                        actualTypeArgument = ((ParameterizedType) actualTypeArgument).getRawType();
                    }
                    if (actualTypeArgument != null && actualTypeArgument instanceof Class<?>) {
                        if (List.class.isAssignableFrom((Class<?>) actualTypeArgument)) {
                            dataJsonObject = new JSONArray();
                        }
                    }
                }

            }

            try {
                // If the body is not a JSON object, the JSONException is swallowed and the
                // unchanged string is parsed again below.
                JSONObject decodedRespBodyJsonObject = new JSONObject(decodedRespBodyString);
                decodedRespBodyJsonObject.remove("data");
                decodedRespBodyJsonObject.putOpt("data", dataJsonObject);
                decodedRespBodyString = decodedRespBodyJsonObject.toString();
            } catch (JSONException e2) {
            }

            // This second parse is outside any catch, so its failure propagates; the empty-data
            // fill-in for successes does not run on this path.
            httpResponse = (DDHttpResponse) adapter.fromJson(decodedRespBodyString);
        }
        try {

            // 40426 表示用户登录状态过期
            if (String.valueOf(40426).equals(httpResponse.getCode())) {
                throw new TokenInvalidException();
            }

            return httpResponse;
        } finally {
            // Closes the body whether a response is returned or an exception is thrown.
            value.close();
        }
    }
}
