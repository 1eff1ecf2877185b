/*
 * Base class for full-screen game screens that turns key presses and pointer taps into activations
 * of three soft-key items and paints them in a bottom strip. show() hides the previous screen and
 * stores this one in GameEngine.currentScreen, which handleKeys and isTapped then read. Soft-key
 * geometry sits in static fields shared by all screens. A pending dialog, an overlay or a custom
 * session menu replaces the screen's own buttons in hit testing and painting.
 */
package unnamed;

public class GameScreen {
  public static final int lineHeight;
  public static int softKeyWidth;
  public static int softKeyHeight;
  /**
   * Bottom slot under the pointer: 0 left, 1 center, 2 right, -1 none.
   */
  public static int pressedSlot;
  public MenuItem centerButton;
  public MenuItem leftButton;
  public MenuItem rightButton;

   public void onKey(int key) {
   }

   public void update() {
   }

   public void show() {
      // Input is reset first so that key or pointer state from the previous screen is not handled
      // by this one.
      GameEngine.resetInput();
      GameEngine.clearPointer();
      if(GameEngine.currentScreen != null) {
         GameEngine.currentScreen.hide();
      }

      GameEngine.currentScreen = this;
      GameEngine.engine.setFullScreenMode(true);
   }

   public void hide() {
   }

   public static void updateSoftKeyHeight() {
      // Replaces the static default of 22.
      softKeyHeight = GameEngine.touchMode?26:24;
   }

   public void handleKeys() {
      // Each block clears its key flag, pressedSlot and pointerDown before activating, so the same
      // press is not handled again on the next call.
      if(GameEngine.keyStates[5] || isTapped(GameEngine.currentScreen.centerButton)) {
         GameEngine.keyStates[5] = false;
         pressedSlot = -1;
         GameEngine.pointerDown = false;
         if(centerButton != null) {
            centerButton.activate();
         }
      }

      if(GameEngine.keyStates[12] || isTapped(GameEngine.currentScreen.leftButton)) {
         GameEngine.keyStates[12] = false;
         pressedSlot = -1;
         GameEngine.pointerDown = false;
         // A custom session menu sends left and right to the SessionState overrides, and does
         // nothing when no override is set.
         if(SessionState.getInstance().customMenu) {
            if(SessionState.getInstance().leftOverride != null) {
               SessionState.getInstance().leftOverride.activate();
            }
         } else if(leftButton != null) {
            leftButton.activate();
         }
      }

      if(GameEngine.keyStates[13] || isTapped(GameEngine.currentScreen.rightButton)) {
         GameEngine.keyStates[13] = false;
         pressedSlot = -1;
         GameEngine.pointerDown = false;
         if(SessionState.getInstance().customMenu) {
            if(SessionState.getInstance().rightOverride != null) {
               SessionState.getInstance().rightOverride.activate();
            }
         } else if(rightButton != null) {
            rightButton.activate();
         }
      }

   }

