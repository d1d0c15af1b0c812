/*
 * Stand-in for the host game client's translator (wv): a(key) is the key's text from the
 * key=value resource /lang/en_US.lang when one is on the classpath, else the key.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class wv {
    private static final wv instance = new wv();
    private final Properties texts = new Properties();

    private wv() {
        try (InputStream in = wv.class.getResourceAsStream("/lang/en_US.lang")) {
            if (in != null) {
                this.texts.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static wv a() {
        return instance;
    }

    public String a(String key) {
        return this.texts.getProperty(key, key);
    }
}
