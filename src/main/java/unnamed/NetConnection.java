/*
 * One network connection to the server. Each packet is one string (writeUTF / readUTF). A
 * ReaderThread reads packets into the received queue and a WriterThread writes the send queue;
 * processReadPackets, called by the host each tick on the game thread, hands the received packets
 * and then a shutdown reason to the net handler.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.Socket;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class NetConnection {
    public static final Object lock = new Object();
    public static int readerCount;
    public static int writerCount;
    private final Socket socket;
    private final wt netHandler;
    private final DataInputStream input;
    private final DataOutputStream output;
    private final Queue<String> sendQueue = new ConcurrentLinkedQueue<String>();
    private final Queue<String> receivedQueue = new ConcurrentLinkedQueue<String>();
    private final Thread readThread;
    private final Thread writeThread;
    private volatile boolean connected = true;
    private volatile boolean shuttingDown;
    private volatile boolean closing;
    /** Kept by shutdown until processReadPackets hands it to the net handler. */
    private volatile String shutdownReason;

    public NetConnection(Socket socket, String name, wt netHandler) throws IOException {
        this.socket = socket;
        this.netHandler = netHandler;
        this.input = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
        this.output = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
        this.readThread = new ReaderThread(this, name + " read thread");
        this.writeThread = new WriterThread(this, name + " write thread");
        this.readThread.start();
        this.writeThread.start();
    }

    public void addToSendQueue(String packet) {
        this.sendQueue.add(packet);
    }

    /** Reads one packet into the received queue; false at end of stream or on an error. */
    static boolean readPacket(NetConnection c) {
        try {
            c.receivedQueue.add(c.input.readUTF());
            return true;
        } catch (EOFException e) {
            c.shutdown("disconnect.endOfStream");
        } catch (IOException e) {
            if (!c.closing) {
                handleError(c, e);
            }
        }
        return false;
    }

    /** Writes one queued packet; false when none is queued or the write fails. */
    static boolean writePacket(NetConnection c) {
        String packet = c.sendQueue.poll();
        if (packet == null) {
            return false;
        }
        try {
            c.output.writeUTF(packet);
            return true;
        } catch (IOException e) {
            if (!c.closing) {
                handleError(c, e);
            }
            return false;
        }
    }

    static void handleError(NetConnection c, Exception e) {
        e.printStackTrace();
        c.shutdown("disconnect.genericReason");
    }

    /** Shuts the connection once: streams and socket closed, the reason kept for the handler. */
    public void shutdown(String reason) {
        synchronized (this) {
            if (this.closing) {
                return;
            }
            this.shutdownReason = reason;
            this.closing = true;
            this.connected = false;
        }
        new ThreadStopper(this).start();
        try {
            this.input.close();
            this.output.close();
            this.socket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The delayed close the host calls when the player quits: queued output drains first. */
    public void closeDelayed() {
        this.shuttingDown = true;
        new DisconnectTimer(this).start();
    }

    public void processReadPackets() {
        String packet;
        while ((packet = this.receivedQueue.poll()) != null) {
            this.netHandler.handleChat(packet);
        }
        String reason = this.shutdownReason;
        if (this.closing && reason != null) {
            this.shutdownReason = null;
            this.netHandler.handleErrorMessage(reason);
        }
    }

    static boolean isConnected(NetConnection c) {
        return c.connected;
    }

    static boolean isShuttingDown(NetConnection c) {
        return c.shuttingDown;
    }

    static boolean isClosing(NetConnection c) {
        return c.closing;
    }

    static DataOutputStream getOutput(NetConnection c) {
        return c.output;
    }

    static Thread getReadThread(NetConnection c) {
        return c.readThread;
    }

    static Thread getWriteThread(NetConnection c) {
        return c.writeThread;
    }
}
