/*
 * Holds one SIP account's registration settings, built through its Builder from the username and
 * password plus default server, transport and expiry values. The constructor normalises a few
 * fields: an empty display name falls back to the username, and a non-positive expiry becomes
 * 1800.
 */
package com.jalnelix.sdk.account;

import com.valsaza.voip.sipenginev2.SipTransportType;
import com.jalnelix.config.DefaultTransportConfig;

public class SipAccount {
    public String username;
    public String password;
    public String authName;
    public String displayName;
    public boolean registerOnStart; 	// Register account after creating
    public String outboundProxy;    	// Optional route
    public String server;           	// SIP server
    public boolean secure;	        	// Secure transport
    public boolean encrypted;
    public boolean stunEnabled;       	// Use STUN server
    public int expires; 		    	// Register expire time
    public SipTransportType transport;	// transport protocol for current account

    private SipAccount(Builder builder) {
        this.username = builder.username;
        // displayName and authName must be non-null here, since length() is called on them; the
        // Builder constructor sets both to the username.
        if (builder.displayName.length() > 0)
            this.displayName = builder.displayName;
        else
            this.displayName = builder.username;
        // When authName is empty this branch is skipped, so the field stays null.
        if (builder.authName.length() > 0)
            this.authName = builder.authName;
        this.registerOnStart = builder.registerOnStart;
        this.password = builder.password;
        this.server = builder.server;
        this.outboundProxy = builder.outboundProxy;
        this.secure = builder.secure;
        this.encrypted = builder.encrypted;
        this.stunEnabled = builder.stunEnabled;
        // Parses the string expiry: "3600" gives 3600, "0" or "-5" give 1800, and a non-numeric
        // value such as "" throws NumberFormatException.
        this.expires = Integer.parseInt(builder.expires) > 0?Integer.parseInt(builder.expires) : 1800;
        this.transport = builder.transport;
    }

    public static class Builder {
        public String username;
        public String password;
        public String authName;
        public String displayName;
        public boolean registerOnStart = true;
        public boolean encrypted = false;
        public boolean stunEnabled = false;
        public String server = "203.0.113.20:5060";   // SIP server address
        public String outboundProxy = "";    // Optional route
        public String expires = "1800";    // Register expire time
        /**
         * The transport default is read from DefaultTransportConfig each time a Builder is
         * created.
         */
        public SipTransportType transport = DefaultTransportConfig.transportType;
        public boolean secure = true;

        public Builder(String username, String password) {
            this.username = username;
            this.password = password;
            this.authName = username;
            this.displayName = username;
        }
        /**
         * Setters return this so they chain before build().
         */
        public Builder setStunEnabled(boolean stunEnabled) {
            this.stunEnabled = stunEnabled;
            return this;
        }
        public Builder setServer(String server) {
            this.server = server;
            return this;
        }

        public Builder setTransport(SipTransportType transport) {
            this.transport = transport;
            return this;
        }

        public SipAccount build() {
            return new SipAccount(this);
        }
    }
}
