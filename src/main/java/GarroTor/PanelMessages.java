/*
 * Shows the nation's message board and lets the player post a new message or acknowledge the
 * board. UpdateMessages reads the message count and each message's fields in sequence from
 * GarroTor's decoder. It fills LineMessage rows in a ScrollableList, reusing rows left over
 * from the previous update. It then reports to the nation panel whether any message is marked new,
 * which sets its message light. Posting goes through actionPerformed, which checks the text before
 * sending a command. The Okay button tells the server the messages were seen, clears the light and
 * returns to the nation panel.
 */
package GarroTor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

class PanelMessages extends JPanel implements ActionListener {

    AALabel label_title;
    AALabel label_post;

    GFXButton post_button;
    GFXButton okay_button;

    ScrollableList message_list;
    JScrollPane message_pane;

    AATextField text_new_message;

    public PanelMessages() {
        setOpaque(false);
        setLayout(null);

        getInsets();

        label_title = new AALabel("Messages", SwingConstants.CENTER);
        label_title.setFont(GarroTor.font_default_15);
        label_title.setForeground(GarroTor.color_default_text);
        add(label_title);
        label_title.setBounds(0, 3, 355, 20);

        label_post = new AALabel("Post a New Message", SwingConstants.LEFT);
        label_post.setFont(GarroTor.font_default_15);
        label_post.setForeground(GarroTor.color_default_text);
        add(label_post);
        label_post.setBounds(10, 308, 243, 20);

        message_list = new ScrollableList(70);
        message_list.SetAddUpward(true);
        message_pane = new JScrollPane(message_list, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
            ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        message_pane.setBorder(BorderFactory.createEmptyBorder());
        message_pane.setOpaque(false);
        // Both the scroll pane and its viewport must be non-opaque for the panel's own painting to
        // show behind the list.
        message_pane.getViewport().setOpaque(false);
        add(message_pane);
        message_pane.setBounds(11, 25, 336, 280);

        text_new_message = new AATextField();
        add(text_new_message);
        text_new_message.setBounds(16, 330, 324, 20);
        text_new_message.setMargin(new Insets(0, 2, 0, 2));
        text_new_message.setBorder(BorderFactory.createEmptyBorder());
        text_new_message.setOpaque(false);
        text_new_message.setFont(GarroTor.font_default_12);
        text_new_message.setForeground(GarroTor.color_default_text);
        text_new_message.setCaretColor(Color.WHITE);
        // Registering the field as well as the button lets Enter in the field post the message
        // through the same path in actionPerformed.
        text_new_message.addActionListener(this);

        post_button = new GFXButton(Constants.image_button_small_115_20,
            Constants.image_button_small_clicked_115_20, Constants.image_button_small_rollover_115_20, null);
        post_button.setBounds(10, 355, 115, 20);
        post_button.setRolloverEnabled(true);
        post_button.SetText("Post Message");
        post_button.SetTextOffset(0, 14);
        post_button.addActionListener(this);
        add(post_button);

        okay_button = new GFXButton(Constants.image_button_small_75_20,
            Constants.image_button_small_clicked_75_20, Constants.image_button_small_rollover_75_20, null);
        okay_button.setBounds(141, 385, 75, 20);
        okay_button.setRolloverEnabled(true);
        okay_button.SetText("Okay");
        okay_button.SetTextOffset(0, 14);
        okay_button.addActionListener(this);
        add(okay_button);
    }

    public void Initialize() {
        // Scrolls the message list back to the top each time the panel is prepared.
        message_pane.getVerticalScrollBar().setValue(0);
    }

    public void UpdateMessages() {
        int num_lines;
        boolean new_message_found = false;

        // The count comes first. Each message then carries two flag values and two strings, read
        // in exactly this order; reading them in any other order would misalign every later field.
        num_lines = GarroTor.DecodeUnsignedNumber(2);
        for (int i = 0; i < num_lines; i++) {
            LineMessage new_line;
            String title;
            String text;
            boolean new_message;
            boolean user_created;

            new_message = (GarroTor.DecodeUnsignedNumber(1) == 1);
            user_created = (GarroTor.DecodeUnsignedNumber(1) == 1);
            title = GarroTor.DecodeString();
            text = GarroTor.DecodeString();

            // Once any message is flagged new, this stays true for the rest of the loop.
            new_message_found = new_message || new_message_found;

            // Reuse an existing line if there is one, otherwise add a new one.
            new_line = (LineMessage)message_list.GetItem(i);
            // A null result means no row exists yet at index i, so the list grows only when this
            // update has more messages than any earlier one.
            if (new_line == null) {
                new_line = new LineMessage();
                message_list.AddItem(new_line);
            }

            // The row receives its index i along with the decoded fields, so the row at position i
            // always shows message i of the latest update.
            new_line.SetMessage(i, title, text, new_message, user_created);
        }
        // Called with the count just read. If an earlier update filled more rows than num_lines,
        // the loop above overwrote only the first num_lines of them.
        message_list.ForceNumItems(num_lines);

        message_list.InitializeContents();

        // Drives the message light on the nation panel: on if at least one received message was
        // flagged new, otherwise off.
        GarroTor.client_frame.game_ui.panel_nation.SetNewMessages(new_message_found);
    }

    public void paintComponent(Graphics g) {
        // Draws the entry-box image behind the transparent text field, which sits slightly inside
        // it at (16, 330).
        g.drawImage(Constants.image_text_entry_336_24, 10, 328, null);
    }

    public void actionPerformed(ActionEvent evt) {
        Object source;

        source = evt.getSource();
        if (source == post_button || source == text_new_message) {
            // Empty text shows a hint instead of sending; text longer than 200 characters is
            // refused in the next branch.
            if (text_new_message.getText().equals("")) {
                GarroTor.DisplayMessage("Enter the message text below 'Post a New Message'.");
            } else if (text_new_message.getText().length() > 200) {
                GarroTor.DisplayMessage("Message can be no longer than 200 characters.");
            } else {
                // The typed text is URL-encoded into the command string. The field is cleared
                // only after a send, so refused text stays in place for editing.
                GarroTor.SendCommand("boxaction=post_message&text=" + GarroTor.Encode(text_new_message.getText()));
                text_new_message.setText("");
            }
        } else if (source == okay_button) {
            // Order: tell the server the messages were checked, turn off the light locally, then
            // switch back to the nation panel.
            GarroTor.SendCommand("boxaction=messages_checked");
            GarroTor.client_frame.game_ui.panel_nation.SetNewMessages(false);
            GarroTor.client_frame.game_ui.SetActivePanel("panel_nation");
        }
    }
}
