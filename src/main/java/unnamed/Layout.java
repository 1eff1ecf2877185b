/*
 * Type 0, 1, 2 or 3 sizes the slot array to 8, 18, 10 or 2 tiles; any other type leaves it null.
 */
package unnamed;

public final class Layout {
    public Tile[] slots;

    public Layout(int type) {
        if(type == 0) {
            this.slots = new Tile[8];
        }

        if(type == 1) {
            this.slots = new Tile[18];
        }

        if(type == 2) {
            this.slots = new Tile[10];
        }

        if(type == 3) {
            this.slots = new Tile[2];
        }

    }
}
