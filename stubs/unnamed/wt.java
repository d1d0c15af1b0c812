/*
 * Stand-in for the host game client's net handler (wt): the player list c (holding the local
 * player, and each sender of a "<name> text" line), the server's player limit d, and its
 * NetConnection. Received text goes to the HUD's chat, a shutdown reason to its translated chat.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class wt {
    public final List c = new ArrayList();
    public int d = 20;
    public NetConnection netManager;
    private final Minecraft minecraft;
    private final String username;

    public wt(Minecraft minecraft, String username) {
        this.minecraft = minecraft;
        this.username = username;
        this.c.add(new ab(username, 0));
    }

    /** Connects over a connected socket; the first packet is the player's name. */
    public void connect(Socket socket) throws IOException {
        this.netManager = new NetConnection(socket, "Client", this);
        this.netManager.addToSendQueue(this.username);
    }

    public void addToSendQueue(String s) {
        this.netManager.addToSendQueue(s);
    }

    public void handleChat(String s) {
        int end = s.indexOf('>');
        if (s.startsWith("<") && end > 1 && !this.knows(s.substring(1, end))) {
            this.c.add(new ab(s.substring(1, end), 0));
        }
        this.minecraft.ingameGUI.addChatMessage(s);
    }

    public void handleErrorMessage(String reason) {
        this.minecraft.ingameGUI.addTranslatedChatMessage(reason);
    }

    private boolean knows(String name) {
        for (Object player : this.c) {
            if (((ab) player).a.equals(name)) {
                return true;
            }
        }
        return false;
    }
}
