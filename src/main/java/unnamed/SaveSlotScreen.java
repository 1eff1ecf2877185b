/*
 * A single screen shows three side-by-side save slots, each drawn as a box with a four-part sprite
 * icon and a title, value and detail line. initArrays must run before paint, handleKeys or
 * activation, because these index the per-slot arrays it creates. This class only reads those
 * arrays, and a null title marks an empty slot. Keys move the selection cyclically, while a tap
 * selects a slot and starts a countdown that update turns into an activation. Activating a filled
 * slot dispatches its title, an empty slot navigates back, and exit saves the data store and
 * quits.
 */
package unnamed;

public final class SaveSlotScreen extends GameScreen implements MessageListener {
   /**
    * Created lazily, so the constructor's layout uses the screen size at the first getInstance
    * call.
    */
   private static SaveSlotScreen instance;
   private int slotWidth;
   private int slotHeight;
   private int slotGap;
   private int slotsX;
   private int slotsY;
   /**
    * Highlighted slot, 0..2, or -1 for none.
    */
   private int selected;
   private MenuItem loadButton;
   /**
    * Update ticks left before a tapped slot is activated; 0 means none pending.
    */
   private int pressTimer;
   public int[] iconIndexA;
   public int[] iconIndexB;
   public int[] iconIndexC;
   public int[] iconIndexD;
   public int[] values;
   public String[] titles;
   public String[] details;
   public byte[] iconVariants;
   private int titleY;
   private int buttonY;

   public static SaveSlotScreen getInstance() {
      if(instance == null) {
         instance = new SaveSlotScreen();
      }

      return instance;
   }

   public final void initArrays() {
      this.titles = new String[3];
      this.iconIndexA = new int[3];
      this.iconIndexB = new int[3];
      this.iconIndexC = new int[3];
      this.iconIndexD = new int[3];
      this.values = new int[3];
      this.details = new String[3];
      this.iconVariants = new byte[3];
      // Touch starts with nothing highlighted, while key control starts on the first slot.
      if(GameEngine.touchMode) {
         this.selected = -1;
      } else {
         this.selected = 0;
      }

      BotMenu.reset();
      BotMenu.refresh();
      SpriteRenderer.init();
   }

   public SaveSlotScreen() {
      this.titleY = GameEngine.screenHeight / 2 - 2;
      this.buttonY = GameEngine.screenHeight / 2 + 2;
      this.slotWidth = 48;
      this.slotHeight = 85;
      if(GameEngine.screenWidth < 160) {
         this.slotWidth = 32;
      }

      this.slotGap = 7;
      // Centers three slot widths, then shifts left by 5. For example, width 176 gives ((176 -
      // 144) >> 1) - 5 = 11. slotsY centers the slot height on GameEngine.bottomY, plus 10.
      this.slotsX = (GameEngine.screenWidth - 3 * this.slotWidth >> 1) - 5;
      this.slotsY = GameEngine.bottomY - (this.slotHeight >> 1) + 10;
      // Wide touch screens use larger slots. Below 320 pixels the gap drops to 6, since 3 * 74 + 2
      // * 25 would exceed the width. For example, width 240 gives slotsX ((240 - 222) >> 1) - 6 =
      // 3.
      if(GameEngine.touchMode && GameEngine.screenWidth > 200) {
         this.slotWidth = 74;
         this.slotGap = 25;
         this.slotHeight = 110;
         this.slotsX = (GameEngine.screenWidth - 3 * this.slotWidth >> 1) - 20;
         this.slotsY = GameEngine.bottomY - (this.slotHeight >> 1);
         if(GameEngine.screenWidth < 320) {
            this.slotGap = 6;
            this.slotsX = (GameEngine.screenWidth - 3 * this.slotWidth >> 1) - 6;
         }
      }

      this.leftButton = null;
      // Select and the center item share command 1000, so both activate the selected slot; exit
      // uses 1001. In touch mode only exit remains, and slots are activated by tapping.
      this.loadButton = new MenuItem(GameStrings.selectLabel, this, 1000, null);
      this.centerButton = new MenuItem("", this, 1000, null);
      this.rightButton = new MenuItem(GameStrings.exitLabel, this, 1001, null);
      this.leftButton = this.loadButton;
      if(GameEngine.touchMode) {
         this.centerButton = null;
         this.leftButton = null;
      }

      // Non-zero coordinates make GameScreen.isTapped test exit against its own rectangle instead
      // of the right bottom slot.
      if(GameEngine.touchMode && GameEngine.screenWidth >= 320) {
         this.rightButton.x = GameEngine.screenWidth / 2 + 88;
         this.rightButton.y = GameEngine.screenHeight - 26;
      }

   }

