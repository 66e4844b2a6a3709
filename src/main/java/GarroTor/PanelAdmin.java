/*
 * A transparent admin panel with a paint-radius text field and a scrolling, read-only text area.
 * ProcessEventAdminStatus replaces the area's whole content with the string returned by
 * GarroTor.DecodeString.
 */
package GarroTor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

class PanelAdmin extends JPanel
{
	AATextArea admin_text;
	JScrollPane   admin_pane;
	AALabel label_radius;
	AATextField text_radius;

	public PanelAdmin()
	{
		this.setOpaque(false);
		this.setLayout(null);
		this.getInsets();

		//***** Admin status text *********************************************
		admin_text = new AATextArea();
		admin_text.setOpaque(false);
		admin_text.setEditable(false);
		admin_text.setLineWrap(true);
		admin_text.setWrapStyleWord(true);
		admin_text.setMargin(new Insets(1,2,1,2));
		admin_text.setFont(GarroTor.font_default_12);
		admin_text.setForeground(GarroTor.color_default_text);

		// Create a scroll pane for the admin text panel.
		admin_pane = new JScrollPane(admin_text,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
					                                    JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		admin_pane.setBorder(BorderFactory.createEmptyBorder());
		admin_pane.setOpaque(false);
		// The viewport is made transparent as well; otherwise it would paint over whatever lies
		// behind the text.
		admin_pane.getViewport().setOpaque(false);
		this.add(admin_pane);
		admin_pane.setBounds(4,245,348,160);

		label_radius = new AALabel("Paint radius:",JLabel.RIGHT);
		this.add(label_radius);
		label_radius.setBounds(10,10,100,20);
		label_radius.setFont(GarroTor.font_default_12);
		label_radius.setForeground(GarroTor.color_default_text);
		
		text_radius = new AATextField();
		this.add(text_radius);
		text_radius.setBounds(115,12,57,19);
		text_radius.setBorder(BorderFactory.createEmptyBorder());
		text_radius.setOpaque(false);
		text_radius.setFont(GarroTor.font_default_12);
		text_radius.setForeground(GarroTor.color_default_text);
		text_radius.setCaretColor(Color.WHITE);
		text_radius.setHorizontalAlignment(JTextField.RIGHT);
		}

	public void ProcessEventAdminStatus()
		{
		// Display the admin information
		admin_text.setText(GarroTor.DecodeString());
		}
	
	public void paintComponent(Graphics _g)
		{
		// The entry image is drawn before super.paintComponent. Because the panel isn't opaque,
		// the superclass paints no background over it, and the text field, painted afterward as a
		// child, shows on top.
		_g.drawImage(Constants.image_text_entry_60_24,113,10,null);

		super.paintComponent(_g);
		}
	}
