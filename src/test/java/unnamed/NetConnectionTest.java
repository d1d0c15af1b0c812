package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import net.minecraft.client.Minecraft;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class NetConnectionTest {
    private ServerSocket server;
    private Socket peer;
    private DataInputStream in;
    private Minecraft minecraft;
    private NetConnection connection;

    @Before
    public void connect() throws Exception {
        this.server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        this.minecraft = new Minecraft(854, 480, "Steve");
        // Connecting first writes the username, which is read back before any test starts.
        this.minecraft.h.ci.connect(new Socket(InetAddress.getLoopbackAddress(), this.server.getLocalPort()));
        this.connection = this.minecraft.h.ci.netManager;
        this.peer = this.server.accept();
        this.in = new DataInputStream(this.peer.getInputStream());
        assertEquals("Steve", this.in.readUTF());
    }

    @After
    public void close() throws Exception {
        // Closing the peer ends what the server side holds. For the delayed-close test this runs
        // after the connection has already gone.
        this.peer.close();
        this.server.close();
    }

    /** Runs the host's per-tick processReadPackets until the HUD holds the given number of lines. */
    private String lineAfterTicks(int lines) throws InterruptedException {
        // At most 200 ticks of 50 ms (10 s). If the count is never reached, the newest line is
        // still returned, so a timeout fails the assertion instead of hanging.
        for (int tick = 0; tick < 200 && this.minecraft.ingameGUI.chatLines.size() < lines; ++tick) {
            Thread.sleep(50L);
            this.connection.processReadPackets();
        }
        return ((kq) this.minecraft.ingameGUI.chatLines.get(0)).a;
    }

    private void assertThreadsStopWithin(long millis) throws InterruptedException {
        // Each join waits up to the given time, and isAlive then shows whether the thread really
        // ended.
        NetConnection.getReadThread(this.connection).join(millis);
        NetConnection.getWriteThread(this.connection).join(millis);
        assertFalse(NetConnection.getReadThread(this.connection).isAlive());
        assertFalse(NetConnection.getWriteThread(this.connection).isAlive());
    }

    @Test
    public void serverLinesReachTheHudAndTheEndOfStreamReasonFollows() throws Exception {
        DataOutputStream out = new DataOutputStream(this.peer.getOutputStream());
        out.writeUTF("<Alex> hi");
        this.minecraft.h.sendChatMessage("hello");
        assertEquals("hello", this.in.readUTF());
        assertEquals("<Alex> hi", this.lineAfterTicks(1));
        this.peer.close();
        // The end of the stream makes readPacket call shutdown. processReadPackets hands out
        // queued packets before the reason, so the reason becomes the newest line.
        assertEquals("disconnect.endOfStream", this.lineAfterTicks(2));
        this.connection.processReadPackets();
        // The reason is cleared once it is handed out, so a further call adds no line.
        assertEquals(2, this.minecraft.ingameGUI.chatLines.size());
        this.assertThreadsStopWithin(6000L);
    }

    @Test
    public void aResetConnectionShutsDownWithTheGenericReason() throws Exception {
        // Linger 0 makes close reset the connection, so the read fails with an IOException that is
        // not an EOFException, and the generic reason is used.
        this.peer.setSoLinger(true, 0);
        this.peer.close();
        assertEquals("disconnect.genericReason", this.lineAfterTicks(1));
    }

    @Test
    public void delayedCloseDrainsTheQueueThenShutsAfterTwoSeconds() throws Exception {
        long start = System.nanoTime();
        this.connection.addToSendQueue("bye");
        this.connection.closeDelayed();
        assertEquals("bye", this.in.readUTF());
        // The queued packet is written first, and the connection still counts as connected after
        // it has arrived.
        assertTrue(NetConnection.isConnected(this.connection));
        assertEquals(-1, this.in.read());
        long elapsed = (System.nanoTime() - start) / 1000000L;
        // The server then sees the end of the stream between 1.9 s and 4 s after closeDelayed.
        assertTrue("closed after " + elapsed + " ms", elapsed >= 1900L && elapsed < 4000L);
        assertEquals("disconnect.closed", this.lineAfterTicks(1));
        this.assertThreadsStopWithin(6000L);
    }
}