   /**
    * Needs selected in 0..2. A filled slot has its title dispatched, a wait message shown and
    * returnToMenu set.
    */
   private void activateSelected() {
      if(this.titles[this.selected] != null) {
         ActionDispatcher.getInstance().dispatch(this.titles[this.selected]);
         GameEngine.showMessage(GameStrings.pleaseWaitMessage);
         GameEngine.returnToMenu = true;
      } else {
         Navigator.getInstance().goBack();
      }

   }

   public final void handleKeys() {
      // Soft keys act on the selection before this call moves it.
      super.handleKeys();
      if(GameEngine.keyStates[6]) {
         ++this.selected;
         if(this.selected >= 3) {
            this.selected = 0;
         }
      }

      if(GameEngine.keyStates[4]) {
         --this.selected;
         if(this.selected < 0) {
            this.selected = 2;
         }
      }

      // Maps the pointer to a slot by dividing its offset by the slot stride. For example, stride
      // 48 + 7 = 55 and an offset of 120 gives 120 / 55 = 2. The clamp keeps the result within the
      // three slots.
      if(GameEngine.pointerPressed && GameEngine.isInRect(this.slotsX, this.slotsY, 3 * (this.slotWidth + this.slotGap), this.slotHeight)) {
         int slot;
         if((slot = (GameEngine.pointerX - this.slotsX) / (this.slotWidth + this.slotGap)) > 2) {
            slot = 2;
         }

         if(slot < 0) {
            slot = 0;
         }

         this.selected = slot;
      }

      // A press inside the slot row starts a 5-tick countdown. A press anywhere else clears the
      // selection, which also cancels that activation in update.
      if(GameEngine.pointerDown) {
         if(GameEngine.isInRect(this.slotsX, this.slotsY, 3 * (this.slotWidth + this.slotGap), this.slotHeight)) {
            this.pressTimer = 5;
         } else {
            this.selected = -1;
         }
      }

      GameEngine.clearPointer();
      GameEngine.resetInput();
   }

   public final void update() {
      // The counter wraps back to 100 after passing screenWidth * 3 + 100, which is 628 on a
      // 176-pixel screen.
      if(++BotMenu.idleTicks > GameEngine.screenWidth * 3 + 100) {
         BotMenu.idleTicks = 100;
      }

      if(this.pressTimer > 0) {
         --this.pressTimer;
         // Skipped when the selection was cleared during the countdown.
         if(this.pressTimer == 0 && this.selected >= 0) {
            this.activateSelected();
         }
      }

   }

   public final void show() {
      Config.save();
      System.out.println("Load data size: " + DataStore.getInstance().size);
      System.gc();
      super.show();
   }

