/*
 * Each entry in BotMenu.items turns a type id into an icon id and may link to an owning character.
 * One constructor keeps amount and level. The other keeps an id and sets the owner to the player
 * when the id matches the player's, and otherwise looks it up through BotMenu.findCharacter.
 * refreshOwners and clearOwner update those links when characters change.
 */
package unnamed;

public final class Item {
    public int id;
    public int amount;
    public short iconId;
    public boolean equipped;
    public String title;
    public IconLayout owner;
    public int level;
    public int x;
    public int y;

    public Item(byte typeId, int amount, String title, int level) {
        // Type ids 0 to 6 each map to an icon id; any other value leaves iconId at 0.
        switch(typeId) {
        case 0:
            this.iconId = 647;
            break;
        case 1:
            this.iconId = 1182;
            break;
        case 2:
            this.iconId = 1181;
            break;
        case 3:
            this.iconId = 643;
            break;
        case 4:
            this.iconId = 645;
            break;
        case 5:
            this.iconId = 676;
            break;
        case 6:
            this.iconId = 1119;
        }

        this.title = title;
        this.amount = amount;
        this.level = level;
    }

    public Item(int id, byte typeId, String title, boolean equipped) {
        this.id = id;
        this.equipped = equipped;
        switch(typeId) {
        case 0:
            this.iconId = 647;
            break;
        case 1:
            this.iconId = 1182;
            break;
        case 2:
            this.iconId = 1181;
            break;
        case 3:
            this.iconId = 643;
            break;
        case 4:
            this.iconId = 645;
            break;
        case 5:
            this.iconId = 676;
            break;
        case 6:
            this.iconId = 1119;
        }

        this.title = title;
        if(id == IconLayout.getPlayer().id) {
            this.owner = IconLayout.getPlayer();
        } else {
            this.owner = BotMenu.findCharacter(id);
        }

    }
    /**
     * Looks up the owner again for every item whose id is not the player's; player-owned entries
     * keep their owner.
     */
    public static void refreshOwners() {
        for(int i = 0; i < BotMenu.items.size(); ++i) {
        	Item item;
            if((item = (Item)BotMenu.items.elementAt(i)).id != IconLayout.getPlayer().id) {
                item.owner = BotMenu.findCharacter(item.id);
            }
        }

    }

    /**
     * Stops at the first item with this id, so any later item with the same id keeps its owner.
     */
    public static void clearOwner(int uid) {
        for(int i = 0; i < BotMenu.items.size(); ++i) {
        	Item item;
            if((item = (Item)BotMenu.items.elementAt(i)).id == uid) {
                item.owner = null;
                break;
            }
        }

    }
}
