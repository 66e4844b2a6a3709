/*
 * Dialog for one nation member. DisplayMemberInfo fills in the name, then compares the member's
 * rank with the user's own GarroTor.rank to decide two things: whether the rank appears as an
 * editable menu or as plain text, and whether a removal checkbox appears. A smaller rank number
 * outranks a larger one in these comparisons. Nothing is sent while the user edits; pressing Okay
 * runs CloseScreen, which turns the final choices into at most one server command and hides the
 * dialog.
 */
package GarroTor;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;

import javax.swing.JComboBox;
import javax.swing.JComponent;

class FrameMember extends JComponent implements MouseListener,ActionListener
{
	Color bg_color=new Color(128,128,128,128);
	BufferedImage bg_image;
	Font title_font=new Font("SansSerif",Font.BOLD,16);
		
	AALabel label_title;
	AALabel label_rank;
	AALabel label_penalty;
	AALabel text_rank;  //used only if cannot edit rank
	JComboBox rank_menu;  //used only if can edit rank
	GFXCheckBox checkbox_remove;  //used in all cases
	GFXButton button_okay;
	
	MemberInfo member_info;
	/**
	 * Records which of the two rank widgets is currently added, so CloseScreen reads the menu only
	 * when it was shown.
	 */
	boolean rank_menu_displayed=false;
	
	public FrameMember()
	{
		bg_image=Constants.LoadImage("images/ui/backgrounds/bg_member.jpg");
	
		label_title=new AALabel("Name",AALabel.CENTER);
		label_title.setFont(title_font);
		label_title.setForeground(Color.WHITE);
		add(label_title);
		label_title.setBounds(232,220,333,20);
		
		label_rank=new AALabel("Rank:",AALabel.LEFT);
		label_rank.setFont(GarroTor.font_default_14);
		label_rank.setForeground(Color.WHITE);
		add(label_rank);
		label_rank.setBounds(245,258,46,20);
		
		text_rank=new AALabel("<rank>",AALabel.LEFT);
		text_rank.setFont(GarroTor.font_default_14);
		text_rank.setForeground(Color.WHITE);
		text_rank.setBounds(291,258,210,20);

		// The menu is not added here; DisplayMemberInfo swaps it in place of text_rank as needed.
		rank_menu=new JComboBox();
		rank_menu.setBounds(291,256,210,23);
		rank_menu.addActionListener(this);
		rank_menu.setRenderer(GarroTor.cell_renderer);
		
		checkbox_remove=new GFXCheckBox(Constants.image_checkbox,Constants.image_checkbox_clicked,Constants.image_checkbox_rollover,null,Constants.image_checkbox_check);
		checkbox_remove.setFont(GarroTor.font_default_12);
		checkbox_remove.setForeground(GarroTor.color_default_text);
		checkbox_remove.setBounds(246,294,251,20);
		add(checkbox_remove);
		
		label_penalty=new AALabel("Penalty text",AALabel.LEFT);
		label_penalty.setFont(GarroTor.font_default_9);
		label_penalty.setForeground(Color.WHITE);
		add(label_penalty);
		label_penalty.setBounds(245,312,316,14);
		
		button_okay=new GFXButton(Constants.image_line_button_70_20,Constants.image_line_button_pressed_70_20,Constants.image_line_button_rollover_70_20,null);
		button_okay.setBounds(363,327,70,20);
		button_okay.setRolloverEnabled(true);
		button_okay.SetText("Okay");
		button_okay.SetTextOffset(3,14);
		button_okay.addActionListener(this);
		add(button_okay);
		
		addMouseListener(this);
	}
	
