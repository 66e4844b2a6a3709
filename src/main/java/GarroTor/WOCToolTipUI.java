/*
 * Makes every tooltip use one shared delegate and gives each a grey background at about half
 * opacity (alpha 128 of 255).
 */
package GarroTor;

import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalToolTipUI;

public class WOCToolTipUI extends MetalToolTipUI {
  
  static WOCToolTipUI wocSharedInstance;
  
  static {
    wocSharedInstance = new WOCToolTipUI();
  }
  
  static Color color_background = new Color(200, 200, 200, 128);
  
  public static ComponentUI createUI(JComponent c) {
    // Runs for each tooltip component, so the background is set per component even though the
    // delegate is shared.
    c.setBackground(color_background);
    return wocSharedInstance;
  }
  
}
