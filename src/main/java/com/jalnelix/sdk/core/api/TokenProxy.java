/*
 * Wraps each call on a service interface so that it first makes sure a token is available and
 * retries with a new token when the call reports one invalid. Invoking a method returns a Flowable
 * that runs the real method on the target through reflection. Before that call, arguments bound to
 * a "token" query or form field may be replaced with the stored token. The first invocation across
 * all instances fetches a token, and later ones start at once. Token fetches share a static
 * counter and flags guarded by the class lock, and fetching stops after three attempts.
 */
package com.jalnelix.sdk.core.api;

import android.text.TextUtils;

import com.jalnelix.logging.Logger2;
import com.jalnelix.sdk.Contants;
import com.jalnelix.sdk.core.JalnelixSDKManager;
import com.jalnelix.sdk.core.exception.ApiException;
import com.jalnelix.sdk.core.exception.TokenInvalidException;
import com.jalnelix.sdk.core.http.HttpManager;
import com.jalnelix.sdk.core.TokenRefreshTimer;
import com.jalnelix.sdk.TokenStore;
import com.jalnelix.sdk.model.TokenInfoData;
import com.jalnelix.utils.RxUtils;

import io.reactivex.Flowable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.reactivestreams.Publisher;

import retrofit2.http.Field;
import retrofit2.http.Query;

public class TokenProxy implements InvocationHandler {

    private Object target;
    private HttpManager tokenService;
    /**
     * Set once a fetched token is stored and cleared by injectToken after it rewrites arguments,
     * so only the call that follows a fetch gets its arguments replaced.
     */
    private boolean needsTokenInjection;

    /**
     * Static, so it is shared by every proxy; the shown code only increments it, and once it
     * reaches 3 each later fetch emits an error instead.
     */
    public static int refreshAttempts;
    /**
     * Stays true until the first invoke on any instance.
     */
    public static boolean initialFetch = true;

    public TokenProxy(Object target, HttpManager tokenService) {
        this.target = target;
        this.tokenService = tokenService;
    }

    @Override
    public Object invoke(final Object proxy, final Method method, final Object[] args) throws Throwable {

        Flowable<?> tokenFlowable;

        boolean first;
        // Reading and clearing the flag under one lock lets only one concurrent caller start the
        // initial fetch.
        synchronized (TokenProxy.class) {
            first = initialFetch;
            initialFetch = false;
        }
        if (first) {
            tokenFlowable = fetchToken();
        } else {
            // The emitted value only triggers the flatMap below and is ignored there.
            tokenFlowable = Flowable.just("Token_Proxy");
        }

        return tokenFlowable

                .observeOn(Schedulers.io())

                .<Object>flatMap(new Function<Object, Publisher<?>>() {
            public Publisher<?> apply(@NonNull Object ignore) throws Exception {
                try {
                    try {
                        if (needsTokenInjection) {
                            injectToken(method, args);
                        }
                        // The target method must return a Publisher, or this cast fails.
                        return (Publisher<?>)method.invoke(target, args);
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                        Throwable cause = e.getCause();
                        // Unwrapping the reflective wrapper lets retryWhen see a
                        // TokenInvalidException itself and not miss it.
                        throw cause instanceof Exception ? (Exception) cause : e;
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    throw e;
                }
            }
        }).subscribeOn(Schedulers.io())

                // Fetch a new token and resubscribe when the call reports an invalid token
                .retryWhen(new Function<Flowable<? extends Throwable>, Publisher<?>>() {
            public Publisher<?> apply(@NonNull Flowable<? extends Throwable> errors) throws Exception {
                // A token emitted by fetchToken resubscribes the whole chain, so the flatMap runs
                // again with injection enabled. Any other error, or an error from fetchToken, ends
                // the stream.
                return errors.flatMap(new Function<Throwable, Publisher<?>>() {
                    public Publisher<?> apply(@NonNull Throwable throwable) throws Exception {
                        if (throwable instanceof TokenInvalidException) {
                            return fetchToken();
                        }

                        return Flowable.error(throwable);
                    }
                });
            }
        });
    }

    private Flowable<?> fetchToken() {
        synchronized (TokenProxy.class) {
            // Counting the initial fetch, this allows two refetches after invalid-token errors. A
            // fourth attempt gets ApiException code 1000.
            if (refreshAttempts < 3) {
                refreshAttempts++;

                return tokenService.getService().getToken2(JalnelixSDKManager.getAppId(), JalnelixSDKManager.getSecretKey(), Contants.getAppPackageName())
                        .compose(RxUtils.applySchedulers())
                        .compose(RxUtils.handleResult())
                        .doOnNext(new Consumer<TokenInfoData>() {
                            public void storeToken(@NonNull TokenInfoData tokenInfoData) throws Exception {
                                // Only a token with a non-empty expiresIn is stored. A non-numeric
                                // expiresIn makes parseLong throw, which errors the stream.
                                if (tokenInfoData != null && !TextUtils.isEmpty(tokenInfoData.getExpiresIn())) {

                                    needsTokenInjection = true;

                                    TokenStore.getInstance().saveToken(tokenInfoData);
                                    TokenRefreshTimer.getInstance().startTokenCheck(Long.parseLong(tokenInfoData.getExpiresIn()));
                                    Logger2.debug("Token_Proxy", "expiresIn=" + tokenInfoData.getExpiresIn());
                                }
                            }
                            @Override
                            public void accept(@NonNull TokenInfoData tokenInfoData) throws Exception {
                                storeToken(tokenInfoData);
                            }
                        });
            } else {
                return Flowable.error(new ApiException("服务器异常！", 1000));
            }
        }
    }

    // Replaces arguments bound to a "token" query or form field with the freshly stored token
    private void injectToken(Method method, Object[] args) {
        if (needsTokenInjection) {
            // If the stored token is empty, the flag stays set, so the next call tries the
            // injection again.
            if (!TextUtils.isEmpty(TokenStore.getInstance().getToken().getToken())) {
                Annotation[][] parameterAnnotations = method.getParameterAnnotations();
                if (parameterAnnotations != null && parameterAnnotations.length > 0) {
                    for (int i = 0; i < parameterAnnotations.length; i++) {
                        for (Annotation annotation : parameterAnnotations[i]) {
                            if (annotation instanceof Query) {
                                if ("token".equals(((Query) annotation).value())) {
                                    // Arguments are matched by the annotation value "token" and
                                    // written into the args array of invoke, which later
                                    // resubscriptions reuse.
                                    args[i] = TokenStore.getInstance().getToken().getToken();
                                }
                            } else if (annotation instanceof Field) {
                                if ("token".equals(((Field) annotation).value())) {
                                    args[i] = TokenStore.getInstance().getToken().getToken();
                                }
                            }
                        }
                    }
                }
                needsTokenInjection = false;
            }
        }
    }
}
