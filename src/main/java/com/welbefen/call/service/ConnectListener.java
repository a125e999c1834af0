package com.welbefen.call.service;

import com.welbefen.call.utlis.Endpoint;

import java.net.Socket;

/** Told when the keep-alive connection to the call server is up (socket and its server), or failed (both null). */
public interface ConnectListener {
    void onSocketConnected(Socket socket, Endpoint endpoint);
}
