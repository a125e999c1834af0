/*
 * Runs a non-blocking TCP server on a fixed port that accepts peers on a background selector
 * thread and passes each text message it reads to registered observers. Outgoing JSON objects are
 * queued and written to the most recently accepted peer. The constructor opens and binds the
 * listening channel, registers it for accepts and starts the reader, and getInstant reuses that
 * static state. sendData appends to a static queue and starts an AsyncTask that writes the whole
 * queue and then empties it.
 */
package garleno.p2p;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public class ServerSocketClient implements EventSubject {
    static int port = 12345;
    /**
     * Holds the most recently accepted peer: the reader thread replaces it on every accept and
     * sets it to null when that peer hangs up, and each drain writes to whatever it holds at that
     * moment.
     */
    static SocketChannel client;
    private static ServerSocketChannel serverSocketChannel;
    private static Selector selector;
    private static ServerSocketClient mSocketClient;
    private static LinkedList<JSONObject> wsSendQueue = new LinkedList<>();
    private List<EventObserver> list = new ArrayList<>();
    public Thread myThread;
    static ReadHandlerThread readHandler;
    public int count;
    public static boolean canSendOffer, started;
    public boolean needResendOffer = true;

    public ServerSocketClient() {
        try {
            serverSocketChannel = ServerSocketChannel.open();
            serverSocketChannel.configureBlocking(false);
            serverSocketChannel.socket().bind(new InetSocketAddress(port));
            selector = Selector.open();
            serverSocketChannel.register(selector, SelectionKey.OP_ACCEPT);
            beginReadListerner();
            started = true;
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }

    /**
     * Creation is keyed on the listening channel, not the instance. If open() throws, the channel
     * stays null and the next call retries, but if bind throws after open the channel is already
     * set, so later calls return that instance with started still false.
     */
    public static ServerSocketClient getInstant() {
        if (serverSocketChannel == null) {
            mSocketClient = new ServerSocketClient();
        }
        return mSocketClient;
    }

    public void beginReadListerner() {
        readHandler = new ReadHandlerThread();
        myThread = new Thread(readHandler);
        myThread.start();
    }

    /**
     * The message is only queued here; if no peer is connected when the background drain runs, the
     * drain returns without clearing, so the message waits until a later send triggers another
     * drain.
     */
    public synchronized void sendData(JSONObject jsonRequest) {
        synchronized (wsSendQueue) {
            wsSendQueue.add(jsonRequest);
        }
        requestQueueDrainInBackground();
    }

    private void requestQueueDrainInBackground() {
        new AsyncTask<Void, Void, Void>() {
            public Void doInBackground(Void... params) {
                maybeDrainQueue();
                return null;
            }
        }.execute();
    }

    /**
     * Holds the queue lock for the whole drain, including a 100 ms pause after each write, so
     * three queued messages keep sendData callers waiting for at least 300 ms; a message whose
     * write throws is still removed by the final clear.
     */
    private void maybeDrainQueue() {
        synchronized (wsSendQueue) {
            if (client == null || !client.isConnected()) {
                return;
            }
            for (JSONObject obj : wsSendQueue) {
                if (client != null && client.isConnected()) {
                    try {
                        ByteBuffer buffer = ByteBuffer.wrap(obj.toString().getBytes("UTF-8"));
                        // The channel is non-blocking, so write may take only part of the buffer;
                        // looping until it is empty sends the whole serialized object.
                        while (buffer.hasRemaining()) {
                            client.write(buffer);
                        }
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            wsSendQueue.clear();
        }
    }

    public void closeClient() {
        try {
            if (client != null) {
                if (client.isOpen()) {
                    client.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void registerObserver(EventObserver o) {
        list.add(o);
    }

    @Override
    public void removeObserver(EventObserver o) {
        list.remove(o);
    }


    @Override
    public void notifyObserver(String message) {
        // Observers run on the reader thread, in registration order.
        for (EventObserver observer : list) {
            observer.handleMessage(message);
        }
    }

    class ReadHandlerThread implements Runnable {
        ReadHandlerThread instant;

        public ReadHandlerThread() {

        }


        @Override
        public void run() {
            try {
                for (; ; ) {
                    selector.select();
                    Set<SelectionKey> selectionKeys = selector.selectedKeys();
                    for (Iterator it = selectionKeys.iterator(); it.hasNext(); ) {
                        SelectionKey selectionKey = (SelectionKey) it.next();
                        if (selectionKey.isAcceptable()) {
                            ServerSocketChannel serverSocketChannel = (ServerSocketChannel) selectionKey.channel();
                            // Each new peer replaces the previous client reference and is
                            // registered on the same selector for reads.
                            client = serverSocketChannel.accept();
                            client.configureBlocking(false);
                            client.register(selector, SelectionKey.OP_READ);
                        } else if (selectionKey.isReadable()) {
                            SocketChannel socketChannel = (SocketChannel) selectionKey.channel();
                            ByteBuffer byteBuffer = ByteBuffer.allocate(1024 * 5);
                            int size;
                            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                            // A single read of up to 5120 bytes per readiness event; a read of 0
                            // bytes gives an empty string, which is skipped, and -1 means the peer
                            // closed.
                            if ((size = socketChannel.read(byteBuffer)) >= 0) {
                                bytes.write(byteBuffer.array(), 0, size);
                                ((Buffer) byteBuffer).flip();
                                String msg = new String(bytes.toByteArray(), "UTF-8");
                                if (msg.length() != 0 && !msg.isEmpty() && !msg.equals("")) {
                                    // Incomplete messages are replaced with placeholder types
                                    if (!msg.startsWith("{"))
                                        msg = "{\"type\":\"resendoffer\"}";
                                    // The end check runs after the start check, so a fragment that
                                    // fails both ends up as the second placeholder.
                                    if (!msg.endsWith("}"))
                                        msg = "{\"type\":\"23333\"}";
                                    notifyObserver(msg);
                                }
                                bytes.close();
                                ((Buffer) byteBuffer).clear();
                            } else {
                                selectionKey.cancel();
                                socketChannel.close();
                                // The shared reference is cleared only if it still points at this
                                // peer, so a newer accepted peer is kept.
                                if (client == socketChannel) {
                                    client = null;
                                }
                            }
                        } else {
                            // A ready key that is neither acceptable nor readable closes the
                            // current client and leaves the key loop; the selected set is still
                            // cleared below.
                            client.close();
                            client = null;
                            break;
                        }
                    }
                    // Removes the handled keys so the next select does not report them again.
                    selectionKeys.clear();
                }
            } catch (Exception e) {
                // Any exception ends this thread; if the selector is still open, a fresh reader
                // thread is started, replacing myThread and readHandler.
                if (selector.isOpen()) {
                    beginReadListerner();
                }
                e.printStackTrace();
            }
        }
    }
}
