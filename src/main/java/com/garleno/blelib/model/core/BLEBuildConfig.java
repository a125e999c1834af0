/*
 * Immutable settings for ZZWBLEManager.init, assembled with the nested Builder: the context, plus
 * flags for debug logging, scan setup and advertise setup. The fields are package-private so the
 * manager reads them directly.
 */
package com.garleno.blelib.model.core;

import android.content.Context;

public class BLEBuildConfig {

    /**
     * Copied from the builder. init throws NotInitException when it is null, so setContext must be
     * called before build.
     */
    final Context context;
    final boolean developMode;
    final boolean initScan;
    final boolean initAdvertise;

    private BLEBuildConfig(Builder builder) {
        this.context = builder.context;
        this.developMode = builder.developMode;
        this.initScan = builder.initScan;
        this.initAdvertise = builder.initAdvertise;
    }

    public static class Builder {
        private Context context;
        /**
         * Every flag defaults to false, so a builder given only a context enables neither debug
         * mode nor scan or advertise setup.
         */
        private boolean developMode = false;

        private boolean initScan = false;
        // 需要api21版本
        private boolean initAdvertise = false;



        private void setDefaultValue() {
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setDevelopMode(boolean dev) {
            this.developMode = dev;
            return this;
        }

        public Builder setInitAdvertise(boolean initAdvertise) {
            this.initAdvertise = initAdvertise;
            return this;
        }

        public Builder setInitScan(boolean initScan) {
            this.initScan = initScan;
            return this;
        }

        public BLEBuildConfig build() {
            setDefaultValue();
            BLEBuildConfig buildConfig = new BLEBuildConfig(this);
            return buildConfig;
        }
    }
}
