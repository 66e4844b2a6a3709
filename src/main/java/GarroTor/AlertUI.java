/*
 * Shows a server message over the login background. A fixed title reads "Server Message", and
 * below it sits a read-only pane whose text is centred, bold, 14-point SansSerif. The pane is kept
 * in text_message so that other code can fill it. Its positions and sizes match the title and
 * message area of ChooseNationUI.
 */
package GarroTor;

import java.awt.Graphics;

import javax.swing.JPanel;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

class AlertUI extends JPanel
{
    AALabel label_title;
    AATextPane text_message;

    public AlertUI()
    {
        super();
        this.setLayout(null);

        this.getInsets();

        { //TITLE TEXT
            AALabel label = new AALabel("Server Message", AALabel.CENTER);
            label.setFont(GarroTor.font_default_20);
            label.setForeground(GarroTor.color_default_text);
            this.add(label);
            label_title = label;
            // These bounds are the same as the title bounds in ChooseNationUI, so the two screens
            // line up.
            label_title.setBounds(247, 20, 305, 26);
        }

        { //MAIN TEXT
            //SET PARAGRAPH ATTRIBUTES
            SimpleAttributeSet attr = new SimpleAttributeSet();
            StyleConstants.setAlignment(attr, StyleConstants.ALIGN_CENTER);
            StyleConstants.setFontSize(attr, 14);
            StyleConstants.setFontFamily(attr, "SansSerif");
            StyleConstants.setBold(attr, true);
            StyleConstants.setForeground(attr, GarroTor.color_default_text);
            DefaultStyledDocument doc = new DefaultStyledDocument();
            // A new document has length 0, so these attributes are applied to its single empty
            // paragraph, which is where text inserted later goes.
            doc.setParagraphAttributes(0, doc.getLength(), attr, true);

            AATextPane text = new AATextPane(doc);
            this.add(text);
            text_message = text;
            text_message.setBounds(138, 93, 525, 58);
            // Clearing the opaque flag lets the background image show behind the message.
            text_message.setOpaque(false);
            // The pane is display-only, but the user can still select text in it.
            text_message.setEditable(false);
        }
    }

    public void paintComponent(Graphics _g)
    {
        // Only the background image is drawn here; Swing paints the child components after this
        // method, so they appear on top of it.
        _g.drawImage(Constants.image_login_bg, 0, 0, null);
    }
}
