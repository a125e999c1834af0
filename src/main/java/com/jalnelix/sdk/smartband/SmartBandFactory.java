/*
 * Maps factory names to lazily built smart-band clients. A static block registers the single "bsh"
 * entry, which builds a DefaultSmartBandClient over a new BshController on first request.
 * createClient looks the name up and returns null for unknown names, and createBSHSmartBandClient
 * wraps the "bsh" client in a delegate.
 */
package com.jalnelix.sdk.smartband;

import android.content.Context;

import com.jalnelix.sdk.smartband.service.BshController;

import java.util.HashMap;

public class SmartBandFactory {

    private static final SmartBandFactory instance = new SmartBandFactory();
    private HashMap<String, LazyFactory<IJalnelixSmartBandClient>> clientFactories = new HashMap<>();

    static {
        instance.clientFactories.put("bsh", new LazyFactory<IJalnelixSmartBandClient>() {
            @Override
            protected IJalnelixSmartBandClient create(Context context) {
                return buildBshClient(context);
            }

            IJalnelixSmartBandClient buildBshClient(Context context) {
                BshController controller = new BshController();
                return new DefaultSmartBandClient(context, controller);
            }
        });
    }

    static IJalnelixSmartBandClient createClient(Context context, String factoryName) {
        LazyFactory<IJalnelixSmartBandClient> factory = instance.getFactory(factoryName);
        // An unknown name gives null rather than an exception.
        return factory == null
                ? null
                : factory.get(context);
    }

    private LazyFactory<IJalnelixSmartBandClient> getFactory(String factoryName) {
        return clientFactories.get(factoryName);
    }

    public static IJalnelixSmartBandClient createBSHSmartBandClient(Context context) {
        return new SmartBandClientDelegate(context, "bsh");
    }


    // 首次使用时才创建客户端，之后复用同一个实例
    private static abstract class LazyFactory<T> {
        /**
         * Set on the first get; later calls return it and ignore their context argument.
         */
        private T client;

        T get(Context context) {
            if (client == null) {
                client = create(context);
            }
            return client;
        }

        abstract T create(Context context);
    }
}
