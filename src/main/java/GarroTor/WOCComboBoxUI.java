/*
 * Combo box delegate installed by WOCLookAndFeel: Metal's combo box, drawn transparent so the
 * panel's background shows behind it.
 */
package GarroTor;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalComboBoxUI;

public class WOCComboBoxUI extends MetalComboBoxUI {
  public static ComponentUI createUI(JComponent c) {
    return new WOCComboBoxUI();
  }
}
