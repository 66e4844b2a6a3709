/*
 * A translucent row that asks whether to add a nation to the chat list, with Yes, No and Block
 * buttons. Request stores the nation's ID and name, sets the question text and shows the row. A
 * button click acts on the stored values and then hides the row; a mouse press on the row's
 * background only hides it. Request must run before a button is used, or the stored ID is 0 and
 * the name is null.
 */
package GarroTor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JComponent;

class ChatRequest extends JComponent
	implements MouseListener, ActionListener
{
	public ChatRequest()
	{
		super();
		
		// The row listens to its own mouse presses, so a press on its background hides it. A press
		// on a button goes to that button instead.
		addMouseListener(this);
		
        request_text = new AALabel("Text", AALabel.RIGHT);
        request_text.setFont(GarroTor.font_default_12);
        request_text.setForeground(GarroTor.color_default_text);
        add(request_text);
        // A JComponent has no layout manager by default, so these absolute bounds are kept. The
        // right-aligned text ends at x 231, just before the first button at 233.
        request_text.setBounds(1, 1, 230, 18);
        
        button_yes = new GFXButton(
            Constants.image_line_button_50_16, 
            Constants.image_line_button_pressed_50_16,
            Constants.image_line_button_rollover_50_16,
            null);
        // The three buttons are 50 px wide with 5 px gaps, at x 233, 288 and 343, so the row
        // content ends at 393.
        button_yes.setBounds(233, 2, 50, 16);
        button_yes.setRolloverEnabled(true);
        button_yes.SetText("Yes");
        // The text offset is given in pixels inside the 50×16 image.
        button_yes.SetTextOffset(1,12);
        button_yes.addActionListener(this);
        add(button_yes);
		
		button_no = new GFXButton(
            Constants.image_line_button_50_16, 
            Constants.image_line_button_pressed_50_16,
            Constants.image_line_button_rollover_50_16,
            null);
        button_no.setBounds(288, 2, 50, 16);
        button_no.setRolloverEnabled(true);
        button_no.SetText("No");
        button_no.SetTextOffset(1,12);
        button_no.addActionListener(this);
        add(button_no);
		
		button_block = new GFXButton(
            Constants.image_line_button_50_16, 
            Constants.image_line_button_pressed_50_16,
            Constants.image_line_button_rollover_50_16,
            null);
        button_block.setBounds(343, 2, 50, 16);
        button_block.setRolloverEnabled(true);
        button_block.SetText("Block");
        button_block.SetTextOffset(1,12);
        button_block.addActionListener(this);
        add(button_block);
	}
	
	public void Request(int _chatNationID, String _chatNationName)
	{
		// The ID and name are stored so that a later click on Yes or Block can use them.
		chatNationID = _chatNationID;
		chatNationName = _chatNationName;
		request_text.setText("Add " + chatNationName + " to chat list?");
		setVisible(true);
	}
	
	public void AddToChatList()
	{
		// The command is built from the ID and name stored by the last Request call.
		GarroTor.SendCommand("index.php?boxaction=event_chat_add&addID="+chatNationID+"&addName="+GarroTor.Encode(chatNationName));
	}
	
	public void Block()
	{
		GarroTor.BlockNationChat(chatNationID);
	}
	
	public void paintComponent(Graphics _g)
	{
		// The fill colour has alpha 200 out of 255, so whatever lies behind the row shows through
		// faintly.
		_g.setColor(bg_color);
		_g.fillRect(0,0,getWidth(),getHeight());
		super.paintComponent(_g);
	}
	
	public void mouseClicked(MouseEvent e) {}
	public void mouseEntered(MouseEvent e) {}
	public void mouseExited(MouseEvent e) {}
	public void mousePressed(MouseEvent e)
	{
		// Any press that reaches the row itself dismisses it without sending anything.
		setVisible(false);
	}
	public void mouseReleased(MouseEvent e) {}
	
	public void actionPerformed(ActionEvent evt)
    {
        Object source = evt.getSource();

        // Each check is independent, but an event has only one source, so at most one branch runs.
        if (source == button_yes)
        {
			AddToChatList();
			// The row is hidden after the command is sent, so a second click cannot act on the
			// same request.
			setVisible(false);
        }
		if (source == button_no)
		{
			setVisible(false);
		}
		if (source == button_block)
		{
			Block();
			setVisible(false);
		}
    }
    
    AALabel request_text;
    GFXButton button_yes, button_no, button_block;
	/**
	 * This is the translucent purple-grey background fill used by paintComponent.
	 */
	Color bg_color = new Color(100,98,147,200);
	
	/**
	 * This ID stays 0 until the first Request call.
	 */
	int chatNationID;
	String chatNationName;
 }
