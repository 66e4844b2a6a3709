/*
 * Builds the nation-creation screen: a title, a read-only message pane, name and password fields,
 * twenty-four mutually exclusive color buttons and Back/Next buttons, all at fixed pixel
 * positions. The panel listens to its own fields and buttons. Pressing Enter moves focus down the
 * form, and the two buttons hand control to static methods on GarroTor. GetSelectedColorButton
 * gives callers the chosen color. Initialize empties the text fields so the same instance can be
 * shown again.
 */
package GarroTor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

class NewNationUI extends JPanel implements ActionListener
{
	AALabel        label_title,
		           label_nationname,
		           label_password,
		           label_color;
    AATextPane     text_message;
    
    AATextField    text_nationname,
                   text_password;
    
    GFXButton      button_back,
                   button_next;
    
    /**
     * Holds exactly 24 buttons, created in the constructor; GetSelectedColorButton also loops over
     * a hard 24, so changing the count means changing both places.
     */
    ColorButton[]  color_buttons;

    /**
     * Makes the color buttons mutually exclusive, so selecting one deselects the rest; no button
     * is selected until the user clicks one.
     */
    ButtonGroup    bGroup;
    
    public NewNationUI()
		{
        color_buttons  = new ColorButton[24];

        bGroup         = new ButtonGroup();

		// With no layout manager, every child keeps exactly the bounds set below, so all positions
		// are absolute and nothing resizes with the panel.
		this.setLayout(null);

		// The insets are read once, at construction, and are added only to the color button
		// positions; the other components ignore them, and a border set later would not move
		// anything.
		Insets insets = this.getInsets();

		// Title label
        label_title = new AALabel("Create a New Nation",JLabel.CENTER);
        label_title.setFont(GarroTor.font_default_20);
        label_title.setForeground(GarroTor.color_default_text);
        this.add(label_title);
        label_title.setBounds(247,20,305,26);
        
        // These attributes are set on the empty document's single paragraph, so text later placed
        // in text_message comes out centered, bold, 14-point SansSerif in the default text color.
        SimpleAttributeSet attr = new SimpleAttributeSet();
        StyleConstants.setAlignment(attr, StyleConstants.ALIGN_CENTER);
        StyleConstants.setFontSize(attr, 14);
        StyleConstants.setFontFamily(attr, "SansSerif");
        StyleConstants.setBold(attr, true);
        StyleConstants.setForeground(attr,GarroTor.color_default_text);
        DefaultStyledDocument doc = new DefaultStyledDocument();
        doc.setParagraphAttributes(0, doc.getLength(), attr, true);
        
        text_message = new AATextPane(doc);
        this.add(text_message);
        text_message.setBounds(138,93,525,58);
        text_message.setOpaque(false);
        // The pane is read-only and transparent, so it only shows messages over the background and
        // the user cannot type into it.
        text_message.setEditable(false);

        label_nationname = new AALabel("Nation Name",JLabel.LEFT);
        label_nationname.setFont(GarroTor.font_default_13);
        label_nationname.setForeground(GarroTor.color_default_text);
        this.add(label_nationname);
        label_nationname.setBounds(301,185,202,18);
        
        text_nationname = new AATextField();
        this.add(text_nationname);
        text_nationname.setBounds(304,203,192,20);
        text_nationname.setMargin(new Insets(0,2,0,2));
        // The empty border and non-opaque field let the entry image drawn in paintComponent show
        // through as the field's frame.
        text_nationname.setBorder(BorderFactory.createEmptyBorder());
        text_nationname.setOpaque(false);
        text_nationname.setFont(GarroTor.font_default_12);
        text_nationname.setForeground(GarroTor.color_default_text);
		text_nationname.setCaretColor(Color.WHITE);
        // Pressing Enter here fires actionPerformed, which moves focus to the password field
        // rather than submitting.
        text_nationname.addActionListener(this);
        
        label_password = new AALabel("Password to Join Nation",JLabel.LEFT);
        label_password.setFont(GarroTor.font_default_13);
        label_password.setForeground(GarroTor.color_default_text);
        this.add(label_password);
        label_password.setBounds(301,235,202,18);
        
        text_password = new AATextField();
        this.add(text_password);
        text_password.setBounds(304,253,192,20);
        text_password.setMargin(new Insets(0,2,0,2));
        text_password.setBorder(BorderFactory.createEmptyBorder());
        text_password.setOpaque(false);
        text_password.setFont(GarroTor.font_default_12);
        text_password.setForeground(GarroTor.color_default_text);
		text_password.setCaretColor(Color.WHITE);
        // Pressing Enter here only moves focus to Next; the form is submitted only when Next
        // itself fires.
        text_password.addActionListener(this);
        
        label_color = new AALabel("Choose a Color for Your Nation",JLabel.CENTER);
        label_color.setFont(GarroTor.font_default_13);
        label_color.setForeground(GarroTor.color_default_text);
        this.add(label_color);
        label_color.setBounds(298,339,202,18);
        
        // Two rows of twelve color buttons
        for(int i = 0; i < color_buttons.length; i++)
		{
            // Indices 0 to 11 form the top row at y 365 and indices 12 to 23 the row below at y
            // 400. The x position steps by 35 for 34-pixel buttons, leaving a 1-pixel gap. For
            // example, i = 13 gives x = 190 + (13 % 12) * 35 = 225 on the lower row.
            if(i<12)
			{
                color_buttons[i] = new ColorButton();
                this.add(color_buttons[i]);
	            color_buttons[i].setBounds(190+(i%12)*35+insets.left,365+insets.top,34,34);
			}
			else
			{
                color_buttons[i] = new ColorButton();
                this.add(color_buttons[i]);
	            color_buttons[i].setBounds(190+(i%12)*35+insets.left,400+insets.top,34,34);
			}
            bGroup.add(color_buttons[i]);
		}

        // Each call sets one button's red, green and blue components; the index fixes its grid
        // cell, so entries 0 to 11 fill the top row from left to right.
        color_buttons[ 0].SetColor(206, 66, 17);// darker red
        color_buttons[ 1].SetColor(203, 17, 54);// magenta
        color_buttons[ 2].SetColor(206, 48, 179);// purplish
        color_buttons[ 3].SetColor(206,126, 17);// orange
        color_buttons[ 4].SetColor(230,151,110);// tan
        color_buttons[ 5].SetColor(212,168,204);// pink
        color_buttons[ 6].SetColor(205,206, 17);// yellow
        color_buttons[ 7].SetColor(230,230,110);// lighter yellow
        color_buttons[ 8].SetColor(103,24, 6);// darker darker red
        color_buttons[ 9].SetColor(103,24, 59);// darker magenta
        color_buttons[10].SetColor(126,48,181);// darker purplish
        color_buttons[11].SetColor(103,72,6);// darker orange (brown)
        color_buttons[12].SetColor(151,151,216);// light blue
        color_buttons[13].SetColor(184,242, 0);// lime!
        color_buttons[14].SetColor(151,230,110);// green/yellow
        color_buttons[15].SetColor(151,230,216);// light blue green
        color_buttons[16].SetColor(24,24,59);// dark blue
        color_buttons[17].SetColor(48,48,181);// bright blue
        color_buttons[18].SetColor(83, 103, 6);// olive
        color_buttons[19].SetColor(8,88,43);// deep forest green
        color_buttons[20].SetColor(48,126,181);// steel blue
        color_buttons[21].SetColor(48,206, 17);// green
        color_buttons[22].SetColor(48,206, 82);// seafoam
        color_buttons[23].SetColor(48,205,181);// aqua
        
        button_back = new GFXButton(Constants.image_button_left,Constants.image_button_left_clicked,
                                             Constants.image_button_left_rollover,null);
        button_back.setBounds(325,541,70,24);
        button_back.setRolloverEnabled(true);
        button_back.SetText("Back");
        button_back.SetFont(GarroTor.font_default_16);
        button_back.SetTextOffset(1,17);
		button_back.addActionListener(this);
        this.add(button_back);

        button_next = new GFXButton(Constants.image_button_right,Constants.image_button_right_clicked,
                                             Constants.image_button_right_rollover,null);
        button_next.setBounds(405,541,70,24);
        button_next.setRolloverEnabled(true);
        button_next.SetText("Next");
        button_next.SetFont(GarroTor.font_default_16);
        button_next.SetTextOffset(-2,17);
		button_next.addActionListener(this);
        this.add(button_next);
		}

