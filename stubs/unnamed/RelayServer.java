/*
 * Stand-in for the game's server: a plain relay on this machine, on the port given as its
 * argument (default 25565), with the same framing as NetConnection (one writeUTF string a
 * packet). A client's first packet is its name; every later one is printed and sent to every
 * client as "<name> text". Each line typed on standard input goes to every client as it is.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RelayServer {
    private final List<DataOutputStream> clients = new ArrayList<DataOutputStream>();

    public static void main(String[] args) throws IOException {
        RelayServer relay = new RelayServer();
        ServerSocket server = new ServerSocket(args.length > 0 ? Integer.parseInt(args[0]) : 25565, 50, InetAddress.getLoopbackAddress());
        Thread console = new Thread(() -> relay.readConsole());
        console.setDaemon(true);
        console.start();
        System.out.println("Relaying on port " + server.getLocalPort());
        while (true) {
            Socket socket = server.accept();
            new Thread(() -> relay.serve(socket)).start();
        }
    }

    private void readConsole() {
        try {
            BufferedReader console = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            String line;
            while ((line = console.readLine()) != null) {
                this.send(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void serve(Socket socket) {
        DataOutputStream out = null;
        try (Socket client = socket) {
            DataInputStream in = new DataInputStream(new BufferedInputStream(client.getInputStream()));
            out = new DataOutputStream(new BufferedOutputStream(client.getOutputStream()));
            String name = in.readUTF();
            synchronized (this.clients) {
                this.clients.add(out);
            }
            System.out.println(name + " joined");
            while (true) {
                String line = "<" + name + "> " + in.readUTF();
                System.out.println(line);
                this.send(line);
            }
        } catch (IOException e) {
            System.out.println("A client left: " + e);
        } finally {
            synchronized (this.clients) {
                this.clients.remove(out);
            }
        }
    }

    private void send(String line) {
        synchronized (this.clients) {
            for (Iterator<DataOutputStream> it = this.clients.iterator(); it.hasNext();) {
                DataOutputStream out = it.next();
                try {
                    out.writeUTF(line);
                    out.flush();
                } catch (IOException e) {
                    it.remove();
                }
            }
        }
    }
}
