/*
 * Stand-in for the host game client's food stats (kc): level a(), previous level b(),
 * saturation d().
 */
package unnamed;

public class kc {
    public int foodLevel = 20;
    public int prevFoodLevel = 20;
    public float saturation = 5.0F;

    public int a() {
        return this.foodLevel;
    }

    public int b() {
        return this.prevFoodLevel;
    }

    public float d() {
        return this.saturation;
    }
}