    // Clear the text fields.
    public void Initialize()
		{
        // Only the text fields are reset; the color chosen in bGroup stays selected.
        text_nationname.setText("");
        text_password.setText("");
		}

    public void paintComponent(Graphics _g)
		{
        // The full background is drawn first, then one 200x24 entry image behind each field. Each
        // image sits 4 pixels left of and 2 pixels above its 192x20 field, which centers the
        // field: (200 - 192) / 2 = 4 and (24 - 20) / 2 = 2.
        _g.drawImage(Constants.image_login_bg,0,0,null);
        _g.drawImage(Constants.image_text_entry_200_24,300,201,null);
        _g.drawImage(Constants.image_text_entry_200_24,300,251,null);
		}
    
    public void actionPerformed(ActionEvent evt)
		{
        Object source = evt.getSource();

        // Pressing Enter in a field arrives here as an action event; the chain name, then
        // password, then Next walks the user down the form.
        if(source == text_nationname)
        {
            text_password.requestFocus();
        }
        else if(source == text_password)
        {
            button_next.requestFocus();
        }
        else if(source == button_back)
		{
            // Back switches the client to mode 4 with an empty string argument; the fields keep
            // what was typed.
            GarroTor.SetMode(Constants.MODE_CHOOSE_NATION, "");
		}
        else if(source == button_next)
		{
            // This panel does no checking of the fields or the color choice itself; it only calls
            // GarroTor.NewNationSubmit.
            GarroTor.NewNationSubmit();
		}
		}

    // Return the selected ColorButton, or null if none are selected.
    public ColorButton GetSelectedColorButton()
		{
        // Returns the first selected button in index order; bGroup allows at most one, so the
        // result is unique. Before any color is clicked the loop finds none and null is returned,
        // so callers must handle null.
        for(int i = 0; i < 24; i++)
        {
            if(color_buttons[i].isSelected()) return color_buttons[i];
        }

		return null;
		}
}
