/*
 * Stand-in for the host game client's scaled resolution (za): divides the display size by the
 * largest whole factor that keeps it at least 320x240.
 */
package unnamed;

public class za {
    private final int width;
    private final int height;

    public za(GameSettings settings, int displayWidth, int displayHeight) {
        int scale = 1;
        while (displayWidth / (scale + 1) >= 320 && displayHeight / (scale + 1) >= 240) {
            ++scale;
        }
        this.width = displayWidth / scale;
        this.height = displayHeight / scale;
    }

    public int a() {
        return this.width;
    }

    public int b() {
        return this.height;
    }
}
