/*
 * Runs as a watchdog for one connection. It sleeps five seconds, then checks the connection's read
 * and write threads and stops whichever one is still alive.
 */
package unnamed;

/**
 * Forcibly stops the connection's read and write threads if they are still alive five seconds after starting.
 */
class ThreadStopper extends Thread {
    final NetConnection connection;

    ThreadStopper(NetConnection connection) {
        this.connection = connection;
    }

    @Override
    public void run() {
        try {
            // The wait gives both threads time to finish on their own. An interrupt during this
            // sleep skips both stop attempts.
            Thread.sleep(5000L);

            if (NetConnection.getReadThread(this.connection).isAlive()) {
                try {
                    NetConnection.getReadThread(this.connection).stop();
                } catch (Throwable e) {
                }
            }

            if (NetConnection.getWriteThread(this.connection).isAlive()) {
                try {
                    NetConnection.getWriteThread(this.connection).stop();
                } catch (Throwable e) {
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }
}
