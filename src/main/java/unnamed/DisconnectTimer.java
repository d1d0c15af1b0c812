/*
 * Delays closing a connection by two seconds. It runs on its own thread so the caller does not
 * block.
 */
package unnamed;

/**
 * Closes the connection after two seconds if it is still open.
 */
class DisconnectTimer extends Thread {
    final NetConnection connection;

    DisconnectTimer(NetConnection connection) {
        this.connection = connection;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(2000L);

            if (NetConnection.isConnected(this.connection)) {
                // Interrupting wakes the write thread from its short sleep before the connection
                // is shut down.
                NetConnection.getWriteThread(this.connection).interrupt();
                this.connection.shutdown("disconnect.closed");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
