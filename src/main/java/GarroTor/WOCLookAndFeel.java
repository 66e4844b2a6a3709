/*
 * Extends the Metal look and feel, keeping its behaviour but telling Swing to build scroll bars,
 * combo boxes and tooltips with this package's delegates.
 */
package GarroTor;

import javax.swing.UIDefaults;
import javax.swing.plaf.metal.MetalLookAndFeel;

public class WOCLookAndFeel extends MetalLookAndFeel {
  
  public String getID() {
    return "GarroTor";
  }
  
  public String getName() {
    return "WOCLookAndFeel";
  }
  
  public String getDescription() {
    return "War of Conquest look and feel";
  }
  
  public boolean isNativeLookAndFeel() {
    return false;
  }
  
  public boolean isSupportedLookAndFeel() {
    return true;
  }
  
  protected void initClassDefaults(UIDefaults table) {
    super.initClassDefaults(table);
    // The values are fully qualified class names that Swing loads and then asks for a delegate
    // through their static createUI, so a renamed class must be changed here too.
    table.put("ScrollBarUI", "GarroTor.WOCScrollBarUI");
    table.put("ComboBoxUI", "GarroTor.WOCComboBoxUI");
    table.put("ToolTipUI", "GarroTor.WOCToolTipUI");
  };
  
}
