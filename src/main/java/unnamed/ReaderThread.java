/*
 * Drives incoming traffic for one connection. It calls readPacket until that returns false, then
 * pauses briefly, and repeats while the connection is open and not shutting down.
 */
package unnamed;

class ReaderThread extends Thread {
    final NetConnection connection;

    ReaderThread(NetConnection connection, String name) {
        super(name);
        this.connection = connection;
    }

    @Override
    public void run() {
        synchronized (NetConnection.lock) {
            NetConnection.readerCount++;
        }

        try {
            while (NetConnection.isConnected(this.connection) && !NetConnection.isShuttingDown(this.connection)) {
                while (NetConnection.readPacket(this.connection)) {
                }

                try {
                    sleep(2L);
                } catch (InterruptedException e) {
                }
            }
        } finally {
            // The finally block keeps the shared reader count balanced even if readPacket throws.
            synchronized (NetConnection.lock) {
                NetConnection.readerCount--;
            }
        }

    }
}
