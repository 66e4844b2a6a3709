/*
 * Sets up a transparent panel that holds only a centred HTML title label, placed at the panel's
 * top-left inset.
 */
package GarroTor;

import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.SwingConstants;

/** Panel for log display; currently shows only a title label. */
class PanelLog extends JPanel {
	AALabel label_title;
	
	public PanelLog() {
		setOpaque(false);
		setLayout(null);
		Insets insets = getInsets();
		
		// Log title label 
		label_title = new AALabel("<html><center>PanelLog</center></html>", SwingConstants.CENTER);
		add(label_title);
		label_title.setBounds(0+insets.left,0+insets.top,350,20);
	}
}
