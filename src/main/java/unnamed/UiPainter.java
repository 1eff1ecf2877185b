/*
 * Static helpers paint interface elements onto a GraphicsContext: the bottom soft-key strip and
 * its three labels, tiled header boxes, radio boxes, framed panels and plain fills. Most drawing
 * depends on GameEngine.touchMode. In key mode it draws a black strip with text labels. In touch
 * mode it draws button images, uses GameScreen.pressedSlot for the pressed look, or lets a sized
 * MenuItem paint itself. Methods that set a colour leave it set on g.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class UiPainter {
  public static int colorDark = 6562304;
  public static int colorGreen = 9581056;
  public static int colorBrown = 3937280;
  public static int colorGold = 15224576;
  public static int colorWhite = 16777215;
  public static int rowHeight = 24;
  private static int lastWidth = 0;


  public UiPainter() {
  }
  /**
   * Only in key mode: draws a black band rowHeight + 1 high at the bottom, with a grey line one
   * pixel below its top. With screenHeight 320, the band starts at 296 and the line is at 297.
   */
  public static void drawStrip(GraphicsContext g) {
    if(GameEngine.touchMode) {
      return;
    } else {
      g.setColor(0);
      g.fillRect(0, GameEngine.screenHeight - rowHeight, GameEngine.screenWidth, rowHeight + 1);
      g.setColor(8947848);
      g.fillRect(0, GameEngine.screenHeight - rowHeight + 1, GameEngine.screenWidth, 1);
    }
  }

  public static void drawSlots(GraphicsContext g, MenuItem left, MenuItem middle, MenuItem right) {
    Fonts f = GameEngine.touchMode?Fonts.touchFont:Fonts.defaultFont;
    // Labels sit 3 pixels lower in touch mode and 1 pixel lower in key mode, below the soft-key
    // row's top plus 4.
    int dy = GameEngine.touchMode?3:1;
    if(GameEngine.touchMode == false) {
      if(left != null) {
        f.drawString(g, left.label, 5, GameEngine.screenHeight - GameScreen.softKeyHeight + 4 + dy, 0);
      }

      if(middle != null) {
        f.drawString(g, middle.label, GameEngine.centerX, GameEngine.screenHeight - GameScreen.softKeyHeight + 4 + dy, 2);
      }

      if(right != null) {
        if(right.icon != null) {
          g.drawImage(right.icon, GameEngine.screenWidth - 5, GameEngine.screenHeight - 11, 10);
        } else {
          f.drawString(g, right.label, GameEngine.screenWidth - 5, GameEngine.screenHeight - GameScreen.softKeyHeight + 4 + dy, 1);
        }
      }

    } else {
      if(left != null) {
        lastWidth = f.stringWidth(left.label);
        // A label that measures zero width skips its slot entirely. An item with positive width
        // and height paints itself; otherwise pressedSlot 0, 1 or 2 selects the pressed image for
        // left, middle or right.
        if(lastWidth > 0)
          if(left.width > 0 && left.height > 0) {
            left.paint(g);
          } else {
            if(GameScreen.pressedSlot == 0)  {
              g.drawImage(BotMenu.softKeyPressed, 1, GameEngine.screenHeight - GameScreen.softKeyHeight + 1, 0);
            } else {
              g.drawImage(BotMenu.softKeyNormal, 1, GameEngine.screenHeight - GameScreen.softKeyHeight + 1, 0);
            }

            // Each label is placed 34 or 35 pixels right of its button's left edge: 1 and 35,
            // centerX - 35 and centerX, screenWidth - 71 and screenWidth - 35.
            f.drawString(g, left.label, 35, GameEngine.screenHeight - GameScreen.softKeyHeight + 4 + dy, 2);
          }
      }

      if(middle != null) {
        lastWidth = f.stringWidth(middle.label);
        if(lastWidth > 0) {
          if(middle.width > 0 && middle.height > 0) {
            middle.paint(g);
          } else {
            if(GameScreen.pressedSlot == 1)  {
              g.drawImage(BotMenu.softKeyPressed, GameEngine.centerX - 35, GameEngine.screenHeight - GameScreen.softKeyHeight + 1, 0);
            } else {
              g.drawImage(BotMenu.softKeyNormal, GameEngine.centerX - 35, GameEngine.screenHeight - GameScreen.softKeyHeight + 1, 0);
            }

            f.drawString(g, middle.label, GameEngine.centerX, GameEngine.screenHeight - GameScreen.softKeyHeight + 4 + dy, 2);
          }
        }
      }

      if(right != null) {
        lastWidth = f.stringWidth(right.label);
        if(lastWidth > 0) {
          if(right.width > 0 && right.height > 0) {
            right.paint(g);
          } else {
            if(GameScreen.pressedSlot == 2)  {
              g.drawImage(BotMenu.softKeyPressed, GameEngine.screenWidth - 71, GameEngine.screenHeight - GameScreen.softKeyHeight + 1, 0);
            } else {
              g.drawImage(BotMenu.softKeyNormal, GameEngine.screenWidth - 71, GameEngine.screenHeight - GameScreen.softKeyHeight + 1, 0);
            }

            f.drawString(g, right.label, GameEngine.screenWidth - 35, GameEngine.screenHeight - GameScreen.softKeyHeight + 4 + dy, 2);
          }
        }
      }
    }

  }

  /**
   * Builds a 27-pixel-high header from 29-pixel cells of BotMenu.boxImage: a left cap, middle
   * tiles and a right cap. Large boxes use source rows 81, 108 and 135; others use 0, 27 and 54.
   */
  public static void drawBox(GraphicsContext g, boolean large, int x, int y, int w, int h, int textX, int textY, String text) {
    g.setColor(0);
    if(large) {
      g.drawRegion(BotMenu.boxImage, 0, 81, 29, 27, 0, x, y, 0);
      g.drawRegion(BotMenu.boxImage, 0, 135, 29, 27, 0, x + w - 29, y, 0);
      g.drawRegion(BotMenu.boxImage, 0, 108, 29, 27, 0, x + w - 29 - 29, y, 0);

      // The loop draws (w - 58) / 29 middle tiles from x + 29. With w 120 that gives 2 tiles, at x
      // + 29 and x + 58. The extra middle tile at x + 62 fills the gap before the right cap at x +
      // 91.
      for(int i = 0; i < (w - 29 - 29) / 29; ++i) {
        g.drawRegion(BotMenu.boxImage, 0, 108, 29, 27, 0, x + 29 + i * 29, y, 0);
      }
    } else {
      g.drawRegion(BotMenu.boxImage, 0, 0, 29, 27, 0, x, y, 0);
      g.drawRegion(BotMenu.boxImage, 0, 54, 29, 27, 0, x + w - 29, y, 0);
      g.drawRegion(BotMenu.boxImage, 0, 27, 29, 27, 0, x + w - 29 - 29, y, 0);

      for(int i = 0; i < (w - 29 - 29) / 29; ++i) {
        g.drawRegion(BotMenu.boxImage, 0, 27, 29, 27, 0, x + 29 + i * 29, y, 0);
      }
    }

    // fillInner runs while colour 0, set at the start, is still current.
    g.fillInner(x + 3, y + 1, w - 4, h - 4);
    Fonts.defaultFont.drawString(g, text, textX, textY, 0);
  }

  /**
   * Draws a 10 by 10 white box. border adds a 14 by 14 square starting 2 pixels outside it, and
   * filled adds a 6 by 6 dot inset by 2 pixels.
   */
  public static void drawRadio(GraphicsContext g, int x, int y, boolean filled, boolean border) {
    if(border) {
      g.setColor(9650442);
      g.fillRect(x - 2, y - 2, 14, 14);
    }

    g.setColor(colorWhite);
    g.fillRect(x, y, 10, 10);
    if(filled) {
      g.setColor(9650442);
      g.fillRect(x + 2, y + 2, 6, 6);
    }
  }

  public final void drawPanel(GraphicsContext g, int x, int y, int w, int h, String[] lines, Image icon) {
    int textY;
    if(icon == null) {
      drawFrame(x, y, w, h, g);

      // Lines are spaced one font height apart and must be non-null; with y 100 and a 12-pixel
      // font, they fall at 108, 120 and so on.
      textY = y + 20 - Fonts.defaultFont.getHeight();

      for(int i = 0; i < lines.length; ++i) {
        Fonts.defaultFont.drawString(g, lines[i], x + w / 2, textY, 2);
        textY += Fonts.defaultFont.getHeight();
      }

    } else {
      // With an icon, the frame grows upward by the icon's height, and every text line moves up by
      // the same amount.
      drawFrame(x, y - icon.getHeight(), w, h + icon.getHeight(), g);
      g.drawImage(icon, x + w / 2, y + h / 2 - 4, 33);
      textY = y + 20 - Fonts.defaultFont.getHeight();

      for(int i = 0; i < lines.length; ++i) {
        Fonts.defaultFont.drawString(g, lines[i], x + w / 2, textY - icon.getHeight(), 2);
        textY += Fonts.defaultFont.getHeight();
      }

    }
  }

  /**
   * Fills with colorDark, then draws three one-pixel outlines: black 2 pixels outside, light 1
   * pixel outside, and darker on the edge itself. drawRect with w + 3 spans x - 2 to x + w + 1.
   */
  public static void drawFrame(int x, int y, int w, int h, GraphicsContext g) {
    g.setColor(colorDark);
    g.fillRect(x, y, w, h);
    g.setColor(0);
    g.drawRect(x - 2, y - 2, w + 3, h + 3);
    g.setColor(13948116);
    g.drawRect(x - 1, y - 1, w + 1, h + 1);
    g.setColor(5720393);
    g.drawRect(x, y, w - 1, h - 1);
    // The corner region is drawn at the four corners, with transforms 2, 1 and 3 for the last
    // three, and frameImages[1] goes at the top centre.
    if(GameEngine.touchMode) {
      g.drawImage(GameEngine.frameImages[0], x - 4, y - 3, 20);
      g.drawRegion(GameEngine.frameImages[0], 0, 0, GameEngine.cornerWidth, GameEngine.cornerHeight, 2, x + w + 4, y - 3, Anchors.topRight);
      g.drawRegion(GameEngine.frameImages[0], 0, 0, GameEngine.cornerWidth, GameEngine.cornerHeight, 1, x - 4, y + h + 3, Anchors.bottomLeft);
      g.drawRegion(GameEngine.frameImages[0], 0, 0, GameEngine.cornerWidth, GameEngine.cornerHeight, 3, x + w + 4, y + h + 3, Anchors.bottomRight);

      g.drawImage(GameEngine.frameImages[1], x + w / 2, y - 4, Anchors.topCenter);
    }

  }
  /**
   * Draws the same outlines and touch-mode corners as drawFrame but with no fill, so whatever lies
   * inside stays visible.
   */
  public static void drawFrameNoFill(int x, int y, int w, int h, GraphicsContext g) {
    g.setColor(0);
    g.drawRect(x - 2, y - 2, w + 3, h + 3);
    g.setColor(13948116);
    g.drawRect(x - 1, y - 1, w + 1, h + 1);
    g.setColor(5720393);
    g.drawRect(x, y, w - 1, h - 1);
    if(GameEngine.touchMode) {
      g.drawImage(GameEngine.frameImages[0], x - 4, y - 3, 20);
      g.drawRegion(GameEngine.frameImages[0], 0, 0, GameEngine.cornerWidth, GameEngine.cornerHeight, 2, x + w + 4, y - 3, Anchors.topRight);
      g.drawRegion(GameEngine.frameImages[0], 0, 0, GameEngine.cornerWidth, GameEngine.cornerHeight, 1, x - 4, y + h + 3, Anchors.bottomLeft);
      g.drawRegion(GameEngine.frameImages[0], 0, 0, GameEngine.cornerWidth, GameEngine.cornerHeight, 3, x + w + 4, y + h + 3, Anchors.bottomRight);

      g.drawImage(GameEngine.frameImages[1], x + w / 2, y - 4, Anchors.topCenter);
    }

  }
  /**
   * Fills with colorDark and leaves that colour set on g; fillAlt below does the same with
   * colorGreen.
   */
  public static void fillDefault(int x, int y, int w, int h, GraphicsContext g) {
    g.setColor(colorDark);
    g.fillRect(x, y, w, h);
  }
  public static void fillAlt(int x, int y, int w, int h, GraphicsContext g) {
    g.setColor(colorGreen);
    g.fillRect(x, y, w, h);
  }

}
