/*
 * Drains a connection's outgoing traffic on its own thread. It calls writePacket until that
 * returns false, flushes the output, then sleeps two milliseconds, repeating while the connection
 * is open. The shared writer count is raised on entry and lowered in the finally block under the
 * same lock.
 */
package unnamed;

import java.io.IOException;

class WriterThread extends Thread {
    final NetConnection connection;

    WriterThread(NetConnection connection, String name) {
        super(name);
        this.connection = connection;
    }

    @Override
    public void run() {
        synchronized (NetConnection.lock) {
            NetConnection.writerCount++;
        }

        try {
            while (NetConnection.isConnected(this.connection)) {
                while (NetConnection.writePacket(this.connection)) {
                }

                try {
                    if (NetConnection.getOutput(this.connection) != null) {
                        NetConnection.getOutput(this.connection).flush();
                    }
                } catch (IOException e) {
                    // A flush failure is passed to handleError only when the connection is not
                    // already closing.
                    if (!NetConnection.isClosing(this.connection)) {
                        NetConnection.handleError(this.connection, e);
                    }

                    e.printStackTrace();
                }

                try {
                    sleep(2L);
                } catch (InterruptedException e) {
                }
            }
        } finally {
            synchronized (NetConnection.lock) {
                NetConnection.writerCount--;
            }
        }

    }
}
