/*
 * Paints scroll arrow buttons from images instead of Metal's drawing, showing the pressed image
 * only while the button is held and its scroll bar is enabled.
 */
package GarroTor;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.plaf.metal.MetalScrollButton;

public class WOCScrollButton extends MetalScrollButton {
  
  private static BufferedImage image_scroll_up = Constants.LoadImage("images/ui/scrollbar/scroll_up.jpg");
  private static BufferedImage image_scroll_up_pressed = Constants.LoadImage("images/ui/scrollbar/scroll_up_pressed.jpg");
  private static BufferedImage image_scroll_down = Constants.LoadImage("images/ui/scrollbar/scroll_down.jpg");
  private static BufferedImage image_scroll_down_pressed = Constants.LoadImage("images/ui/scrollbar/scroll_down_pressed.jpg");
  
  public WOCScrollButton(int direction, int width, boolean freeStanding) {
    super(direction, width, freeStanding);
  }
  
  public void paint(Graphics g) {
    
    boolean isPressed = getModel().isPressed();
    // The enabled state is taken from the parent scroll bar, not from the button.
    boolean isEnabled = getParent().isEnabled();
    
    // Only NORTH and SOUTH get images; a button facing any other direction paints nothing.
    if (getDirection() == NORTH) {
      g.drawImage(isPressed && isEnabled ? image_scroll_up_pressed : image_scroll_up, 0, 0, null);
    } else if (getDirection() == SOUTH) {
      g.drawImage(isPressed && isEnabled ? image_scroll_down_pressed : image_scroll_down, 0, 0, null);
    }
    
  }
  
}
