/*
 * Builds the new-user sign-up screen: a title, a read-only message pane, a user name field and two
 * e-mail fields, two explanatory notes, the paypal_link component and Back/Next buttons, all at
 * fixed pixel positions. The panel handles its own events. Pressing Enter moves focus down the
 * form, Back switches the client mode, and Next passes submission to GarroTor.NewUserSubmit.
 * Initialize empties the three fields so the same instance can be shown again.
 */
package GarroTor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

class NewUserUI extends JPanel implements ActionListener
{
	AALabel        label_title,
		           label_username,
		           label_email,
		           label_email2,
		           label_paypal1,
		           label_paypal2;
    AATextPane     text_message;
    
    AATextField    text_username,
                   text_email,
                   text_email2;
    
    GFXButton      button_back,
                   button_next;
    
    PayPalLink     paypal_link;
    
    public NewUserUI()
		{
		// With no layout manager, each component keeps exactly the bounds set on it below.
		this.setLayout(null);
		this.getInsets();

		// Title label
        label_title = new AALabel("New User Sign Up",JLabel.CENTER);
        label_title.setFont(GarroTor.font_default_20);
        label_title.setForeground(GarroTor.color_default_text);
        this.add(label_title);
        label_title.setBounds(247,20,305,26);
        
        // These attributes are set on the empty document's single paragraph, so text later put
        // into text_message comes out centered, bold, 14-point SansSerif in the default text
        // color.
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
        // The pane is read-only and transparent, so the user cannot type into the message area.
        text_message.setEditable(false);

        label_username = new AALabel("User Name",JLabel.LEFT);
        label_username.setFont(GarroTor.font_default_13);
        label_username.setForeground(GarroTor.color_default_text);
        this.add(label_username);
        label_username.setBounds(301,185,202,18);
        
        text_username = new AATextField();
        this.add(text_username);
        text_username.setBounds(304,203,192,20);
        text_username.setMargin(new Insets(0,2,0,2));
        // The empty border and non-opaque field let the entry image painted in paintComponent
        // frame the field.
        text_username.setBorder(BorderFactory.createEmptyBorder());
        text_username.setOpaque(false);
        text_username.setFont(GarroTor.font_default_12);
        text_username.setForeground(GarroTor.color_default_text);
		text_username.setCaretColor(Color.WHITE);
        // Pressing Enter here moves focus to text_email through actionPerformed.
        text_username.addActionListener(this);
        
        label_email = new AALabel("E-mail Address",JLabel.LEFT);
        label_email.setFont(GarroTor.font_default_13);
        label_email.setForeground(GarroTor.color_default_text);
        this.add(label_email);
        label_email.setBounds(301,235,202,18);
        
        text_email = new AATextField();
        this.add(text_email);
        text_email.setBounds(304,253,192,20);
        text_email.setMargin(new Insets(0,2,0,2));
        text_email.setBorder(BorderFactory.createEmptyBorder());
        text_email.setOpaque(false);
        text_email.setFont(GarroTor.font_default_12);
        text_email.setForeground(GarroTor.color_default_text);
		text_email.setCaretColor(Color.WHITE);
        text_email.addActionListener(this);
        
        label_email2 = new AALabel("Re-type E-mail Address",JLabel.LEFT);
        label_email2.setFont(GarroTor.font_default_13);
        label_email2.setForeground(GarroTor.color_default_text);
        this.add(label_email2);
        label_email2.setBounds(301,285,202,18);
        
        // This second copy of the address is never compared with text_email in this panel;
        // actionPerformed only moves focus onward from it.
        text_email2 = new AATextField();
        this.add(text_email2);
        text_email2.setBounds(304,303,192,20);
        text_email2.setMargin(new Insets(0,2,0,2));
        text_email2.setBorder(BorderFactory.createEmptyBorder());
        text_email2.setOpaque(false);
        text_email2.setFont(GarroTor.font_default_12);
        text_email2.setForeground(GarroTor.color_default_text);
		text_email2.setCaretColor(Color.WHITE);
        text_email2.addActionListener(this);
        
        // The html wrapper lets the label wrap its long text inside the 344-pixel width; this note
        // uses the yellow text color, which sets it apart from the second note.
        label_paypal1 = new AALabel("<html>Your user password will be sent immediately to the e-mail address that you enter here. You will need to enter that password when you log in to play the game.</html>",JLabel.LEFT);
        label_paypal1.setFont(GarroTor.font_default_12);
        label_paypal1.setForeground(GarroTor.color_yellow_text);
        this.add(label_paypal1);
        label_paypal1.setBounds(235,343,344,60);

        
        label_paypal2 = new AALabel("<html>If you already have a PayPal account, enter the e-mail address associated with that account here, so that any cash prizes you win can be sent directly to that account. You do not need a PayPal account to play. To sign up for a free PayPal account now, click on the link to the left.</html>",JLabel.LEFT);
        label_paypal2.setFont(GarroTor.font_default_12);
        label_paypal2.setForeground(GarroTor.color_default_text);
        this.add(label_paypal2);
        // This label is 80 pixels tall, against 60 for the first note, to fit its longer wrapped
        // text, and it starts 5 pixels below the first note's bottom edge (343 + 60 = 403).
        label_paypal2.setBounds(235,408,344,80);


        paypal_link = new PayPalLink();
        // The link sits at x 141, left of label_paypal2 at x 235 and roughly level with its top,
        // which matches that label's mention of a link to the left.
        paypal_link.setBounds(141,410,70,26);
		this.add(paypal_link);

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
        // All three fields are cleared together, so neither the e-mail address nor its re-typed
        // copy carries over from an earlier visit.
        text_username.setText("");
        text_email.setText("");
        text_email2.setText("");
		}

    
    public void actionPerformed(ActionEvent evt)
		{
        Object source = evt.getSource();

        // Pressing Enter chains focus from user name to e-mail, then to the re-typed e-mail, then
        // to Next; none of these steps submits the form.
        if(source == text_username)
        {
            text_email.requestFocus();
        }
        else if(source == text_email)
        {
            text_email2.requestFocus();
        }
        else if(source == text_email2)
        {
            button_next.requestFocus();
        }
        else if(source == button_back)
		{
            // Back switches the client to mode 2 with an empty string; the typed values stay until
            // Initialize runs.
            GarroTor.SetMode(Constants.MODE_LOGIN, "");
		}
        else if(source == button_next)
		{
            // This panel does no validation; it only calls GarroTor.NewUserSubmit.
            GarroTor.NewUserSubmit();
		}
		}
    
    public void paintComponent(Graphics _g)
		{
        // The background is drawn first, then a 200x24 entry image behind each field at y 201, 251
        // and 301. Each image sits 4 pixels left of and 2 pixels above its 192x20 field at y 203,
        // 253 and 303, which centers the field: (200 - 192) / 2 = 4 and (24 - 20) / 2 = 2.
        _g.drawImage(Constants.image_login_bg,0,0,null);
        _g.drawImage(Constants.image_text_entry_200_24,300,201,null);
        _g.drawImage(Constants.image_text_entry_200_24,300,251,null);
        _g.drawImage(Constants.image_text_entry_200_24,300,301,null);
		}
}
