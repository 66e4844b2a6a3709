/*
 * Skins scroll bars with images: the track is a single image, the thumb is built from top, middle
 * and bottom pieces, and the arrow buttons are WOCScrollButton instances. Each scroll bar gets its
 * own instance from createUI, since the delegate keeps references to its two buttons.
 */
package GarroTor;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalScrollBarUI;

public class WOCScrollBarUI extends MetalScrollBarUI {
  
  protected WOCScrollButton increaseButton;
  protected WOCScrollButton decreaseButton;
  
  private static BufferedImage image_scroll_track = Constants.LoadImage("images/ui/scrollbar/scroll_track.jpg");
  private static BufferedImage image_scroll_thumb_top = Constants.LoadImage("images/ui/scrollbar/scroll_thumb_top.jpg");
  private static BufferedImage image_scroll_thumb_bottom = Constants.LoadImage("images/ui/scrollbar/scroll_thumb_bottom.jpg");
  private static BufferedImage image_scroll_thumb_middle = Constants.LoadImage("images/ui/scrollbar/scroll_thumb_middle.jpg");
  
  public static ComponentUI createUI(JComponent c) {
    return new WOCScrollBarUI();
  }
  
  protected JButton createDecreaseButton(int orientation) {
    // scrollBarWidth and isFreeStanding are inherited Metal fields, passed on to the button's
    // Metal constructor.
    decreaseButton = new WOCScrollButton(orientation, scrollBarWidth, isFreeStanding);
    return decreaseButton;
  }
  
  protected JButton createIncreaseButton(int orientation) {
    increaseButton = new WOCScrollButton(orientation, scrollBarWidth, isFreeStanding);
    return increaseButton;
  }
  
  protected void paintTrack(Graphics g, JComponent c, Rectangle trackBounds) {
    // The clip keeps the image from painting past the track when the image is larger than the
    // track.
    g.clipRect(trackBounds.x, trackBounds.y, trackBounds.width, trackBounds.height);
    g.drawImage(image_scroll_track, trackBounds.x, trackBounds.y, null);
  }
  
  protected void paintThumb(Graphics g, JComponent c, Rectangle thumbBounds) {
    // A disabled scroll bar shows the track with no thumb.
    if (!c.isEnabled()) {
      return;
    }
    
    g.clipRect(thumbBounds.x, thumbBounds.y, thumbBounds.width, thumbBounds.height);
    g.drawImage(image_scroll_thumb_top, thumbBounds.x+3, thumbBounds.y, null);
    // The middle piece starts 3 pixels down and is cut off by the clip; the bottom cap, drawn last
    // at height − 3, covers its end, so on a 40-pixel thumb the cap fills pixels 37 to 39.
    g.drawImage(image_scroll_thumb_middle, thumbBounds.x+3, thumbBounds.y + 3, null);
    g.drawImage(image_scroll_thumb_bottom, thumbBounds.x+3, thumbBounds.y + thumbBounds.height - 3, null);
  }
}