   /**
    * Items with non-zero x and y are tested against their own rectangle, with pressed set while
    * the pointer is held there. Other items are matched against the bottom slots. A tap needs both
    * pointerDown and pointerClicked.
    */
   public static boolean isTapped(MenuItem item) {
      if(item == null) {
         return false;
      } else if(item.x != 0 && item.y != 0) {
         item.pressed = false;
         if(GameEngine.isInRect(item.x, item.y, item.width, item.height)) {
            if(GameEngine.pointerPressed) {
               item.pressed = true;
            }

            if(GameEngine.pointerDown && GameEngine.pointerClicked) {
               return true;
            }
         }

         return false;
      } else {
         // Each bottom slot is softKeyWidth wide and softKeyHeight + 10 high, starting 5 pixels
         // above the soft-key band. With screenHeight 320 and height 26 this gives y 289 and
         // height 36. The center slot starts at (screenWidth - softKeyWidth) >> 1.
         if(GameEngine.overlay != null) {
            if(GameEngine.overlay.centerItem != null && GameEngine.isInRect(GameEngine.screenWidth - softKeyWidth >> 1, GameEngine.screenHeight - softKeyHeight - 5, softKeyWidth, softKeyHeight + 10)) {
               pressedSlot = 1;
               if(item == GameEngine.overlay.centerItem && GameEngine.pointerDown && GameEngine.pointerClicked) {
                  return true;
               }
            }

            if(GameEngine.overlay.leftItem != null && GameEngine.isInRect(0, GameEngine.screenHeight - softKeyHeight - 5, softKeyWidth, softKeyHeight + 10)) {
               pressedSlot = 0;
               if(item == GameEngine.overlay.leftItem && GameEngine.pointerDown && GameEngine.pointerClicked) {
                  return true;
               }
            }

            if(GameEngine.overlay.rightItem != null && GameEngine.isInRect(GameEngine.screenWidth - softKeyWidth, GameEngine.screenHeight - softKeyHeight - 5, softKeyWidth, softKeyHeight + 10)) {
               pressedSlot = 2;
               // The right slot also accepts the session's right override.
               if((item == GameEngine.overlay.rightItem || item == SessionState.getInstance().rightOverride) && GameEngine.pointerDown && GameEngine.pointerClicked) {
                  return true;
               }
            }
         } else {
            if(item == GameEngine.currentScreen.leftButton && GameEngine.isInRect(0, GameEngine.screenHeight - softKeyHeight - 5, softKeyWidth, softKeyHeight + 10)) {
               pressedSlot = 0;
               if(GameEngine.pointerDown && GameEngine.pointerClicked) {
                  return true;
               }
            }

            if(item == GameEngine.currentScreen.rightButton && GameEngine.isInRect(GameEngine.screenWidth - softKeyWidth, GameEngine.screenHeight - softKeyHeight - 5, softKeyWidth, softKeyHeight + 10)) {
               pressedSlot = 2;
               if(GameEngine.pointerDown && GameEngine.pointerClicked) {
                  return true;
               }
            }

            // While a dialog is pending, the center slot reports any item passed in as tapped.
            if((item == GameEngine.currentScreen.centerButton || GameHolder.pendingDialog != null) && GameEngine.isInRect(GameEngine.screenWidth - softKeyWidth >> 1, GameEngine.screenHeight - softKeyHeight - 5, softKeyWidth, softKeyHeight + 10)) {
               pressedSlot = 1;
               if(GameEngine.pointerDown && GameEngine.pointerClicked) {
                  return true;
               }
            }
         }

         return false;
      }
   }

   public void paint(GraphicsContext g) {
      // Clears leftover translation so the strip and slots are drawn in screen coordinates.
      g.translate(-g.getTranslateX(), -g.getTranslateY());
      g.setClip(0, 0, GameEngine.screenWidth, GameEngine.screenHeight + 1);
      UiPainter.drawStrip(g);
      MessageBox dialog;
      // A pending dialog shows only its own item, in the center. Failing that, the custom-menu
      // overrides are shown. Otherwise this screen's buttons are shown, and they are hidden while
      // an overlay is shown or the scene is locked.
      if((dialog = GameHolder.pendingDialog) != null) {
         UiPainter.drawSlots(g, null, dialog.dialogItem, null);
      } else if(SessionState.getInstance().customMenu) {
         UiPainter.drawSlots(g, SessionState.getInstance().leftOverride, SessionState.getInstance().centerOverride, SessionState.getInstance().rightOverride);
      } else if((GameEngine.overlay == null) && !GameEngine.sceneState.locked) {
         UiPainter.drawSlots(g, leftButton, centerButton, rightButton);
      }
   }

  static {
      lineHeight = Fonts.infoFont.getHeight() + 8;
      // Scales with the graphics scale, for example 140 at scale 2.
      softKeyWidth = 70 * GraphicsContext.scale;
      softKeyHeight = 22;
      pressedSlot = -1;
   }
}
