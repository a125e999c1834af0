package com.bellemex.entrancelibrary;

import java.util.concurrent.LinkedBlockingQueue;

/** Packets waiting to be written to the connected door device, in order. */
public class SendQueue extends LinkedBlockingQueue<byte[]> {
}
