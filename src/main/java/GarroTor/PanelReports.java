/*
 * A see-through panel that holds a read-only, word-wrapping text area inside a borderless scroll
 * pane. The vertical bar is always shown and the horizontal bar never is. This class only builds
 * the view; reports_text is filled from elsewhere.
 */
package GarroTor;

import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

class PanelReports	extends			JPanel
{
	AATextArea								reports_text;
	JScrollPane								reports_pane;


	public PanelReports()
	{
		setOpaque(false);
		setLayout(null);
		getInsets();

		//text pane
		reports_text=new AATextArea();
		reports_text.setOpaque(false);
		reports_text.setEditable(false);
		reports_text.setLineWrap(true);
		reports_text.setWrapStyleWord(true);
		reports_text.setMargin(new Insets(1,2,1,2));
		reports_text.setFont(GarroTor.font_default_12);
		reports_text.setForeground(GarroTor.color_default_text);
		// Horizontal scrolling is off, so line wrapping is what keeps long lines within the
		// 352-pixel width.
		reports_pane=new JScrollPane(reports_text,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		reports_pane.setBorder(BorderFactory.createEmptyBorder());
		reports_pane.setOpaque(false);
		// The viewport must also be non-opaque, or it would paint over the see-through text area.
		reports_pane.getViewport().setOpaque(false);
		add(reports_pane);
		reports_pane.setBounds(2,0,352,96);
	}
}
