/*
 * Renders list cells as a background image that switches when the cell is selected, with the
 * item's text drawn over it in black. getListCellRendererComponent records the text and selection
 * state, and paintComponent then uses them in place of the label's own painting.
 */
package GarroTor;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

class WOCCellRenderer extends DefaultListCellRenderer {
  
  private static BufferedImage image_cell = Constants.LoadImage("images/ui/menu/cell.jpg");
  private static BufferedImage image_cell_selected = Constants.LoadImage("images/ui/menu/cell_selected.jpg");
  
  String text;
  boolean selected;
  
  public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
    
    // A null value shows as empty text.
    text = (value == null) ? "" : value.toString();
    selected = isSelected;
    super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
    return this;
    
  }
  
  public void paintComponent(Graphics _g) {
    
    Graphics2D _g2D = (Graphics2D)_g;
    _g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    
    // Graphics.getClipBounds fills the supplied rectangle and returns it unchanged when there is
    // no clip, so an unclipped paint counts as a full 23-pixel cell; any other clip height moves
    // the image and text up 3 pixels.
    Rectangle clip_bounds = _g.getClipBounds(new Rectangle(0, 0, 210, 23));
    int y_offset = (clip_bounds.height == 23) ? 0 : -3;
    
    _g.drawImage(selected ? image_cell_selected : image_cell, 0, y_offset, null);
    
    _g2D.setFont(GarroTor.font_default_11);
    _g2D.setColor(Color.BLACK);
    _g2D.drawString(text, 6, 16 + y_offset);
    
  }
  
}
