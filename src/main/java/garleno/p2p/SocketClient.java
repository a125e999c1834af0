/*
 * Connects as a TCP client to a configurable host on a fixed port, reads incoming text on a
 * selector thread and passes it to observers. JSON objects are sent through a static queue that an
 * AsyncTask drains. initIpAddress must run before connectServer for the connection to target
 * another host. connectServer completes the non-blocking connect on its own thread, creates the
 * selector, reports the outcome to the given listener and then starts the reader.
 * closeSocketChannel tears down the channel, selector and singleton, so the next getInstant builds
 * a fresh instance with an empty listener list.
 */
package garleno.p2p;

import android.os.AsyncTask;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

public class SocketClient implements EventSubject {

    static Selector selector = null;
    static String address = "192.168.2.102";
    static int port = 12345;
    Thread myThread;
    ReadHandlerThread readHandler;
    private static LinkedList<JSONObject> wsSendQueue = new LinkedList<>();
    private static SocketClient mSocketClient;
    public List<OnConnectListerner> connectListerners = new ArrayList<>();
    private static SocketChannel socketChannel;
    private List<EventObserver> list = new ArrayList<>();
    private boolean isListering = false;

    public static void initIpAddress(String ip_address) {
        address = ip_address;
    }

    public SocketClient() {
        try {
            socketChannel = SocketChannel.open();
            socketChannel.configureBlocking(false);
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }

    public void beginReadListerner() {
        isListering = true;
        readHandler = new ReadHandlerThread();
        myThread = new Thread(readHandler);
        myThread.start();
    }

    /**
     * Creation is keyed on the static channel: after closeSocketChannel sets it to null, the next
     * call creates a new instance and channel, and if open() throws, the channel stays null so
     * each later call tries again.
     */
    public static SocketClient getInstant() {
        if (socketChannel == null) {
            mSocketClient = new SocketClient();
        }
        return mSocketClient;
    }

    /**
     * The listener is appended on every call, so passing the same listener twice leaves two
     * entries in connectListerners.
     */
    public void connectServer(OnConnectListerner onListerner) {
        connectListerners.add(onListerner);
        new Thread(new Runnable() {
            @Override
            public void run() {
                InetSocketAddress remote;
                remote = new InetSocketAddress(address, port);
                try {
                    // An already connected channel is reported to the listener as false, and no
                    // second reader thread is started.
                    if (socketChannel.isConnected()) {
                        onConnectListerner(onListerner, onListerner, false);
                    } else {
                        // connect returns true only when the connection completes at once;
                        // otherwise finishConnect is polled, and a refused connection makes it
                        // throw, which the catch reports as false.
                        if (!socketChannel.connect(remote)) {
                            // Busy-wait until the non-blocking connect completes
                            while (!socketChannel.finishConnect()) {

                            }
                        }
                        // The selector is created only after the connection exists, and the reader
                        // thread started after it relies on it being non-null.
                        selector = Selector.open();
                        socketChannel.register(selector, SelectionKey.OP_READ);
                        onConnectListerner(onListerner, onListerner, true);
                        beginReadListerner();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onConnectListerner(onListerner, onListerner, false);
                }
            }
        }).start();
    }

    /**
     * onListerner receives the callback once for each registered entry equal to
     * onConnectListerner. Every call here passes the same object for both arguments, so a listener
     * registered twice through connectServer hears each result twice.
     */
    private void onConnectListerner(OnConnectListerner onListerner, OnConnectListerner onConnectListerner, boolean success) {
        if (!connectListerners.isEmpty()) {
            for (OnConnectListerner connectListerner : connectListerners) {
                if (connectListerner != null && connectListerner.equals(onConnectListerner)) {
                    onListerner.onRusultCallBack(success);
                }
            }
        }
    }

    public synchronized void sendMsg(JSONObject jsonRequest) {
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
     * A message is written only while the channel is connected, but the final clear removes every
     * queued message either way, so messages queued before connecting are discarded unwritten.
     */
    private void maybeDrainQueue() {
        synchronized (wsSendQueue) {
            for (JSONObject jsonObject : wsSendQueue) {
                try {
                    ByteBuffer buffer = ByteBuffer.wrap(jsonObject.toString().getBytes("UTF-8"));
                    if (socketChannel.isConnected()) {
                        while (buffer.hasRemaining()) {
                            socketChannel.write(buffer);
                        }
                    }
                } catch (Exception ioe) {
                    ioe.printStackTrace();
                }
            }
            wsSendQueue.clear();
        }
    }

    /**
     * Closing the selector ends the reader thread's loop; if either close throws, the fields below
     * are not reset and getInstant keeps returning this instance.
     */
    public void closeSocketChannel() {

        try {
            if (socketChannel != null) {
                socketChannel.close();
            }
            if (selector != null) {
                selector.close();
            }
            socketChannel = null;
            mSocketClient = null;
            isListering = false;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Notifies every non-null listener, not only the one whose connect call registered it.
     */
    private void onConnectToCall(boolean connected) {
        for (OnConnectListerner listerner : connectListerners) {
            if (listerner != null) {
                listerner.onConnectToCall(connected);
            }
        }
    }

    /**
     * A decoder from newDecoder reports malformed input by throwing, so bytes that are not valid
     * UTF-8 yield an empty string rather than replacement characters.
     */
    public static String getString(ByteBuffer buff) {
        String string = "";
        Charset charset = null;
        CharsetDecoder decoder = null;
        CharBuffer charBuffer = null;
        try {
            charset = Charset.forName("UTF-8");
            decoder = charset.newDecoder();
            // Decode a read-only view so the caller's buffer position is left untouched
            charBuffer = decoder.decode(buff.asReadOnlyBuffer());
            string = charBuffer.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
        return string;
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
        for (EventObserver observer : list) {
            observer.handleMessage(message);
        }
    }

    class ReadHandlerThread implements Runnable {
        int count_zore = 0;

        public ReadHandlerThread() {
        }

        @Override
        public void run() {
            try {
                // The loop ends when select returns zero or throws, as it does once the selector
                // is closed.
                while (selector.select() > 0) {
                    Iterator keyIter = selector.selectedKeys().iterator();
                    SelectionKey key = null;
                    while (keyIter.hasNext()) {

                        key = (SelectionKey) keyIter.next();
                        keyIter.remove();

                        if (key.isReadable()) {
                            SocketChannel socketChannel = (SocketChannel) key.channel();
                            ByteBuffer byteBuffer = ByteBuffer.allocate(1024 * 4);
                            int size;
                            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                            // Reads until no more bytes are available. flip sets the position to 0
                            // and the limit to the bytes just read, so after a first read of 100
                            // bytes each later read in this loop takes at most 100 bytes, while a
                            // first read of 4096 keeps full capacity.
                            while ((size = socketChannel.read(byteBuffer)) > 0) {
                                bytes.write(byteBuffer.array(), 0, size);//读一段，写一段
                                ((Buffer) byteBuffer).flip();
                            }
                            // At end of stream the key is cancelled and the channel closed, but
                            // any bytes read before that are still decoded and delivered below.
                            if (size < 0) {
                                key.cancel();
                                socketChannel.close();
                            }
                            String msg = new String(bytes.toByteArray(), "UTF-8");
                            if (msg.length() != 0 && !msg.isEmpty() && !msg.equals("")) {
                                // Both marker checks run before observers are notified, so a
                                // message containing both markers fires true and then false.
                                if (msg.contains("comeonbaby")) {
                                    onConnectToCall(true);
                                }
                                if (msg.contains("ohnobaby")) {
                                    onConnectToCall(false);
                                }
                                notifyObserver(msg);
                            }
                        }
                        try {
                            // The key was already removed through the iterator; a
                            // ConcurrentModificationException from this call is ignored so the key
                            // loop continues.
                            selector.selectedKeys().remove(key);
                        } catch (ConcurrentModificationException e) {

                        }

                    }
                }

            } catch (Exception e) {
                Log.d("SCLIENT", "连接出错");
                e.printStackTrace();
            }
        }
    }
}