   public final void paint(GraphicsContext g) {
      GameEngine.paintScene(g);

      for(int i = 0; i < 3; ++i) {
         if(this.selected == i) {
            UiPainter.fillAlt(this.slotsX + i * (this.slotWidth + this.slotGap), this.slotsY, this.slotWidth, this.slotHeight, g);
         } else {
            UiPainter.fillDefault(this.slotsX + i * (this.slotWidth + this.slotGap), this.slotsY, this.slotWidth, this.slotHeight, g);
         }

         UiPainter.drawFrameNoFill(this.slotsX + i * (this.slotWidth + this.slotGap), this.slotsY, this.slotWidth, this.slotHeight, g);
      }

      for(int i = 0; i < 3; ++i) {
         if(this.titles[i] != null) {
            // Each filled slot draws four sprite parts, chosen from BotMenu.layouts by its icon
            // indexes.
            Layout layoutA = BotMenu.layouts[this.iconIndexA[i]];
            Layout layoutB = BotMenu.layouts[this.iconIndexB[i]];
            Layout layoutC = BotMenu.layouts[this.iconIndexC[i]];
            Layout layoutD = BotMenu.layouts[this.iconIndexD[i]];
            // Layout A is rebuilt from the slot's icon variant when it has fewer than 8 parts, or
            // when any part is null or its sprite is not ready.
            if(layoutA.slots != null && layoutA.slots.length >= 8) {
               for(int slot = 0; slot < layoutA.slots.length; ++slot) {
                  if(layoutA.slots[slot] == null || !SpriteRenderer.isReady(layoutA.slots[slot].id)) {
                     LayoutBuilder.reset();
                     layoutA = LayoutBuilder.build(this.iconVariants[i]);
                     break;
                  }
               }
            } else {
               LayoutBuilder.reset();
               layoutA = LayoutBuilder.build(this.iconVariants[i]);
            }

            int iconX = this.slotsX + i * (this.slotWidth + this.slotGap) + this.slotWidth / 2;
            int iconY;
            if(!GameEngine.touchMode) {
               iconY = this.slotsY + this.slotHeight / 2 + 16;
               // LayoutBuilder.offsets[0][k] gives, for part k, a slot index into the layout, an x
               // offset, and a y offset subtracted from iconY; the part's own offsetX and offsetY
               // are added. D is drawn first so that A, B and C paint over it.
               SpriteRenderer.draw(g, layoutD.slots[LayoutBuilder.offsets[0][3][0]].id, iconX + LayoutBuilder.offsets[0][3][1] + layoutD.slots[LayoutBuilder.offsets[0][3][0]].offsetX, iconY - LayoutBuilder.offsets[0][3][2] + layoutD.slots[LayoutBuilder.offsets[0][3][0]].offsetY, 0, 0);
               SpriteRenderer.draw(g, layoutA.slots[LayoutBuilder.offsets[0][0][0]].id, iconX + LayoutBuilder.offsets[0][0][1] + layoutA.slots[LayoutBuilder.offsets[0][0][0]].offsetX, iconY - LayoutBuilder.offsets[0][0][2] + layoutA.slots[LayoutBuilder.offsets[0][0][0]].offsetY, 0, 0);
               SpriteRenderer.draw(g, layoutB.slots[LayoutBuilder.offsets[0][1][0]].id, iconX + LayoutBuilder.offsets[0][1][1] + layoutB.slots[LayoutBuilder.offsets[0][1][0]].offsetX, iconY - LayoutBuilder.offsets[0][1][2] + layoutB.slots[LayoutBuilder.offsets[0][1][0]].offsetY, 0, 0);
               SpriteRenderer.draw(g, layoutC.slots[LayoutBuilder.offsets[0][2][0]].id, iconX + LayoutBuilder.offsets[0][2][1] + layoutC.slots[LayoutBuilder.offsets[0][2][0]].offsetX, iconY - LayoutBuilder.offsets[0][2][2] + layoutC.slots[LayoutBuilder.offsets[0][2][0]].offsetY, 0, 0);
               // Key mode shows text only for the selected slot, centered above the slot row.
               if(this.selected == i) {
                  Fonts.infoFont.draw(g, GameStrings.filterLabels[0] + ": " + this.titles[i], GameEngine.centerX, this.slotsY - 45, 2);
                  Fonts.smallFont.draw(g, GameStrings.filterLabels[1] + ": " + this.values[i], GameEngine.centerX, this.slotsY - 28, 2, Fonts.textColor);
                  Fonts.smallFont.draw(g, this.details[i], GameEngine.centerX, this.slotsY - 16, 2, Fonts.textColor);
               }
            } else {
               // Touch mode raises the icon and prints each filled slot's text beneath its own
               // icon, with the detail line only on screens wider than 200.
               iconY = this.slotsY + this.slotHeight / 2 - 5;
               SpriteRenderer.draw(g, layoutD.slots[LayoutBuilder.offsets[0][3][0]].id, iconX + LayoutBuilder.offsets[0][3][1] + layoutD.slots[LayoutBuilder.offsets[0][3][0]].offsetX, iconY - LayoutBuilder.offsets[0][3][2] + layoutD.slots[LayoutBuilder.offsets[0][3][0]].offsetY, 0, 0);
               SpriteRenderer.draw(g, layoutA.slots[LayoutBuilder.offsets[0][0][0]].id, iconX + LayoutBuilder.offsets[0][0][1] + layoutA.slots[LayoutBuilder.offsets[0][0][0]].offsetX, iconY - LayoutBuilder.offsets[0][0][2] + layoutA.slots[LayoutBuilder.offsets[0][0][0]].offsetY, 0, 0);
               SpriteRenderer.draw(g, layoutB.slots[LayoutBuilder.offsets[0][1][0]].id, iconX + LayoutBuilder.offsets[0][1][1] + layoutB.slots[LayoutBuilder.offsets[0][1][0]].offsetX, iconY - LayoutBuilder.offsets[0][1][2] + layoutB.slots[LayoutBuilder.offsets[0][1][0]].offsetY, 0, 0);
               SpriteRenderer.draw(g, layoutC.slots[LayoutBuilder.offsets[0][2][0]].id, iconX + LayoutBuilder.offsets[0][2][1] + layoutC.slots[LayoutBuilder.offsets[0][2][0]].offsetX, iconY - LayoutBuilder.offsets[0][2][2] + layoutC.slots[LayoutBuilder.offsets[0][2][0]].offsetY, 0, 0);
               Fonts.infoFont.draw(g, this.titles[i], iconX, this.slotsY + this.slotHeight / 2 + 5, 2);
               Fonts.smallFont.draw(g, GameStrings.filterLabels[1] + ": " + this.values[i], iconX, this.slotsY + this.slotHeight / 2 + 22, 2);
               if(GameEngine.screenWidth > 200) {
                  Fonts.smallFont.draw(g, this.details[i], iconX, this.slotsY + this.slotHeight / 2 + 34, 2);
               }
            }
         }
      }

      super.paint(g);
   }

   /**
    * 1000 activates the selected slot; 1001 saves the data store before quitting.
    */
   public final void onCommand(int command, Object data) {
      switch(command) {
      case 1000:
         this.activateSelected();
         return;
      case 1001:
         DataStore.getInstance().save();
         GameEngine.engine.quit();
      default:
      }
   }
}