	public void DisplayMemberInfo(MemberInfo _member_info)
	{
		member_info=_member_info;
		label_title.setText(member_info.name);
	
		// Only users of rank 0 or 1 can edit, and only members with a larger rank number. For
		// example, a rank 1 user viewing a rank 3 member qualifies, while a rank 2 user never
		// does.
		boolean member_is_inferior=member_info.rank>GarroTor.rank && GarroTor.rank<=Constants.RANK_GENERAL;
	
		//if this member can be deposed, then show the rank choices in the menu, otherwise, just display the rank as text		
		if (member_is_inferior)
		{
			remove(text_rank);
			add(rank_menu);
			rank_menu_displayed=true;
			
			//generate a list of rank choices for the menu, appropriate for this user's rank and this member's rank
			rank_menu.removeAllItems();
			
			// Choices start one step below the user's own rank, so a rank 1 user can set 2 or 3
			// but cannot promote anyone to 1.
			if (GarroTor.rank==Constants.RANK_SOVEREIGN)
			{
				rank_menu.addItem(new MenuItemInfo("General",1));
				rank_menu.addItem(new MenuItemInfo("Commander",2));
				rank_menu.addItem(new MenuItemInfo("Warrior",3));
			}
			else if (GarroTor.rank==Constants.RANK_GENERAL)
			{
				rank_menu.addItem(new MenuItemInfo("Commander",2));
				rank_menu.addItem(new MenuItemInfo("Warrior",3));
			}
			
			// Preselects the member's current rank, so CloseScreen sees no change unless the user
			// picks another entry.
			MenuItemInfo.SelectByID(rank_menu,member_info.rank);
		}
		else
		{
			remove(rank_menu);
			add(text_rank);
			rank_menu_displayed=false;
			text_rank.setText(Constants.GetRankName(member_info.rank));
		}
		
		//if the the user has the authority to remove this member, display the checkbox
		if (member_is_inferior || member_info.ID==GarroTor.userID || member_info.absentee)
		{
			checkbox_remove.setSelected(false);
			checkbox_remove.setVisible(true);
			
			// The user's own entry is checked first; the last branch is reached only for an
			// absentee member whom the user cannot otherwise edit.
			if (member_info.ID==GarroTor.userID)
			{
				checkbox_remove.setText("Remove myself from this nation");
				label_penalty.setText("");
			}
			else if (member_is_inferior)
			{
				checkbox_remove.setText("Remove this member from this nation");
				
				// United and absentee gives the no-penalty note, united but present gives the
				// warning, and a member who has not united gets no note.
				label_penalty.setText(member_info.united?(member_info.absentee?"(There is no longer a penalty for removing this member)":"(A nation is penalized for removing a member who has united with it)"):"");
			}
			else
			{
				checkbox_remove.setText("Depose this member");
				label_penalty.setText("");
			}
		}
		else
		{
			checkbox_remove.setVisible(false);
			label_penalty.setText("");
		}
		
		setVisible(true);
	}
	
	public void CloseScreen()
	{
		// Removal wins over a rank change: if both are chosen, only the remove_member command is
		// sent.
		if (checkbox_remove.isVisible() && checkbox_remove.isSelected())
		{
			GarroTor.SendCommand("boxaction=remove_member&memberID="+member_info.ID);
		}
		else if (rank_menu_displayed && ((MenuItemInfo)rank_menu.getSelectedItem()).ID!=member_info.rank)
		{
			// Sent only when the menu is shown and its selected ID differs from the member's
			// current rank.
			GarroTor.SendCommand("boxaction=change_rank&memberID="+member_info.ID+"&rank="+((MenuItemInfo)rank_menu.getSelectedItem()).ID);
		}
		
		setVisible(false);
	}
	
	public void paintComponent(Graphics _g)
	{
		_g.setColor(bg_color);
		_g.fillRect(0,0,getWidth(),getHeight());
		_g.drawImage(bg_image,225,212,null);
	}

	public void mouseClicked(MouseEvent e)
	{
	}
	
	public void mouseEntered(MouseEvent e)
	{
	}
	
	public void mouseExited(MouseEvent e)
	{
	}
	
	public void mousePressed(MouseEvent e)
	{
	}
	
	public void mouseReleased(MouseEvent e)
	{
	}
		
	public void actionPerformed(ActionEvent evt)
	{
		// The rank menu also reports here, but only the Okay button acts, so menu changes take
		// effect only at Okay.
		Object source=evt.getSource();
		
		if (source==button_okay)
		{
			CloseScreen();
			return;
		}
	}
}
